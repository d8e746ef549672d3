package com.amazon.vikreta.mobilecore.data.model.warehouse

import java.util.Calendar
import java.util.TimeZone
import org.apache.commons.lang3.BooleanUtils

/**
 * Holds per-warehouse settings. Nullable Boolean flags stay null when unset, so callers must
 * decide how to treat null.
 */
data class WarehouseDetails(
    val warehouseId: String,
    val warehouseTimezone: String,
    val warehouseSalesChannels: List<SalesChannelOption>,
    val orderAttributes: List<AttributeOption>? = null,
    val onlyMFNSalesChannelSupported: Boolean? = null,
    val templateBasedGiftMessageActive: Boolean? = null,
    val primeBadgeCheckEnabled: Boolean? = null,
    val printerResolutionSelectionEnabled: Boolean? = null,
    val spooLabelScanEnabled: Boolean? = null,
    val rapidPodHandoverEnabled: Boolean? = null,
    val packingSlipGenerationAllowed: Boolean? = null,
    val gettingStartedEnabledForLocationMarketplace: Boolean? = null,
    val setupPending: Boolean? = null,
    val countryCode: String? = null,
    val dimensionUnitDisplayPreferences: DimensionUnitDisplayPreferences? = null,
    val warehouseType: String? = null,
    val displayWarehouseName: String? = null
) {

    fun isOMSWarehouseType(): Boolean {
        // Case-sensitive match on the raw string; a null warehouseType gives false rather than
        // throwing.
        return warehouseType.equals("OMS")
    }

    /**
     * Converts epoch time to a Calendar instance in warehouse timezone for a given epoch time.
     * Unless only the MFN sales channel is supported, the zone and DST offsets are subtracted.
     * @param epochInMillis epoch time in millis.
     * @return Calendar instance in warehouse timezone for a given epoch time.
     * */
    fun convertToWarehouseTimezone(epochInMillis: Long): Calendar {
        val cal = convertToWarehouseTimezoneWithoutMFNCheck(epochInMillis = epochInMillis)
        // isTrue treats null as false, so an unset flag still applies the shift. Offsets are read
        // at the original instant; e.g. a UTC+05:30 zone without DST moves the time back by
        // 19,800,000 ms.
        if (!BooleanUtils.isTrue(onlyMFNSalesChannelSupported)) {
            /* shift the time back by the warehouse timezone's zone and DST offsets. */
            cal.timeInMillis = cal.timeInMillis - (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET))
        }
        return cal
    }

    /**
     * Converts epoch time to a Calendar instance in warehouse timezone for a given epoch time.
     * @param epochInMillis epoch time in millis.
     * @return Calendar instance in warehouse timezone for a given epoch time. */
    fun convertToWarehouseTimezoneWithoutMFNCheck(epochInMillis: Long): Calendar {
        // An unrecognised zone ID falls back to GMT instead of failing. Each call builds a new
        // Calendar, so callers may mutate it.
        val cal = Calendar.getInstance(TimeZone.getTimeZone(warehouseTimezone))
        cal.timeInMillis = epochInMillis
        return cal
    }

}
