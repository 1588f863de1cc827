/*
 * Reads seed-workspace.json once at registration, failing with IllegalStateException if it is
 * missing or malformed, and registers handlers on the StubServer that share one in-memory Store
 * and one per-room map of QR state, created on first use. Workspace permission, tile and page
 * responses are given only to the seeded users, and a page also needs a token cookie whose Store
 * token maps to the userId cookie. Requesting a QR code issues a fresh code; only the owner may
 * open or close joining; groups.info adds a non-member only while the room is open and its code is
 * at most seven days old. The QR image is served only when the code in the query matches, and
 * location messages need msgType "lt".
 */
package chat.stub;

import static chat.stub.StubServer.GSON;
import static chat.stub.StubServer.bytes;
import static chat.stub.StubServer.fail;
import static chat.stub.StubServer.obj;

import chat.stub.StubServer.Call;
import chat.stub.Store.Message;
import chat.stub.Store.Room;
import chat.stub.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;
import okhttp3.mockwebserver.MockResponse;

/**
 * The workspace tab's org endpoints and pages, the group QR codes (show, join by scanning) and location messages.
 * Seeded from seed-workspace.json beside seed.json (README.md).
 */
final class WorkspaceApi {
  private static final long QR_VALID_MS = 7L * 24 * 60 * 60 * 1000;

  /** A group's QR settings: whether it may be joined by its code, and the code in force. */
  private static final class GroupQr {
    boolean open;
    String authCode;
    long createdAt, updatedAt;
  }

  private final Store db;
  private final Set<String> workspaceUsers = new LinkedHashSet<>();
  private final JsonArray tiles;
  private final Map<String, GroupQr> groupQrs = new HashMap<>();

  private WorkspaceApi(Store db, JsonObject seed) {
    this.db = db;
    JsonObject ws = seed.getAsJsonObject("workspace");
    for (JsonElement e : ws.getAsJsonArray("users")) workspaceUsers.add(db.byName(e.getAsString()).id);
    tiles = ws.getAsJsonArray("tiles");
    for (JsonElement e : seed.getAsJsonArray("qrGroups")) qr(db.room(e.getAsString())).open = true;
  }

  static void register(StubServer s) {
    Path file = StubServer.moduleDir().resolve("seed-workspace.json");
    JsonObject seed;
    try {
      seed = new JsonParser().parse(Files.readString(file)).getAsJsonObject();
    } catch (IOException | RuntimeException e) {
      throw new IllegalStateException("Malformed or missing stub server seed " + file + ": " + e.getMessage(), e);
    }
    WorkspaceApi api = new WorkspaceApi(s.store, seed);
    Store db = s.store;

    // ---- workspace (org envelope {code, msg, data}; code 1 = success) ----
    s.on("GET /org/api/v1/permissions/layouts.customize", c -> {
      if (!api.workspaceUsers.contains(c.me.id)) return obj("code", 0, "msg", "无工作台权限", "success", false);
      return obj("code", 1, "msg", "success", "data", obj("hasPermission", true, "url", host(c) + "/workspace/page/home"));
    });
    s.on("GET /org/api/v1/permissions/layouts", c -> {
      JsonArray out = new JsonArray();
      if (api.workspaceUsers.contains(c.me.id)) {
        for (JsonElement e : api.tiles) {
          String key = e.getAsJsonObject().get("key").getAsString();
          out.add(obj("key", key, "title", e.getAsJsonObject().get("title").getAsString(),
              "icon", host(c) + "/workspace/icon/" + key + ".png", "address", host(c) + "/workspace/page/" + key));
        }
      }
      return obj("code", 1, "msg", "success", "data", out);
    });
    s.open("GET /workspace/icon/*", c -> bytes("image/png", ChatApi.png(c.segment(2))));
    s.open("GET /workspace/page/*", c -> api.page(c));

    // ---- group QR codes ----
    s.on("GET //api/v1/room.extension", c -> {
      Room r = db.member(c.me, c.param("roomId"));
      return obj("extension", api.extension(r, c));
    });
    s.on("POST //api/v1/groups.qrcode", c -> {
      Room r = db.member(c.me, c.str("roomId"));
      GroupQr q = api.qr(r);
      q.authCode = Store.newId();
      q.createdAt = q.updatedAt = db.now();
      return obj("room", obj("_id", r.id, "t", r.t, "name", r.name, "fname", r.fname, "extension", api.extension(r, c)));
    });
    s.on("POST //api/v1/groups.setPublic", c -> {
      Room r = db.member(c.me, c.str("roomId"));
      if (!c.me.id.equals(r.owner)) throw fail(403, "Not allowed");
      JsonElement p = c.body().get("public");
      if (p == null || !p.isJsonPrimitive()) throw fail(400, "The 'public' param is required");
      GroupQr q = api.qr(r);
      q.open = p.getAsString().equals("1") || p.getAsString().equals("true");
      q.updatedAt = db.now();
      return null;
    });
    s.on("GET //api/v1/groups.info", c -> {
      Room r = db.room(c.param("roomId"));
      if (!r.t.equals("p")) throw fail(400, "Room not found");
      if (!r.members.contains(c.me.id)) api.joinByCode(r, c.me);
      return obj("group", obj("_id", r.id, "t", r.t, "name", r.name, "fname", r.fname,
          "_updatedAt", Store.iso(r.updatedAt), "ts", Store.iso(r.ts)));
    });
    s.open("GET /qrcode/group", c -> {
      Room r = db.room(c.param("roomId"));
      return html(200, "加入群聊", "<h2>" + esc(r.fname) + "</h2><p>用应用扫描此二维码即可加入群聊。</p>");
    });
    s.open("GET /qrcode/image/*", c -> {
      Room r = db.room(c.segment(2));
      GroupQr q = api.groupQrs.get(r.id);
      if (q == null || q.authCode == null || !q.authCode.equals(c.query("code"))) throw fail(404, "QR code not found");
      return bytes("image/png", qrPng(groupLink(c, r)));
    });

    // ---- location messages ----
    s.on("POST /api/v1/messages.customized", c -> {
      if (!"lt".equals(c.opt("msgType"))) throw fail(400, "Unknown msgType");
      Room r = db.member(c.me, c.str("rid"));
      JsonObject location = obj("address", c.opt("address"), "desc", c.opt("desc"),
          "latitude", c.str("latitude"), "longitude", c.str("longitude"));
      Message m = db.post(c.me, r, null, "", null, obj("location", location));
      return obj("message", db.json(m));
    });
  }

  private GroupQr qr(Room r) {
    return groupQrs.computeIfAbsent(r.id, id -> new GroupQr());
  }

  /** The group's extension: "public" 1 or 0, and "qr" once a code was made (its image, code and time). */
  private JsonObject extension(Room r, Call c) {
    GroupQr q = qr(r);
    JsonObject qrJson = q.authCode == null ? null : obj("qr", host(c) + "/qrcode/image/" + r.id + "?code=" + q.authCode,
        "authCode", q.authCode, "_createdAt", Store.iso(q.createdAt));
    return obj("_id", r.id, "rid", r.id, "public", q.open ? 1 : 0,
        "_createdAt", Store.iso(r.ts), "_updatedAt", Store.iso(q.updatedAt == 0 ? r.ts : q.updatedAt), "qr", qrJson);
  }

  /** Adds me to a group that may be joined by its code while a code made in the last 7 days is in force; pushed. */
  private void joinByCode(Room r, User me) {
    GroupQr q = groupQrs.get(r.id);
    if (q == null || !q.open || q.authCode == null || db.now() - q.createdAt > QR_VALID_MS) throw fail(403, "Not allowed");
    r.members.add(me.id);
    r.updatedAt = db.now();
    db.subChanged(db.addSub(r, me.id), "inserted");
    db.rt.emit("stream-notify-user", me.id + "/rooms-changed", Store.array("inserted", db.json(r)), null);
  }

  /** A workspace page; it needs the cookies token and userId of a logged-in user. */
  private MockResponse page(Call c) {
    String key = c.segment(2);
    Map<String, String> cookies = cookies(c.request.getHeader("Cookie"));
    String uid = db.tokens.get(cookies.get("token"));
    if (uid == null || !uid.equals(cookies.get("userId"))) return html(401, "工作台", "<p>请先登录。</p>");
    if (!workspaceUsers.contains(uid)) return html(403, "工作台", "<p>无工作台权限。</p>");
    String title = key.equals("home") ? "工作台" : null;
    JsonObject tile = null;
    for (JsonElement e : tiles) if (e.getAsJsonObject().get("key").getAsString().equals(key)) tile = e.getAsJsonObject();
    if (tile != null) title = tile.get("title").getAsString();
    if (title == null) return html(404, "工作台", "<p>没有这个页面。</p>");
    String body = "<h2>" + esc(title) + "</h2><p>" + esc(db.users.get(uid).name) + "，这是工作台页面“" + esc(title) + "”。</p>";
    if (tile != null && tile.has("dimensions")) {
      body += "<p id=\"dimension\">维度：包含内部员工</p><script>"
          + "function changeDimension(n){document.getElementById('dimension').textContent='维度：'+(n==4?'包含内部员工':'不包含内部员工');}"
          + "if(window.android){android.setPageInfo(JSON.stringify({title:" + GSON.toJson(title)
          + ",canChangeDimension:1,defaultDimension:'4'}));}</script>";
    }
    return html(200, title, body);
  }

  private static Map<String, String> cookies(String header) {
    Map<String, String> out = new HashMap<>();
    if (header == null) return out;
    for (String part : header.split(";")) {
      int eq = part.indexOf('=');
      if (eq > 0) out.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
    }
    return out;
  }

  /** The text a group's QR code holds: the address of its join page. */
  static String groupLink(Call c, Room r) {
    return host(c) + "/qrcode/group?roomId=" + r.id;
  }

  /** https://<the host the client asked for>, e.g. https://chat.example:33000. */
  private static String host(Call c) {
    return "https://" + c.request.getHeader("Host");
  }

  private static MockResponse html(int code, String title, String body) {
    String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
        + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    return new MockResponse().setResponseCode(code).setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody(new okio.Buffer().write(page.getBytes(StandardCharsets.UTF_8)));
  }

  private static String esc(String s) {
    return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  private static byte[] qrPng(String text) {
    try {
      BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
      BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
      for (int x = 0; x < m.getWidth(); x++) {
        for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
      }
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ImageIO.write(img, "png", out);
      return out.toByteArray();
    } catch (WriterException e) {
      throw new IllegalStateException(e);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
