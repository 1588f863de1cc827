package chat.stub;

import static chat.stub.StubServer.fail;
import static chat.stub.StubServer.obj;

import chat.stub.StubServer.Call;
import chat.stub.Store.Message;
import chat.stub.Store.Room;
import chat.stub.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;

/**
 * The vote pages the app opens in its web view (README.md): a room's votes (/hybrid/voteList), one vote with its
 * results (/hybrid/vote) and the form that creates one (/hybrid/createVote), whose scripts call the page's
 * JSON endpoints and then the app's bridge ("android": finishVoteActivity, showToast). A new vote is posted in
 * its room as a message with a "vote" field. The user is the one of the cookies token and userId the app sets.
 */
final class VoteApi {
  private static final DateTimeFormatter END_TIME =
      DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSxx").withZone(ZoneOffset.UTC);
  private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneOffset.ofHours(8));

  static final class Vote {
    String id, rid, uid, msgId, title, content;
    boolean multi;
    long endTime;
    final List<String> options = new ArrayList<>();
    final Map<String, List<Integer>> ballots = new LinkedHashMap<>(); // user id -> the options chosen
  }

  private final Store db;
  private final Map<String, Vote> votes = new LinkedHashMap<>();

  private VoteApi(Store db) { this.db = db; }

  static void register(StubServer s) {
    VoteApi api = new VoteApi(s.store);
    s.open("GET /hybrid/voteList", api::listPage);
    s.open("GET /hybrid/vote", api::votePage);
    s.open("GET /hybrid/createVote", api::createPage);
    s.open("POST /hybrid/api/vote.create", api::create);
    s.open("POST /hybrid/api/vote.cast", api::cast);
  }

  // ---- pages ----

  private Object listPage(Call c) {
    User me = user(c);
    if (me == null) return loginPage();
    Room r = db.readable(me, c.param("rid"));
    StringBuilder b = new StringBuilder("<h2>投票</h2><p><a id=\"create\" href=\"/hybrid/createVote?rid=" + esc(r.id) + "\">发起投票</a></p><ul>");
    List<Vote> list = new ArrayList<>();
    for (Vote v : votes.values()) if (v.rid.equals(r.id)) list.add(0, v);
    for (Vote v : list) {
      b.append("<li><a href=\"/hybrid/vote?vote_id=").append(esc(v.id)).append("&msg_id=").append(esc(v.msgId)).append("\">")
          .append(esc(v.title)).append("</a> ").append(ended(v) ? "已结束" : "进行中").append("，")
          .append(v.ballots.size()).append("人参与</li>");
    }
    if (list.isEmpty()) b.append("<li>还没有投票</li>");
    return html("投票", b.append("</ul>").toString(), "");
  }

  private Object votePage(Call c) {
    User me = user(c);
    if (me == null) return loginPage();
    Vote v = vote(c.param("vote_id"));
    db.readable(me, v.rid);
    boolean canVote = !ended(v) && !v.ballots.containsKey(me.id) && db.room(v.rid).members.contains(me.id);
    int[] counts = counts(v);
    StringBuilder b = new StringBuilder("<h2 id=\"title\">").append(esc(v.title)).append("</h2>");
    if (v.content != null && !v.content.isEmpty()) b.append("<p>").append(esc(v.content)).append("</p>");
    b.append("<p>").append(v.multi ? "多选" : "单选").append("，截止 ").append(SHOWN.format(Instant.ofEpochMilli(v.endTime)))
        .append(ended(v) ? "（已结束）" : "").append("</p><form id=\"ballot\">");
    for (int i = 0; i < v.options.size(); i++) {
      b.append("<p>");
      if (canVote) b.append("<input type=\"").append(v.multi ? "checkbox" : "radio").append("\" name=\"o\" value=\"").append(i).append("\"> ");
      b.append(esc(v.options.get(i))).append(" <span class=\"count\">").append(counts[i]).append("票</span></p>");
    }
    b.append("</form>");
    if (canVote) b.append("<button onclick=\"castVote()\">投票</button>");
    else if (v.ballots.containsKey(me.id)) b.append("<p>你已投票</p>");
    b.append(" <button onclick=\"closePage()\">关闭</button>");
    String script = "var voteId = " + StubServer.GSON.toJson(v.id) + ";\n"
        + "function castVote() {\n"
        + "  var chosen = [], boxes = document.getElementsByName('o');\n"
        + "  for (var i = 0; i < boxes.length; i++) if (boxes[i].checked) chosen.push(parseInt(boxes[i].value));\n"
        + "  post('/hybrid/api/vote.cast', {voteId: voteId, options: chosen}, function () { location.reload(); });\n"
        + "}\n";
    return html(v.title, b.toString(), script);
  }

  private Object createPage(Call c) {
    User me = user(c);
    if (me == null) return loginPage();
    Room r = db.member(me, c.param("rid"));
    String body = "<h2>发起投票</h2>"
        + "<p><input id=\"title\" placeholder=\"投票标题\"></p>"
        + "<p><textarea id=\"content\" placeholder=\"补充描述（选填）\"></textarea></p>"
        + "<div id=\"options\"><p><input class=\"option\" placeholder=\"选项1\"></p><p><input class=\"option\" placeholder=\"选项2\"></p></div>"
        + "<p><button onclick=\"addOption()\">添加选项</button></p>"
        + "<p><label><input type=\"checkbox\" id=\"multi\"> 多选</label></p>"
        + "<p>截止时间 <input type=\"datetime-local\" id=\"end\"></p>"
        + "<p><button onclick=\"createVote()\">发布</button> <button onclick=\"closePage()\">取消</button></p>";
    String script = "var rid = " + StubServer.GSON.toJson(r.id) + ";\n"
        + "function addOption() {\n"
        + "  var p = document.createElement('p'), input = document.createElement('input');\n"
        + "  input.className = 'option';\n"
        + "  input.placeholder = '选项' + (document.getElementsByClassName('option').length + 1);\n"
        + "  p.appendChild(input);\n"
        + "  document.getElementById('options').appendChild(p);\n"
        + "}\n"
        + "function createVote() {\n"
        + "  var options = [], inputs = document.getElementsByClassName('option');\n"
        + "  for (var i = 0; i < inputs.length; i++) if (inputs[i].value.trim()) options.push(inputs[i].value.trim());\n"
        + "  var end = document.getElementById('end').value;\n"
        + "  post('/hybrid/api/vote.create', {rid: rid, title: document.getElementById('title').value,\n"
        + "      content: document.getElementById('content').value, multi: document.getElementById('multi').checked ? '1' : '0',\n"
        + "      endTime: end ? new Date(end).toISOString() : '', options: options}, function (r) {\n"
        + "    if (window.android) android.finishVoteActivity();\n"
        + "    else location.href = '/hybrid/vote?vote_id=' + r.voteId + '&msg_id=' + r.msgId;\n"
        + "  });\n"
        + "}\n";
    return html("发起投票", body, script);
  }

  // ---- the pages' endpoints ----

  /** {rid, title, content?, multi "0"|"1", endTime? (ISO; a week from now when empty), options: [text, ...]}. */
  private Object create(Call c) {
    User me = needUser(c);
    Room r = db.member(me, c.str("rid"));
    Vote v = new Vote();
    v.id = Store.newId();
    v.rid = r.id;
    v.uid = me.id;
    v.title = c.str("title").trim();
    v.content = c.opt("content");
    v.multi = "1".equals(c.opt("multi"));
    String end = c.opt("endTime");
    v.endTime = end == null || end.isEmpty() ? System.currentTimeMillis() + 7L * 24 * 3600 * 1000 : Store.parseTime(end);
    JsonElement options = c.body().get("options");
    if (options != null && options.isJsonArray()) {
      for (JsonElement o : options.getAsJsonArray()) if (!o.getAsString().trim().isEmpty()) v.options.add(o.getAsString().trim());
    }
    if (v.options.size() < 2) throw fail(400, "A vote needs at least two options");
    if (v.endTime <= System.currentTimeMillis()) throw fail(400, "The end time has passed");
    Message m = db.post(me, r, null, v.title, null, obj("vote", obj("id", v.id, "title", v.title, "content", v.content,
        "multi", v.multi ? "1" : "0", "end_time", END_TIME.format(Instant.ofEpochMilli(v.endTime)))));
    v.msgId = m.id;
    votes.put(v.id, v);
    return obj("voteId", v.id, "msgId", m.id);
  }

  /** {voteId, options: [index, ...]}: the caller's ballot (once, before the end; one option unless multi). */
  private Object cast(Call c) {
    User me = needUser(c);
    Vote v = vote(c.str("voteId"));
    db.member(me, v.rid);
    if (ended(v)) throw fail(400, "The vote has ended");
    if (v.ballots.containsKey(me.id)) throw fail(400, "You have voted already");
    List<Integer> chosen = new ArrayList<>();
    JsonElement options = c.body().get("options");
    if (options != null && options.isJsonArray()) {
      for (JsonElement o : options.getAsJsonArray()) {
        int i = o.getAsInt();
        if (i < 0 || i >= v.options.size()) throw fail(400, "No such option: " + i);
        if (!chosen.contains(i)) chosen.add(i);
      }
    }
    if (chosen.isEmpty()) throw fail(400, "Choose an option");
    if (!v.multi && chosen.size() > 1) throw fail(400, "Choose one option");
    v.ballots.put(me.id, chosen);
    JsonArray out = new JsonArray();
    for (int n : counts(v)) out.add(n);
    return obj("counts", out);
  }

  // ---- helpers ----

  /** The user of the cookies token and userId (or of the X-User-Id/X-Auth-Token headers), or null. */
  private User user(Call c) {
    String token = c.request.getHeader("X-Auth-Token"), uid = c.request.getHeader("X-User-Id");
    String cookies = c.request.getHeader("Cookie");
    if (cookies != null) {
      for (String part : cookies.split(";")) {
        String[] kv = part.trim().split("=", 2);
        if (kv.length < 2) continue;
        if (kv[0].equals("token")) token = kv[1];
        if (kv[0].equals("userId")) uid = kv[1];
      }
    }
    return token != null && uid != null && uid.equals(db.tokens.get(token)) ? db.users.get(uid) : null;
  }

  private User needUser(Call c) {
    User me = user(c);
    if (me == null) throw fail(401, "You must be logged in to do this.");
    return me;
  }

  private Vote vote(String id) {
    Vote v = votes.get(id);
    if (v == null) throw fail(400, "Vote not found");
    return v;
  }

  private static boolean ended(Vote v) { return System.currentTimeMillis() > v.endTime; }

  private static int[] counts(Vote v) {
    int[] counts = new int[v.options.size()];
    for (List<Integer> ballot : v.ballots.values()) for (int i : ballot) counts[i]++;
    return counts;
  }

  private static MockResponse loginPage() {
    return html("投票", "<p>请先登录</p><button onclick=\"closePage()\">关闭</button>", "").setResponseCode(401);
  }

  /** A page with the shared script: post (JSON, then done or the error through the bridge) and closePage. */
  private static MockResponse html(String title, String body, String script) {
    String shared = "function post(url, body, done) {\n"
        + "  var x = new XMLHttpRequest();\n"
        + "  x.open('POST', url);\n"
        + "  x.setRequestHeader('Content-Type', 'application/json');\n"
        + "  x.onload = function () {\n"
        + "    var r = {};\n"
        + "    try { r = JSON.parse(x.responseText); } catch (e) {}\n"
        + "    if (r.success) done(r); else showError(r.error || '操作失败');\n"
        + "  };\n"
        + "  x.send(JSON.stringify(body));\n"
        + "}\n"
        + "function showError(msg) {\n"
        + "  document.getElementById('error').textContent = msg;\n"
        + "  if (window.android) android.showToast(JSON.stringify({msg: msg}));\n"
        + "}\n"
        + "function closePage() { if (window.android) android.finishVoteActivity(); else history.back(); }\n";
    String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
        + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title) + "</title></head><body>"
        + body + "<p id=\"error\"></p><script>\n" + shared + script + "</script></body></html>";
    return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page);
  }

  private static String esc(String s) {
    if (s == null) return "";
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
