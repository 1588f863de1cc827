package chat.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/**
 * The chat server's stand-in: one in-memory program with TLS on 127.0.0.1 that serves the REST endpoints and the
 * realtime websocket of README.md (beside the pom), seeded from seed.json. REST endpoints are handlers registered
 * by "METHOD /path" (see {@link ChatApi}); the websocket is {@link Realtime}; the data is {@link Store}.
 * All calls run under one lock (the store), so handlers need no locking of their own.
 */
public final class StubServer {
  public static final int DEFAULT_PORT = 33000;
  static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
  private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());
  private static StubServer shared;

  static {
    QUIET.setLevel(Level.WARNING);
    if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
  }

  /** A REST endpoint: gets the call (authenticated user, query, JSON body) and returns what to send back. */
  public interface Handler {
    /** Returns a JSON tree, a Map or any object Gson serialises ("success":true is added), or a MockResponse. */
    Object handle(Call c) throws Exception;
  }

  private final Map<String, Handler> routes = new ConcurrentHashMap<>();
  private final Set<String> openRoutes = ConcurrentHashMap.newKeySet();
  private final MockWebServer server = new MockWebServer();
  final Store store;
  final Realtime realtime;

  private StubServer(Path seed) {
    store = Store.load(seed);
    realtime = new Realtime(store);
    store.rt = realtime;
    ChatApi.register(this);
  }

  /** Registers an endpoint that needs the X-User-Id/X-Auth-Token pair, e.g. {@code on("GET /api/v1/me", c -> ...)}.
   *  A route ending in "/*" matches every path below it (see {@link Call#segment}); the longest such route wins. */
  public void on(String route, Handler h) { routes.put(route, h); }

  /** Registers an endpoint that needs no log in. */
  public void open(String route, Handler h) { routes.put(route, h); openRoutes.add(route); }

  /** Starts a server on 127.0.0.1:port (0 = any free port) seeded from the given file. */
  public static StubServer start(int port, Path seed) throws IOException {
    StubServer s = new StubServer(seed);
    s.server.setProtocols(List.of(Protocol.HTTP_1_1));
    s.server.useHttps(tls(moduleDir().resolve("target/tls/server.p12")), false);
    s.server.setDispatcher(new Dispatcher() {
      @Override public MockResponse dispatch(RecordedRequest r) { return s.dispatch(r); }
      @Override public MockResponse peek() { return new MockResponse().setSocketPolicy(SocketPolicy.EXPECT_CONTINUE); }
    });
    s.server.start(InetAddress.getByName(System.getProperty("chat.stub.ip", "127.0.0.1")), port);
    System.out.println("Stub chat server listening on https://" + System.getProperty("chat.stub.ip", "127.0.0.1") + ":" + s.port() + " (" + s.url() + "), seed " + seed);
    return s;
  }

  /** One server on port 33000 with the default seed, started at the first call and shared by the JVM. */
  public static synchronized StubServer shared() {
    if (shared == null) {
      try { shared = start(DEFAULT_PORT, defaultSeed()); } catch (IOException e) { throw new IllegalStateException(e); }
    }
    return shared;
  }

  public static Path defaultSeed() { return moduleDir().resolve("seed.json"); }

  public int port() { return server.getPort(); }

  public String url() { return "https://chat.example:" + port(); }

  /** Closes every realtime connection (websocket) at once, as a server restart would; the REST side stays up. */
  public void dropSockets() {
    synchronized (store) { realtime.dropAll(); }
  }

  public void shutdown() {
    try { server.shutdown(); } catch (IOException e) { throw new IllegalStateException(e); }
    synchronized (StubServer.class) { if (shared == this) shared = null; }
  }

  /** Args: [port [seed file]]; defaults 33000 and seed.json beside the pom. Blocks. */
  public static void main(String[] args) throws Exception {
    start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT, args.length > 1 ? Path.of(args[1]) : defaultSeed());
    new CountDownLatch(1).await();
  }

  /** The module directory: -Dchat.stub.dir, else two levels above target/classes (or the jar in target/). */
  static Path moduleDir() {
    String dir = System.getProperty("chat.stub.dir");
    if (dir != null) return Path.of(dir);
    try {
      return Path.of(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent().getParent();
    } catch (URISyntaxException e) { throw new IllegalStateException(e); }
  }

  private static javax.net.ssl.SSLSocketFactory tls(Path p12) throws IOException {
    if (!Files.isRegularFile(p12)) throw new IllegalStateException("Missing " + p12 + ": build stubs/server first");
    try (InputStream in = Files.newInputStream(p12)) {
      char[] pw = "changeit".toCharArray();
      KeyStore ks = KeyStore.getInstance("PKCS12");
      ks.load(in, pw);
      KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      kmf.init(ks, pw);
      SSLContext ctx = SSLContext.getInstance("TLS");
      ctx.init(kmf.getKeyManagers(), null, null);
      return ctx.getSocketFactory();
    } catch (IOException e) { throw e; } catch (Exception e) { throw new IOException(e); }
  }

  private MockResponse dispatch(RecordedRequest r) {
    try {
      HttpUrl url = r.getRequestUrl();
      if (url == null) throw fail(400, "Bad request");
      String key = r.getMethod() + " " + url.encodedPath();
      if (url.encodedPath().equals("/websocket")) {
        if (!"websocket".equalsIgnoreCase(r.getHeader("Upgrade"))) throw fail(400, "Expected a websocket upgrade");
        return new MockResponse().withWebSocketUpgrade(realtime.connection());
      }
      String route = routes.containsKey(key) ? key : null;
      if (route == null) {
        for (String k : routes.keySet()) {
          if (k.endsWith("/*") && key.startsWith(k.substring(0, k.length() - 1)) && (route == null || k.length() > route.length())) route = k;
        }
      }
      if (route == null) throw fail(404, "Not found: " + key);
      Call c = new Call(r, url);
      synchronized (store) {
        if (!openRoutes.contains(route)) {
          String uid = c.header("X-User-Id", "rc_uid"), token = c.header("X-Auth-Token", "rc_token");
          if (token == null || uid == null || !uid.equals(store.tokens.get(token))) {
            return json(401, obj("success", false, "status", "error", "error", "You must be logged in to do this."));
          }
          c.me = store.users.get(uid);
          c.token = token;
        }
        return respond(routes.get(route).handle(c));
      }
    } catch (Fail f) {
      return json(f.code, f.body);
    } catch (Exception e) {
      e.printStackTrace();
      return json(500, obj("success", false, "error", String.valueOf(e)));
    }
  }

  private static MockResponse respond(Object out) {
    if (out instanceof MockResponse) return (MockResponse) out;
    JsonElement e = out == null ? new JsonObject() : out instanceof JsonElement ? (JsonElement) out : GSON.toJsonTree(out);
    if (e.isJsonObject() && !e.getAsJsonObject().has("success") && !e.getAsJsonObject().has("status")) {
      e.getAsJsonObject().addProperty("success", true);
    }
    return json(200, e);
  }

  static MockResponse json(int code, JsonElement body) {
    return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
  }

  static MockResponse bytes(String type, byte[] data) {
    return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(data));
  }

  /** A JSON object from key/value pairs; null values are left out. */
  static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) {
      Object v = kv[i + 1];
      if (v != null) o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
    }
    return o;
  }

  /** Ends a call with an error: {"success":false,"error":message}. */
  static Fail fail(int code, String message) { return new Fail(code, obj("success", false, "error", message)); }

  static final class Fail extends RuntimeException {
    final int code;
    final JsonObject body;
    Fail(int code, JsonObject body) { super(body.toString()); this.code = code; this.body = body; }
  }

  /** One REST call: the logged-in user (null on open routes), the query, the JSON or multipart body. */
  public static final class Call {
    public final RecordedRequest request;
    public final HttpUrl url;
    public Store.User me;
    String token;
    private final byte[] raw;
    private JsonObject body;
    private Map<String, Part> parts;

    Call(RecordedRequest request, HttpUrl url) {
      this.request = request;
      this.url = url;
      this.raw = request.getBody().readByteArray();
    }

    String header(String name, String queryName) {
      String v = request.getHeader(name);
      return v != null ? v : url.queryParameter(queryName);
    }

    /** Path segment i (0-based, decoded), e.g. segment(1) of /avatar/alice is "alice". */
    public String segment(int i) {
      List<String> s = url.pathSegments();
      if (i >= s.size() || s.get(i).isEmpty()) throw fail(404, "Not found: " + url.encodedPath());
      return s.get(i);
    }

    /** A query parameter, or null. */
    public String query(String name) { return url.queryParameter(name); }

    public String query(String name, String def) { String v = query(name); return v == null || v.isEmpty() ? def : v; }

    public int query(String name, int def) {
      String v = query(name);
      try { return v == null || v.isEmpty() ? def : Integer.parseInt(v); } catch (NumberFormatException e) { throw fail(400, "Bad '" + name + "'"); }
    }

    /** A required query parameter. */
    public String param(String name) {
      String v = query(name);
      if (v == null || v.isEmpty()) throw fail(400, "The '" + name + "' param is required");
      return v;
    }

    /** The JSON body ({} when empty); a form-encoded body reads as an object of its fields. */
    public JsonObject body() {
      String type = request.getHeader("Content-Type");
      if (body == null && type != null && type.startsWith("application/x-www-form-urlencoded")) {
        body = new JsonObject();
        HttpUrl form = HttpUrl.get("http://form/?" + new String(raw, StandardCharsets.UTF_8));
        for (String name : form.queryParameterNames()) body.addProperty(name, form.queryParameter(name));
      }
      if (body == null) {
        try {
          JsonElement e = raw.length == 0 ? new JsonObject() : new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
          if (!e.isJsonObject()) throw fail(400, "Expected a JSON object");
          body = e.getAsJsonObject();
        } catch (RuntimeException e) {
          if (e instanceof Fail) throw e;
          throw fail(400, "Malformed JSON: " + e.getMessage());
        }
      }
      return body;
    }

    /** A string field of the JSON body, or null. */
    public String opt(String name) { return opt(body(), name); }

    /** A required string field of the JSON body. */
    public String str(String name) { return str(body(), name); }

    static String opt(JsonObject o, String name) {
      JsonElement e = o == null ? null : o.get(name);
      if (e != null && !e.isJsonNull() && !e.isJsonPrimitive()) throw fail(400, "The '" + name + "' param must be a string");
      return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String str(JsonObject o, String name) {
      String v = opt(o, name);
      if (v == null || v.isEmpty()) throw fail(400, "The '" + name + "' param is required");
      return v;
    }

    /** The parts of a multipart/form-data body, by name. */
    public Map<String, Part> parts() {
      if (parts == null) parts = Part.parse(request.getHeader("Content-Type"), raw);
      return parts;
    }
  }

  /** One part of a multipart/form-data body. */
  public record Part(String name, String filename, String type, byte[] data) {
    public String text() { return new String(data, StandardCharsets.UTF_8); }

    static Map<String, Part> parse(String contentType, byte[] raw) {
      Map<String, Part> out = new LinkedHashMap<>();
      int b = contentType == null ? -1 : contentType.indexOf("boundary=");
      if (b < 0 || !contentType.startsWith("multipart/")) throw fail(400, "Expected a multipart/form-data body");
      String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
      String s = new String(raw, StandardCharsets.ISO_8859_1), delim = "--" + boundary;
      int pos = s.indexOf(delim);
      while (pos >= 0 && !s.startsWith("--", pos + delim.length())) {
        int start = s.indexOf("\r\n", pos) + 2, headEnd = s.indexOf("\r\n\r\n", start), next = s.indexOf("\r\n" + delim, headEnd);
        if (start < 2 || headEnd < 0 || next < 0) throw fail(400, "Malformed multipart body");
        String head = new String(s.substring(start, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        String name = null, filename = null, type = "application/octet-stream";
        for (String line : head.split("\r\n")) {
          String lower = line.toLowerCase();
          if (lower.startsWith("content-type:")) type = line.substring(13).trim();
          if (lower.startsWith("content-disposition:")) { name = attr(line, "name"); filename = attr(line, "filename"); }
        }
        if (name != null) out.put(name, new Part(name, filename, type, java.util.Arrays.copyOfRange(raw, headEnd + 4, next)));
        pos = next + 2;
      }
      return out;
    }

    private static String attr(String line, String attr) {
      for (String p : line.split(";")) {
        p = p.trim();
        if (p.startsWith(attr + "=")) return p.substring(attr.length() + 1).replaceAll("^\"|\"$", "");
      }
      return null;
    }
  }
}
