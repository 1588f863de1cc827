/*
 * Reads and writes Users as a JSON object with the string keys userId, name, username and fname,
 * using Moshi. Every field is optional: absent, null and unknown keys are tolerated, and unset
 * fields reach the Users constructor as null. Writing emits all four keys in a fixed order.
 */
package chat.rocket.core.model;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiUsersJsonAdapter extends NamedJsonAdapter<Users> {
  /**
   * This order fixes the case numbers in fromJson: userId is 0, name 1, username 2 and fname 3.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("userId", "name", "username", "fname");

  public KotshiUsersJsonAdapter() {
    super("KotshiJsonAdapter(Users)");
  }

  @Override
  public void toJson(JsonWriter writer, Users value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("userId");
    writer.value(value.getUserId());
    writer.name("name");
    writer.value(value.getName());
    writer.name("username");
    writer.value(value.getUsername());
    writer.name("fname");
    writer.value(value.getFname());
    writer.endObject();
  }

  @Override
  public Users fromJson(JsonReader reader) throws IOException {
    String userId = null;
    String name = null;
    String username = null;
    String fname = null;
    // A top-level JSON null is consumed, and null is returned instead of a Users.
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          // A null value is consumed without assigning, so an earlier non-null value for the same
          // key survives.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            userId = reader.nextString();
          }
          break;
        case 1:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            name = reader.nextString();
          }
          break;
        case 2:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            username = reader.nextString();
          }
          break;
        case 3:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            fname = reader.nextString();
          }
          break;
        // The name is still pending when selectName returns -1, so it is read before skipValue.
        case -1:
          // Unknown name, skip it.
          reader.nextName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    Users result = new Users(
      userId,
      name,
      username,
      fname
    );
    return result;
  }
}
