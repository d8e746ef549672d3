package com.amazon.vikreta.orders.manageOrders

import android.content.Intent
import android.widget.FrameLayout

import com.amazon.vikreta.mobilecore.base.BaseActivity
import com.amazon.vikreta.orders.R
import com.amazon.vikreta.orders.manageOrders.manageOrdersFragment.ManageOrdersFragment

/**
 * ManageOrdersActivity hosts the ManageOrdersFragment.
 */
class ManageOrdersActivity : BaseActivity<ManageOrdersViewModel>() {

    /**
     * Get a reference to the fragment container.
     */
    private val frameLayout by lazy { findViewById<FrameLayout>(R.id.fragment_container) }

    /**
     * Loads the ManageOrdersFragment into the fragment container.
     *
     * @param intent
     *      With any parameters your Activity might require
     */
    override fun init(intent: Intent) {
        initManageOrdersFragment()
    }

    private fun initManageOrdersFragment() {
        // The cast only holds while loadFragment returns the ManageOrdersFragment it was asked
        // for. The fragment is then handed to the view model, which performs the transaction with
        // it.
        getViewModel().performManageOrderFragmentTransaction(loadFragment(ManageOrdersFragment::class.java,
                frameLayout.id) as ManageOrdersFragment)
    }

    /**
     * Layout to be inflated for your activity.
     */
    override fun getContentView(): Int {
        return R.layout.manage_orders_activity_layout
    }
}
