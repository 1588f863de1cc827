package chat.stub;

import static chat.stub.StubServer.fail;
import static chat.stub.StubServer.obj;

import chat.stub.StubServer.Call;
import chat.stub.Store.Room;
import chat.stub.Store.Sub;
import chat.stub.Store.User;
import com.google.gson.JsonArray;
import java.util.List;
import java.util.Locale;

/** The app's own endpoints of the chat list: the user picker and the creation of a private group ("+" → 发起群聊).
 *  The app calls them with a double slash after the host ("//api/v1/…"); both forms are answered. */
final class ChatroomsApi {
  static void register(StubServer s) {
    Store db = s.store;
    for (String root : List.of("/api/v1/", "//api/v1/")) {
      s.on("GET " + root + "users.queryList", c -> queryList(db, c));
      s.on("POST " + root + "room.createPrivateGroup", c -> createPrivateGroup(db, c));
    }
  }

  /** The users other than the caller whose username or name contains queryText (case-insensitive; all when empty). */
  private static Object queryList(Store db, Call c) {
    String text = c.query("queryText", "").toLowerCase(Locale.ROOT);
    JsonArray users = new JsonArray();
    for (User u : db.users.values()) {
      if (u.id.equals(c.me.id)) continue;
      if (!u.username.toLowerCase(Locale.ROOT).contains(text) && !u.name.toLowerCase(Locale.ROOT).contains(text)) continue;
      users.add(obj("_id", u.id, "username", u.username, "name", u.name, "status", u.status, "avatar", "/avatar/" + u.username));
    }
    return obj("users", users);
  }

  /** A private group named roomName with the caller (its owner) and the users of the comma-separated userName.
   *  A name already taken is answered 200 with success false, as the app reads it. */
  private static Object createPrivateGroup(Store db, Call c) {
    String name = c.str("roomName").trim();
    if (name.isEmpty()) throw fail(400, "The 'roomName' param is required");
    for (Room other : db.rooms.values()) {
      if (name.equals(other.name)) return obj("success", false, "error", "A room with this name already exists");
    }
    Room r = new Room();
    r.id = Store.newId();
    r.t = "p";
    r.name = r.fname = name;
    r.owner = c.me.id;
    r.members.add(c.me.id);
    for (String username : c.str("userName").split(",")) {
      if (username.isBlank()) continue;
      User u = db.user(null, username.trim());
      if (!r.members.contains(u.id)) r.members.add(u.id);
    }
    r.ts = r.updatedAt = db.now();
    db.rooms.put(r.id, r);
    JsonArray usernames = new JsonArray();
    for (String uid : r.members) {
      Sub sub = new Sub();
      sub.id = Store.newId();
      sub.rid = r.id;
      sub.uid = uid;
      sub.ts = sub.updatedAt = sub.ls = r.ts;
      db.subs.put(r.id + "/" + uid, sub);
      usernames.add(db.users.get(uid).username);
    }
    for (String uid : r.members) {
      db.subChanged(db.sub(r.id, uid), "inserted");
      db.rt.emit("stream-notify-user", uid + "/rooms-changed", Store.array("inserted", db.json(r)), null);
    }
    return obj("group", obj("_id", r.id, "t", r.t, "name", r.name, "fname", r.fname, "u", db.shortUser(r.owner),
        "usernames", usernames, "usersCount", r.members.size(), "msgs", 0, "ro", false, "ts", Store.iso(r.ts),
        "_updatedAt", Store.iso(r.updatedAt)));
  }
}
