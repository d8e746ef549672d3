package com.amazon.vikreta.mobilecore.base

/**
 * A status a view model posts to its screen through BaseViewModel.postBaseLiveData; the base
 * activity and fragment show or hide the loader for it.
 */
class BaseStatusResponse private constructor(val status: Status) {

    enum class Status {
        LOADER_SHOW,
        LOADER_HIDE
    }

    companion object {
        fun showProgressBar() = BaseStatusResponse(Status.LOADER_SHOW)

        fun hideProgressBar() = BaseStatusResponse(Status.LOADER_HIDE)
    }
}
