/*
 * Holds the data for one list row: only type and label are required, and every other field
 * defaults to null, or to false for the two flags.
 */
package com.amazon.meridian.list

import android.graphics.drawable.Drawable
import com.amazon.meridian.icon.MeridianIcon

data class MeridianListItem(
    val id: String? = null,
    val type: Type,
    val label: String,
    val text: String? = null,
    val value: String? = null,
    val action: String? = null,
    val thumbnailDrawable: Drawable? = null,
    val icon: MeridianIcon.Icon? = null,
    val checkBox: Boolean? = false,
    val toggle: Boolean? = false
) {
    enum class Type {
        PARENT, ACTION, TOGGLE, CHECK_BOX
    }
}
