package com.amazon.meridian.sidemenu

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.amazon.meridian.R
import com.amazon.meridian.icon.MeridianIconButton
import com.amazon.meridian.theme.Theme
import com.amazon.meridian.theme.themeColor
import com.google.android.material.navigation.NavigationView

/**
 * Side menu, based on the MaterialDesign navigation view.
 *
 * This inherits much of the functionality from the NavigationView, however we add a Header image, and a few of given
 * States.
 *
 * To facilitate the menu closure, when pressing outside of it, be sure to use a [MeridianSideMenuToggle] with the
 * [DrawerLayout] that you are working within.
 */
class MeridianSideMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NavigationView(context, attrs, R.attr.meridianSideMenuStyle) {

    /**
     * Interface to respond to the user clicking on the side menu's header close icon.
     */
    interface OnSideMenuHeaderIconClickedListener {
        /**
         * When the user clicks on the side menu's header close icon, this fires.
         */
        fun onSideMenuHeaderIconClicked()
    }

    /**
     * Inflated with attachToRoot false so addHeaderView in init is the only place it is attached;
     * lazy so init can use it without a separate inflate step.
     */
    private val mHeaderView: View by lazy { 
        LayoutInflater.from(context).inflate(R.layout.meridian_side_menu_header, this, false)
    }

    private val mHeaderImageView: AppCompatImageView by lazy {
        mHeaderView.findViewById<AppCompatImageView>(R.id.meridian_header_image)
    }

    private val mHeaderCloseView: MeridianIconButton by lazy {
        mHeaderView.findViewById<MeridianIconButton>(R.id.meridian_header_close)
    }

    /**
     * The close icon stays hidden unless the style or layout attribute turns it on.
     */
    private val mHeaderCloseDefault: Boolean = false

    private var mClickedListener: OnSideMenuHeaderIconClickedListener? = null

    // The specified image to display in the header.
    private var mHeaderImage: Drawable? = null

    // Whether to display the close icon in the header.
    private var mHeaderClose: Boolean = mHeaderCloseDefault

    init {
        // apply the themed side menu background color
        setBackgroundColor(context.themeColor(R.attr.meridianSideMenuBackground))

        // Since we override from [NavigationView], we will need to pull our custom styleable attributes from here.
        context.obtainStyledAttributes(attrs, R.styleable.MeridianSideMenu).also {
            mHeaderImage = it.getDrawable(R.styleable.MeridianSideMenu_meridianSideMenuHeaderImage)
            // The current value is the fallback, so a missing attribute keeps the default.
            mHeaderClose = it.getBoolean(R.styleable.MeridianSideMenu_meridianSideMenuHeaderCloseIcon, mHeaderClose)
        }.recycle()

        itemBackground = MeridianSideMenuShape.backgroundDrawable(context)
        itemTextColor = Theme.textColorStateList(context)

        // initialize the Header
        addHeaderView(mHeaderView)

        // Order matters: the container's visibility is set first, then each child is shown or
        // hidden on its own.
        hideOrShowHeader()
        updateHeaderImage()
        updateHeaderClose()
    }

    fun setHeaderImage(headerImage: Drawable?) {
        this.mHeaderImage = headerImage

        hideOrShowHeader()
        updateHeaderImage()
        // Adding or removing the image can change the header's height, so a redraw alone is not
        // enough.
        invalidate()
        requestLayout()
    }

    fun setHeaderClose(headerClose: Boolean) {
        this.mHeaderClose = headerClose

        hideOrShowHeader()
        updateHeaderClose()
        invalidate()
        requestLayout()
    }

    fun setOnSideMenuHeaderIconClickedListener(listener: OnSideMenuHeaderIconClickedListener?) {
        this.mClickedListener = listener
    }

    private fun hideOrShowHeader() {
        // The header collapses (GONE) only when it has neither an image nor a close icon, so the
        // menu items start at the top.
        if (mHeaderImage == null && !mHeaderClose) {
            mHeaderView.visibility = View.GONE
        } else {
            mHeaderView.visibility = View.VISIBLE
        }
    }

    private fun updateHeaderImage() {
        if (mHeaderImage != null) {
            mHeaderImageView.visibility = View.VISIBLE
            mHeaderImageView.setImageDrawable(mHeaderImage)
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so the close icon keeps its
            // place in the header.
            mHeaderImageView.visibility = View.INVISIBLE
        }
    }

    private fun updateHeaderClose() {
        if (mHeaderClose) {
            mHeaderCloseView.visibility = View.VISIBLE
            mHeaderCloseView.setOnClickListener {
                // The listener is read at click time, so one set after this call still gets the
                // click.
                mClickedListener?.onSideMenuHeaderIconClicked()
            }
        } else {
            mHeaderCloseView.visibility = View.INVISIBLE
        }
    }
}
