/*
 * Part of the backend stand-in (see Backend): customer shipments and pick lists, served to the
 * app's pick-list and manage-orders clients. A shipment is open while it is CREATED and in no pick
 * list; creating a pick list takes the matching open shipments into it (they become BOUND).
 *
 * Ship times follow the app's reading of them: for a warehouse that is not MFN-only an epoch is
 * the warehouse's wall-clock time read as UTC (WarehouseDetails.convertToWarehouseTimezone undoes
 * the zone offset); for an MFN-only warehouse it is the real instant. The orders page's window is of
 * real instants (the app's day from the device's midnight), compared with the instant a ship time
 * stands for.
 */
package backend;

import static backend.Inventory.bool;
import static backend.Inventory.str;

import backend.Backend.Call;
import backend.Backend.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Orders {

    private static final Set<String> PACKED = Set.of("PACKED", "PENDING_INVOICE", "INVOICE_AVAILABLE", "MANIFESTED", "SHIPPED");
    private static final String[] FLAGS = {"hazmat", "single", "gift", "fastTrack", "prime"};
    private static final Pattern CHANNEL_FILTER = Pattern.compile("isSelfShip=(\\w+), salesChannel=([^,)]+)");

    private final JsonObject data;
    private final Inventory inventory;
    private final ZoneId zone;
    private final boolean realEpochs;
    private final Map<String, JsonObject> shipments = new LinkedHashMap<>();
    private final Map<String, JsonObject> pickLists = new LinkedHashMap<>();

    Orders(JsonObject data, Inventory inventory) {
        this.data = data;
        this.inventory = inventory;
        JsonObject warehouse = data.getAsJsonObject("warehouse");
        zone = ZoneId.of(str(warehouse, "warehouseTimezone"));
        realEpochs = bool(warehouse, "onlyMFNSalesChannelSupported");
        for (JsonElement e : data.getAsJsonArray("shipments")) {
            JsonObject s = e.getAsJsonObject();
            s.addProperty("expectedShipDate", shipEpoch(at(s)));
            int units = 0;
            for (JsonElement line : s.getAsJsonArray("lineItems")) units += line.getAsJsonObject().get("quantity").getAsInt();
            s.addProperty("units", units);
            s.addProperty("single", units == 1);
            shipments.put(str(s, "shipmentId"), s);
        }
        for (JsonElement e : data.getAsJsonArray("pickLists")) {
            JsonObject seeded = e.getAsJsonObject();
            List<JsonObject> members = new ArrayList<>();
            for (JsonElement id : seeded.getAsJsonArray("shipments")) members.add(shipment(id.getAsString()));
            LocalDateTime created = at(seeded);
            add(str(seeded, "id"), str(seeded, "status"), members, created.atZone(zone).toEpochSecond(), members.size());
        }
    }

    void routes(Backend b) {
        String pick = "/api/pick";
        b.route("GET", pick + "/throttling-status", c -> data.get("throttlingStatus"));
        b.route("GET", pick + "/lists/active", this::active);
        b.route("GET", pick + "/lists/completed", this::completed);
        b.route("GET", pick + "/lists/missed", c -> suggestions(this::missed, false));
        b.route("GET", pick + "/orders/missed/count", c -> select(this::missed).size());
        b.route("GET", pick + "/cpts/recommended", c -> pickUpTimes(false));
        b.route("GET", pick + "/cpts/unscheduled", c -> pickUpTimes(true));
        b.route("GET", pick + "/lists/recommended", this::recommended);
        b.route("POST", pick + "/list", this::create);
        b.route("GET", pick + "/lists/bin-items/{id}", c -> binItems(pickList(c.path[0])));
        b.route("GET", pick + "/lists/{id}", c -> details(pickList(c.path[0])));
        b.route("GET", "/api/orders", c -> page(c, false));
        b.route("GET", "/api/orders/images", c -> page(c, true));
    }

    // Time

    private LocalDateTime at(JsonObject o) {
        LocalDate day = LocalDate.now(zone).plusDays(o.get("day").getAsInt());
        return day.atTime(LocalTime.parse(o.has("time") ? str(o, "time") : "00:00"));
    }

    private long shipEpoch(LocalDateTime t) {
        return realEpochs ? t.atZone(zone).toEpochSecond() : t.toEpochSecond(ZoneOffset.UTC);
    }

    private LocalDate shipDay(long epoch) {
        return realEpochs ? Instant.ofEpochSecond(epoch).atZone(zone).toLocalDate()
                : LocalDateTime.ofEpochSecond(epoch, 0, ZoneOffset.UTC).toLocalDate();
    }

    private long startOfToday() {
        return shipEpoch(LocalDate.now(zone).atStartOfDay());
    }

    private static long time(JsonObject s) {
        return s.get("expectedShipDate").getAsLong();
    }

    /** The real instant that a shipment's ship time stands for. */
    private long instant(JsonObject s) {
        return realEpochs ? time(s) : LocalDateTime.ofEpochSecond(time(s), 0, ZoneOffset.UTC).atZone(zone).toEpochSecond();
    }

    // Shipments

    private JsonObject shipment(String id) {
        JsonObject s = shipments.get(id);
        if (s == null) throw new IllegalArgumentException("Unknown shipment " + id);
        return s;
    }

    private static boolean open(JsonObject s) {
        return "CREATED".equals(str(s, "status")) && !s.has("pickListId");
    }

    private boolean missed(JsonObject s) {
        return open(s) && !bool(s, "unscheduled") && time(s) < startOfToday();
    }

    private List<JsonObject> select(Predicate<JsonObject> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : shipments.values()) if (p.test(s)) found.add(s);
        found.sort((a, b) -> Long.compare(time(a), time(b)));
        return found;
    }

    private static JsonObject channel(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("name", str(s, "salesChannel"));
        o.addProperty("salesChannel", str(s, "salesChannel"));
        o.addProperty("isSelfShip", bool(s, "selfShip"));
        return o;
    }

    /** Channel filters as Retrofit sends them: SalesChannelFilter(isSelfShip=…, salesChannel=…). */
    private static Predicate<JsonObject> channels(List<String> filters) {
        if (filters.isEmpty()) return s -> true;
        List<String> wanted = new ArrayList<>();
        for (String f : filters) {
            Matcher m = CHANNEL_FILTER.matcher(f);
            while (m.find()) wanted.add(m.group(2) + "/" + Boolean.parseBoolean(m.group(1)));
        }
        return s -> wanted.contains(str(s, "salesChannel") + "/" + bool(s, "selfShip"));
    }

    // Pick lists as PickTaskInExSD: made lists and suggestions (groups of open shipments)

    private JsonObject summary(List<JsonObject> members, String status, String id, Long creationEpoch) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("pickTaskType", "PICK");
        o.addProperty("pickTaskNotGenerated", id == null);
        if (id != null) {
            o.addProperty("id", id);
            o.addProperty("pickTool", "MANUAL");
            o.addProperty("creationEpoch", creationEpoch);
            o.addProperty("readableCreationDate",
                    DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm").format(Instant.ofEpochSecond(creationEpoch).atZone(zone)));
        }
        long first = Long.MAX_VALUE;
        for (JsonObject s : members) first = Math.min(first, time(s));
        o.addProperty("expectedShipEpoch", first);
        o.addProperty("numberOfOrders", members.size());
        o.addProperty("hasHazmatOrders", any(members, "hazmat"));
        o.addProperty("hasSingleOrders", any(members, "single"));
        o.addProperty("hasGiftOrders", any(members, "gift"));
        o.addProperty("hasFastTrackOrders", any(members, "fastTrack"));
        o.addProperty("hasPrimeOrders", any(members, "prime"));
        o.add("displayableSalesChannel", channel(members.get(0)));
        return o;
    }

    private static boolean any(List<JsonObject> members, String flag) {
        for (JsonObject s : members) if (bool(s, flag)) return true;
        return false;
    }

    /** One suggestion per (pick-up time if byTime, channel, attributes) group of the shipments. */
    private JsonArray suggestions(Predicate<JsonObject> which, boolean byTime) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject s : select(which)) {
            StringBuilder key = new StringBuilder(byTime ? time(s) + "/" : "").append(str(s, "salesChannel")).append(bool(s, "selfShip"));
            for (String flag : FLAGS) key.append(bool(s, flag));
            groups.computeIfAbsent(key.toString(), k -> new ArrayList<>()).add(s);
        }
        JsonArray list = new JsonArray();
        for (List<JsonObject> group : groups.values()) list.add(summary(group, "NEW", null, null));
        return list;
    }

    private JsonArray recommended(Call c) {
        List<Long> times = new ArrayList<>();
        for (String t : c.qs("pickupTimes")) times.add(Long.parseLong(t));
        Predicate<JsonObject> channel = channels(c.qs("salesChannelFilters"));
        return suggestions(s -> open(s) && !bool(s, "unscheduled") && times.contains(time(s)) && channel.test(s), true);
    }

    /**
     * Carrier pick-up times from today on with their new, picked and total orders; unscheduled
     * shipments (no pick-up time) are counted per day instead.
     */
    private JsonArray pickUpTimes(boolean unscheduled) {
        Map<Long, long[]> counts = new TreeMap<>();
        for (JsonObject s : shipments.values()) {
            if (bool(s, "unscheduled") != unscheduled || "CANCELLED".equals(str(s, "status")) || time(s) < startOfToday()) continue;
            long[] n = counts.computeIfAbsent(time(s), k -> new long[2]);
            if (open(s)) n[0]++;
            if (s.has("pickListId")) n[1]++;
        }
        JsonArray list = new JsonArray();
        counts.forEach((t, n) -> {
            JsonObject o = new JsonObject();
            o.addProperty("startTime", t);
            o.addProperty("endTime", unscheduled ? shipEpoch(shipDay(t).atTime(LocalTime.MAX)) : t);
            o.addProperty("newOrders", n[0]);
            o.addProperty("pickedOrders", n[1]);
            o.addProperty("totalOrders", n[0] + n[1]);
            list.add(o);
        });
        return list;
    }

    private JsonArray active(Call c) {
        LocalDate start = LocalDate.parse(c.q("startExSD"));
        LocalDate end = LocalDate.parse(c.q("endExSD"));
        JsonArray list = new JsonArray();
        for (JsonObject l : pickLists.values()) {
            LocalDate day = shipDay(l.get("expectedShipEpoch").getAsLong());
            if ("ACTIVE".equals(str(l, "status")) && !day.isBefore(start) && !day.isAfter(end)) list.add(summary(l));
        }
        return list;
    }

    /** Completed lists created that day, with any of the asked attributes (as the app's filter). */
    private JsonArray completed(Call c) {
        LocalDate day = LocalDate.parse(c.q("createdDate"));
        List<String> attributes = c.qs("orderAttributes");
        List<String> channels = c.qs("salesChannels");
        JsonArray list = new JsonArray();
        for (JsonObject l : pickLists.values()) {
            if (!"COMPLETED".equals(str(l, "status"))) continue;
            if (!Instant.ofEpochSecond(l.get("creationEpoch").getAsLong()).atZone(zone).toLocalDate().equals(day)) continue;
            JsonObject o = summary(l);
            if (!channels.isEmpty() && !channels.contains(str(o.getAsJsonObject("displayableSalesChannel"), "salesChannel"))) continue;
            boolean single = bool(o, "hasSingleOrders");
            if (attributes.isEmpty() || attributes.contains("HAS_MULTI_ORDERS") && !single
                    || attributes.contains("HAS_SINGLE_ORDERS") && single
                    || attributes.contains("HAS_GIFT_ORDERS") && bool(o, "hasGiftOrders")
                    || attributes.contains("HAS_HAZMAT_ORDERS") && bool(o, "hasHazmatOrders")
                    || attributes.contains("HAS_FAST_TRACK_ORDERS") && bool(o, "hasFastTrackOrders")) {
                list.add(o);
            }
        }
        return list;
    }

    private JsonObject summary(JsonObject l) {
        return summary(members(l), str(l, "status"), str(l, "id"), l.get("creationEpoch").getAsLong());
    }

    private List<JsonObject> members(JsonObject l) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonElement id : l.getAsJsonArray("shipments")) members.add(shipment(id.getAsString()));
        return members;
    }

    /** Makes an ACTIVE pick list of the open shipments that match a ShipmentSearchFilter. */
    private String create(Call c) {
        JsonObject f = c.json();
        Long start = f.has("startExSD") ? f.get("startExSD").getAsLong() : null;
        Long end = f.has("endExSD") ? f.get("endExSD").getAsLong() : null;
        List<String> filters = new ArrayList<>();
        if (f.has("salesChannelFilterList")) {
            for (JsonElement e : f.getAsJsonArray("salesChannelFilterList")) {
                JsonObject o = e.getAsJsonObject();
                filters.add("isSelfShip=" + bool(o, "isSelfShip") + ", salesChannel=" + str(o, "salesChannel"));
            }
        }
        Predicate<JsonObject> channel = channels(filters);
        String[] keys = {"isHazmat", "isSingle", "isGift", "isFastTrack", "isPrime"};
        List<JsonObject> members = select(s -> {
            if (!open(s) || bool(s, "unscheduled") || !channel.test(s)) return false;
            if (start != null && time(s) < start || end != null && time(s) > end) return false;
            for (int i = 0; i < keys.length; i++) {
                if (f.has(keys[i]) && !f.get(keys[i]).isJsonNull() && f.get(keys[i]).getAsBoolean() != bool(s, FLAGS[i])) return false;
            }
            return !f.has("eskuId") || hasItem(s, str(f, "eskuId"));
        });
        if (f.has("batchSize") && members.size() > f.get("batchSize").getAsInt()) {
            members = members.subList(0, f.get("batchSize").getAsInt());
        }
        if (members.isEmpty()) throw new Fail(400, "No open shipments match the filter");
        int n = pickLists.size() + 1;
        while (pickLists.containsKey("PL-" + n)) n++;
        add("PL-" + n, "ACTIVE", members, Instant.now().getEpochSecond(), members.size());
        return "PL-" + n;
    }

    private static boolean hasItem(JsonObject s, String esku) {
        for (JsonElement line : s.getAsJsonArray("lineItems")) {
            if (esku.equals(str(line.getAsJsonObject(), "eskuId"))) return true;
        }
        return false;
    }

    /** Records a pick list and assigns each line to the bin holding most sellable stock of it. */
    private void add(String id, String status, List<JsonObject> members, long creationEpoch, int batchSize) {
        JsonObject l = new JsonObject();
        l.addProperty("id", id);
        l.addProperty("status", status);
        l.addProperty("creationEpoch", creationEpoch);
        l.addProperty("batchSize", batchSize);
        JsonArray ids = new JsonArray();
        JsonArray lines = new JsonArray();
        long first = Long.MAX_VALUE;
        for (JsonObject s : members) {
            ids.add(str(s, "shipmentId"));
            first = Math.min(first, time(s));
            s.addProperty("pickListId", id);
            if ("CREATED".equals(str(s, "status"))) s.addProperty("status", "BOUND");
            for (JsonElement e : s.getAsJsonArray("lineItems")) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                String esku = str(line, "eskuId");
                JsonObject best = null;
                for (JsonObject row : inventory.stock) {
                    if (esku.equals(str(row, "esku")) && "GOOD".equals(str(row, "disposition"))
                            && (best == null || row.get("quantity").getAsInt() > best.get("quantity").getAsInt())) {
                        best = row;
                    }
                }
                line.addProperty("shipmentId", str(s, "shipmentId"));
                line.addProperty("containerId", best == null ? "NO_STOCK" : str(best, "containerId"));
                if (best != null && best.has("wsku")) line.add("wsku", best.get("wsku"));
                lines.add(line);
            }
        }
        l.addProperty("expectedShipEpoch", first);
        l.add("shipments", ids);
        l.add("lines", lines);
        pickLists.put(id, l);
    }

    private JsonObject pickList(String id) {
        JsonObject l = pickLists.get(id);
        if (l == null) throw new Fail(404, "Unknown pick list " + id);
        return l;
    }

    private JsonObject details(JsonObject l) {
        List<JsonObject> members = members(l);
        JsonObject statuses = new JsonObject();
        for (JsonObject s : members) statuses.addProperty(str(s, "shipmentId"), str(s, "status"));
        JsonArray items = new JsonArray();
        JsonObject boxes = new JsonObject();
        int order = 0;
        for (JsonElement e : l.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("requestedItemId", str(line, "shipmentId") + "/" + str(line, "eskuId"));
            item.add("requestedQuantity", line.get("quantity"));
            item.add("scannableContainerId", line.get("containerId"));
            item.add("eSku", line.get("eskuId"));
            item.add("wSku", line.get("wsku"));
            item.addProperty("inventoryType", "GOOD");
            item.add("bindReference", line.get("shipmentId"));
            item.addProperty("bindReferenceType", "CUSTOMER_SHIPMENT");
            item.addProperty("sortedOrder", order++);
            items.add(item);
            JsonObject p = inventory.product(str(line, "eskuId"));
            boxes.addProperty(str(line, "eskuId"), p.has("boxesPerUnit") ? p.get("boxesPerUnit").getAsInt() : 1);
        }
        JsonObject summary = summary(l);
        JsonObject attributes = new JsonObject();
        attributes.add("batchSize", l.get("batchSize"));
        attributes.addProperty("numberOfOrders", members.size());
        for (String flag : new String[] {"hasSingleOrders", "hasGiftOrders", "hasHazmatOrders", "hasFastTrackOrders"}) {
            attributes.add(flag, summary.get(flag));
        }
        attributes.addProperty("hasGiftWrapOrders", any(members, "giftWrap"));
        attributes.addProperty("hasGiftMessageOrders", any(members, "giftMessage"));
        attributes.addProperty("hasSidelineOrders", members.stream().anyMatch(s -> "SIDELINED".equals(str(s, "status"))));
        JsonArray channels = new JsonArray();
        for (JsonObject s : members) if (!channels.contains(channel(s))) channels.add(channel(s));
        attributes.add("salesChannelWithAttributesList", channels);
        JsonObject task = new JsonObject();
        task.add("id", l.get("id"));
        task.add("warehouseId", data.getAsJsonObject("warehouse").get("warehouseId"));
        task.add("status", l.get("status"));
        task.add("pickTool", summary.get("pickTool"));
        task.add("pickTaskType", summary.get("pickTaskType"));
        task.add("expectedShipEpoch", l.get("expectedShipEpoch"));
        task.add("creationEpoch", l.get("creationEpoch"));
        task.add("requestedItems", items);
        task.add("attributes", attributes);
        JsonObject o = new JsonObject();
        o.add("orderStatuses", statuses);
        o.add("pickList", task);
        o.add("eskuIdToBoxesPerUnitMap", boxes);
        return o;
    }

    /** The list's items per bin, with the quantity each shipment wants and what is packed or cancelled. */
    private JsonObject binItems(JsonObject l) {
        Map<String, JsonObject> byBin = new LinkedHashMap<>();
        for (JsonElement e : l.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            String esku = str(line, "eskuId");
            String bin = str(line, "containerId");
            JsonObject entry = byBin.computeIfAbsent(bin + "\n" + esku, k -> {
                JsonObject p = inventory.product(esku);
                JsonObject item = new JsonObject();
                item.addProperty("containerId", bin);
                item.addProperty("eSku", esku);
                item.add("wsku", line.get("wsku"));
                for (String key : new String[] {"externalIds", "fnSku", "msku", "asin", "title", "imageUrl", "boxesPerUnit"}) {
                    item.add(key, p.get(key));
                }
                JsonArray mrps = p.getAsJsonArray("mrps");
                if (!mrps.isEmpty()) item.addProperty("mrp", mrps.get(0).getAsString());
                item.addProperty("zone", bin.split("-")[0]);
                for (String key : new String[] {"toBePickedQuantity", "packedQuantity", "cancelledQuantity"}) item.addProperty(key, 0);
                JsonObject o = new JsonObject();
                o.add("binItem", item);
                o.add("shipmentIdToQuantity", new JsonObject());
                return o;
            });
            String status = str(shipment(str(line, "shipmentId")), "status");
            int quantity = line.get("quantity").getAsInt();
            JsonObject item = entry.getAsJsonObject("binItem");
            String counter = "CANCELLED".equals(status) ? "cancelledQuantity" : "toBePickedQuantity";
            item.addProperty(counter, item.get(counter).getAsInt() + quantity);
            if (PACKED.contains(status)) item.addProperty("packedQuantity", item.get("packedQuantity").getAsInt() + quantity);
            entry.getAsJsonObject("shipmentIdToQuantity").addProperty(str(line, "shipmentId"), quantity);
        }
        JsonArray list = new JsonArray();
        byBin.values().forEach(list::add);
        JsonObject o = new JsonObject();
        o.add("binItems", list);
        return o;
    }

    /** A page of shipments matching the filters, by ship time; or the image URLs of its items. */
    private Object page(Call c, boolean imagesOnly) {
        String from = c.q("startExSDInSeconds");
        String to = c.q("endExSDInSeconds");
        Predicate<JsonObject> channel = channels(c.qs("salesChannelFilterList"));
        List<JsonObject> found = select(s -> (from == null || instant(s) >= Long.parseLong(from))
                && (to == null || instant(s) <= Long.parseLong(to))
                && (c.q("shipmentStatus") == null || c.q("shipmentStatus").equals(str(s, "status")))
                && (c.q("shipmentType") == null || c.q("shipmentType").equals(str(s, "shipmentType")))
                && (c.q("orderId") == null || c.q("orderId").equals(str(s, "orderId")))
                && channel.test(s));
        int first = Math.min(Integer.parseInt(c.q("startShipmentIndex")), found.size());
        int next = Math.min(first + Integer.parseInt(c.q("numberShipments")), found.size());
        JsonArray page = new JsonArray();
        JsonObject images = new JsonObject();
        for (JsonObject s : found.subList(first, next)) {
            JsonObject o = new JsonObject();
            for (String key : new String[] {"orderId", "shipmentId", "status", "shipmentType", "expectedShipDate", "lineItems",
                    "units", "removalDetails", "shipmentPackages", "actionPendingReason"}) {
                o.add(key, s.get(key));
            }
            o.add("displayableSalesChannel", channel(s));
            page.add(o);
            for (JsonElement line : s.getAsJsonArray("lineItems")) {
                String esku = str(line.getAsJsonObject(), "eskuId");
                String url = str(inventory.product(esku), "imageUrl");
                if (url != null) images.addProperty(esku, url);
            }
        }
        if (imagesOnly) return images;
        JsonObject o = new JsonObject();
        o.add("customerShipments", page);
        o.addProperty("nextStartShipmentIndex", next);
        o.addProperty("totalShipments", found.size());
        o.addProperty("upToDate", next >= found.size());
        o.add("eskusToImageUrls", images);
        return o;
    }
}
