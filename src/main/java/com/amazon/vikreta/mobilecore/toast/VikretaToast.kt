package com.amazon.vikreta.mobilecore.toast

import android.content.Context
import android.view.ViewGroup
import com.amazon.meridian.alert.MeridianAlert
import com.amazon.meridian.toaster.MeridianToaster
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds
import com.amazon.vikreta.mobilecore.translator.StringTranslator

/**
 * Shows Meridian alerts as toasts. Default texts come from stringTranslator.
 */
class VikretaToast(
    private val stringTranslator: StringTranslator
) {
    /**
     * API to show error toast. To modify the default toast data use
     * @{showToast}
     * @param viewGroup the view group the toast is shown in
     * @param errorMessage which needs to be displayed, if it is not provided a translated
     * generic problem text would be used.
     */
    fun showErrorToast(viewGroup: ViewGroup, errorMessage: String? = null, context: Context) {
        // Only a null message falls back to the translated generic problem text. An empty string
        // is shown as given.
        val toastData = ToastData(
            type = MeridianAlert.Type.ERROR,
            message = errorMessage ?: stringTranslator.translate(
                CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT
            )
        )
        showToast(toastData, viewGroup, context)
    }

    /**
     * Show Success Toast Message
     * @param viewGroup the view group the toast is shown in
     * @param successMessage Message text to be shown in case of Success
     */
    fun showSuccessToast(viewGroup: ViewGroup, successMessage: String, context: Context) =
        showToast(
            toastData = ToastData(
                type = MeridianAlert.Type.SUCCESS,
                message = successMessage
            ),
            viewGroup,
            context
        )

    /**
     * Show any toast message, if you just want to show
     * a success toast / error toast you can use @{showErrorToast} and @{showSuccessToast}
     * @param toastData toastData which has information like type message etc.
     * @param viewGroup the view group the toast is shown in
     * @param context context used to create the alert
     * @param onAlertClickListener action performed upon user click on the toast
     */
    fun showToast(
        toastData: ToastData,
        viewGroup: ViewGroup,
        context: Context,
        onAlertClickListener: MeridianAlert.OnAlertClickListener? = null
    ) {
        // A new toaster is created on each call, bound to the given view group.
        val meridianToaster = MeridianToaster(viewGroup)
        val meridianAlertToShow = getMeridianAlert(toastData, context)
        if (onAlertClickListener != null) {
            meridianToaster.showAlert(meridianAlertToShow, toastData.duration, onAlertClickListener)
        } else {
            // When the caller gives no listener, a no-op one is passed, so close and
            // call-to-action clicks trigger no extra action.
            meridianToaster.showAlert(
                meridianAlertToShow,
                toastData.duration,
                object : MeridianAlert.OnAlertClickListener {
                    override fun onCloseClicked() {
                        // no-op
                    }

                    override fun onCtaClicked() {
                        // no-op
                    }
                }
            )
        }
    }

    //Generate the Alert based on the toastData
    private fun getMeridianAlert(toastData: ToastData, context: Context): MeridianAlert {
        // The alert is created with no attribute set. Size, title, message, type, close icon and
        // CTA text all come from toastData.
        val meridianAlertToShow = MeridianAlert(context, null)
        with(meridianAlertToShow) {
            setSize(toastData.size)
            setTitle(toastData.title)
            setMessage(toastData.message)
            setType(toastData.type)
            setClose(toastData.enableCloseIcon)
            setCta(toastData.clickToActionText)
        }
        return meridianAlertToShow
    }
}
