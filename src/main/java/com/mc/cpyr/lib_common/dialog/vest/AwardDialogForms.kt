package com.mc.cpyr.lib_common.dialog.vest

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ad.callback.AdDisplayHelper
import app.progress.control.ProgressController
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import lib.listener.AdListener

// The forms [AwardDialog] calls, under the names it gives them: the balance controller ([ProgressController], which it
// calls LottieConfig) and the ad helper ([AdDisplayHelper], which it calls ProgressController).

internal fun ProgressController.Companion.instance(): ProgressController = instance

/** How many times an award counts (the balance's group count). */
internal fun ProgressController.multiplier(): Int = pageCount

/** Makes sure the balance is loaded. */
internal fun ProgressController.flush() = ensureModel()

internal fun ProgressController.currentValue(): Float = progress

/** Shows the ad of [adId] over the screen. */
internal fun AdDisplayHelper.load(adId: String, fragmentManager: FragmentManager, callback: (AdStatus) -> Unit) =
    showAd(adId, fragmentManager, callback)

/** Loads the ad of [adId] into [container]. */
internal fun AdDisplayHelper.observe(adId: String, container: ViewGroup, owner: AdListener, callback: (AdStatus) -> Unit) =
    loadAd(adId, container, owner, callback = callback)
