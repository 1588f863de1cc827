/*
 * Keeps all chat data in memory, loaded once from a seed file and lost on exit, unlike the real
 * server's database; writes such as post, edit and delete push their changes to the realtime
 * streams as they happen.
 */
package chat.stub;

import static chat.stub.StubServer.GSON;
import static chat.stub.StubServer.fail;
import static chat.stub.StubServer.obj;

import chat.stub.StubServer.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The stand-in's data, in memory: users, tokens, rooms, subscriptions, messages, files; their JSON forms; and the
 *  changes that are pushed on the realtime streams. Callers hold the lock (this object). */
final class Store {
  static final class User { String id, username, name, password, email, status, avatarType; byte[] avatar; long createdAt; JsonObject preferences = new JsonObject(); }

  static final class Room {
    String id, t, name, fname, topic, description, announcement, owner;
    boolean ro;
    long ts, updatedAt;
    final List<String> members = new ArrayList<>();
    final Set<String> admins = new LinkedHashSet<>(); // members with the group role "admin" (GroupApi)
    final List<Message> messages = new ArrayList<>(); // oldest first
  }

  static final class Sub {
    String id, rid, uid;
    boolean open = true, f, alert;
    boolean top; // pinned to the top of the user's chat list (room.top)
    int unread, userMentions, groupMentions;
    long ls, ts, updatedAt;
  }

  static final class Message {
    String id, rid, msg, uid, t, editedBy, data; // data: a JSON string the app reads as the message's universalJson
    long ts, updatedAt, editedAt;
    boolean pinned;
    JsonArray attachments, mentions = new JsonArray(), channels = new JsonArray();
    final Set<String> starred = new LinkedHashSet<>();
    JsonObject fields; // more fields of the app's own messages (e.g. "location"), sent as they are
  }

  static final class FileRec { String id, name, type, rid, uid; byte[] data; long uploadedAt; }

  private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
  private static final String ID_CHARS = "23456789ABCDEFGHJKLMNPQRSTWXYZabcdefghijkmnopqrstuvwxyz";
  private static final Pattern MENTION = Pattern.compile("(?<![\\w@#])([@#])([\\w.\\-]+)");
  private static final Pattern QUOTE = Pattern.compile("\\[ ?]\\((\\S+?\\?msg=([\\w-]+))\\)");
  private static final SecureRandom RANDOM = new SecureRandom();

  final Map<String, User> users = new LinkedHashMap<>();
  /**
   * Tokens here never expire, while the real server drops login tokens after a set time.
   */
  final Map<String, String> tokens = new HashMap<>(); // token -> user id
  final Map<String, Room> rooms = new LinkedHashMap<>();
  final Map<String, Sub> subs = new LinkedHashMap<>(); // rid + "/" + uid
  final Map<String, Message> messages = new HashMap<>();
  final Map<String, FileRec> files = new LinkedHashMap<>();
  final Map<String, String> statusTexts = new HashMap<>(); // user id -> status text (users.setStatusText)
  Realtime rt;
  private long clock;

  // ---- seed ----

  /** Reads the seed file; a missing or malformed one throws. */
  static Store load(Path seed) {
    if (!Files.isRegularFile(seed)) throw new IllegalStateException("Stub server seed file not found: " + seed);
    try {
      JsonReader reader = new JsonReader(new StringReader(Files.readString(seed)));
      JsonElement root = GSON.getAdapter(JsonElement.class).read(reader);
      if (reader.peek() != JsonToken.END_DOCUMENT || !root.isJsonObject()) throw new IllegalArgumentException("not one JSON object");
      Store s = new Store();
      s.seed(root.getAsJsonObject());
      return s;
    } catch (Exception e) {
      throw new IllegalStateException("Malformed stub server seed " + seed + ": " + e.getMessage(), e);
    }
  }

  private void seed(JsonObject root) {
    clock = System.currentTimeMillis();
    for (JsonElement e : need(root, "users", "the seed").getAsJsonArray()) {
      JsonObject o = e.getAsJsonObject();
      User u = new User();
      u.id = text(o, "_id", "a user");
      u.username = text(o, "username", "user " + u.id);
      u.password = text(o, "password", "user " + u.id);
      u.name = text(o, "name", "user " + u.id);
      u.email = o.has("email") ? o.get("email").getAsString() : u.username + "@chat.example";
      if (o.has("preferences")) u.preferences = o.getAsJsonObject("preferences");
      u.status = o.has("status") ? o.get("status").getAsString() : "online";
      u.createdAt = clock;
      if (users.put(u.id, u) != null || byName(u.username) != u) throw new IllegalArgumentException("user " + u.id + " twice");
    }
    for (JsonElement e : need(root, "rooms", "the seed").getAsJsonArray()) {
      JsonObject o = e.getAsJsonObject();
      Room r = new Room();
      r.t = text(o, "t", "a room");
      for (JsonElement m : need(o, "members", "a room").getAsJsonArray()) r.members.add(seedUser(m.getAsString()).id);
      if (r.t.equals("d")) {
        if (r.members.size() != 2) throw new IllegalArgumentException("a direct room needs 2 members");
        r.id = directId(r.members.get(0), r.members.get(1));
      } else if (r.t.equals("c") || r.t.equals("p")) {
        r.id = text(o, "_id", "a room");
        r.name = text(o, "name", "room " + r.id);
        r.fname = o.has("fname") ? o.get("fname").getAsString() : r.name;
        r.topic = Call.opt(o, "topic");
        r.description = Call.opt(o, "description");
        r.announcement = Call.opt(o, "announcement");
        r.ro = o.has("ro") && o.get("ro").getAsBoolean();
        r.owner = seedUser(text(o, "owner", "room " + r.id)).id;
        if (!r.members.contains(r.owner)) r.members.add(0, r.owner);
      } else {
        throw new IllegalArgumentException("room type must be c, p or d: " + r.t);
      }
      r.ts = o.has("ts") ? parseTime(o.get("ts").getAsString()) : clock;
      if (rooms.put(r.id, r) != null) throw new IllegalArgumentException("room " + r.id + " twice");
      if (o.has("messages")) {
        for (JsonElement me : o.getAsJsonArray("messages")) {
          JsonObject mo = me.getAsJsonObject();
          Message m = newMessage(r, Call.opt(mo, "_id"), seedUser(text(mo, "u", "a message")).id, text(mo, "msg", "a message"));
          if (!r.members.contains(m.uid)) throw new IllegalArgumentException("message author is not in room " + r.id);
          m.ts = m.updatedAt = parseTime(text(mo, "ts", "a message"));
          if (messages.put(m.id, m) != null) throw new IllegalArgumentException("message " + m.id + " twice");
          r.messages.add(m);
        }
      }
      r.messages.sort(Comparator.comparingLong(m -> m.ts));
      r.updatedAt = r.messages.isEmpty() ? r.ts : last(r).ts;
      for (String uid : r.members) addSub(r, uid).ls = r.updatedAt;
      clock = Math.max(clock, r.updatedAt);
    }
  }

  private static JsonElement need(JsonObject o, String key, String what) {
    if (!o.has(key) || o.get(key).isJsonNull()) throw new IllegalArgumentException(what + " lacks \"" + key + "\"");
    return o.get(key);
  }

  private static String text(JsonObject o, String key, String what) { return need(o, key, what).getAsString(); }

  private User seedUser(String username) {
    User u = byName(username);
    if (u == null) throw new IllegalArgumentException("no user " + username);
    return u;
  }

  // ---- lookups ----

  long now() { return clock = Math.max(System.currentTimeMillis(), clock + 1); }

  static String iso(long millis) { return ISO.format(Instant.ofEpochMilli(millis)); }

  static long parseTime(String s) {
    try { return Instant.parse(s).toEpochMilli(); } catch (Exception e) { throw fail(400, "Bad date: " + s); }
  }

  static String newId() {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < 17; i++) b.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
    return b.toString();
  }

  static String newToken() {
    byte[] b = new byte[32];
    RANDOM.nextBytes(b);
    return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
  }

  static String directId(String a, String b) { return a.compareTo(b) < 0 ? a + b : b + a; }

  User byName(String username) {
    for (User u : users.values()) if (u.username.equals(username)) return u;
    return null;
  }

  User user(String id, String username) {
    User u = id != null ? users.get(id) : username != null ? byName(username) : null;
    if (u == null) throw fail(400, "User not found.");
    return u;
  }

  Room room(String rid) {
    Room r = rid == null ? null : rooms.get(rid);
    if (r == null) throw fail(400, "Room not found");
    return r;
  }

  /** A room the user may read: a public channel or one they are in. */
  Room readable(User me, String rid) {
    Room r = room(rid);
    if (!r.t.equals("c") && !r.members.contains(me.id)) throw fail(403, "Not allowed");
    return r;
  }

  /** A room the user is in. */
  Room member(User me, String rid) {
    Room r = room(rid);
    if (!r.members.contains(me.id)) throw fail(403, "Not allowed");
    return r;
  }

  Sub sub(String rid, String uid) { return subs.get(rid + "/" + uid); }

  Message message(String id) {
    Message m = id == null ? null : messages.get(id);
    if (m == null) throw fail(400, "Message not found");
    return m;
  }

  static Message last(Room r) { return r.messages.isEmpty() ? null : r.messages.get(r.messages.size() - 1); }

  List<Room> roomsOf(User u) {
    List<Room> out = new ArrayList<>();
    for (Room r : rooms.values()) if (r.members.contains(u.id)) out.add(r);
    return out;
  }

  // ---- JSON forms ----

  JsonObject shortUser(String uid) {
    User u = users.get(uid);
    return obj("_id", u.id, "username", u.username, "name", u.name);
  }

  JsonObject me(User u) {
    // utcOffset, roles, active and the verified email are the same fixed values for every user,
    // whereas the real server returns each user's own.
    return obj("_id", u.id, "username", u.username, "name", u.name, "status", u.status, "utcOffset", 8, "roles", List.of("user"),
        "active", true, "emails", List.of(Map.of("address", u.email, "verified", true)), "settings", obj("preferences", u.preferences));
  }

  JsonObject json(Message m) {
    JsonArray starred = null;
    if (!m.starred.isEmpty()) {
      starred = new JsonArray();
      for (String uid : m.starred) starred.add(obj("_id", uid));
    }
    JsonObject o = obj("_id", m.id, "rid", m.rid, "msg", m.msg, "ts", iso(m.ts), "u", shortUser(m.uid), "_updatedAt", iso(m.updatedAt),
        "t", m.t, "attachments", m.attachments, "starred", starred, "pinned", m.pinned,
        "editedAt", m.editedAt == 0 ? null : iso(m.editedAt), "editedBy", m.editedBy == null ? null : shortUser(m.editedBy),
        "mentions", m.mentions, "channels", m.channels, "data", m.data);
    if (m.fields != null) m.fields.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
    if (m.mentions.size() > 0 && rooms.containsKey(m.rid)) o.addProperty("readStatus", ReceiptsApi.readStatus(this, m));
    return o;
  }

  JsonObject json(Room r) {
    List<String> usernames = null;
    if (r.t.equals("d")) {
      usernames = new ArrayList<>();
      for (String uid : r.members) usernames.add(users.get(uid).username);
    }
    Message last = last(r);
    return obj("_id", r.id, "t", r.t, "name", r.name, "fname", r.t.equals("d") ? null : r.fname,
        "u", r.owner == null ? null : shortUser(r.owner), "topic", r.topic, "description", r.description,
        "announcement", r.announcement, "ro", r.ro, "usernames", usernames, "_updatedAt", iso(r.updatedAt),
        "lastMessage", last == null ? null : json(last), "ts", iso(r.ts));
  }

  JsonObject json(Sub s) {
    Room r = rooms.get(s.rid);
    String name = r.name, fname = r.fname;
    if (r.t.equals("d")) {
      User other = users.get(r.members.get(0).equals(s.uid) ? r.members.get(r.members.size() - 1) : r.members.get(0));
      name = other.username;
      fname = other.name;
    }
    // Only the owner role is ever reported; the moderator and leader roles that the real server
    // can put on a subscription are never set here.
    return obj("_id", s.id, "rid", s.rid, "name", name, "fname", fname, "t", r.t, "open", s.open, "f", s.f,
        "unread", s.unread, "userMentions", s.userMentions, "groupMentions", s.groupMentions,
        "ls", s.ls == 0 ? null : iso(s.ls), "ts", iso(s.ts), "_updatedAt", iso(s.updatedAt), "alert", s.alert, "top", s.top,
        "roles", s.uid.equals(r.owner) ? List.of("owner") : null, "u", shortUser(s.uid));
  }

  // ---- changes (each pushes its realtime events) ----

  Sub addSub(Room r, String uid) {
    Sub s = new Sub();
    s.id = newId();
    s.rid = r.id;
    s.uid = uid;
    s.ts = s.updatedAt = r.ts;
    subs.put(r.id + "/" + uid, s);
    return s;
  }

  private Message newMessage(Room r, String id, String uid, String text) {
    Message m = new Message();
    m.id = id != null && !id.isEmpty() ? id : newId();
    m.rid = r.id;
    m.uid = uid;
    m.msg = text;
    Matcher x = MENTION.matcher(text);
    while (x.find()) {
      String name = x.group(2);
      if (x.group(1).equals("@")) {
        User u = byName(name);
        if (name.equals("all") || name.equals("here")) m.mentions.add(obj("_id", name, "username", name));
        else if (u != null) m.mentions.add(shortUser(u.id));
      } else {
        for (Room c : rooms.values()) if (name.equals(c.name)) m.channels.add(obj("_id", c.id, "name", c.name));
      }
    }
    return m;
  }

  /** The messages a text links ("[ ](<permalink>)", a quote) as quote attachments, as the server adds them; null if none. */
  private JsonArray quotes(String text) {
    JsonArray out = new JsonArray();
    Matcher q = QUOTE.matcher(text);
    while (q.find()) {
      Message quoted = messages.get(q.group(2));
      if (quoted == null) continue;
      User author = users.get(quoted.uid);
      out.add(obj("text", quoted.msg, "author_name", author.name != null ? author.name : author.username, "message_link", q.group(1),
          "attachments", quoted.attachments, "ts", iso(quoted.ts)));
    }
    return out.size() == 0 ? null : out;
  }

  /** Posts a message by me in r: stored, room updated, other members' unread counts up, all pushed. */
  Message post(User me, Room r, String id, String text, JsonArray attachments) {
    return post(me, r, id, text, attachments, null, null, null);
  }

  /** The same, for a message with more fields of its own (sent as they are). */
  Message post(User me, Room r, String id, String text, JsonArray attachments, JsonObject fields) {
    return post(me, r, id, text, attachments, null, fields, null);
  }

  /** As above, with the message's data (a JSON string) set before it is pushed. */
  Message post(User me, Room r, String id, String text, JsonArray attachments, String data) {
    return post(me, r, id, text, attachments, data, null, null);
  }

  /** A message of a type of its own (t, e.g. a red packet), with its data and fields set before it is pushed. */
  Message postOfType(User me, Room r, String t, String text, String data, JsonObject fields) {
    return post(me, r, null, text, null, data, fields, t);
  }

  private Message post(User me, Room r, String id, String text, JsonArray attachments, String data, JsonObject fields, String t) {
    if (!r.members.contains(me.id)) throw fail(403, "Not allowed");
    // Only the owner may post in a read-only room; the real server also lets users with the
    // post-readonly permission write there.
    if (r.ro && !me.id.equals(r.owner)) throw fail(403, "The room is read only");
    if (id != null && messages.containsKey(id)) throw fail(400, "A message with this _id already exists");
    Message m = newMessage(r, id, me.id, text == null ? "" : text);
    m.attachments = attachments != null ? attachments : quotes(m.msg);
    m.data = data;
    m.fields = fields;
    m.t = t;
    m.ts = m.updatedAt = r.updatedAt = now();
    r.messages.add(m);
    messages.put(m.id, m);
    rt.emit("stream-room-messages", r.id, array(json(m)), null);
    for (String uid : r.members) {
      Sub s = sub(r.id, uid);
      s.updatedAt = m.ts;
      if (uid.equals(me.id)) {
        s.ls = m.ts;
      } else {
        s.unread++;
        s.alert = s.open = true;
        for (JsonElement e : m.mentions) {
          String mid = e.getAsJsonObject().get("_id").getAsString();
          if (mid.equals(uid)) s.userMentions++;
          if (mid.equals("all") || mid.equals("here")) s.groupMentions++;
        }
        subChanged(s, "updated");
      }
    }
    roomChanged(r, "updated");
    return m;
  }

  /** Changes the text of m, as edited by a user; pushed. */
  void edit(Message m, User by, String text) {
    Message fresh = newMessage(rooms.get(m.rid), m.id, m.uid, text);
    m.msg = text;
    m.mentions = fresh.mentions;
    m.channels = fresh.channels;
    m.editedAt = now();
    m.editedBy = by.id;
    messageChanged(m);
  }

  /** Pushes a changed message, and the room when it is the room's last one. */
  void messageChanged(Message m) {
    m.updatedAt = now();
    Room r = rooms.get(m.rid);
    rt.emit("stream-room-messages", r.id, array(json(m)), null);
    if (last(r) == m) roomChanged(r, "updated");
  }

  void delete(Message m) {
    Room r = rooms.get(m.rid);
    boolean wasLast = last(r) == m;
    r.messages.remove(m);
    messages.remove(m.id);
    m.t = "rm";
    m.updatedAt = now();
    rt.emit("stream-room-messages", r.id, array(json(m)), null);
    if (wasLast) roomChanged(r, "updated");
  }

  /** The direct room of a and b, made with both subscriptions (and pushed) when missing. */
  Room direct(User a, User b) {
    String id = directId(a.id, b.id);
    Room r = rooms.get(id);
    if (r != null) return r;
    r = new Room();
    r.id = id;
    r.t = "d";
    r.ts = r.updatedAt = now();
    r.members.add(a.id);
    if (!b.id.equals(a.id)) r.members.add(b.id);
    rooms.put(id, r);
    for (String uid : r.members) {
      subChanged(addSub(r, uid), "inserted");
      rt.emit("stream-notify-user", uid + "/rooms-changed", array("inserted", json(r)), null);
    }
    return r;
  }

  void subChanged(Sub s, String what) {
    rt.emit("stream-notify-user", s.uid + "/subscriptions-changed", array(what, json(s)), null);
  }

  void roomChanged(Room r, String what) {
    JsonObject room = json(r);
    for (String uid : r.members) rt.emit("stream-notify-user", uid + "/rooms-changed", array(what, room), null);
  }

  static JsonArray array(Object... items) {
    JsonArray a = new JsonArray();
    for (Object o : items) a.add(o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o));
    return a;
  }
}
