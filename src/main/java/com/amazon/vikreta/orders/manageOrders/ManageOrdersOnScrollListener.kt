package com.amazon.vikreta.orders.manageOrders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Paging starts at page 1, so the first onLoadMore call asks for page 2.
 */
abstract class ManageOrdersOnScrollListener(private val mLinearLayoutManager: LinearLayoutManager)
    : RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    private var loading = true
    private val visibleThreshold = 5
    private var firstVisibleItem: Int = 0
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0

    private var currentPage = 1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = recyclerView.childCount
        totalItemCount = mLinearLayoutManager.itemCount
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition()

        // Loading stays true until the item count grows past previousTotal, so each page triggers
        // onLoadMore only once.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }
        }
        // Request the next page once the end of the list is within the threshold
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            // Example: 40 items, 10 visible, first visible 25 gives 30 <= 30, so page 2 is
            // requested.
            currentPage++
            loading = true
            onLoadMore(currentPage)

        }
    }

    /**
     * Reset the paging state so that loading starts again from the first page.
     */
    fun resetListener() {
        // loading is set to true, so paging resumes once the list holds any items.
        loading = true
        previousTotal = 0
        firstVisibleItem = 0
        totalItemCount = 0
        visibleItemCount = 0
        currentPage = 1
    }

    abstract fun onLoadMore(currentPage: Int)
}
