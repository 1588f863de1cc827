/*
 * Serves public settings and permissions from two fixed maps filled at class load; on the real
 * server, admins can change both.
 */
package chat.stub;

import static chat.stub.StubServer.fail;
import static chat.stub.StubServer.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The server's public settings and its permissions (README.md): fixed values, read by the app after log in. */
final class ServerSettings {
  static final Map<String, Object> SETTINGS = new LinkedHashMap<>();
  static final Map<String, List<String>> PERMISSIONS = new LinkedHashMap<>();

  static {
    SETTINGS.put("Site_Name", "Rocket.Chat");
    SETTINGS.put("UI_Use_Real_Name", true);
    SETTINGS.put("FileUpload_MaxFileSize", 104857600);
    SETTINGS.put("Message_AllowStarring", true);
    SETTINGS.put("Message_AllowPinning", true);
    SETTINGS.put("Message_AllowEditing", true);
    SETTINGS.put("Message_AllowDeleting", true);

    PERMISSIONS.put("create-c", List.of("admin", "user", "bot"));
    PERMISSIONS.put("create-p", List.of("admin", "user"));
    PERMISSIONS.put("edit-message", List.of("admin", "owner", "moderator"));
    PERMISSIONS.put("delete-message", List.of("admin", "owner", "moderator"));
    PERMISSIONS.put("pin-message", List.of("owner", "moderator", "admin"));
    PERMISSIONS.put("view-statistics", List.of("admin"));
  }

  static void register(StubServer s) {
    s.open("GET /api/v1/settings.public", c -> {
      JsonArray wanted = null;
      if (c.query("query") != null) {
        try {
          JsonElement id = new JsonParser().parse(c.query("query")).getAsJsonObject().get("_id");
          wanted = id.getAsJsonObject().getAsJsonArray("$in");
        } catch (RuntimeException e) {
          throw fail(400, "Invalid query");
        }
      }
      JsonArray out = new JsonArray();
      for (Map.Entry<String, Object> e : SETTINGS.entrySet()) {
        if (wanted == null || wanted.contains(new JsonPrimitive(e.getKey()))) {
          out.add(obj("_id", e.getKey(), "value", e.getValue()));
        }
      }
      return obj("settings", out, "count", out.size(), "offset", 0, "total", out.size());
    });
    // Any updatedSince query is ignored: every permission comes back each time, and remove is
    // always empty.
    s.on("GET /api/v1/permissions.listAll", c -> {
      JsonArray update = new JsonArray();
      PERMISSIONS.forEach((id, roles) -> update.add(obj("_id", id, "roles", roles)));
      return obj("update", update, "remove", new JsonArray());
    });
  }

  private ServerSettings() {}
}
