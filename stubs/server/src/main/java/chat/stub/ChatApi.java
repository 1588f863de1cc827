package chat.stub;

import static chat.stub.StubServer.bytes;
import static chat.stub.StubServer.fail;
import static chat.stub.StubServer.obj;

import chat.stub.StubServer.Call;
import chat.stub.StubServer.Fail;
import chat.stub.StubServer.Part;
import chat.stub.Store.FileRec;
import chat.stub.Store.Message;
import chat.stub.Store.Room;
import chat.stub.Store.Sub;
import chat.stub.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.imageio.ImageIO;

/** The REST endpoints of README.md. Each is one handler registered by "METHOD /path". */
final class ChatApi {
  private static final Map<String, String> KINDS = Map.of("channels", "c", "groups", "p", "im", "d");

  static void register(StubServer s) {
    Store db = s.store;
    ForwardApi.register(s);

    s.open("POST /api/v1/login", c -> {
      User u = db.byName(c.opt("user"));
      if (u == null || !u.password.equals(c.opt("password"))) {
        throw new Fail(401, obj("status", "error", "error", "Unauthorized", "message", "Unauthorized"));
      }
      String token = Store.newToken();
      db.tokens.put(token, u.id);
      return obj("status", "success", "data", obj("userId", u.id, "authToken", token, "me", db.me(u)));
    });
    s.on("POST /api/v1/logout", c -> {
      db.tokens.remove(c.token);
      return obj("status", "success");
    });
    s.on("GET /api/v1/me", c -> db.me(c.me));
    s.on("GET /api/v1/users.info", c -> {
      if (c.query("userId") == null && c.query("username") == null) throw fail(400, "The 'userId' or 'username' param is required");
      User u = db.user(c.query("userId"), c.query("username"));
      return obj("user", obj("_id", u.id, "username", u.username, "name", u.name, "status", u.status));
    });

    s.on("GET /api/v1/rooms.get", c -> {
      JsonArray out = new JsonArray();
      for (Room r : db.roomsOf(c.me)) out.add(db.json(r));
      return obj("update", out, "remove", new JsonArray());
    });
    s.on("GET /api/v1/subscriptions.get", c -> {
      JsonArray out = new JsonArray();
      for (Sub sub : db.subs.values()) if (sub.uid.equals(c.me.id)) out.add(db.json(sub));
      return obj("update", out, "remove", new JsonArray());
    });
    s.on("POST /api/v1/subscriptions.read", c -> {
      Sub sub = mySub(db, c.me, c.str("rid"));
      sub.unread = sub.userMentions = sub.groupMentions = 0;
      sub.alert = false;
      sub.ls = sub.updatedAt = db.now();
      db.subChanged(sub, "updated");
      return null;
    });

    s.on("POST /api/v1/chat.sendMessage", c -> {
      JsonElement m = c.body().get("message");
      if (m == null || !m.isJsonObject()) throw fail(400, "The 'message' param is required");
      JsonObject o = m.getAsJsonObject();
      return obj("message", db.json(db.post(c.me, db.room(Call.str(o, "rid")), Call.opt(o, "_id"), Call.opt(o, "msg"), null)));
    });
    s.on("POST /api/v1/chat.update", c -> {
      Message m = ownMessage(db, c);
      db.edit(m, c.me, c.body().has("text") ? c.opt("text") : c.str("text"));
      return obj("message", db.json(m));
    });
    s.on("POST /api/v1/chat.delete", c -> {
      Message m = ownMessage(db, c);
      db.delete(m);
      return obj("_id", m.id, "ts", Store.iso(m.updatedAt));
    });
    s.on("POST /api/v1/chat.starMessage", c -> star(db, c, true));
    s.on("POST /api/v1/chat.unStarMessage", c -> star(db, c, false));
    s.on("POST /api/v1/chat.pinMessage", c -> pin(db, c, true));
    s.on("POST /api/v1/chat.unPinMessage", c -> pin(db, c, false));

    KINDS.forEach((kind, t) -> {
      s.on("GET /api/v1/" + kind + ".history", c -> {
        Room r = kindRoom(db, c, t);
        // Here latest is inclusive, oldest is exclusive and no inclusive flag is read; the real
        // server leaves out both bounds unless inclusive is true.
        long latest = c.query("latest") == null ? Long.MAX_VALUE : Store.parseTime(c.query("latest"));
        long oldest = c.query("oldest") == null ? Long.MIN_VALUE : Store.parseTime(c.query("oldest"));
        int count = c.query("count", 20);
        JsonArray out = new JsonArray();
        for (int i = r.messages.size() - 1; i >= 0 && out.size() < count; i--) {
          Message m = r.messages.get(i);
          if (m.ts > oldest && m.ts <= latest) out.add(db.json(m));
        }
        return obj("messages", out);
      });
      s.on("GET /api/v1/" + kind + ".messages", c -> {
        Room r = kindRoom(db, c, t);
        List<JsonObject> all = new ArrayList<>();
        for (int i = r.messages.size() - 1; i >= 0; i--) all.add(db.json(r.messages.get(i)));
        return page("messages", all, c);
      });
      s.on("GET /api/v1/" + kind + ".files", c -> {
        Room r = kindRoom(db, c, t);
        List<JsonObject> all = new ArrayList<>();
        for (FileRec f : db.files.values()) {
          if (f.rid.equals(r.id)) {
            all.add(0, obj("_id", f.id, "name", f.name, "type", f.type, "size", f.data.length, "url", link(f),
                "uploadedAt", Store.iso(f.uploadedAt), "user", db.shortUser(f.uid)));
          }
        }
        return page("files", all, c);
      });
      s.on("POST /api/v1/" + kind + ".open", c -> open(db, c, true));
      s.on("POST /api/v1/" + kind + ".close", c -> open(db, c, false));
    });
    s.on("POST /api/v1/im.create", c -> {
      Room r = db.direct(c.me, db.user(null, c.str("username")));
      Sub mine = db.sub(r.id, c.me.id);
      if (!mine.open) {
        mine.open = true;
        mine.updatedAt = db.now();
        db.subChanged(mine, "updated");
      }
      return obj("room", db.json(r));
    });

    s.on("POST /api/v1/rooms.upload/*", c -> {
      Room r = db.member(c.me, c.segment(3));
      Part file = c.parts().get("file");
      if (file == null || file.filename() == null) throw fail(400, "The 'file' param is required");
      FileRec f = new FileRec();
      f.id = Store.newId();
      f.name = file.filename();
      f.type = file.type();
      f.data = file.data();
      f.rid = r.id;
      f.uid = c.me.id;
      JsonObject a = obj("title", f.name, "type", "file", "title_link", link(f), "title_link_download", true, "description", text(c, "description"),
          "isUploading", 1);
      for (String kind : new String[] {"image", "video", "audio"}) {
        if (f.type.startsWith(kind + "/")) {
          a.addProperty(kind + "_url", link(f));
          a.addProperty(kind + "_type", f.type);
          a.addProperty(kind + "_size", f.data.length);
        }
      }
      Message m = db.post(c.me, r, text(c, "msgId"), text(c, "msg"), Store.array(a));
      f.uploadedAt = m.ts;
      db.files.put(f.id, f);
      return obj("message", db.json(m));
    });
    s.on("GET /file-upload/*", c -> {
      FileRec f = db.files.get(c.segment(1));
      if (f == null) throw fail(404, "File not found");
      return bytes(f.type, f.data);
    });

    s.on("POST /api/v1/users.setAvatar", c -> {
      Part image = c.parts().get("image");
      if (image == null) throw fail(400, "The 'image' param is required");
      c.me.avatar = image.data();
      c.me.avatarType = image.type();
      db.rt.userChanged(c.me.id, obj("avatarETag", Store.newId()));
      return null;
    });
    s.open("GET /avatar/*", c -> {
      User u = db.byName(c.segment(1));
      // With no uploaded avatar this serves a plain one-colour PNG, where the real server draws an
      // SVG with the name's initials.
      return u != null && u.avatar != null ? bytes(u.avatarType, u.avatar) : bytes("image/png", png(c.segment(1)));
    });
    s.open("GET /avatar/room/*", c -> bytes("image/png", png(c.segment(2))));

    s.on("GET /api/v1/directory", c -> {
      JsonObject q;
      try { q = new JsonParser().parse(c.query("query", "{}")).getAsJsonObject(); } catch (RuntimeException e) { throw fail(400, "Bad 'query'"); }
      String text = lower(Call.opt(q, "text")), type = String.valueOf(Call.opt(q, "type"));
      List<JsonObject> all = new ArrayList<>();
      if (type.equals("users")) {
        for (User u : db.users.values()) {
          if (has(u.username, text) || has(u.name, text)) {
            all.add(obj("_id", u.id, "name", u.name, "username", u.username, "status", u.status, "ts", Store.iso(u.createdAt)));
          }
        }
      } else if (type.equals("channels")) {
        for (Room r : db.rooms.values()) {
          if (r.t.equals("c") && (has(r.name, text) || has(r.fname, text))) {
            all.add(obj("_id", r.id, "name", r.name, "fname", r.fname, "t", r.t, "ts", Store.iso(r.ts)));
          }
        }
      } else {
        throw fail(400, "The 'type' must be channels or users");
      }
      return page("result", all, c);
    });
    s.on("GET /api/v1/spotlight", c -> {
      String text = lower(c.query("query"));
      JsonArray users = new JsonArray(), rooms = new JsonArray();
      for (User u : db.users.values()) {
        if (has(u.username, text) || has(u.name, text)) users.add(obj("_id", u.id, "username", u.username, "name", u.name, "status", u.status));
      }
      for (Room r : db.rooms.values()) {
        boolean visible = r.t.equals("c") || r.t.equals("p") && r.members.contains(c.me.id);
        if (visible && (has(r.name, text) || has(r.fname, text))) rooms.add(obj("_id", r.id, "name", r.name, "t", r.t));
      }
      return obj("users", users, "rooms", rooms);
    });
    WorkspaceApi.register(s);
    ServerSettings.register(s);
    OrgApi.register(s);
    UpdateApi.register(s);
    ChatroomsApi.register(s);
    GroupApi.register(s);
    MineApi.register(s);
    ReceiptsApi.register(s);
    SearchApi.register(s);
    RedPacketApi.register(s);
    VoteApi.register(s);
    DetailsApi.register(s);
    RoomListsApi.register(s);
  }

  // ---- helpers ----

  private static Sub mySub(Store db, User me, String rid) {
    Sub sub = db.sub(db.member(me, rid).id, me.id);
    if (sub == null) throw fail(400, "Subscription not found");
    return sub;
  }

  private static Room kindRoom(Store db, Call c, String t) {
    Room r = db.readable(c.me, c.param("roomId"));
    if (!r.t.equals(t)) throw fail(400, "Room not found");
    return r;
  }

  /** The message of msgId (in roomId when given), which the caller wrote. */
  private static Message ownMessage(Store db, Call c) {
    Message m = db.message(c.str("msgId"));
    // Here roomId is optional and is checked only when sent; the real server's chat.update and
    // chat.delete require roomId and fail when it does not match the message's room.
    if (c.opt("roomId") != null && !c.opt("roomId").equals(m.rid)) throw fail(400, "Message not found");
    if (!m.uid.equals(c.me.id)) throw fail(403, "Not allowed");
    return m;
  }

  private static Object star(Store db, Call c, boolean on) {
    Message m = db.message(c.str("messageId"));
    db.readable(c.me, m.rid);
    if (on ? m.starred.add(c.me.id) : m.starred.remove(c.me.id)) db.messageChanged(m);
    return obj("message", db.json(m));
  }

  private static Object pin(Store db, Call c, boolean on) {
    Message m = db.message(c.str("messageId"));
    db.member(c.me, m.rid);
    if (m.pinned != on) {
      m.pinned = on;
      db.messageChanged(m);
    }
    return obj("message", db.json(m));
  }

  private static Object open(Store db, Call c, boolean open) {
    Sub sub = mySub(db, c.me, c.str("roomId"));
    sub.open = open;
    sub.updatedAt = db.now();
    db.subChanged(sub, "updated");
    return null;
  }

  private static JsonObject page(String key, List<JsonObject> all, Call c) {
    int offset = Math.max(0, c.query("offset", 0)), count = Math.max(0, c.query("count", 50));
    List<JsonObject> part = all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + count));
    JsonArray out = new JsonArray();
    part.forEach(out::add);
    return obj(key, out, "count", part.size(), "offset", offset, "total", all.size());
  }

  private static String text(Call c, String part) {
    Part p = c.parts().get(part);
    return p == null ? null : p.text();
  }

  private static String link(FileRec f) {
    return "/file-upload/" + f.id + "/" + URLEncoder.encode(f.name, StandardCharsets.UTF_8).replace("+", "%20");
  }

  private static String lower(String s) { return s == null ? "" : s.toLowerCase(Locale.ROOT); }

  private static boolean has(String hay, String lowerNeedle) { return hay != null && lower(hay).contains(lowerNeedle); }

  /** A 64×64 PNG of one colour picked from the key. */
  static byte[] png(String key) {
    BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
    int[] pixels = new int[64 * 64];
    Arrays.fill(pixels, java.awt.Color.HSBtoRGB((key.hashCode() & 0xffff) / 65536f, 0.55f, 0.8f));
    img.setRGB(0, 0, 64, 64, pixels, 0, 64);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
    return out.toByteArray();
  }
}
