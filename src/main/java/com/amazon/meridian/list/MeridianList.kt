package com.amazon.meridian.list

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazon.meridian.theme.MeridianThemeShape

/**
 * A vertical list of [MeridianListItem] rows, separated by dividers. It installs its own layout
 * manager, so callers only set a [ListAdapter].
 */
class MeridianList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        addItemDecoration(DividerItemDecoration(context, VERTICAL).apply {
            setDrawable(MeridianThemeShape.horizontalDivider(context))
        })
    }
}
