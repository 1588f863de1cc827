/*
 * Answers the Me tab's calls against the shared Store: the status is written onto the caller's
 * user and the status text into the store's statusTexts map, users.update changes only the
 * caller's own password, name or email, and the starred list keeps messages in rooms the caller
 * may read, newest first, cut into pages counted from zero.
 */
package chat.stub;

import static chat.stub.StubServer.fail;
import static chat.stub.StubServer.obj;

import chat.stub.StubServer.Call;
import chat.stub.Store.FileRec;
import chat.stub.Store.Message;
import chat.stub.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Me tab's endpoints (README.md): presence, status text, the user's details, the password, and the list of
 * the messages the user starred.
 */
final class MineApi {
  private static final Set<String> STATUSES = Set.of("online", "away", "busy", "offline");

  static void register(StubServer s) {
    Store db = s.store;

    s.on("POST /api/v1/users.setStatus", c -> {
      String status = c.str("status");
      if (!STATUSES.contains(status)) throw fail(400, "Invalid status: " + status);
      c.me.status = status;
      return null;
    });
    s.on("POST /api/v1/users.setStatusText", c -> {
      String text = c.opt("statusText");
      if (text == null) throw fail(400, "The 'statusText' param is required");
      db.statusTexts.put(c.me.id, text);
      return null;
    });
    // Only with the double slash the app uses: /api/v1/im.messages is the direct rooms' message list (ChatApi).
    s.on("GET //api/v1/im.messages", c -> starred(db, c));
    s.on("POST /api/v1/users.update", c -> {
      JsonObject data = c.body().has("data") && c.body().get("data").isJsonObject() ? c.body().getAsJsonObject("data") : null;
      if (data == null) throw fail(400, "The 'data' param is required");
      if (!c.me.id.equals(c.str("userId"))) throw fail(403, "Not allowed");
      String password = Call.opt(data, "password"), name = Call.opt(data, "name"), email = Call.opt(data, "email");
      if (password != null) {
        if (password.isEmpty()) throw fail(400, "The password must not be empty");
        c.me.password = password;
      }
      if (name != null) c.me.name = name;
      if (email != null) c.me.email = email;
      return obj("user", db.me(c.me));
    });
  }

  /** The messages the caller starred in rooms they may read, newest first: page (from 0) of count. */
  private static Object starred(Store db, Call c) {
    if (!"star".equals(c.query("type"))) throw fail(400, "The 'type' param must be star");
    int count = Math.max(1, c.query("count", 20)), page = Math.max(0, c.query("page", 0));
    List<Message> all = new ArrayList<>();
    for (Message m : db.messages.values()) {
      if (m.starred.contains(c.me.id) && canRead(db, c.me, m)) all.add(m);
    }
    all.sort(Comparator.comparingLong((Message m) -> m.ts).reversed());
    int from = Math.min(all.size(), page * count), to = Math.min(all.size(), from + count);
    JsonArray out = new JsonArray();
    for (Message m : all.subList(from, to)) {
      JsonObject o = db.json(m);
      FileRec f = file(db, m);
      if (f != null) o.add("file", obj("_id", f.id, "name", f.name, "type", f.type));
      out.add(o);
    }
    return obj("messages", out, "scrollNext", to < all.size() ? 1 : 0);
  }

  private static boolean canRead(Store db, User me, Message m) {
    Store.Room r = db.rooms.get(m.rid);
    return r != null && (r.t.equals("c") || r.members.contains(me.id));
  }

  /** The uploaded file of a file message: its first attachment's link is /file-upload/<fileId>/<name>. */
  private static FileRec file(Store db, Message m) {
    if (m.attachments == null || m.attachments.size() == 0) return null;
    JsonElement link = m.attachments.get(0).getAsJsonObject().get("title_link");
    if (link == null) return null;
    String[] parts = link.getAsString().split("/");
    return parts.length > 2 ? db.files.get(parts[2]) : null;
  }
}
