/*
 * Builds a themed dialog from one shared layout, in one of two modes: a rounded, inset card sized
 * to its content, or a full-screen panel. The private constructor holds every setting, and each
 * public constructor picks the mode, style and defaults. The init block sets the layout and then
 * runs the setup for the chosen mode. That setup fills the content and footer slots from a view or
 * a layout resource, then shows or hides the header and close buttons. The window's size is
 * applied later, when the dialog is attached.
 */
package com.amazon.meridian.modal

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.amazon.meridian.R
import com.amazon.meridian.icon.MeridianIconButton
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.theme.themeColor

class MeridianModal
/**
 * mType is a plain parameter here; it is copied into the property below so that onAttachedToWindow
 * can still read the mode after construction.
 */
private constructor(
  context: Context,
  mType: Type,
  style: Int,
  private val mContentAreaView: View? = null,
  private val mContentAreaViewRef: Int? = null,
  private val mBaseFooterAreaView: View? = null,
  private val mBaseFooterAreaViewRef: Int? = null,
  private var mTitle: String? = null,
  private var mShowCloseButton: Boolean = true,
  private var mInsetDimen: Int
) : Dialog(context, style) {

  enum class Type(val value: Int) {
    BASE(0),
    FULL_SCREEN(1)
  }

  private var mType: Type = mType

  // isCancelable false leaves only the modal's own buttons to close it (no back key or outside
  // touch).
  constructor(
    context: Context,
    contentAreaView: View? = null,
    packedContentViewId: Int? = null,
    footerAreaView: View? = null,
    footerViewId: Int? = null,
    title: String? = null,
    showCloseButton: Boolean = true,
    insetDimen: Int =
      context.resources.getDimensionPixelSize(
        R.dimen.meridianSpacingMedium
      ),
    isCancelable: Boolean = true
  ) : this(
    context,
    Type.BASE,
    R.style.MeridianBaseModal,
    contentAreaView,
    packedContentViewId,
    footerAreaView,
    footerViewId,
    title,
    showCloseButton,
    insetDimen
  ) {
    setCancelable(isCancelable)
  }

  // Full-screen mode has no title and no inset, and it leaves the dialog's cancelable state
  // unchanged.
  constructor(
    context: Context,
    contentAreaView: View? = null,
    contentAreaViewRef: Int? = null,
    footerAreaView: View? = null,
    footerAreaViewRef: Int? = null,
    showCloseButton: Boolean
  ) : this(
    context,
    Type.FULL_SCREEN,
    R.style.MeridianFullScreenModal,
    contentAreaView,
    contentAreaViewRef,
    footerAreaView,
    footerAreaViewRef,
    null,
    showCloseButton,
    0
  )

  private fun setTitleBackground() {
    val baseHeaderArea = findViewById<View>(R.id.meridian_header_area)
    baseHeaderArea.setBackground(MeridianModalShape.titleBackgroundDrawable(context))
  }

  private fun setCloseButtonClickListener() {
    mCloseButton.setOnClickListener {
      dismiss()
    }
  }

  // A ready view wins over a layout resource when both are given. With neither, the whole footer
  // area is hidden, not just the custom slot. Inflating against the slot with attachToRoot false
  // gives the view the slot's layout params, and addView then attaches it once.
  private fun inflateBaseFooterArea() {
    if (mBaseFooterAreaView == null && mBaseFooterAreaViewRef == null) {
      mBaseFooterArea.visibility = View.GONE
    } else if (mBaseFooterAreaView != null) {
      mBaseCustomFooterArea.addView(mBaseFooterAreaView)
    } else if (mBaseFooterAreaViewRef != null) {
      val itemView = LayoutInflater.from(context).inflate(
        mBaseFooterAreaViewRef,
        mBaseCustomFooterArea,
        false
      )
      mBaseCustomFooterArea.addView(itemView)
    }
  }

  // Same precedence as the footer: the view first, then the layout resource; otherwise the content
  // frame is hidden.
  private fun inflateContentArea() {
    if (mContentAreaView == null && mContentAreaViewRef == null) {
      mContentArea.visibility = View.GONE
    } else if (mContentAreaView != null) {
      mContentArea.addView(mContentAreaView)
    } else if (mContentAreaViewRef != null) {
      val itemView = LayoutInflater.from(context).inflate(
        mContentAreaViewRef,
        mContentArea,
        false
      )
      mContentArea.addView(itemView)
    }
  }

  private fun setHeaderCloseButtonClickListener() {
    mHeaderCloseButton.setOnClickListener {
      dismiss()
    }
  }

  private fun setVisibilityStatesForFullScreenType() {
    mBaseHeaderArea.visibility = View.GONE
  }

  // A blank title (empty or only whitespace) counts as no title. The header is hidden and the
  // standalone close button is shown in place of the header's, so at this step one close button is
  // visible.
  private fun adjustHeaderForTitlePresence() {
    if (mTitle == null || mTitle.isNullOrBlank()) {
      mCloseButton.visibility = View.VISIBLE
      mBaseHeaderArea.visibility = View.GONE
      mHeaderCloseButton.visibility = View.GONE
    } else {
      mBaseHeaderArea.visibility = View.VISIBLE
      mHeaderCloseButton.visibility = View.VISIBLE
      mCloseButton.visibility = View.GONE
      mBaseHeaderText.text = mTitle
    }
  }

  // Runs after the title logic in setup and overrides whichever button it made visible. Swapping
  // the order would show a close button again.
  private fun conditionallyHideCloseButtons() {
    if (!mShowCloseButton) {
      mHeaderCloseButton.visibility = View.GONE
      mCloseButton.visibility = View.GONE
    }
  }

  // These lookups resolve on first use, so they work only after setContentView in init has run.
  private val mHeaderCloseButton by lazy {
    findViewById<MeridianIconButton>(R.id.meridian_header_close_button)
  }
  private val mBaseHeaderArea by lazy {
    findViewById<View>(R.id.meridian_header_area)
  }
  private val mBackgroundArea by lazy {
    findViewById<View>(R.id.meridian_modal_background)
  }

  private val mContentArea by lazy {
    findViewById<FrameLayout>(R.id.meridian_content_area)
  }

  private val mBaseFooterArea by lazy {
    findViewById<View>(R.id.meridian_footer_area)
  }

  private val mBaseCustomFooterArea by lazy {
    findViewById<FrameLayout>(R.id.meridian_custom_footer_area)
  }

  private val mCloseButton by lazy {
    findViewById<MeridianIconButton>(R.id.meridian_close_button)
  }

  private val mBaseHeaderText by lazy {
    findViewById<MeridianText>(R.id.meridian_base_header_text)
  }

  // Declared above init so it is already set when baseModalInset reads it during construction.
  // Kotlin runs initializers in declaration order, so placing it after init would leave it at 0.
  private val mBaseVerticalInset =
    context.resources.getDimensionPixelSize(R.dimen.meridianSpacingMedium)

  private fun setUpBaseType() {
    setHeaderCloseButtonClickListener()
    adjustHeaderForTitlePresence()
    inflateBaseFooterArea()
    inflateContentArea()
    setCloseButtonClickListener()
    conditionallyHideCloseButtons()
    mBackgroundArea.background = baseModalInset()
  }

  // Insets the rounded background by mInsetDimen horizontally and by the medium spacing
  // vertically; with the default insetDimen both are equal. For example, insetDimen 32 and a
  // spacing of 16 leave 32px clear at each side and 16px at the top and bottom.
  private fun baseModalInset(): InsetDrawable {
    val mBaseModalBackgroundDrawable = MeridianModalShape
      .backgroundDrawable(context)

    return InsetDrawable(
      mBaseModalBackgroundDrawable,
      mInsetDimen,
      mBaseVerticalInset,
      mInsetDimen,
      mBaseVerticalInset
    )
  }

  // Unlike base mode, the background is a flat theme colour with no rounded corners and no inset.
  private fun setUpFullScreenType() {
    setVisibilityStatesForFullScreenType()
    inflateBaseFooterArea()
    inflateContentArea()
    setCloseButtonClickListener()
    conditionallyHideCloseButtons()
    mBackgroundArea.setBackgroundColor(
      themeColor(context, R.attr.meridianModalBodyBackground)
    )
  }

  init {
    setContentView(R.layout.meridian_modal)
    when (mType) {
      Type.BASE -> {
        setUpBaseType()
      }
      Type.FULL_SCREEN -> {
        setUpFullScreenType()
      }
    }

    // Runs for both modes; in full-screen mode the header it paints is already hidden.
    setTitleBackground()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Writing the same attributes object back makes the window apply the changed width and height.
    window?.let {
      it.attributes?.let { layoutParams ->
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // BASE wraps its height so the card fits its content; FULL_SCREEN fills the screen.
        layoutParams.height =
          when (mType) {
            Type.BASE -> ViewGroup.LayoutParams.WRAP_CONTENT
            Type.FULL_SCREEN -> ViewGroup.LayoutParams.MATCH_PARENT
          }
      }
      it.attributes = it.attributes
    }
  }
}
