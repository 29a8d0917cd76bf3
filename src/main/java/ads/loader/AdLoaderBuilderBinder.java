/*
 * Declares the binder-facing builder for ad loaders: callers register listeners and option objects
 * through the setters, then call build() to get an AdLoaderHandle.
 */
package ads.loader;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.ak;
import com.google.android.gms.internal.ads.ci;
import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.fi;
import com.google.android.gms.internal.ads.hi;
import com.google.android.gms.internal.ads.ji;
import com.google.android.gms.internal.ads.li;
import com.google.android.gms.internal.ads.zzbfl;
import com.google.android.gms.internal.ads.zzblz;

public interface AdLoaderBuilderBinder extends IInterface {

    void setAdViewLoadedListener(ji listener, zzs adSize);

    /**
     * Registers two listeners together under one name string.
     */
    void addCustomClickListener(String name, hi loadedListener, fi clickListener);

    /**
     * This is the only method declared to throw RemoteException, so a failed remote build reaches
     * the caller, while the setters declare no checked exception.
     */
    AdLoaderHandle build() throws RemoteException;


    /**
     * AdListenerBinder and RequestListenerBinder come from this package; the other listener types
     * are gms classes.
     */
    void setAdListener(AdListenerBinder listener);

    void setAdLoaderListener(ak listener);

    void setAdManagerAdViewOptions(AdManagerAdViewOptions options);

    void setAdRequestListener(RequestListenerBinder listener);

    void setContentAdListener(ci listener);

    void setNativeAdOptions(zzbfl options);

    void setOnAdManagerListener(li listener);

    void setOnCustomTemplateAdLoadedListener(di listener);

    void setPublisherAdViewOptions(PublisherAdViewOptions options);

    void setVideoOptions(zzblz options);
}
