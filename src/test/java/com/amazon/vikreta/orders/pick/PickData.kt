/*
 * Builds the backend's seed data as one JSON-like string that uses single quotes and gives each
 * time as a day offset from today plus a clock time. The template holds one warehouse, two
 * products with stock in two containers, thirteen shipments and eight pick lists. Each shipment
 * object comes from the private helper and is spliced in, and the throttling status is the only
 * value a caller can vary. Shipments fall into three groups: S-MISSED through S-LATER sit on no
 * pick list, each S-A shipment sits on one ACTIVE list, and each S-C shipment sits on one
 * COMPLETED list.
 */
package com.amazon.vikreta.orders.pick

/** Backend data for the pick tests: days are counted from today in the warehouse's time zone. */
object PickData {
    /**
     * The throttling value is pasted inside single quotes without escaping, so it must not contain
     * a single quote itself. Each pick list names its shipments by id, so renaming a shipment
     * means changing both the helper call and the list.
     */
    fun json(throttling: String = "PICK_LIST_THROTTLING_NONE") = """{
  'warehouse': {'warehouseId': 'WH-1', 'warehouseTimezone': 'Asia/Kolkata', 'warehouseType': 'WMS',
    'onlyMFNSalesChannelSupported': false, 'warehouseSalesChannels': [],
    'orderAttributes': [
      {'stringId': 'LARDER_APP_GIFT_ORDER_LABEL', 'value': 'HAS_GIFT_ORDERS'},
      {'stringId': 'LARDER_APP_HAZMAT_ORDER_LABEL', 'value': 'HAS_HAZMAT_ORDERS'}]},
  'setupFlags': {'boxes': true, 'layout': true, 'printer': true, 'receive': true, 'store': true, 'ship': true},
  'user': {'userLocale': 'en_IN'},
  'featureFlags': {'IS_MOBILE_APP_EXPERIENCE_ENABLED': true},
  'translations': {'en_IN': {}},
  'throttlingStatus': '$throttling',
  'products': [
    {'esku': 'E-TEA', 'msku': 'TEA-250G', 'asin': 'B0TEA', 'mid': 'M1', 'title': 'Assam tea', 'channelName': 'AMAZON_IN', 'mrps': [],
     'productDimensions': {'length': 1, 'width': 1, 'height': 1, 'weight': 1, 'lengthUOM': 'cm', 'weightUOM': 'kg'}},
    {'esku': 'E-MUG', 'msku': 'MUG-WHITE', 'asin': 'B0MUG', 'mid': 'M1', 'title': 'Ceramic mug', 'channelName': 'AMAZON_IN', 'mrps': [],
     'productDimensions': {'length': 1, 'width': 1, 'height': 1, 'weight': 1, 'lengthUOM': 'cm', 'weightUOM': 'kg'}}],
  'stock': [
    {'containerId': 'A-01', 'esku': 'E-TEA', 'disposition': 'GOOD', 'quantity': 40},
    {'containerId': 'B-02', 'esku': 'E-MUG', 'disposition': 'GOOD', 'quantity': 25}],
  'shipments': [
    ${shipment("S-MISSED", -2, "14:00", "E-TEA", 1)},
    ${shipment("S-TODAY-1", 0, "23:59", "E-TEA", 1, "'gift': true")},
    ${shipment("S-TODAY-2", 0, "23:59", "E-MUG", 2)},
    ${shipment("S-TOMORROW", 1, "14:00", "E-MUG", 1)},
    ${shipment("S-LATER", 2, "14:00", "E-TEA", 1)},
    ${shipment("S-A1", -1, "10:00", "E-TEA", 2, "'gift': true")},
    ${shipment("S-A2", 1, "10:00", "E-MUG", 1, "'hazmat': true")},
    ${shipment("S-A3", 7, "10:00", "E-TEA", 1)},
    ${shipment("S-A4", 8, "10:00", "E-TEA", 1)},
    ${shipment("S-A5", -4, "10:00", "E-TEA", 1)},
    ${shipment("S-C1", 0, "09:00", "E-TEA", 1, "'gift': true", "PACKED")},
    ${shipment("S-C2", 0, "09:00", "E-MUG", 3, status = "PACKED")},
    ${shipment("S-C3", -1, "09:00", "E-MUG", 1, status = "SHIPPED")}],
  'pickLists': [
    {'id': 'PL-A1', 'status': 'ACTIVE', 'day': -2, 'time': '08:00', 'shipments': ['S-A1']},
    {'id': 'PL-A2', 'status': 'ACTIVE', 'day': -1, 'time': '08:00', 'shipments': ['S-A2']},
    {'id': 'PL-A3', 'status': 'ACTIVE', 'day': -1, 'time': '08:00', 'shipments': ['S-A3']},
    {'id': 'PL-A4', 'status': 'ACTIVE', 'day': -1, 'time': '08:00', 'shipments': ['S-A4']},
    {'id': 'PL-A5', 'status': 'ACTIVE', 'day': -5, 'time': '08:00', 'shipments': ['S-A5']},
    {'id': 'PL-C1', 'status': 'COMPLETED', 'day': 0, 'time': '00:01', 'shipments': ['S-C1']},
    {'id': 'PL-C2', 'status': 'COMPLETED', 'day': 0, 'time': '00:01', 'shipments': ['S-C2']},
    {'id': 'PL-C3', 'status': 'COMPLETED', 'day': -1, 'time': '08:00', 'shipments': ['S-C3']}]
}"""

    /**
     * Emits one shipment with a single line item and an orderId of 'O-' plus the id. A non-empty
     * flags fragment is appended after a comma as raw JSON, so it must be complete key-value
     * pairs. For example, shipment("S-C2", 0, "09:00", "E-MUG", 3, status = "PACKED") yields
     * status PACKED, day 0, time 09:00 and one line of three E-MUG, with no extra keys.
     */
    private fun shipment(id: String, day: Int, time: String, esku: String, quantity: Int, flags: String = "", status: String = "CREATED") =
        "{'shipmentId': '$id', 'orderId': 'O-$id', 'status': '$status', 'shipmentType': 'CUSTOMER_ORDER', 'salesChannel': 'AMAZON_IN'," +
            " 'selfShip': false, 'day': $day, 'time': '$time', 'lineItems': [{'eskuId': '$esku', 'quantity': $quantity}]" +
            (if (flags.isEmpty()) "" else ", $flags") + "}"
}
