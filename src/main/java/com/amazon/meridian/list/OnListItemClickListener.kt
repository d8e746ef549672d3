/*
 * Receives list row events as the row position plus its item; the toggle and check-box callbacks
 * also pass the new checked state.
 */
package com.amazon.meridian.list

interface OnListItemClickListener {
    fun onParentItemClicked(position: Int, listItem: MeridianListItem)

    fun onActionItemClicked(position: Int, listItem: MeridianListItem)

    fun onToggleItemChecked(position: Int, listItem: MeridianListItem, isChecked: Boolean)

    fun onCheckBoxItemChecked(position: Int, listItem: MeridianListItem, isChecked: Boolean)
}
