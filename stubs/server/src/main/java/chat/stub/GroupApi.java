package chat.stub;

import static chat.stub.StubServer.fail;
import static chat.stub.StubServer.obj;

import chat.stub.StubServer.Call;
import chat.stub.Store.Room;
import chat.stub.Store.Sub;
import chat.stub.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's own endpoints of the group screens (details, members, administrators, owner, announcement, name, pin).
 * A group has one owner ({@link Room#owner}) and administrators ({@link Room#admins}); the owner may do everything,
 * an administrator what the screens let a "master" do (announcement, name, removing plain members). The app calls
 * these with a double slash after the host ("//api/v1/…") or with one; both forms are answered.
 */
final class GroupApi {
  private final Store db;

  private GroupApi(Store db) { this.db = db; }

  static void register(StubServer s) {
    GroupApi api = new GroupApi(s.store);
    for (String root : List.of("/api/v1/", "//api/v1/")) {
      s.on("GET " + root + "roomMembers.get", api::members);
      s.on("GET " + root + "roomMembers.search", api::search);
      s.on("GET " + root + "roomDetail.get", api::detail);
      s.on("GET " + root + "room.top/*", api::top);
      s.on("GET " + root + "users.searchToAddRoom", api::candidates);
      s.on("POST " + root + "groups.invites", api::invite);
      s.on("POST " + root + "groups.kicks", api::kick);
      s.on("POST " + root + "groups.setAdmin", c -> api.admins(c, true));
      s.on("POST " + root + "groups.removeAdmin", c -> api.admins(c, false));
      s.on("POST " + root + "groups.transOwner", api::transOwner);
      s.on("POST " + root + "groups.leave", api::leave);
      s.on("POST " + root + "groups.delete", api::delete);
      s.on("POST " + root + "groups.setAnnouncement", api::announcement);
      s.on("POST " + root + "groups.rename", api::rename);
    }
  }

  // ---- reading ----

  /** The members: {"result":[member]}, without the caller when ignoreSelf is 1. */
  private Object members(Call c) {
    Room r = db.member(c.me, c.param("roomId"));
    boolean ignoreSelf = "1".equals(c.query("ignoreSelf"));
    JsonArray result = new JsonArray();
    for (String uid : r.members) if (!(ignoreSelf && uid.equals(c.me.id))) result.add(member(r, uid));
    return obj("result", result, "total", result.size());
  }

  /** The members whose username or name contains searchText (case-insensitive; all when empty). */
  private Object search(Call c) {
    Room r = db.member(c.me, c.param("roomId"));
    String text = lower(c.query("searchText", ""));
    JsonArray result = new JsonArray();
    for (String uid : r.members) {
      User u = db.users.get(uid);
      if (lower(u.username).contains(text) || lower(u.name).contains(text)) result.add(member(r, uid));
    }
    return obj("result", result, "total", result.size());
  }

  /** The group as its details screen shows it; roles are the caller's ("owner", "admin" or ""). */
  private Object detail(Call c) {
    Room r = db.member(c.me, c.param("roomId"));
    return obj("roomName", r.fname != null ? r.fname : r.name, "announcement", r.announcement,
        "memberCount", r.members.size(), "roles", String.join(",", roles(r, c.me.id)));
  }

  /** The users matching queryText (username or name, case-insensitive), each with whether it is in the room. */
  private Object candidates(Call c) {
    Room r = db.member(c.me, c.param("roomId"));
    String text = lower(c.query("queryText", ""));
    JsonArray users = new JsonArray();
    for (User u : db.users.values()) {
      if (!lower(u.username).contains(text) && !lower(u.name).contains(text)) continue;
      users.add(obj("_id", u.id, "username", u.username, "name", u.name, "avatar", "/avatar/" + u.username,
          "inrooomFlag", r.members.contains(u.id)));
    }
    return obj("users", users);
  }

  // ---- changes ----

  /** Pins the room to the top of the caller's list, or unpins it: {"response":[pinned now]}. */
  private Object top(Call c) {
    Room r = db.member(c.me, c.segment(c.url.pathSegments().size() - 1));
    Sub s = db.sub(r.id, c.me.id);
    s.top = !s.top;
    s.updatedAt = db.now();
    db.subChanged(s, "updated");
    return obj("response", List.of(s.top));
  }

  /** Adds the users of the comma-separated userIds (any member may invite). */
  private Object invite(Call c) {
    Room r = group(c, c.str("roomId"));
    List<User> users = users(c.str("userIds"));
    r.updatedAt = db.now();
    for (User u : users) {
      if (r.members.contains(u.id)) continue;
      r.members.add(u.id);
      db.subChanged(db.addSub(r, u.id), "inserted");
      db.rt.emit("stream-notify-user", u.id + "/rooms-changed", Store.array("inserted", db.json(r)), null);
    }
    db.roomChanged(r, "updated");
    return null;
  }

  /** Removes members: the owner may remove anyone but himself, an administrator only plain members. */
  private Object kick(Call c) {
    Room r = group(c, c.str("roomId"));
    boolean owner = c.me.id.equals(r.owner);
    if (!owner && !r.admins.contains(c.me.id)) throw fail(403, "Not allowed");
    List<User> users = users(c.str("userIds"));
    for (User u : users) {
      if (!r.members.contains(u.id)) throw fail(400, "The user is not in the room");
      if (u.id.equals(r.owner) || (!owner && r.admins.contains(u.id))) throw fail(403, "Not allowed");
    }
    for (User u : users) removeMember(r, u.id);
    r.updatedAt = db.now();
    db.roomChanged(r, "updated");
    return null;
  }

  /** The owner makes members administrators or plain members again. */
  private Object admins(Call c, boolean add) {
    Room r = group(c, c.str("roomId"));
    if (!c.me.id.equals(r.owner)) throw fail(403, "Not allowed");
    List<User> users = users(c.str("userIds"));
    for (User u : users) {
      if (!r.members.contains(u.id)) throw fail(400, "The user is not in the room");
      if (u.id.equals(r.owner)) throw fail(400, "The owner is not an administrator");
    }
    for (User u : users) {
      if (add ? r.admins.add(u.id) : r.admins.remove(u.id)) db.subChanged(db.sub(r.id, u.id), "updated");
    }
    return null;
  }

  /** The owner hands the group to another member, and becomes a plain member. */
  private Object transOwner(Call c) {
    Room r = group(c, c.str("roomId"));
    if (!c.me.id.equals(r.owner)) throw fail(403, "Not allowed");
    String to = c.str("newOwner");
    if (!r.members.contains(to)) throw fail(400, "The user is not in the room");
    r.owner = to;
    r.admins.remove(to);
    r.updatedAt = db.now();
    db.subChanged(db.sub(r.id, c.me.id), "updated");
    db.subChanged(db.sub(r.id, to), "updated");
    db.roomChanged(r, "updated");
    return null;
  }

  /** The caller leaves the group; the owner must hand it over first. */
  private Object leave(Call c) {
    Room r = group(c, c.str("roomId"));
    if (c.me.id.equals(r.owner)) throw fail(403, "You are the last owner. Please set new owner before leaving the room.");
    removeMember(r, c.me.id);
    r.updatedAt = db.now();
    db.roomChanged(r, "updated");
    return null;
  }

  /** The owner dissolves the group: it is gone for every member. */
  private Object delete(Call c) {
    Room r = group(c, c.str("roomId"));
    if (!c.me.id.equals(r.owner)) throw fail(403, "Not allowed");
    for (String uid : new ArrayList<>(r.members)) removeMember(r, uid);
    r.messages.forEach(m -> db.messages.remove(m.id));
    db.rooms.remove(r.id);
    return null;
  }

  /** The owner or an administrator sets the announcement: {"announcement"}. */
  private Object announcement(Call c) {
    Room r = group(c, c.str("roomId"));
    master(c, r);
    String text = c.opt("announcement");
    r.announcement = text == null || text.isEmpty() ? null : text;
    r.updatedAt = db.now();
    db.roomChanged(r, "updated");
    return obj("announcement", text == null ? "" : text);
  }

  /** The owner or an administrator renames the group; a name another room has is answered 200 with success false. */
  private Object rename(Call c) {
    Room r = group(c, c.str("roomId"));
    master(c, r);
    String name = c.str("name").trim();
    if (name.isEmpty()) throw fail(400, "The 'name' param is required");
    for (Room other : db.rooms.values()) {
      if (other != r && (name.equals(other.name) || name.equals(other.fname))) {
        return obj("success", false, "error", "A room with this name already exists");
      }
    }
    r.name = r.fname = name;
    r.updatedAt = db.now();
    for (String uid : r.members) db.subChanged(db.sub(r.id, uid), "updated");
    db.roomChanged(r, "updated");
    return obj("group", obj("_id", r.id, "t", r.t, "name", r.name, "fname", r.fname));
  }

  // ---- helpers ----

  /** A private group the caller is in. */
  private Room group(Call c, String rid) {
    Room r = db.member(c.me, rid);
    if (!r.t.equals("p")) throw fail(400, "Room not found");
    return r;
  }

  private static void master(Call c, Room r) {
    if (!c.me.id.equals(r.owner) && !r.admins.contains(c.me.id)) throw fail(403, "Not allowed");
  }

  private List<String> roles(Room r, String uid) {
    List<String> roles = new ArrayList<>();
    if (uid.equals(r.owner)) roles.add("owner");
    if (r.admins.contains(uid)) roles.add("admin");
    return roles;
  }

  private JsonObject member(Room r, String uid) {
    User u = db.users.get(uid);
    return obj("id", u.id, "username", u.username, "name", u.name, "status", u.status, "avatar", "/avatar/" + u.username,
        "roles", roles(r, uid));
  }

  private List<User> users(String ids) {
    List<User> out = new ArrayList<>();
    for (String id : ids.split(",")) if (!id.isBlank()) out.add(db.user(id.trim(), null));
    if (out.isEmpty()) throw fail(400, "The 'userIds' param is required");
    return out;
  }

  /** Takes a member out of the room (and its roles); the subscription and room are pushed to them as removed. */
  private void removeMember(Room r, String uid) {
    r.members.remove(uid);
    r.admins.remove(uid);
    Sub s = db.subs.remove(r.id + "/" + uid);
    if (s != null) db.subChanged(s, "removed");
    db.rt.emit("stream-notify-user", uid + "/rooms-changed", Store.array("removed", db.json(r)), null);
  }

  private static String lower(String s) { return s == null ? "" : s.toLowerCase(Locale.ROOT); }
}
