/*
 * Broadcasts HomeStatus values, swapping posted nulls for HomeStatus.DEF; instance is a static
 * slot starting null.
 */
package com.valtavo.ultra.link.data

import androidx.lifecycle.LiveData

class StatusLiveData : LiveData<HomeStatus>() {

    companion object {
        @JvmField
        var instance: StatusLiveData? = null
    }

    /**
     * Widened to public so outside callers can post.
     */
    public override fun postValue(value: HomeStatus?) {
        if (value == null) {
            super.postValue(HomeStatus.DEF)
            return
        }
        super.postValue(value)
    }
}
