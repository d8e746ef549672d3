package com.amazon.vikreta.mobilecore.executors

import android.text.InputFilter
import android.text.Spanned

class MinMaxFilter(private val mIntMin: Int, private val mIntMax: Int) : InputFilter {

    constructor(minValue: String, maxValue: String) : this(minValue.toInt(), maxValue.toInt())

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Builds the text as it would read after the edit and accepts the edit
        // only when that text is a number inside the allowed range, or one that
        // more typed digits can still bring into it.
        return try {
            // This removes the replaced range, then inserts source at dstart. Example: dest "15",
            // caret at 1, typing "0" gives "105". Clearing the field gives "", which fails toInt
            // and is rejected.
            val resultingText = ("${dest.substring(0, dstart)}" +
                    "${dest.substring(dend, dest.length)}").let { inputtedString ->
                        inputtedString.substring(0, dstart) + source.toString() +
                                inputtedString.substring(dstart, inputtedString.length)
                    }.toInt()
            if (isInRange(mIntMin, mIntMax, resultingText) ||
                canGrowIntoRange(mIntMin, mIntMax, resultingText)) {
                // null keeps the edit as typed, and "" discards it.
                null
            } else {
                ""
            }
        } catch (e: NumberFormatException) {
            ""
        }
    }

    private fun isInRange(min: Int, max: Int, retrievedNumber: Int): Boolean {
        // Bounds may come in either order, and equal bounds allow only that value.
        return if (max > min) retrievedNumber in min..max else retrievedNumber in max..min
    }

    private fun canGrowIntoRange(min: Int, max: Int, partial: Int): Boolean {
        if (partial <= 0) return false
        val low = minOf(min, max).toLong()
        val high = maxOf(min, max).toLong()
        var from = partial.toLong()
        var to = partial.toLong()
        while (from <= high) {
            if (to >= low) return true
            from *= 10
            to = to * 10 + 9
        }
        return false
    }
}
