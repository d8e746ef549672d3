/*
 * Builds the drawables that draw input borders and backgrounds from theme attributes and
 * dimensions. A Type chooses stroke width and color: disabled and enabled use the select option
 * list border width, while error and focused use the focus ring width. A Position chooses which
 * corners are rounded, so members of an input group have rounded outer corners and square inner
 * ones. Each public companion function builds new drawables on every call, so callers never share
 * an instance.
 */
package com.amazon.meridian.input

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import com.amazon.meridian.R
import com.amazon.meridian.inputgroup.MeridianInputGroup
import com.amazon.meridian.theme.themeColor

internal class MeridianInputShape {
    
    /**
     * Visual state of a border; each value maps to one stroke width and color in borderDrawable.
     */
    enum class Type {
        DISABLED,
        ENABLED,
        ERROR,
        FOCUSED,
    }
    
    /**
     * Place of an input within a group, which decides which corners stay rounded: ALONE rounds all
     * four and INTERIOR rounds none.
     */
    enum class Position {
        START,
        INTERIOR,
        END,
        ALONE,
    }
    
    companion object {
        
        /**
         * Border for a standalone input, with all four corners rounded and a transparent fill so
         * only the stroke shows over the input's own background.
         */
        fun inputBorderDrawable(context: Context, type: Type): Drawable {
            val borderDrawable = borderDrawable(context, type)
            
            val cornerRadius =
                    context.resources.getDimensionPixelSize(R.dimen.meridianInputBorderRadius).
                            toFloat()
            // cornerRadii takes eight values, an x and y radius for each corner, ordered top-left,
            // top-right, bottom-right, bottom-left.
            borderDrawable.cornerRadii = floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius)
            
            // A fully transparent fill keeps the interior see-through.
            borderDrawable.setColor(0x00000000)
            
            return borderDrawable
        }
        
        /**
         * Border for one member of an input group. For START in a COLUMN the top two corners are
         * rounded, and for any other direction the left two. END mirrors this with the bottom or
         * right corners.
         */
        fun inputGroupBorderDrawable(
                context: Context,
                type: Type,
                position: Position,
                inputGroupDirection: MeridianInputGroup.Direction): Drawable {
            val borderDrawable = borderDrawable(context, type)
            
            val cornerRadius =
                    context.resources.getDimensionPixelSize(R.dimen.meridianInputBorderRadius).
                            toFloat()
            // Example with a 4px radius, START in a non-column group: [4,4,0,0,0,0,4,4] rounds
            // top-left and bottom-left and leaves the right edge square where the next input meets
            // it.
            val cornerRadii = when(position) {
                Position.START -> when(inputGroupDirection) {
                    MeridianInputGroup.Direction.COLUMN -> floatArrayOf(
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            0f,
                            0f,
                            0f,
                            0f)
                    else -> floatArrayOf(
                            cornerRadius,
                            cornerRadius,
                            0f,
                            0f,
                            0f,
                            0f,
                            cornerRadius,
                            cornerRadius)
                }
                Position.INTERIOR -> floatArrayOf(
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0f)
                Position.END -> when(inputGroupDirection) {
                    MeridianInputGroup.Direction.COLUMN -> floatArrayOf(
                            0f,
                            0f,
                            0f,
                            0f,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius)
                    else -> floatArrayOf(
                            0f,
                            0f,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            0f,
                            0f)
                }
                Position.ALONE -> floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius)
            }
            borderDrawable.cornerRadii = cornerRadii
            
            // Unlike inputBorderDrawable, a disabled group member is filled with the disabled
            // background color; every other type stays transparent.
            when(type) {
                Type.DISABLED ->
                    borderDrawable.setColor(
                            themeColor(context, R.attr.meridianInputBackgroundDisabled))
                else -> borderDrawable.setColor(0x00000000)
            }
            
            return borderDrawable
        }
        
        /**
         * Shared stroke setup; fill and corners are left for the calling function to set.
         */
        private fun borderDrawable(context: Context, type: Type): GradientDrawable {
            val borderDrawable = GradientDrawable()
            
            when(type) {
                Type.DISABLED ->
                    borderDrawable.setStroke(
                            context.resources.getDimensionPixelSize(
                                    R.dimen.meridianSelectOptionListBorderWidth),
                            themeColor(context, R.attr.meridianInputBorderDisabled))
                Type.ENABLED ->
                    borderDrawable.setStroke(
                            context.resources.getDimensionPixelSize(
                                    R.dimen.meridianSelectOptionListBorderWidth),
                            themeColor(context, R.attr.meridianInputBorderDefault))
                // Error and focused states draw with the focus ring width and colors instead of
                // the input border ones.
                Type.ERROR ->
                    borderDrawable.setStroke(
                            context.resources.getDimensionPixelSize(R.dimen.meridianFocusRingWidth),
                            themeColor(context, R.attr.meridianFocusRingError))
                Type.FOCUSED ->
                    borderDrawable.setStroke(
                            context.resources.getDimensionPixelSize(R.dimen.meridianFocusRingWidth),
                            themeColor(context, R.attr.meridianFocusRingFocus))
            }
            
            return borderDrawable
        }
        
        /**
         * Fill behind an input or its prefix/suffix endcap, switching with the enabled state.
         * There is no direction parameter, so corners always follow a horizontal layout: START
         * rounds the left corners and END the right ones.
         */
        fun backgroundDrawable(
                context: Context,
                position: Position,
                isPrefixSuffix: Boolean): StateListDrawable {
            // Two drawables are needed because a StateListDrawable holds one drawable per state.
            val enableBackground = GradientDrawable()
            val disableBackground = GradientDrawable()
            
            val drawable = StateListDrawable()
            
            val cornerRadius =
                    context.resources.getDimensionPixelSize(R.dimen.meridianInputBorderRadius).
                            toFloat()
            val cornerRadii = when(position) {
                Position.START -> floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        0f,
                        0f,
                        0f,
                        0f,
                        cornerRadius,
                        cornerRadius)
                Position.INTERIOR -> floatArrayOf(
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0f,
                        0f)
                Position.END -> floatArrayOf(
                        0f,
                        0f,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        0f,
                        0f)
                Position.ALONE -> floatArrayOf(
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius)
            }
            enableBackground.cornerRadii = cornerRadii
            disableBackground.cornerRadii = cornerRadii
            
            disableBackground.setColor(
                    themeColor(context, R.attr.meridianInputBackgroundDisabled))
            // Prefix and suffix endcaps use a separate endcap color when enabled, while disabled
            // endcaps share the input's disabled color.
            if(isPrefixSuffix) {
                enableBackground.setColor(
                        themeColor(context, R.attr.meridianInputEndcapBackground))
            } else {
                enableBackground.setColor(
                        themeColor(context, R.attr.meridianInputBackgroundDefault))
            }
            
            // Both states keep the thin border width and differ only in stroke color.
            disableBackground.setStroke(
                    context.resources.getDimensionPixelSize(
                            R.dimen.meridianSelectOptionListBorderWidth),
                    themeColor(context, R.attr.meridianInputBorderDisabled))
            enableBackground.setStroke(
                    context.resources.getDimensionPixelSize(
                            R.dimen.meridianSelectOptionListBorderWidth),
                    themeColor(context, R.attr.meridianInputBorderDefault))
            
            // StateListDrawable picks the first matching entry, so enabled views get
            // enableBackground. The negated attribute matches views without state_enabled, so
            // every other view falls to disableBackground.
            drawable.addState(intArrayOf(android.R.attr.state_enabled), enableBackground)
            drawable.addState(intArrayOf(-android.R.attr.state_enabled), disableBackground)
            
            return drawable
        }
        
    }
    
}
