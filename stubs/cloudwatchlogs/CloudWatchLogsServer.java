// Stand-in for the CloudWatch Logs service, which can't be reached from here: a small HTTP server
// on the loopback interface that answers the JSON operations the log upload uses
// (CreateLogGroup, CreateLogStream, DescribeLogStreams with sequence tokens, PutLogEvents), with
// no signature check. Every event it accepts is appended as one JSON line to
// <folder>/<log group>/<log stream>.jsonl, where a run reads back what arrived; a server started on
// an existing folder carries on with the groups, streams and tokens stored there.
//
// Start it with `java -cp target/classes:<dependencies> cloudwatchlogs.CloudWatchLogsServer [port]
// [folder]` (defaults 4587 and target/cloudwatch-logs) and point the app at it with the system
// property switchyard.logging.endpoint=http://127.0.0.1:<port>.
package cloudwatchlogs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;

public class CloudWatchLogsServer {
    private static final String TARGET_PREFIX = "Logs_20140328.";

    private final File folder;
    private final HttpServer server;
    /** Log group name -> log stream name -> number of events stored (the sequence token). */
    private final Map<String, Map<String, Long>> groups = new TreeMap<>();
    private int failuresLeft;
    private int failureStatus;

    public CloudWatchLogsServer(int port, File folder) throws IOException {
        this.folder = folder;
        load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 4587;
        File folder = new File(args.length > 1 ? args[1] : "target/cloudwatch-logs");
        CloudWatchLogsServer server = new CloudWatchLogsServer(port, folder);
        server.start();
        System.out.println("CloudWatch Logs replacement on " + server.getEndpoint() + ", storing in " + folder);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The value for the system property switchyard.logging.endpoint. */
    public String getEndpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Answers the next {@code count} requests with {@code status} instead of serving them. */
    public synchronized void failNext(int count, int status) {
        failuresLeft = count;
        failureStatus = status;
    }

    /** How many of the requested failures are still to come. */
    public synchronized int getFailuresLeft() {
        return failuresLeft;
    }

    /** The messages stored for a stream, oldest first; empty when the stream has none. */
    public synchronized List<String> getMessages(String logGroupName, String logStreamName) throws IOException {
        List<String> messages = new ArrayList<>();
        File file = streamFile(logGroupName, logStreamName);
        if (file.exists()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                messages.add(JsonParser.parseString(line).getAsJsonObject().get("message").getAsString());
            }
        }
        return messages;
    }

    /** The names of the streams in a group; empty when the group does not exist. */
    public synchronized List<String> getStreamNames(String logGroupName) {
        Map<String, Long> streams = groups.get(logGroupName);
        return streams == null ? new ArrayList<>() : new ArrayList<>(streams.keySet());
    }

    private void load() throws IOException {
        File[] groupFolders = folder.listFiles(File::isDirectory);
        if (groupFolders == null) {
            return;
        }
        for (File groupFolder : groupFolders) {
            Map<String, Long> streams = new TreeMap<>();
            File[] streamFiles = groupFolder.listFiles((dir, name) -> name.endsWith(".jsonl"));
            for (File streamFile : streamFiles == null ? new File[0] : streamFiles) {
                String name = streamFile.getName();
                streams.put(name.substring(0, name.length() - ".jsonl".length()),
                        (long) Files.readAllLines(streamFile.toPath(), StandardCharsets.UTF_8).size());
            }
            groups.put(groupFolder.getName(), streams);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        JsonObject answer;
        try {
            synchronized (this) {
                if (failuresLeft > 0) {
                    failuresLeft--;
                    status = failureStatus;
                    answer = error("ServiceUnavailableException", "Failure requested for this call");
                } else if (!"POST".equals(exchange.getRequestMethod())) {
                    status = 405;
                    answer = error("UnsupportedOperationException", "Only POST is served");
                } else {
                    String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
                    JsonObject body = JsonParser.parseString(readBody(exchange)).getAsJsonObject();
                    String operation = target != null && target.startsWith(TARGET_PREFIX)
                            ? target.substring(TARGET_PREFIX.length()) : String.valueOf(target);
                    answer = serve(operation, body);
                    status = answer.has("__type") ? 400 : 200;
                }
            }
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            status = 400;
            answer = error("SerializationException", e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/x-amz-json-1.1");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject serve(String operation, JsonObject body) throws IOException {
        String groupName = text(body, "logGroupName");
        if (groupName == null || groupName.isEmpty()) {
            return error("InvalidParameterException", "logGroupName is required");
        }
        Map<String, Long> streams = groups.get(groupName);
        switch (operation) {
            case "CreateLogGroup":
                if (streams != null) {
                    return error("ResourceAlreadyExistsException", "The specified log group already exists");
                }
                // Only an empty or missing name is refused here. The real service also rejects
                // group names longer than 512 characters or with characters outside its allowed
                // set.
                groups.put(groupName, new TreeMap<>());
                return new JsonObject();
            case "CreateLogStream": {
                String streamName = text(body, "logStreamName");
                if (streams == null) {
                    return error("ResourceNotFoundException", "The specified log group does not exist.");
                }
                if (streamName == null || streamName.isEmpty()) {
                    return error("InvalidParameterException", "logStreamName is required");
                }
                if (streams.containsKey(streamName)) {
                    return error("ResourceAlreadyExistsException", "The specified log stream already exists");
                }
                streams.put(streamName, 0L);
                return new JsonObject();
            }
            case "DescribeLogStreams": {
                if (streams == null) {
                    return error("ResourceNotFoundException", "The specified log group does not exist.");
                }
                String prefix = text(body, "logStreamNamePrefix");
                JsonArray list = new JsonArray();
                // All matching streams come back in one answer, sorted by name. The real
                // DescribeLogStreams returns at most 50 per call by default, with a nextToken for
                // the rest, and honours orderBy and descending, which this stub ignores.
                for (Map.Entry<String, Long> stream : streams.entrySet()) {
                    if (prefix == null || stream.getKey().startsWith(prefix)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("logStreamName", stream.getKey());
                        // Only the name, and once a stream holds events its upload token, are
                        // given. The real service also returns fields such as creationTime and
                        // arn.
                        if (stream.getValue() > 0) {
                            item.addProperty("uploadSequenceToken", token(stream.getValue()));
                        }
                        list.add(item);
                    }
                }
                JsonObject answer = new JsonObject();
                answer.add("logStreams", list);
                return answer;
            }
            case "PutLogEvents":
                return putLogEvents(groupName, streams, body);
            default:
                return error("UnknownOperationException", "Unknown operation " + operation);
        }
    }

    private JsonObject putLogEvents(String groupName, Map<String, Long> streams, JsonObject body)
            throws IOException {
        String streamName = text(body, "logStreamName");
        if (streams == null || streamName == null || !streams.containsKey(streamName)) {
            return error("ResourceNotFoundException", "The specified log stream does not exist.");
        }
        long stored = streams.get(streamName);
        String expected = stored > 0 ? token(stored) : null;
        String given = text(body, "sequenceToken");
        if (expected == null ? given != null : !expected.equals(given)) {
            JsonObject answer = error("InvalidSequenceTokenException", "The given sequenceToken is invalid.");
            answer.addProperty("expectedSequenceToken", expected);
            return answer;
        }
        JsonArray events = body.getAsJsonArray("logEvents");
        // Events are written as given. Unlike the real service, this stub does not check their
        // time order, the batch size and count limits, or how old or new a timestamp is, and it
        // never answers with rejectedLogEventsInfo.
        if (events == null || events.size() == 0) {
            return error("InvalidParameterException", "logEvents must not be empty");
        }
        File file = streamFile(groupName, streamName);
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8, true)) {
            for (JsonElement element : events) {
                JsonObject event = element.getAsJsonObject();
                JsonObject line = new JsonObject();
                line.addProperty("timestamp", event.get("timestamp").getAsLong());
                line.addProperty("message", event.get("message").getAsString());
                writer.write(line.toString());
                writer.write('\n');
            }
        }
        stored += events.size();
        streams.put(streamName, stored);
        JsonObject answer = new JsonObject();
        answer.addProperty("nextSequenceToken", token(stored));
        return answer;
    }

    private File streamFile(String groupName, String streamName) {
        return new File(new File(folder, groupName), streamName + ".jsonl");
    }

    /**
     * The token is the stream's stored-event count zero-padded to 56 digits, so 3 becomes 55 zeros
     * followed by 3. The real service's tokens are opaque strings.
     */
    private static String token(long count) {
        return String.format("%056d", count);
    }

    private static JsonObject error(String type, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("__type", type);
        answer.addProperty("message", message);
        return answer;
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
