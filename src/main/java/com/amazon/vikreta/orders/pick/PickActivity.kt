/*
 * Hosts the pick-list screens in one fragment container and switches between them in response to
 * view-model events. init registers the observers before calling viewModel.init, whose success
 * event builds the tabs. Selecting a tab pops the back stack and loads the create, active or
 * completed fragment, handing it to the view model. Success events from the active, completed and
 * scan fragments hide the tabs and load the details fragment, the scan-button event loads the scan
 * fragment, and the details success event goes back; the tab bar is shown only while one of the
 * three tab fragments fills the container.
 */
package com.amazon.vikreta.orders.pick

import android.content.Intent
import android.view.View
import android.widget.FrameLayout

import com.amazon.vikreta.mobilecore.base.BaseActivity
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException
import com.amazon.vikreta.orders.R
import com.amazon.vikreta.orders.pick.active.ActivePickListFragment
import com.amazon.vikreta.orders.pick.active.ActivePickListStateData
import com.amazon.vikreta.orders.pick.completed.CompletedPickListFragment
import com.amazon.vikreta.orders.pick.completed.CompletedPickListStateData
import com.amazon.vikreta.orders.pick.create.CreatePickListFragment
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragment
import com.amazon.vikreta.orders.pick.details.PickListDetailsStateData
import com.amazon.vikreta.orders.pick.scan.ScanPickListFragment
import com.amazon.vikreta.orders.pick.scan.ScanPickListStateData
import com.google.android.material.tabs.TabLayout

/**
 * Pick activity houses the fragments for creating, active, completed, details and scanned pick lists.
 * It has tabs to switch between the create/active/completed pick lists fragments.
 *
 * SubClassed from [BaseActivity].
 */
class PickActivity : BaseActivity<PickActivityViewModel?>() {
    /**
     * Looked up lazily on first use, since no layout exists when the activity is constructed.
     */
    private val frameLayout: FrameLayout by lazy { findViewById<View>(R.id.fragment_container) as FrameLayout }
    private val tabLayout: TabLayout by lazy { findViewById<View>(R.id.tab_layout) as TabLayout }

    override fun init(intent: Intent) {
        initFragmentsLiveEventsObservers()
        initViewModelLiveEventsObservers()

        // Runs after both observer groups are registered; its success event is what calls
        // initTabs.
        viewModel!!.init()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Inspected after super.onBackPressed has handled the press: a create, active or completed
        // fragment restores the tab bar, anything else, including no fragment, hides it.
        val baseFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if ((baseFragment is CreatePickListFragment) || (baseFragment is ActivePickListFragment) || (baseFragment is CompletedPickListFragment)) {
            tabLayout.visibility = View.VISIBLE
        } else {
            tabLayout.visibility = View.GONE
        }
    }

    override fun getContentView(): Int {
        return R.layout.pick_activity_layout
    }

    private fun initTabs() {
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // Tabs are added in enum order, so a tab's position equals its entry's ordinal, which both
        // the listener and the default selection rely on.
        val tabs: Array<PickActivityTabs> = PickActivityTabs.entries.toTypedArray()
        for (tab in tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(stringTranslator.translate(tab.headingTranslatorStringIds)))
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Ignores positions beyond the enum entries, then pops the top back-stack entry
                // before loading the chosen tab's fragment.
                if (tabs.size > tab.position) {
                    supportFragmentManager.popBackStack()
                    val pickActivityTabs = tabs[tab.position]
                    when (pickActivityTabs) {
                        PickActivityTabs.CREATE -> initCreatePickListFragment()
                        PickActivityTabs.ACTIVE -> initActivePickListFragment()
                        PickActivityTabs.COMPLETED -> initCompletedPickListFragment()
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Ignore
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Ignore
            }
        })

        // Select the active pick lists tab by default
        val activeTab: TabLayout.Tab = tabLayout.getTabAt(PickActivityTabs.ACTIVE.ordinal)!!
        // TabLayout selects the first added tab before the listener exists, so CREATE does not
        // load here; selecting ACTIVE fires onTabSelected and makes the active fragment the first
        // screen.
        activeTab.select()
    }

    /**
     * Loads the Create Pick List Fragment in the FrameLayout
     */
    internal fun initCreatePickListFragment() {
        val baseFragment = loadFragment(
            CreatePickListFragment::class.java, frameLayout.id
        )
        // The loadFragment result is cast and asserted non-null, so a null or differently typed
        // result throws here before the view model receives it.
        viewModel!!.performCreatePickListFragmentTransaction((baseFragment as CreatePickListFragment?)!!)
    }

    /**
     * Loads the Active Pick List Fragment in the FrameLayout
     */
    internal fun initActivePickListFragment() {
        val baseFragment = loadFragment(
            ActivePickListFragment::class.java, frameLayout.id
        )
        viewModel!!.performActivePickListFragmentTransaction((baseFragment as ActivePickListFragment?)!!)
    }

    /**
     * Loads the Completed Pick List Fragment in the FrameLayout
     */
    internal fun initCompletedPickListFragment() {
        val baseFragment = loadFragment(
            CompletedPickListFragment::class.java, frameLayout.id
        )
        viewModel!!.performCompletedPickListFragmentTransaction((baseFragment as CompletedPickListFragment?)!!)
    }

    /**
     * Loads the Pick List Details Fragment in the FrameLayout
     */
    private fun initPickListDetailsFragmentTransaction() {
        val baseFragment = loadFragment(
            PickListDetailsFragment::class.java, frameLayout.id
        )
        // The details and scan loaders are private and are reached only from the event observers
        // below, not from tabs.
        viewModel!!.performPickListDetailsFragmentTransaction((baseFragment as PickListDetailsFragment?)!!)
    }

    /**
     * Loads the Scan Pick List Fragment in the FrameLayout
     */
    private fun initScanPickListFragmentTransaction() {
        val baseFragment = loadFragment(
            ScanPickListFragment::class.java, frameLayout.id
        )
        viewModel!!.performScanPickListIdFragmentTransaction((baseFragment as ScanPickListFragment?)!!)
    }

    private fun initViewModelLiveEventsObservers() {
        viewModel!!.viewModelInitializeSingleLiveEvent.observe(this, {
            // On error only a toast is shown and no tabs are built.
            it.consumeOnSuccess { result: Void? -> initTabs() }
            it.consumeOnError { error: VikretaMobileException -> showErrorToast(error.message) }
        })
    }

    /**
     * Initiates the listeners for the fragment live events and performs appropriate actions based on
     * the onSuccess and onError callback
     */
    private fun initFragmentsLiveEventsObservers() {
        //activePickListFragmentCompletedSingleLiveEvent
        viewModel!!.activePickListFragmentCompletedSingleLiveEvent.observe(this, {
            // The active and completed events both lead to the details fragment; the state data
            // they carry is not read here.
            it.consumeOnSuccess { result: ActivePickListStateData?
                ->
                tabLayout.visibility = View.GONE
                initPickListDetailsFragmentTransaction()
            }
            it.consumeOnError { error: VikretaMobileException -> showErrorToast(error.message) }
        })

        //completedPickListFragmentCompletedSingleLiveEvent
        viewModel!!.completedPickListFragmentCompletedSingleLiveEvent.observe(this, {
            it.consumeOnSuccess { result: CompletedPickListStateData?
                ->
                tabLayout.visibility = View.GONE
                initPickListDetailsFragmentTransaction()
            }
            it.consumeOnError { error: VikretaMobileException -> showErrorToast(error.message) }
        })

        //pickListDetailsFragmentCompletedSingleLiveEvent
        viewModel!!.pickListDetailsFragmentCompletedSingleLiveEvent.observe(this, {
            // A finished details screen goes back through onBackPressed, which restores the tab
            // bar when a tab fragment is then on top.
            it.consumeOnSuccess { result: PickListDetailsStateData? -> onBackPressed() }
                .consumeOnError { error: VikretaMobileException -> showErrorToast(error.message) }
        })

        //scanPickListIdButtonClickedSingleLiveEvent
        viewModel!!.scanPickListIdButtonClickedSingleLiveEvent.observe(this, {
            // The string result is unused; the scan fragment opens with the tab bar hidden.
            it.consumeOnSuccess { result: String?
                ->
                tabLayout.visibility = View.GONE
                initScanPickListFragmentTransaction()
            }
            it.consumeOnError { error: VikretaMobileException -> showErrorToast(error.message) }
        })

        //scanPickListFragmentCompletedSingleLiveEvent
        viewModel!!.scanPickListFragmentCompletedSingleLiveEvent.observe(this, {
            // A completed scan continues to the details screen, the same destination as choosing a
            // list from the active or completed tabs.
            it.consumeOnSuccess { result: ScanPickListStateData?
                ->
                tabLayout.visibility = View.GONE
                initPickListDetailsFragmentTransaction()
            }
                .consumeOnError { error: VikretaMobileException -> showErrorToast(error.message) }
        })
    }
}
