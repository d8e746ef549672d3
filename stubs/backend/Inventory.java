/*
 * Part of the backend stand-in (see Backend): products, stock by bin and disposition, MRPs and
 * dimensions, served to the app's inventory, inbound and product-dimension clients.
 */
package backend;

import backend.Backend.Call;
import backend.Backend.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class Inventory {

    /** Keys of a product in the data file that are state only and not part of ESkuDetail. */
    private static final Set<String> STATE_ONLY = Set.of("mrps", "ineligible", "mfn", "boxesPerUnit");
    private static final String[] DIMENSIONS = {"length", "width", "height", "weight"};

    private final JsonObject data;
    final List<JsonObject> products = new ArrayList<>();
    /** Rows {containerId, esku, disposition, quantity, wsku?, expirationEpoch?}. */
    final List<JsonObject> stock = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();

    Inventory(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject d = p.getAsJsonObject("productDimensions");
            setIfAbsent(d, "encryptedMerchantId", str(p, "mid"));
            setIfAbsent(d, "eskuId", str(p, "esku"));
            setIfAbsent(d, "asin", str(p, "asin"));
            setIfAbsent(d, "girthUOM", str(d, "lengthUOM"));
            if (!p.has("mrps")) p.add("mrps", new JsonArray());
            products.add(p);
        }
        for (JsonElement e : data.getAsJsonArray("stock")) stock.add(e.getAsJsonObject());
    }

    void routes(Backend b) {
        String inv = "/api/inventory";
        b.route("GET", inv + "/products/scanned-id/{id}", c -> productDetails(c.path[0], null, false));
        b.route("GET", inv + "/products/scanned-id/{id}/container-id/{bin}", c -> productDetails(c.path[0], c.path[1], false));
        b.route("GET", inv + "/valid-source-dispositions-with-quantity/containers/{bin}/items/{item}/adjustments/{type}",
                c -> dispositions(c.path[0], c.path[1], c.q("wSkuId")));
        b.route("GET", inv + "/esku/{esku}/container/{bin}", this::wskus);
        b.route("POST", inv + "/adjust", this::adjust);
        b.route("GET", inv + "/eskus/{esku}/bins", c -> bins(c.path[0], c.q("wsku")));
        b.route("GET", inv + "/eskus/{esku}/mrp", c -> product(c.path[0]).get("mrps"));
        String inbound = "/api/inbound";
        b.route("GET", inbound + "/product-details/scanned-id/{id}", c -> productDetails(c.path[0], null, false));
        b.route("GET", inbound + "/product-details/sales-channels/mfn/{id}", c -> productDetails(c.path[0], null, true));
        b.route("GET", inbound + "/product-details/larder-item-ids/{id}", this::larderItem);
        b.route("POST", inbound + "/receive-and-store", this::receiveAndStore);
        b.route("GET", inbound + "/mrp/{item}", this::saveMrp);
        b.route("GET", "/api/product-details/dimension-check-required", c -> data.get("dimensionCheck"));
        b.route("PUT", "/api/product-details/dimensions", this::updateDimensions);
        b.route("POST", "/api/product-details/publish-feedback", this::publishFeedback);
    }

    /** The product whose esku, or a wsku of whose stock, is the id; 404 when none. */
    JsonObject product(String id) {
        for (JsonObject p : products) {
            if (id.equals(str(p, "esku"))) return p;
        }
        for (JsonObject row : stock) {
            if (id.equals(str(row, "wsku"))) return product(str(row, "esku"));
        }
        throw new Fail(404, "Unknown item " + id);
    }

    /** A product as the app's ESkuDetail: the product's fields plus its four dimensions. */
    JsonObject detail(JsonObject p) {
        JsonObject o = p.deepCopy();
        STATE_ONLY.forEach(o::remove);
        JsonObject d = p.getAsJsonObject("productDimensions");
        for (String name : DIMENSIONS) {
            JsonObject dimension = new JsonObject();
            dimension.add("measure", d.get(name));
            dimension.addProperty("unitOfMeasure", str(d, name.equals("weight") ? "weightUOM" : "lengthUOM"));
            dimension.add("dimensionOverrideType", d.get(name + "OverrideType"));
            o.add(name, dimension);
        }
        return o;
    }

    private boolean matches(JsonObject p, String id) {
        for (String key : new String[] {"esku", "msku", "asin", "channelSku", "title"}) {
            if (id.equals(str(p, key))) return true;
        }
        if (p.has("externalIds")) {
            for (JsonElement e : p.getAsJsonArray("externalIds")) {
                if (id.equals(e.getAsString())) return true;
            }
        }
        for (JsonObject row : stock) {
            if (id.equals(str(row, "wsku")) && str(p, "esku").equals(str(row, "esku"))) return true;
        }
        return false;
    }

    /** Products matching a scanned id; only those with stock in the bin when one is given. */
    private JsonObject productDetails(String scannedId, String bin, boolean mfnOnly) {
        JsonArray list = new JsonArray();
        for (JsonObject p : products) {
            if (!matches(p, scannedId)) continue;
            if (mfnOnly && !bool(p, "mfn")) continue;
            if (bin != null && onHand(bin, str(p, "esku"), null, null) == 0) continue;
            list.add(detail(p));
        }
        if (list.isEmpty()) {
            throw new Fail(400, "No product found for " + scannedId + (bin == null ? "" : " in bin " + bin));
        }
        JsonObject o = new JsonObject();
        o.add("eskuDetailList", list);
        o.addProperty("scannedId", scannedId);
        o.addProperty("isUniqueProduct", list.size() == 1);
        return o;
    }

    private List<JsonObject> rows(String bin, String item, String disposition, String wsku) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : stock) {
            if (bin != null && !bin.equals(str(row, "containerId"))) continue;
            if (!item.equals(str(row, "esku")) && !item.equals(str(row, "wsku"))) continue;
            if (disposition != null && !disposition.equals(str(row, "disposition"))) continue;
            if (wsku != null && !wsku.equals(str(row, "wsku"))) continue;
            found.add(row);
        }
        return found;
    }

    int onHand(String bin, String item, String disposition, String wsku) {
        int sum = 0;
        for (JsonObject row : rows(bin, item, disposition, wsku)) sum += row.get("quantity").getAsInt();
        return sum;
    }

    /** On-hand quantity and expiry per disposition of an item in a bin. */
    private JsonObject dispositions(String bin, String item, String wsku) {
        JsonObject result = new JsonObject();
        for (JsonObject row : rows(bin, item, null, wsku)) {
            if (row.get("quantity").getAsInt() <= 0) continue;
            String disposition = str(row, "disposition");
            JsonObject detail = result.has(disposition) ? result.getAsJsonObject(disposition) : new JsonObject();
            int before = detail.has("quantity") ? detail.get("quantity").getAsInt() : 0;
            detail.addProperty("quantity", before + row.get("quantity").getAsInt());
            if (!detail.has("expirationEpoch") && row.has("expirationEpoch")) detail.add("expirationEpoch", row.get("expirationEpoch"));
            result.add(disposition, detail);
        }
        return result;
    }

    private JsonArray wskus(Call c) {
        Set<String> found = new LinkedHashSet<>();
        for (JsonObject row : rows(c.path[1], c.path[0], null, null)) {
            if (str(row, "wsku") != null && row.get("quantity").getAsInt() > 0) found.add(str(row, "wsku"));
        }
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return list;
    }

    /**
     * REMOVE takes stock out of (source bin, disposition), up to all its lots of the item (as
     * dispositions offers without a wsku), the named lot first; FOUND adds it at the destination.
     */
    private Object adjust(Call c) {
        JsonObject r = c.json();
        String item = r.getAsJsonArray("eligibleItemIds").get(0).getAsString();
        String esku = str(product(item), "esku");
        int quantity = r.get("quantity").getAsInt();
        if (quantity <= 0) throw new Fail(400, "Quantity must be positive");
        String bin = str(r, "sourceContainer");
        String disposition = str(r, "sourceDisposition");
        String wsku = str(r, "wSkuId");
        switch (str(r, "adjustmentType")) {
            case "REMOVE" -> {
                int available = onHand(bin, esku, disposition, null);
                if (quantity > available) {
                    throw new Fail(400, "Only " + available + " of " + esku + " " + disposition + " in bin " + bin);
                }
                List<JsonObject> lots = rows(bin, esku, disposition, null);
                lots.sort(Comparator.comparing(row -> !Objects.equals(wsku, str(row, "wsku"))));
                for (JsonObject row : lots) {
                    int take = Math.min(quantity, row.get("quantity").getAsInt());
                    row.addProperty("quantity", row.get("quantity").getAsInt() - take);
                    quantity -= take;
                }
            }
            case "FOUND" -> add(str(r, "destinationContainer") != null ? str(r, "destinationContainer") : bin, esku,
                    str(r, "destinationDisposition") != null ? str(r, "destinationDisposition") : disposition,
                    wsku, quantity, r.get("expirationEpoch"));
            default -> throw new Fail(400, "Unknown adjustment type " + str(r, "adjustmentType"));
        }
        return null;
    }

    private void add(String bin, String esku, String disposition, String wsku, int quantity, JsonElement expiration) {
        List<JsonObject> existing = rows(bin, esku, disposition, wsku);
        if (wsku == null) existing.removeIf(row -> row.has("wsku"));
        if (!existing.isEmpty()) {
            JsonObject row = existing.get(0);
            row.addProperty("quantity", row.get("quantity").getAsInt() + quantity);
            if (expiration != null && !expiration.isJsonNull()) row.add("expirationEpoch", expiration);
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("containerId", bin);
        row.addProperty("esku", esku);
        row.addProperty("disposition", disposition);
        row.addProperty("quantity", quantity);
        if (wsku != null) row.addProperty("wsku", wsku);
        if (expiration != null && !expiration.isJsonNull()) row.add("expirationEpoch", expiration);
        stock.add(row);
    }

    /** Bins holding the item, with the quantity in each. */
    private JsonArray bins(String esku, String wsku) {
        Map<String, JsonObject> byBin = new LinkedHashMap<>();
        for (JsonObject row : rows(null, esku, null, wsku)) {
            int quantity = row.get("quantity").getAsInt();
            if (quantity <= 0) continue;
            String itemId = str(row, "wsku") != null ? str(row, "wsku") : str(row, "esku");
            JsonObject bin = byBin.computeIfAbsent(str(row, "containerId") + "\n" + itemId, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("containerId", str(row, "containerId"));
                o.addProperty("quantity", 0);
                o.addProperty("itemId", itemId);
                return o;
            });
            bin.addProperty("quantity", bin.get("quantity").getAsInt() + quantity);
        }
        JsonArray list = new JsonArray();
        byBin.values().forEach(list::add);
        return list;
    }

    /** Item details; with the eligibility check an ineligible item gets 400 with its error codes. */
    private JsonObject larderItem(Call c) {
        JsonObject p = product(c.path[0]);
        if ("true".equals(c.q("withEligibilityCheck")) && p.has("ineligible") && p.getAsJsonArray("ineligible").size() > 0) {
            throw new Fail(400, p.getAsJsonArray("ineligible"));
        }
        return detail(p);
    }

    /** Adds the received quantity at the bin and disposition; a new MRP becomes a known one. */
    private Object receiveAndStore(Call c) {
        JsonObject r = c.json();
        String item = str(r, "itemId");
        JsonObject p = product(item);
        int quantity = r.get("quantity").getAsInt();
        if (quantity <= 0) throw new Fail(400, "Quantity must be positive");
        String esku = str(p, "esku");
        add(str(r, "containerId"), esku, str(r, "disposition"), item.equals(esku) ? null : item, quantity, r.get("expirationEpoch"));
        if (r.has("mrpValue") && r.getAsJsonObject("mrpValue").has("value")) {
            addMrp(p, r.getAsJsonObject("mrpValue").get("value").getAsDouble());
        }
        return null;
    }

    private static void addMrp(JsonObject p, double mrp) {
        for (JsonElement known : p.getAsJsonArray("mrps")) {
            if (known.getAsDouble() == mrp) return;
        }
        p.getAsJsonArray("mrps").add(mrp);
    }

    /**
     * A known MRP is eligible. An unknown one is refused until the user confirms it at the second
     * warning, which saves it as known.
     */
    private JsonObject saveMrp(Call c) {
        JsonObject p = product(c.path[0]);
        double mrp = Double.parseDouble(c.q("mrp"));
        boolean known = false;
        for (JsonElement e : p.getAsJsonArray("mrps")) known |= e.getAsDouble() == mrp;
        boolean confirmed = "SECOND_WARNING".equals(c.q("currentStep"));
        if (!known && confirmed) addMrp(p, mrp);
        JsonObject o = new JsonObject();
        o.addProperty("isMrpEligible", known || confirmed);
        o.addProperty("dicapState", known ? "SUCCEED" : "FAILED");
        return o;
    }

    /** Sets the item's dimensions from an UpdateDimensionModel body (eSku is a wsku or esku). */
    private Object updateDimensions(Call c) {
        JsonObject r = c.json();
        JsonObject d = product(str(r, "eSku")).getAsJsonObject("productDimensions");
        for (String name : DIMENSIONS) {
            JsonObject e = r.getAsJsonObject(name);
            if (e == null) throw new Fail(400, "Missing " + name);
            JsonElement measure = e.has("measure") ? e.get("measure") : e.getAsJsonObject("dimension").get("measure");
            if (measure.getAsDouble() <= 0) throw new Fail(400, name + " must be positive");
            d.add(name, measure);
            d.addProperty(name.equals("weight") ? "weightUOM" : "lengthUOM", str(e, "unitOfMeasure"));
            if (e.has("dimensionOverrideType")) d.add(name + "OverrideType", e.get("dimensionOverrideType"));
        }
        return null;
    }

    /** Records the feedback on a product's recommended dimensions. */
    private Object publishFeedback(Call c) {
        JsonObject r = c.json();
        boolean known = false;
        for (JsonObject p : products) known |= str(p, "asin").equals(str(r, "asin"));
        if (!known) throw new Fail(404, "Unknown ASIN " + str(r, "asin"));
        feedback.add(r);
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static void setIfAbsent(JsonObject o, String key, String value) {
        if (!o.has(key)) o.addProperty(key, value);
    }
}
