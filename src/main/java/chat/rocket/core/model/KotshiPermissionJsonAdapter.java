/*
 * Converts a Permission to and from a JSON object with _id and roles keys, using a Moshi list
 * adapter for the roles strings. Reading accepts keys in any order and skips unknown ones. It
 * throws a NullPointerException naming whichever of id and roles was missing or null.
 */
package chat.rocket.core.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import se.ansman.kotshi.KotshiUtils;
import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiPermissionJsonAdapter extends NamedJsonAdapter<Permission> {
  /**
   * Index 0 and 1 here are the case numbers used in fromJson.
   */
  private final static JsonReader.Options OPTIONS = JsonReader.Options.of("_id", "roles");

  private final JsonAdapter<List<String>> rolesAdapter;

  public KotshiPermissionJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(Permission)");
    this.rolesAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class));

  }

  @Override public void toJson(JsonWriter writer, Permission value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("_id");
    writer.value(value.getId());
    writer.name("roles");
    rolesAdapter.toJson(writer, value.getRoles());
    writer.endObject();
  }

  /**
   * A top-level JSON null is consumed and returns null instead of a Permission.
   */
  @Override public Permission fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }
    String id = null;
    List<String> roles = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            id = reader.nextString();
          }
          break;
        }
        case 1: {
          // A JSON null for roles goes to the list adapter; if that yields null, the check below
          // reports roles as missing.
          roles = rolesAdapter.fromJson(reader);
          break;
        }
        // selectName leaves an unmatched name unread, so nextName consumes it before skipValue
        // drops the value.
        case -1: {
          reader.nextName();
          reader.skipValue();
          break;
        }
      };
    }
    reader.endObject();
    StringBuilder $error = null;
    // Both fields are required. For {"roles":[]} only id is reported, while for {} id and roles
    // both appear in one message.
    if (id == null) {
      $error = KotshiUtils.appendNullableError(null, "id");
    }
    if (roles == null) {
      $error = KotshiUtils.appendNullableError($error, "roles");
    }
    if ($error != null) {
      throw new NullPointerException($error.toString());
    }
    return new Permission(id, roles);
  }
}
