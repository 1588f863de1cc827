/*
 * Builds the organization service once, at registration, from seed-org.json; register throws
 * IllegalStateException when the file is missing or malformed, a department comes before its
 * parent, a member's department is unknown, or a member's username has no chat user. Departments
 * and people keep their seed order in linked maps, and subtree tests walk parent links up towards
 * the company id. Presence, status text, direct rooms and groups are read from the Store on each
 * call. Paged lists take page_num as the page size and page_index counted from 1.
 */
package chat.stub;

import static chat.stub.StubServer.fail;
import static chat.stub.StubServer.obj;

import chat.stub.StubServer.Call;
import chat.stub.Store.Room;
import chat.stub.Store.Sub;
import chat.stub.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * The organization service the app calls under {@code /org/api/v1/users/}: a company, its department tree and the
 * people in it, seeded from seed-org.json beside the pom. People with a {@code username} have that account on the
 * chat server (their "AD account"); their presence, direct rooms and private groups come from the chat data, so
 * what the chat calls change, these answers show. Replies are {@code {"code":1,"msg":"success","data":..}}; an
 * unknown organization, department or person is {@code code 0} with a message.
 */
final class OrgApi {
  static final class Dept { String id, parent, name; }

  static final class Member { String jobNum, username, name, dept, post, mobile, statusText; boolean showPhone; }

  private final Store db;
  private final String orgId, orgName;
  private final Map<String, Dept> depts = new LinkedHashMap<>();
  private final Map<String, Member> members = new LinkedHashMap<>();

  private OrgApi(Store db, JsonObject seed) {
    this.db = db;
    JsonObject company = seed.getAsJsonObject("company");
    orgId = company.get("innerid").getAsString();
    orgName = company.get("org_name").getAsString();
    for (JsonElement e : seed.getAsJsonArray("departments")) {
      JsonObject o = e.getAsJsonObject();
      Dept d = new Dept();
      d.id = o.get("innerid").getAsString();
      d.parent = o.get("parent").getAsString();
      d.name = o.get("name").getAsString();
      if (!d.parent.equals(orgId) && !depts.containsKey(d.parent)) throw new IllegalArgumentException("department " + d.id + " before its parent");
      depts.put(d.id, d);
    }
    for (JsonElement e : seed.getAsJsonArray("members")) {
      JsonObject o = e.getAsJsonObject();
      Member m = new Member();
      m.jobNum = o.get("job_num").getAsString();
      m.username = Call.opt(o, "username");
      m.name = o.get("name").getAsString();
      m.dept = o.get("department").getAsString();
      m.post = o.get("post_name").getAsString();
      m.mobile = o.get("mobile").getAsString();
      m.showPhone = o.get("show_phone").getAsBoolean();
      m.statusText = Call.opt(o, "status_text");
      if (!m.dept.equals(orgId) && !depts.containsKey(m.dept)) throw new IllegalArgumentException("unknown department of " + m.jobNum);
      if (m.username != null && db.byName(m.username) == null) throw new IllegalArgumentException("no chat user " + m.username);
      members.put(m.jobNum, m);
    }
  }

  static void register(StubServer s) {
    Path seed = StubServer.moduleDir().resolve("seed-org.json");
    OrgApi org;
    try {
      org = new OrgApi(s.store, new JsonParser().parse(Files.readString(seed)).getAsJsonObject());
    } catch (IOException | RuntimeException e) {
      throw new IllegalStateException("Malformed or missing organization seed " + seed + ": " + e.getMessage(), e);
    }
    String p = "GET /org/api/v1/users/";
    s.on(p + "home_info", org::homeInfo);
    s.on(p + "department/lower_list", org::lowerList);
    s.on(p + "user_department.list", org::usersAndDepartments);
    s.on(p + "user.list", c -> org.paged(c, org.findMembers(c), org::searchUser));
    s.on(p + "department.list", c -> org.paged(c, org.findDepts(c), org::dep));
    s.on(p + "groups.list", org::groups);
    s.on(p + "user.lastConnectUsers", c -> ok(org.recent(c.me, c.query("query_name", ""))));
    s.on(p + "user.info", org::userInfo);
    // A chat user's details by chat user id (the group member card).
    for (String root : List.of("/api/v1/", "//api/v1/")) s.on("GET " + root + "users.queryPhoneNumByUserId", org::userInfoByUserId);
    s.on(p + "permissionShowPhoneNum", c -> {
      Member m = org.members.get(c.param("job_num"));
      return m == null ? none("用户不存在") : ok(obj("permissionShowPhoneNum", m.showPhone ? 1 : 0));
    });
    // The profile screen opens a direct chat through this spelling of the chat server's im.create.
    s.on("POST //api/v1/im.create", c -> {
      Room r = s.store.direct(c.me, s.store.user(null, c.str("username")));
      Sub mine = s.store.sub(r.id, c.me.id);
      if (!mine.open) {
        mine.open = true;
        mine.updatedAt = s.store.now();
        s.store.subChanged(mine, "updated");
      }
      return obj("room", s.store.json(r));
    });
  }

  // ---- endpoints ----

  private Object homeInfo(Call c) {
    String id = c.query("org_id", "");
    if (!id.equals(orgId)) return none("机构不存在");
    JsonObject info = obj("innerid", orgId, "org_name", orgName, "departmentList", depList(children(orgId)));
    return ok(obj("organizationInfo", info, "lastConnectUsers", recent(c.me, "")));
  }

  private Object lowerList(Call c) {
    String id = c.param("parent_id");
    if (!id.equals(orgId) && !depts.containsKey(id)) return none("部门不存在");
    JsonArray users = new JsonArray();
    for (Member m : members.values()) {
      if (m.dept.equals(id)) {
        users.add(obj("adName", adName(m), "job_num", m.jobNum, "name", m.name, "fname", m.name, "post_name", m.post, "status", status(m)));
      }
    }
    return ok(obj("fullname", path(id), "departmentList", depList(children(id)), "userList", users));
  }

  private Object usersAndDepartments(Call c) {
    int show = Math.max(0, c.query("show_num", 5));
    List<Member> users = findMembers(c);
    List<Dept> found = findDepts(c);
    JsonArray userList = new JsonArray();
    users.stream().limit(show).forEach(m -> userList.add(searchUser(m)));
    return ok(obj("userList", userList, "departmentList", depList(found.subList(0, Math.min(show, found.size()))),
        "hasMoreUsers", users.size() > show ? 1 : 0, "hasMoreDep", found.size() > show ? 1 : 0));
  }

  /** page_num is the page size, page_index the page (from 1). */
  private <T> Object paged(Call c, List<T> all, Function<T, JsonObject> form) {
    int size = c.query("page_num", 20), page = c.query("page_index", 1);
    if (size < 1 || page < 1) throw fail(400, "Bad 'page_num' or 'page_index'");
    JsonArray list = new JsonArray();
    long from = (long) (page - 1) * size;
    all.stream().skip(from).limit(size).forEach(x -> list.add(form.apply(x)));
    return ok(obj("list", list, "hasMore", from + size < all.size() ? 1 : 0));
  }

  /** The private groups the caller is in, whose name contains query_name ("" = all). */
  private Object groups(Call c) {
    String q = lower(c.query("query_name", ""));
    JsonArray out = new JsonArray();
    for (Room r : db.roomsOf(c.me)) {
      if (r.t.equals("p") && (lower(r.fname).contains(q) || lower(r.name).contains(q))) {
        out.add(obj("id", r.id, "fullname", r.fname, "usersCount", r.members.size(), "owner_name", db.users.get(r.owner).name));
      }
    }
    return ok(out);
  }

  private Object userInfo(Call c) {
    Member m = members.get(c.param("job_num"));
    if (m == null) return none("用户不存在");
    return ok(info(m));
  }

  /** {"userInfo":{..}} as user.info gives it, for the person with this chat account; a chat user outside the company gets its name and presence. */
  private Object userInfoByUserId(Call c) {
    User u = db.user(c.param("userId"), null);
    for (Member m : members.values()) if (u.username.equals(m.username)) return obj("userInfo", info(m));
    return obj("userInfo", obj("id", u.id, "username", u.username, "name", u.name, "fname", u.name, "status", u.status,
        "statusText", db.statusTexts.getOrDefault(u.id, ""), "email", List.of(obj("address", u.email))));
  }

  private JsonObject info(Member m) {
    User u = m.username == null ? null : db.byName(m.username);
    JsonArray email = new JsonArray();
    if (u != null) email.add(obj("address", u.email));
    return obj("id", u == null ? "" : u.id, "username", adName(m), "name", m.name, "fname", m.name, "is_ad_user", u == null ? 0 : 1,
        "mobile", m.mobile, "pager", m.jobNum, "title", m.post, "department", depts.get(m.dept) == null ? orgName : depts.get(m.dept).name,
        "statusText", u != null && db.statusTexts.containsKey(u.id) ? db.statusTexts.get(u.id) : m.statusText == null ? "" : m.statusText, "email", email, "status", status(m));
  }

  // ---- the data ----

  /** The people the caller has direct rooms with, latest conversation first. */
  private JsonArray recent(User me, String query) {
    String q = lower(query);
    List<Room> direct = new ArrayList<>();
    for (Room r : db.roomsOf(me)) if (r.t.equals("d") && r.members.size() == 2) direct.add(r);
    direct.sort(Comparator.comparingLong((Room r) -> Store.last(r) == null ? r.ts : Store.last(r).ts).reversed());
    JsonArray out = new JsonArray();
    for (Room r : direct) {
      User other = db.users.get(r.members.get(0).equals(me.id) ? r.members.get(1) : r.members.get(0));
      for (Member m : members.values()) {
        if (other.username.equals(m.username) && matches(m, q)) {
          out.add(obj("jobNum", m.jobNum, "name", m.name, "ad_name", m.username, "dep_short_name", depName(m), "post_name", m.post));
        }
      }
    }
    return out;
  }

  /** The members of department_id's subtree ("" = the whole company) whose name, account or work number contains query_name. */
  private List<Member> findMembers(Call c) {
    String q = lower(c.query("query_name", "")), under = c.query("department_id", orgId);
    List<Member> out = new ArrayList<>();
    for (Member m : members.values()) if (within(m.dept, under) && matches(m, q)) out.add(m);
    return out;
  }

  private List<Dept> findDepts(Call c) {
    String q = lower(c.query("query_name", "")), under = c.query("department_id", orgId);
    List<Dept> out = new ArrayList<>();
    for (Dept d : depts.values()) if (!d.id.equals(under) && within(d.id, under) && lower(d.name).contains(q)) out.add(d);
    return out;
  }

  private boolean matches(Member m, String lowerQuery) {
    return lower(m.name).contains(lowerQuery) || lower(m.username).contains(lowerQuery) || lower(m.jobNum).contains(lowerQuery);
  }

  private boolean within(String dept, String ancestor) {
    for (String d = dept; d != null; d = depts.containsKey(d) ? depts.get(d).parent : null) if (d.equals(ancestor)) return true;
    return false;
  }

  private List<Dept> children(String parent) {
    List<Dept> out = new ArrayList<>();
    for (Dept d : depts.values()) if (d.parent.equals(parent)) out.add(d);
    return out;
  }

  /** "Company/Department/Sub-department". */
  private String path(String id) {
    StringBuilder sb = new StringBuilder();
    for (String d = id; depts.containsKey(d); d = depts.get(d).parent) sb.insert(0, "/" + depts.get(d).name);
    return orgName + sb;
  }

  private JsonObject searchUser(Member m) {
    return obj("ad_name", adName(m), "user_name", adName(m), "job_num", m.jobNum, "name", m.name, "fname", m.name,
        "dep_short_name", depName(m), "post_name", m.post);
  }

  private JsonObject dep(Dept d) { return obj("innerid", d.id, "dep_short_name", d.name); }

  private JsonArray depList(List<Dept> list) {
    JsonArray out = new JsonArray();
    list.forEach(d -> out.add(dep(d)));
    return out;
  }

  private String depName(Member m) { return depts.containsKey(m.dept) ? depts.get(m.dept).name : orgName; }

  private static String adName(Member m) { return m.username == null ? "" : m.username; }

  private String status(Member m) {
    User u = m.username == null ? null : db.byName(m.username);
    return u == null ? "offline" : u.status;
  }

  private static JsonObject ok(Object data) { return obj("code", 1, "msg", "success", "data", data); }

  private static JsonObject none(String msg) { return obj("code", 0, "msg", msg); }

  private static String lower(String s) { return s == null ? "" : s.toLowerCase(Locale.ROOT); }
}
