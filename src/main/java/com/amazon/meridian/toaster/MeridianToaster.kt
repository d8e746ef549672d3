package com.amazon.meridian.toaster

import android.view.ViewGroup
import com.amazon.meridian.alert.MeridianAlert

/**
 * Shows a [MeridianAlert] on top of [viewGroup] for a while, as a toast.
 */
class MeridianToaster(private val viewGroup: ViewGroup) {

    /**
     * Adds [alert] to the view group and removes it after [durationMs] milliseconds (a duration of
     * 0 keeps it until clicked), or at once when its close button or call to action is clicked;
     * [listener] hears those clicks.
     */
    fun showAlert(alert: MeridianAlert, durationMs: Long, listener: MeridianAlert.OnAlertClickListener) {
        val dismiss = Runnable { viewGroup.removeView(alert) }
        alert.setOnAlertClickListener(object : MeridianAlert.OnAlertClickListener {
            override fun onCloseClicked() {
                viewGroup.removeCallbacks(dismiss)
                dismiss.run()
                listener.onCloseClicked()
            }

            override fun onCtaClicked() {
                viewGroup.removeCallbacks(dismiss)
                dismiss.run()
                listener.onCtaClicked()
            }
        })
        viewGroup.addView(
            alert,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        if (durationMs > 0) viewGroup.postDelayed(dismiss, durationMs)
    }
}
