/*
 * Fills a Google Mobile Ads NativeAd into an inflated layout and registers each asset view with
 * the NativeAdView so the SDK knows which view shows which asset. The constructors inflate
 * AdLayoutIds.layout_native_admob into this FrameLayout, and onFinishInflate looks up the children
 * into the lateinit fields. setNativeAd then writes the headline, call to action, body and icon
 * into those views. It shows either a star rating or a store or advertiser line. It hands the ad
 * to NativeAdView.setNativeAd only after every view is set.
 */
package com.valtavo.ultra.ad.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.valtavo.ultra.ad.AdLayoutIds
import com.valtavo.ultra.ad.AdViewIds

class NativeView:FrameLayout {
    /**
     * These are assigned in onFinishInflate, which the inflater calls for a view from a layout and
     * the context-only constructor calls itself; setNativeAd must not run before it or the
     * lateinit reads throw.
     */
    lateinit var nativeAdView: NativeAdView
    lateinit var iconView: ImageView
    lateinit var primaryView: TextView
    lateinit var secondaryView: TextView
    lateinit var tertiaryView: TextView
    lateinit var ratingBar:RatingBar
    @JvmField
    var nativeAd: NativeAd? = null
    lateinit var mediaView: MediaView
    lateinit var callToActionView: Button

    constructor(context: Context) : super(context) {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(AdLayoutIds.layout_native_admob, this)
        onFinishInflate()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(AdLayoutIds.layout_native_admob, this)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(AdLayoutIds.layout_native_admob, this)
    }
    override fun onFinishInflate() {
        super.onFinishInflate()
        nativeAdView=findViewById(AdViewIds.native_ad_view)
        primaryView=findViewById(AdViewIds.primary)
        secondaryView=findViewById(AdViewIds.secondary)
        tertiaryView=findViewById(AdViewIds.body)
        ratingBar=findViewById(AdViewIds.rating_bar)
        // Disabled so the bar only shows the ad's rating and takes no touch input.
        ratingBar.setEnabled(false)
        callToActionView=findViewById(AdViewIds.cta)
        iconView=findViewById(AdViewIds.icon)
        mediaView = findViewById(AdViewIds.media_view)
    }

    fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd

        // Set other ad assets.
        var store = nativeAd.store
        var advertiserName = nativeAd.advertiser
        var headline = nativeAd.headline
        var tertiaryTxt=nativeAd.body
        var callToActionTxt=nativeAd.callToAction
        var rating = nativeAd.starRating
        var icon = nativeAd.icon
        // Registering a view with NativeAdView lets the SDK attribute clicks and impressions on it
        // to the ad.
        nativeAdView.setCallToActionView(callToActionView)
        nativeAdView.setHeadlineView(primaryView)
        // Set the media view.
        nativeAdView.setMediaView(mediaView)
        // Made visible first because the rating branch below may hide it again.
        secondaryView.setVisibility(View.VISIBLE)
        var secondaryText: String
        // Store view only when the store is non-empty and the advertiser is empty; otherwise advertiser if present,
        // else blank text.
        if (!nativeAd.store.isNullOrEmpty() && nativeAd.advertiser.isNullOrEmpty()) {
            nativeAdView.setStoreView(secondaryView)
            // The check above already proved store is non-empty, so this !! cannot throw.
            secondaryText = store!!
        } else if (!TextUtils.isEmpty(advertiserName)) {
            nativeAdView.setAdvertiserView(secondaryView)
            secondaryText = advertiserName!!
        } else {
            secondaryText = ""
        }
        primaryView.text=headline
        callToActionView.text=callToActionTxt

        // Show the optional elements and set their values based on whether the ad has
        // that data.
        if (rating != null && rating > 0) {
            secondaryView.setVisibility(View.GONE)
            ratingBar.setVisibility(View.VISIBLE)
            // starRating is a Double, and RatingBar takes a Float.
            ratingBar.setRating(rating.toFloat())
            nativeAdView.setStarRatingView(ratingBar)
        } else {
            secondaryView.setText(secondaryText)
            secondaryView.setVisibility(View.VISIBLE)
            ratingBar.setVisibility(View.GONE)
        }

        if (icon != null) {
            iconView.setVisibility(View.VISIBLE)
            iconView.setImageDrawable(icon.drawable)
        } else {
            // GONE rather than INVISIBLE, so an ad without an icon leaves no empty space.
            iconView.setVisibility(View.GONE)
        }
        tertiaryView.text=tertiaryTxt
        nativeAdView.setBodyView(tertiaryView)
        // Called last, after every asset view is filled and registered, so the SDK binds the ad to
        // a complete view tree.
        nativeAdView.setNativeAd(nativeAd)

    }
}
