package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the backend stand-in's pick endpoints over HTTP while the app's pick client is not yet in
 * the build: creating a list changes what the next reads return.
 */
public class BackendTest {

    private static final String DATA = "{"
            + "'warehouse': {'warehouseId': 'W1', 'warehouseTimezone': 'Asia/Kolkata', 'warehouseSalesChannels': []},"
            + "'products': [{'esku': 'E1', 'msku': 'M1', 'asin': 'A1', 'mid': 'X', 'title': 'Tea', 'channelName': 'C',"
            + "  'ineligible': ['ERROR_HAZMAT'], 'productDimensions': {'length': 1, 'width': 2, 'height': 3, 'weight': 4,"
            + "  'lengthUOM': 'cm', 'weightUOM': 'kg'}}],"
            + "'stock': [{'containerId': 'B1', 'esku': 'E1', 'disposition': 'GOOD', 'quantity': 5}],"
            + "'shipments': ["
            + "  {'shipmentId': 'S1', 'orderId': 'O1', 'status': 'CREATED', 'salesChannel': 'C', 'day': 1, 'time': '14:00',"
            + "   'lineItems': [{'eskuId': 'E1', 'quantity': 1}]},"
            + "  {'shipmentId': 'S2', 'orderId': 'O2', 'status': 'CREATED', 'salesChannel': 'C', 'day': -1, 'time': '14:00',"
            + "   'lineItems': [{'eskuId': 'E1', 'quantity': 2}]}],"
            + "'pickLists': []}";

    private Backend backend;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        Path file = Files.createTempFile("backend", ".json");
        Files.writeString(file, DATA.replace('\'', '"'));
        backend = Backend.start(0, file);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private HttpResponse<String> send(String method, String path, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(backend.url() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody()
                        : HttpRequest.BodyPublishers.ofString(body.replace('\'', '"')))
                .build();
        return http.send(request, HttpResponse.BodyHandlers.ofString());
    }

    private JsonElement get(String path) throws Exception {
        HttpResponse<String> response = send("GET", path, null);
        assertEquals(response.body(), 200, response.statusCode());
        return JsonParser.parseString(response.body());
    }

    @Test
    public void creatingAPickListTakesItsShipmentsOutOfTheRecommendedAndMissedSets() throws Exception {
        long pickUp = get("/api/pick/cpts/recommended").getAsJsonArray().get(0).getAsJsonObject().get("startTime").getAsLong();
        assertEquals(1, get("/api/pick/orders/missed/count").getAsInt());
        assertEquals(1, get("/api/pick/lists/recommended?pickupTimes=" + pickUp).getAsJsonArray().size());

        String id = send("POST", "/api/pick/list", "{'startExSD': " + pickUp + ", 'endExSD': " + pickUp + "}").body();
        assertEquals("\"PL-1\"", id);
        assertEquals(0, get("/api/pick/cpts/recommended").getAsJsonArray().get(0).getAsJsonObject().get("newOrders").getAsInt());
        assertEquals(0, get("/api/pick/lists/recommended?pickupTimes=" + pickUp).getAsJsonArray().size());
        assertEquals(1, get("/api/pick/orders/missed/count").getAsInt());
        assertTrue(get("/api/pick/lists/active?startExSD=2000-01-01&endExSD=2100-01-01").toString().contains("\"id\":\"PL-1\""));
        assertEquals("BOUND", get("/api/pick/lists/PL-1").getAsJsonObject().getAsJsonObject("orderStatuses").get("S1").getAsString());
        assertEquals(404, send("GET", "/api/pick/lists/PL-2", null).statusCode());
        assertEquals("BOUND", get("/api/orders?numberShipments=1&startShipmentIndex=1").getAsJsonObject()
                .getAsJsonArray("customerShipments").get(0).getAsJsonObject().get("status").getAsString());
    }
}
