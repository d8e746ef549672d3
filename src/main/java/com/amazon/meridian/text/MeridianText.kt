/*
 * Styles a TextView from one of fifteen text types, each tied to a font size, a font and a line
 * height held in resources. The constructor reads the type from the view's styled attributes,
 * falls back to B100, and applies it through updateType. setType changes the type later and asks
 * for a new layout and a redraw. Body types (B) use the regular font, headings (H) the bold one
 * and display types (D) the light one.
 */
package com.amazon.meridian.text

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.amazon.meridian.R

/**
 * A Meridian styled TextView.
 */
open class MeridianText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.meridianTextStyle
) : AppCompatTextView(context, attrs, defStyle) {
    /**
     * The type of text.
     */
    enum class Type(val value: Int) {
        /**
         * Each value is the integer that the meridianTextType attribute must hold to pick this
         * type; for example, an attribute value of 7 selects H300.
         */
        B100(0),
        B200(1),
        B300(2),
        B400(3),
        B500(4),
        H100(5),
        H200(6),
        H300(7),
        H400(8),
        H500(9),
        H600(10),
        D50(11),
        D100(12),
        D200(13),
        D300(14),
    }

    /**
     * Used both as the fallback type and, through its value, as the default integer when the
     * attribute is not set.
     */
    private val mDefaultType = Type.B100
    private var mType = mDefaultType

    /**
     * Runs after the AppCompatTextView constructor has already applied any XML text attributes.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.MeridianText).apply {
            // getInt returns 0 when the attribute is missing, which matches B100. first throws
            // NoSuchElementException if the integer matches no type, for example 15 or -1.
            mType = Type.values().first { it.value == getInt(R.styleable.MeridianText_meridianTextType, mDefaultType.value) }
            // The TypedArray is given back to the pool here and must not be read after this call.
            recycle()
        }
        // Because this runs after the superclass constructor, the type's size, font and line
        // height replace any textSize, fontFamily or lineHeight set in XML.
        updateType()
    }

    /**
     * Sets the Text type to a specific type.
     * @param type theme type.
     */
    fun setType(type: Type) {
        mType = type
        updateType()
        // The new size and line height change the view's measured height, so it must be laid out
        // again before the redraw.
        requestLayout()
        invalidate()
    }

    /**
     * Updates the text styling based on the text type.
     */
    private fun updateType() {
        val fontSizeRes: Int
        val fontRes: Int
        val lineHeightRes: Int

        // The when covers every enum constant, so all three resource ids are always assigned. A
        // new Type constant will not compile until it has a branch here.
        when (mType) {
            Type.B100 -> {
                fontSizeRes = R.dimen.meridianTextFontSizeB100
                fontRes = R.font.amazon_ember_regular
                lineHeightRes = R.dimen.meridianTextLineHeightB100
            }

            Type.B200 -> {
                fontSizeRes = R.dimen.meridianTextFontSizeB200
                fontRes = R.font.amazon_ember_regular
                lineHeightRes = R.dimen.meridianTextLineHeightB200
            }

            Type.B300 -> {
                fontSizeRes = R.dimen.meridianTextFontSizeB300
                fontRes = R.font.amazon_ember_regular
                lineHeightRes = R.dimen.meridianTextLineHeightB300
            }

            Type.B400 -> {
                fontSizeRes = R.dimen.meridianTextFontSizeB400
                fontRes = R.font.amazon_ember_regular
                lineHeightRes = R.dimen.meridianTextLineHeightB400
            }

            Type.B500 -> {
                fontSizeRes = R.dimen.meridianTextFontSizeB500
                fontRes = R.font.amazon_ember_regular
                lineHeightRes = R.dimen.meridianTextLineHeightB500
            }

            // Headings
            Type.H100 -> {
                fontSizeRes = R.dimen.meridianTextFontSizeH100
                fontRes = R.font.amazon_ember_bold
                lineHeightRes = R.dimen.meridianTextLineHeightH100
            }

            Type.H200 -> {
                fontSizeRes = R.dimen.meridianTextFontSizeH200
                fontRes = R.font.amazon_ember_bold
                lineHeightRes = R.dimen.meridianTextLineHeightH200
            }

            Type.H300 -> {
                fontSizeRes = R.dimen.meridianTextFontSizeH300
                fontRes = R.font.amazon_ember_bold
                lineHeightRes = R.dimen.meridianTextLineHeightH300
            }

            Type.H400 -> {
                fontSizeRes = R.dimen.meridianTextFontSizeH400
                fontRes = R.font.amazon_ember_bold
                lineHeightRes = R.dimen.meridianTextLineHeightH400
            }

            Type.H500 -> {
                fontSizeRes = R.dimen.meridianTextFontSizeH500
                fontRes = R.font.amazon_ember_bold
                lineHeightRes = R.dimen.meridianTextLineHeightH500
            }

            Type.H600 -> {
                fontSizeRes = R.dimen.meridianTextFontSizeH600
                fontRes = R.font.amazon_ember_bold
                lineHeightRes = R.dimen.meridianTextLineHeightH600
            }

            // Display
            Type.D50 -> {
                fontSizeRes = R.dimen.meridianTextFontSizeD50
                fontRes = R.font.amazon_ember_light
                lineHeightRes = R.dimen.meridianTextLineHeightD50
            }

            Type.D100 -> {
                fontSizeRes = R.dimen.meridianTextFontSizeD100
                fontRes = R.font.amazon_ember_light
                lineHeightRes = R.dimen.meridianTextLineHeightD100
            }

            Type.D200 -> {
                fontSizeRes = R.dimen.meridianTextFontSizeD200
                fontRes = R.font.amazon_ember_light
                lineHeightRes = R.dimen.meridianTextLineHeightD200
            }

            Type.D300 -> {
                fontSizeRes = R.dimen.meridianTextFontSizeD300
                fontRes = R.font.amazon_ember_light
                lineHeightRes = R.dimen.meridianTextLineHeightD300
            }
        }

        // getDimension returns a value already converted to pixels, so passing it as PX stops a
        // second scaling. For example, 16dp at density 2 gives 32f px; passing it as SP would
        // scale it again.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(fontSizeRes))
        // Loaded through ResourcesCompat so that font resources also work on API levels without
        // native font resource support.
        typeface = ResourcesCompat.getFont(this.context, fontRes)
        // getDimensionPixelSize rounds to a whole pixel because setLineHeight takes an integer
        // pixel value.
        setLineHeight(resources.getDimensionPixelSize(lineHeightRes))
    }
}
