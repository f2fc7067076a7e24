// Stand-in for the web services the app calls: PlantNet identify, the two cloud functions (Plant.id
// identification and health assessment), Wikipedia extracts, GBIF species, the NCSU plant pages and
// the image URLs they return. One JDK HttpServer on 127.0.0.1 answers from species.json and
// diseases.json beside this file. start() sets the system property read where the app's OkHttp
// clients are built (ServicesUrl.SERVICES_URL), which sends https://<host>/<path> to <base>/<host>/<path>.
// Naming a plant from a photo is beyond this stand-in: a photo listed in the tables gives its row,
// any other photo a row chosen by its SHA-256 digest, and an empty photo no match.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Each request is routed by the first segment of its path, the original host that ServicesUrl
 * moved there, and every reply is built from the two tables that start() loads. Image links in
 * replies are built from base, which start() sets, so they point back at this same server. The
 * scores and probabilities in replies are fixed numbers or come from the photo's digest, unlike
 * the real services, where they come from recognizing the photo. An exception thrown in any
 * handler is answered with a 500 and the exception text.
 */
public final class StubServers {
    public static final String SERVICES_URL = ServicesUrl.SERVICES_URL;

    private static HttpServer server;
    private static String base;
    private static JsonObject speciesTable;
    private static JsonObject diseaseTable;
    private static final Map<String, String> photoDigests = new HashMap<>();

    private StubServers() {}

    /** Starts the servers once per JVM and points the app's clients at them; returns their base URL. */
    public static synchronized String start() throws IOException {
        String running = System.getProperty(SERVICES_URL);
        if (running != null) {
            return running;
        }
        speciesTable = readJson("species.json");
        diseaseTable = readJson("diseases.json");
        for (JsonElement row : speciesTable.getAsJsonArray("species")) {
            String photo = row.getAsJsonObject().get("photo").getAsString();
            photoDigests.put(digest(resource("photos/" + photo)), photo);
        }
        for (String photo : diseaseTable.getAsJsonObject("photos").keySet()) {
            photoDigests.put(digest(resource("photos/" + photo)), photo);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-servers");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", StubServers::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(SERVICES_URL, base);
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty(SERVICES_URL);
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Stand-in servers at " + start());
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            String[] parts = path.substring(1).split("/", 2);
            String host = parts[0];
            String rest = parts.length > 1 ? "/" + parts[1] : "/";
            byte[] body = readAll(exchange.getRequestBody());
            switch (host) {
                case "my-api.plantnet.org":
                    plantNet(exchange, body);
                    break;
                case "recognize.functions.example":
                    cloudFunction(exchange, body, false);
                    break;
                case "diagnose.functions.example":
                    cloudFunction(exchange, body, true);
                    break;
                case "en.wikipedia.org":
                    wikipedia(exchange);
                    break;
                case "api.gbif.org":
                    gbif(exchange, decode(rest.substring(rest.lastIndexOf('/') + 1)));
                    break;
                case "plants.ces.ncsu.edu":
                    ncsu(exchange, rest);
                    break;
                case "images":
                    byte[] image = resource("photos/" + rest.substring(1).replace("-small", ""));
                    send(exchange, image == null ? 404 : 200, "image/png", image == null ? new byte[0] : image);
                    break;
                default:
                    sendJson(exchange, 404, error(404, "Unknown service " + host));
            }
        } catch (Exception e) {
            sendJson(exchange, 500, error(500, String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    // PlantNet identify/all: multipart "images" and "organs"; results by score, or 404 with no match.
    private static void plantNet(HttpExchange exchange, byte[] body) throws Exception {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] photo = multipartPart(body, type, "images");
        List<JsonObject> ranked = rankSpecies(photo);
        if (ranked.isEmpty()) {
            sendJson(exchange, 404, error(404, "Species not found"));
            return;
        }
        JsonArray results = new JsonArray();
        for (JsonObject row : ranked) {
            JsonObject species = new JsonObject();
            species.addProperty("scientificNameWithoutAuthor", row.get("name").getAsString());
            species.addProperty("scientificNameAuthorship", row.get("author").getAsString());
            species.add("genus", named(row.getAsJsonObject("taxonomy").get("genus").getAsString()));
            species.add("family", named(row.getAsJsonObject("taxonomy").get("family").getAsString()));
            species.add("commonNames", row.get("commonNames"));
            JsonObject url = new JsonObject();
            url.addProperty("o", imageUrl(row.get("photo").getAsString(), false));
            url.addProperty("m", imageUrl(row.get("photo").getAsString(), false));
            url.addProperty("s", imageUrl(row.get("photo").getAsString(), true));
            JsonObject image = new JsonObject();
            // The request's organs part is never read, and every returned image is labelled leaf
            // whatever was sent, whereas PlantNet uses the organs given with the photo when it
            // identifies it.
            image.addProperty("organ", "leaf");
            image.add("url", url);
            JsonArray images = new JsonArray();
            images.add(image);
            JsonObject gbif = new JsonObject();
            gbif.addProperty("id", row.get("gbifId").getAsString());
            JsonObject result = new JsonObject();
            result.addProperty("score", row.get("score").getAsFloat());
            result.add("species", species);
            result.add("images", images);
            result.add("gbif", gbif);
            results.add(result);
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        answer.addProperty("bestMatch", ranked.get(0).get("name").getAsString());
        sendJson(exchange, 200, answer);
    }

    // The cloud functions: an App Check token in force is required; Base64 images in the JSON body.
    private static void cloudFunction(HttpExchange exchange, byte[] body, boolean health) throws Exception {
        // tokenInForce reads only the exp claim from the token's middle segment and checks no
        // signature, unlike App Check verification, which rejects a token whose signature fails. A
        // missing header makes the split throw, and that token counts as expired.
        if (!tokenInForce(exchange.getRequestHeaders().getFirst("X-Firebase-AppCheck"))) {
            sendJson(exchange, 401, error(401, "App Check token missing or expired"));
            return;
        }
        JsonObject request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        byte[] photo = Base64.getDecoder().decode(request.getAsJsonArray("images").get(0).getAsString());
        String known = photo.length == 0 ? null : photoDigests.get(digest(photo));
        boolean isPlant = photo.length > 0 && !isNotPlant(known);
        JsonObject result = new JsonObject();
        // Plant and health verdicts are fixed numbers: 0.97 or 0.03 for is_plant, and 0.92 or 0.08
        // for is_healthy. The disease suggestions get 0.81 for the first, then 0.12/i, giving
        // 0.12, 0.06, 0.04 and so on.
        result.add("is_plant", verdict(isPlant ? 0.97 : 0.03, isPlant));
        JsonArray suggestions = new JsonArray();
        if (health) {
            String outcome = known == null ? null : diseaseTable.getAsJsonObject("photos").has(known)
                    ? diseaseTable.getAsJsonObject("photos").get(known).getAsString() : null;
            boolean healthy = !isPlant || "healthy".equals(outcome);
            result.add("is_healthy", verdict(healthy ? 0.92 : 0.08, healthy));
            if (!healthy) {
                JsonArray diseases = diseaseTable.getAsJsonArray("diseases");
                int first = outcome != null ? indexOfName(diseases, outcome) : pick(photo, diseases.size());
                for (int i = 0; i < diseases.size(); i++) {
                    JsonObject row = diseases.get((first + i) % diseases.size()).getAsJsonObject();
                    JsonObject details = new JsonObject();
                    details.addProperty("local_name", row.get("name").getAsString());
                    for (String key : new String[] {"description", "cause", "url", "classification", "treatment"}) {
                        details.add(key, row.get(key));
                    }
                    details.add("common_names", row.get("commonNames"));
                    suggestions.add(suggestion(row.get("name").getAsString(), i == 0 ? 0.81 : 0.12 / i, row.get("image").getAsString(), details));
                }
            }
            JsonObject disease = new JsonObject();
            disease.add("suggestions", suggestions);
            result.add("disease", disease);
        } else {
            for (JsonObject row : isPlant ? rankSpecies(photo) : new ArrayList<JsonObject>()) {
                JsonObject details = new JsonObject();
                details.add("common_names", row.get("commonNames"));
                details.add("taxonomy", row.get("taxonomy"));
                JsonObject description = new JsonObject();
                String name = row.get("name").getAsString();
                JsonElement extract = speciesTable.getAsJsonObject("wikipedia").get(name);
                description.addProperty("value", extract == null ? null : extract.getAsString());
                description.addProperty("citation", "https://en.wikipedia.org/wiki/" + name.replace(' ', '_'));
                details.add("description", description);
                JsonObject image = new JsonObject();
                image.addProperty("value", imageUrl(row.get("photo").getAsString(), false));
                details.add("image", image);
                details.add("edible_parts", row.get("edibleParts"));
                details.add("propagation_methods", row.get("propagationMethods"));
                details.add("watering", row.get("watering"));
                details.addProperty("gbif_id", row.get("gbifId").getAsString());
                suggestions.add(suggestion(name, row.get("score").getAsDouble(), row.get("photo").getAsString(), details));
            }
            JsonObject classification = new JsonObject();
            classification.add("suggestions", suggestions);
            result.add("classification", classification);
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        answer.addProperty("status", "COMPLETED");
        sendJson(exchange, 201, answer);
    }

    // Wikipedia query API (formatversion=2): the intro extract of the page titled, or a missing page.
    private static void wikipedia(HttpExchange exchange) throws IOException {
        String title = query(exchange).getOrDefault("titles", "");
        JsonElement extract = speciesTable.getAsJsonObject("wikipedia").get(title);
        JsonObject page = new JsonObject();
        page.addProperty("ns", 0);
        page.addProperty("title", title);
        if (extract == null) {
            page.addProperty("missing", true);
        } else {
            // This page id is the title's hash made positive, not a real Wikipedia page id, so it
            // is the same for a given title but matches no actual page.
            page.addProperty("pageid", Math.abs(title.hashCode()));
            page.add("extract", extract);
        }
        JsonArray pages = new JsonArray();
        pages.add(page);
        JsonObject queryResult = new JsonObject();
        queryResult.add("pages", pages);
        JsonObject answer = new JsonObject();
        answer.addProperty("batchcomplete", true);
        answer.add("query", queryResult);
        sendJson(exchange, 200, answer);
    }

    // GBIF species/{id}: by usage key, or by canonical name.
    private static void gbif(HttpExchange exchange, String key) throws IOException {
        for (JsonElement element : speciesTable.getAsJsonArray("species")) {
            JsonObject row = element.getAsJsonObject();
            // Matching on the canonical name, case-insensitively, goes beyond GBIF, whose
            // species/{key} endpoint takes only the numeric usage key.
            if (row.get("gbifId").getAsString().equals(key) || row.get("name").getAsString().equalsIgnoreCase(key)) {
                JsonObject answer = row.getAsJsonObject("taxonomy").deepCopy();
                answer.addProperty("key", Long.parseLong(row.get("gbifId").getAsString()));
                answer.addProperty("scientificName", row.get("name").getAsString() + " " + row.get("author").getAsString());
                answer.addProperty("canonicalName", row.get("name").getAsString());
                answer.addProperty("rank", "SPECIES");
                sendJson(exchange, 200, answer);
                return;
            }
        }
        sendJson(exchange, 404, error(404, "Not found"));
    }

    // NCSU plant toolbox page /plants/{name}/: a "bricks" block of dl groups, the description, images.
    private static void ncsu(HttpExchange exchange, String rest) throws IOException {
        String name = decode(rest.replaceAll("^/plants/|/$", ""));
        JsonElement page = speciesTable.getAsJsonObject("ncsu").get(name);
        if (page == null) {
            send(exchange, 404, "text/html", "<html><body><h1>Page not found</h1></body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder html = new StringBuilder("<html><body><div class=\"info_1\"><dl><dt>Description</dt><dd><p>")
                .append(escape(page.getAsJsonObject().get("description").getAsString()))
                .append("</p></dd></dl></div><div class=\"bricks\">");
        for (Map.Entry<String, JsonElement> group : page.getAsJsonObject().getAsJsonObject("groups").entrySet()) {
            html.append("<dl><span class=\"group_name\">").append(escape(group.getKey())).append("</span>");
            for (Map.Entry<String, JsonElement> item : group.getValue().getAsJsonObject().entrySet()) {
                html.append("<dt>").append(escape(item.getKey())).append("</dt><dd>");
                for (JsonElement value : item.getValue().getAsJsonArray()) {
                    html.append("<span>").append(escape(value.getAsString())).append("</span>");
                }
                html.append("</dd>");
            }
            html.append("</dl>");
        }
        html.append("</div>");
        for (JsonElement element : speciesTable.getAsJsonArray("species")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("ncsuPage").getAsString().equals(name)) {
                html.append("<img class=\"img-thumbnail modal_img\" src=\"").append(imageUrl(row.get("photo").getAsString(), false)).append("\">");
            }
        }
        send(exchange, 200, "text/html", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    // The species a photo shows, best first: a table photo's own row, else the row its digest picks;
    // the other rows follow with falling scores. An empty photo matches nothing.
    private static List<JsonObject> rankSpecies(byte[] photo) throws Exception {
        List<JsonObject> ranked = new ArrayList<>();
        if (photo == null || photo.length == 0) {
            return ranked;
        }
        JsonArray rows = speciesTable.getAsJsonArray("species");
        String known = photoDigests.get(digest(photo));
        int first = known == null ? pick(photo, rows.size()) : -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getAsJsonObject().get("photo").getAsString().equals(known)) {
                first = i;
            }
        }
        if (first < 0) {
            return ranked;
        }
        int spread = Byte.toUnsignedInt(MessageDigest.getInstance("SHA-256").digest(photo)[4]) % 20;
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get((first + i) % rows.size()).getAsJsonObject().deepCopy();
            // Here the top score ranges from 0.62 to 0.81, set by the fifth digest byte mod 20.
            // For example, a byte of 0x2b, which is 43, gives spread 3 and a score of 0.65. The
            // other rows get 0.2/(i+1), giving 0.1, 0.067 and so on, so the ranking comes from the
            // hash and not from recognition as PlantNet's scores do.
            row.addProperty("score", i == 0 ? 0.62 + spread / 100.0 : 0.2 / (i + 1));
            ranked.add(row);
        }
        return ranked;
    }

    private static boolean isNotPlant(String photo) {
        for (JsonElement element : speciesTable.getAsJsonArray("notPlantPhotos")) {
            if (element.getAsString().equals(photo)) {
                return true;
            }
        }
        return false;
    }

    private static boolean tokenInForce(String token) {
        try {
            // A malformed token, a missing second segment, or a payload without a numeric exp
            // throws a RuntimeException, and that is reported here as not in force, so it gets the
            // 401 answer.
            String payload = new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8);
            return JsonParser.parseString(payload).getAsJsonObject().get("exp").getAsLong() * 1000 > System.currentTimeMillis();
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static JsonObject suggestion(String name, double probability, String photo, JsonObject details) {
        JsonObject image = new JsonObject();
        image.addProperty("url", imageUrl(photo, false));
        image.addProperty("url_small", imageUrl(photo, true));
        image.addProperty("similarity", 0.8);
        JsonArray images = new JsonArray();
        images.add(image);
        JsonObject suggestion = new JsonObject();
        suggestion.addProperty("name", name);
        suggestion.addProperty("probability", probability);
        suggestion.add("similar_images", images);
        suggestion.add("details", details);
        return suggestion;
    }

    private static JsonObject verdict(double probability, boolean binary) {
        JsonObject verdict = new JsonObject();
        verdict.addProperty("probability", probability);
        verdict.addProperty("binary", binary);
        return verdict;
    }

    private static JsonObject named(String scientificName) {
        JsonObject named = new JsonObject();
        named.addProperty("scientificNameWithoutAuthor", scientificName);
        named.addProperty("scientificName", scientificName);
        return named;
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("statusCode", code);
        error.addProperty("message", message);
        return error;
    }

    private static int indexOfName(JsonArray rows, String name) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getAsJsonObject().get("name").getAsString().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    private static int pick(byte[] photo, int size) throws Exception {
        byte[] sha = MessageDigest.getInstance("SHA-256").digest(photo);
        return (int) (((sha[0] & 0xffL) << 24 | (sha[1] & 0xff) << 16 | (sha[2] & 0xff) << 8 | (sha[3] & 0xff)) % size);
    }

    private static String imageUrl(String photo, boolean small) {
        return base + "/images/" + (small ? photo.replace(".png", "-small.png") : photo);
    }

    // The named part's content of a multipart/form-data body, or null.
    private static byte[] multipartPart(byte[] body, String contentType, String name) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delimiter = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"" + name + "\"")) {
                int contentStart = headersEnd + 4;
                byte[] content = new byte[Math.max(0, next - 2 - contentStart)];
                System.arraycopy(body, contentStart, content, 0, content.length);
                return content;
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            values.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return values;
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String digest(byte[] data) throws IOException {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    /** A file of the tables beside this class (on the class path under standin/), or null. */
    public static byte[] resource(String name) throws IOException {
        try (InputStream in = StubServers.class.getResourceAsStream("/standin/" + name)) {
            return in == null ? null : readAll(in);
        }
    }

    private static JsonObject readJson(String name) throws IOException {
        try (InputStream in = StubServers.class.getResourceAsStream("/standin/" + name)) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, int code, JsonObject body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
