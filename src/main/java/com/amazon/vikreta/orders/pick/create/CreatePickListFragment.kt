/*
 * Shows carrier pick-up slots as expandable rows and lets the user load and activate pick lists
 * for each slot. When the view model's state event succeeds, the code builds a list of
 * CarrierPickUpDetails, adding a missed-orders entry first when there are missed orders. It pairs
 * each entry with its own MutableLiveData and wires the adapter's expander and activation events
 * to the view model. Load results and activation results change that shared list in place, and the
 * view is re-rendered with the loaded row expanded. The list, the per-entry live data and the
 * adapter are captured by the observers, so entries are always addressed by the same index across
 * all three.
 */
package com.amazon.vikreta.orders.pick.create

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.mobilecore.base.BaseFragment
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseDetails
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.orders.OrdersStringTranslatorIds
import com.amazon.vikreta.orders.R
import com.amazon.vikreta.orders.pick.create.adapters.CreatePickListDetailsParentAdapter
import com.amazon.vikreta.orders.pick.create.data.CarrierPickUpDetails
import com.amazon.vikreta.orders.pick.create.data.CreatePickListDetailsParentAdapterData
import com.amazon.vikreta.orders.pick.create.data.PickListExsdActivationDetails
import com.amazon.vikreta.orders.pick.data.model.PickTaskInExSD
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper
import javax.inject.Inject

/**
 * Fragment for creating pick list for a warehouse.
 *
 */
class CreatePickListFragment : BaseFragment<CreatePickListFragmentViewModel>() {

    /**
     * Read only in buildParentAdapterData, so it must be injected before the state observer first
     * succeeds.
     */
    @Inject
    lateinit var orderAttributesHelper: OrderAttributesHelper

    /**
     * Lazily retrieves the [WarehouseDetails] from the activity's warehouse page store.
     * Throws if the warehouse page store is not set.
     */
    private val warehouseDetails by lazy {
        // Evaluated once, on first use in buildParentAdapterData; later changes to the page store
        // are not seen.
        activityDataStore.warehousePageStore!!.warehouseDetails
    }

    /**
     * Returns the [RecyclerView] that shows the carrier pick-up details.
     */
    private val createPickListDetailsRecyclerView: RecyclerView
        get() = view!!.findViewById(R.id.pick_list_view)


    /**
     * Returns the layout shown when no pick list is found.
     */
    private val noPickListFoundLayout: ConstraintLayout
        get() = view!!.findViewById(R.id.no_pick_list_found_layout)


    /**
     * Registers the state observer and fills the empty-state texts; neither step depends on the
     * other's result.
     */
    override fun init(view: View) {
        initCreatePickTaskObservable()
        initPickListLayout()
    }

    override fun getContentView(): Int {
        return R.layout.create_pick_list_fragment_layout;
    }

    /**
     * Sets only the translated heading and message of the no-pick-list layout;
     * buildCreatePickListView decides whether that layout is visible.
     */
    private fun initPickListLayout(){
        val noPickListFoundMessage = view!!.findViewById<MeridianText>(R.id.no_pick_list_found_text)
        val noPickListFoundHeading = view!!.findViewById<MeridianText>(R.id.no_pick_list_found_heading)
        noPickListFoundMessage.text  = stringTranslator.translate(
            OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_NO_CREATE_PICK_LIST_FOUND_MESSAGE_TEXT
        )
        noPickListFoundHeading.text = stringTranslator.translate(
            OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_NO_PICK_LIST_FOUND_MESSAGE_HEADING
        )
    }

    private fun initCreatePickTaskObservable(){
        // Bound to viewLifecycleOwner, so callbacks stop with the view; each success rebuilds the
        // whole list, adapter and observers through initCreatePickListView.
        viewModel.createPickListStateDataLiveData.observe(viewLifecycleOwner){ stateLiveEvent ->
            stateLiveEvent
                .peekOnSuccess {
                    initCreatePickListView()
                }.peekOnError { cause ->
                    VLog.e("Error received from activePickListStateDataLiveData", throwable = cause)
                    showErrorToast(cause.message)
                }

        }
    }

    private fun initCreatePickListView(){
        // When present, the missed-orders entry sits at index 0 and shifts each recommended entry
        // down by one.
        val missedOrdersCarrierPickUpDetails = buildCarrierPickUpDetailsForMissedOrders()
        val carrierPickUpDetailsList : List<CarrierPickUpDetails> = if(missedOrdersCarrierPickUpDetails != null){
            listOf(missedOrdersCarrierPickUpDetails) + viewModel.carrierPickUpDetailsForRecommendedPickList
        } else{
            viewModel.carrierPickUpDetailsForRecommendedPickList
        }

        // One live data per entry, at the same index, so a load result can be mapped back to its
        // entry by position.
        val loadPickListsForCptsLiveDataList = carrierPickUpDetailsList.map {
            MutableLiveData<LiveDataEvent<List<PickTaskInExSD>>>()
        }

        // A new adapter is built on every call, but buildCreatePickListView attaches it only when
        // the RecyclerView has none yet.
        val adapter = CreatePickListDetailsParentAdapter(buildParentAdapterData())

        val expanderClickedAtPositionLiveEventData = adapter.expanderClickedAtPositionLiveEventData
        val activatedPickListsAtPositionLiveEventData = adapter.activatedPickListsAtPositionLiveEventData

        // A load result changes the entry at its own index. For example, three results at index 2
        // become three activation details on entry 2, and the view is redrawn expanded and
        // scrolled to row 2.
        loadPickListsForCptsLiveDataList.forEachIndexed { loadPickListsIndex, loadPickListsForCpt ->
            loadPickListsForCpt.observe(viewLifecycleOwner){ loadPickListsEventData ->
                loadPickListsEventData.consumeOnSuccess { pickListExsdDetailsList ->
                    if(pickListExsdDetailsList.isEmpty()){
                        // An empty result hides the entry instead of removing it, so indexes in
                        // the list and the live data list stay aligned.
                        carrierPickUpDetailsList[loadPickListsIndex].isHidden = true
                    }else{
                        // Cleared first so that a repeated load replaces the earlier pick lists
                        // instead of appending to them.
                        carrierPickUpDetailsList[loadPickListsIndex].pickListExsdActivationDetailsList.clear()
                       carrierPickUpDetailsList[loadPickListsIndex].pickListExsdActivationDetailsList.addAll(
                            pickListExsdDetailsList.map {
                                PickListExsdActivationDetails(pickListExSD = it)
                            }
                       )
                    }
                    buildCreatePickListView(
                        carrierPickUpDetailsList = carrierPickUpDetailsList,
                        createPickListDetailsParentAdapter = adapter,
                        expandedIndex = loadPickListsIndex
                    )
                }.consumeOnError { cause ->
                    VLog.e("Error in loadPickListsForCptsLiveDataList", throwable = cause)
                    showErrorToast(cause.message)
                }
            }
        }

        // A click on a row that already has pick lists only re-renders it expanded; any other
        // click starts a load whose result arrives in that row's live data observer above.
        expanderClickedAtPositionLiveEventData.observe(viewLifecycleOwner) {
            it.consumeOnSuccess { position ->
                if(carrierPickUpDetailsList[position].pickListExsdActivationDetailsList.isNotEmpty()){
                    buildCreatePickListView(
                        carrierPickUpDetailsList = carrierPickUpDetailsList,
                        createPickListDetailsParentAdapter = adapter,
                        expandedIndex = position
                    )
                }else{
                    // A start time of -1 selects the missed-orders load, which needs no pick-up
                    // times; every other entry loads recommended lists for its
                    // pickTimeEpochInSeconds.
                    if(carrierPickUpDetailsList[position].startTimeInEpochMillis == -1L){
                        viewModel.loadMissedPickListsForCpts(loadPickListsForCptsLiveDataList[position])
                    }else{
                        viewModel.loadRecommendedPickListsForCpts(
                            loadRecommendedPickListsForCptsLiveData = loadPickListsForCptsLiveDataList[position],
                            carrierPickUpTimes = carrierPickUpDetailsList[position].pickTimeEpochInSeconds
                        )
                    }
                }
            }.consumeOnError { cause ->
                VLog.e("Error in expanderClickedAtPositionLiveEventData", throwable = cause)
            }
        }

        // Both indexes in the event address the nested activation detail; the change is made in
        // place and no re-render is triggered here.
        activatedPickListsAtPositionLiveEventData.observe(viewLifecycleOwner) {
            it.consumeOnSuccess { activatedPickListsAtPositionData ->
                showSuccessToast(
                    stringTranslator.translate(
                        OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_PICK_LIST_SUCCESSFULLY_ACTIVATED_TEXT,
                        Pair("{pickListId}", activatedPickListsAtPositionData.pickListId)
                    )
                )
                carrierPickUpDetailsList[activatedPickListsAtPositionData.carrierPickUpDetailsListIndex]
                    .pickListExsdActivationDetailsList[activatedPickListsAtPositionData.pickListExsdActivationDetailsListIndex]
                    .isActivated = true
                carrierPickUpDetailsList[activatedPickListsAtPositionData.carrierPickUpDetailsListIndex]
                    .pickListExsdActivationDetailsList[activatedPickListsAtPositionData.pickListExsdActivationDetailsListIndex]
                    .pickListId = activatedPickListsAtPositionData.pickListId

            }.consumeOnError { cause ->
                VLog.e("Pick List activation failed",throwable=cause)
                showErrorToast(cause.message)
            }
        }

        // The default index is found before the first render, which draws every row collapsed.
        val selectedDefaultExpanderIndex = getSelectedDefaultExpanderIndex(carrierPickUpDetailsList)
        buildCreatePickListView(
            carrierPickUpDetailsList = carrierPickUpDetailsList,
            createPickListDetailsParentAdapter = adapter,
            expandedIndex = null
        )
        if(selectedDefaultExpanderIndex!=null){
            // Posting a success event stands in for a click on the default row, so it loads or
            // expands that row through the expander observer; postValue delivers it later on the
            // main thread.
            expanderClickedAtPositionLiveEventData.postValue(
                LiveDataEvent.newSuccessInstance(selectedDefaultExpanderIndex)
            )
        }

    }

    /**
     * An empty list shows the no-pick-list layout. Hidden entries still count, so a list whose
     * entries are all hidden keeps the RecyclerView visible.
     */
    private fun buildCreatePickListView(
        carrierPickUpDetailsList : List<CarrierPickUpDetails>,
        createPickListDetailsParentAdapter: CreatePickListDetailsParentAdapter,
        expandedIndex: Int?
    ) {
        if (carrierPickUpDetailsList.isEmpty()) {
            createPickListDetailsRecyclerView.visibility = View.GONE
            noPickListFoundLayout.visibility = View.VISIBLE
        } else {
            createPickListDetailsRecyclerView.visibility = View.VISIBLE
            noPickListFoundLayout.visibility = View.GONE
            // On first render the layout manager is set and the data is given to the adapter
            // before it is attached.
            if(createPickListDetailsRecyclerView.adapter == null){
                createPickListDetailsRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                createPickListDetailsParentAdapter.setData(carrierPickUpDetailsList, expandedIndex)
                createPickListDetailsRecyclerView.adapter = createPickListDetailsParentAdapter
            }else{
                // Later renders update the attached adapter, which is assumed to be a
                // CreatePickListDetailsParentAdapter; a different adapter type would make the cast
                // throw.
                val parentCreatePickListDetailsAdapter = createPickListDetailsRecyclerView.adapter as CreatePickListDetailsParentAdapter
                parentCreatePickListDetailsAdapter.setData(carrierPickUpDetailsList, expandedIndex)
            }
            // Only renders that expand a row scroll to it; the initial collapsed render keeps the
            // current position.
            if(expandedIndex!=null){
                createPickListDetailsRecyclerView.scrollToPosition(expandedIndex)
            }
        }

    }

    private fun buildCarrierPickUpDetailsForMissedOrders() : CarrierPickUpDetails? {
        val missedOrders = viewModel.missedOrders
        // No missed-orders row is added when the count is zero.
        if(missedOrders == 0){
            return null
        }
        // A start time of -1 marks this as the missed-orders entry; the missed count fills both
        // the new and the total orders.
        return CarrierPickUpDetails(
            startTimeInEpochMillis = CreatePickListFragmentViewModel.CARRIER_PICK_UP_EPOCH_FOR_MISSED_LIST,
            endTimeInEpochMillis = CreatePickListFragmentViewModel.CARRIER_PICK_UP_EPOCH_FOR_MISSED_LIST,
            newOrders = missedOrders.toLong(),
            pickedOrders = 0,
            totalOrders = missedOrders.toLong(),
            unscheduledOrders = 0,
            pickTimeEpochInSeconds = listOf(),
            isEnabled = true,
            isMissed = true
        )
    }

    /**
     * Bundles the dependencies the adapter needs; activatePickList is passed as a function
     * reference, so activation requests from rows go straight to the view model.
     */
    private fun buildParentAdapterData() : CreatePickListDetailsParentAdapterData{
        return CreatePickListDetailsParentAdapterData(
            warehouseDetails = warehouseDetails,
            orderAttributesHelper = orderAttributesHelper,
            stringTranslator = stringTranslator,
            activatePickListUnit = viewModel::activatePickList,
            lifecycleOwner = viewLifecycleOwner
        )
    }

    private fun getSelectedDefaultExpanderIndex(carrierPickUpDetailsList: List<CarrierPickUpDetails>) : Int? {
        // Returns the first index whose start time equals the selected epoch, or null when nothing
        // is selected or nothing matches. For example, start times [-1, 5000, 9000] with 9000
        // selected give index 2.
        return  viewModel.selectedCarrierPickUpEpochInMillis()?.let { selectedCarrierPickUpEpochInMillis ->
            carrierPickUpDetailsList.mapIndexed { index, carrierPickUpDetails ->
                if(carrierPickUpDetails.startTimeInEpochMillis == selectedCarrierPickUpEpochInMillis){
                    index
                }else{
                    null
                }
            }.filterNotNull().firstOrNull()
        }
    }
}
