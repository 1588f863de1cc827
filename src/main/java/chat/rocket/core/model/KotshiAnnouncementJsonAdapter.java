/*
 * Converts Announcement values to and from a JSON object with Moshi's streaming reader and writer.
 * toJson writes all five keys in a fixed order and hands the readUser list to a string-list
 * adapter obtained from Moshi. fromJson accepts keys in any order, collects them in locals and
 * builds the Announcement once the object ends. No member is required: a missing or null key
 * simply leaves that constructor argument null.
 */
package chat.rocket.core.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiAnnouncementJsonAdapter extends NamedJsonAdapter<Announcement> {
  /**
   * The position of each name is the index selectName returns, so the case labels in fromJson
   * depend on this order; inserting or reordering a name shifts them.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(
    "announcement_avatar",
    "announcement_name",
    "announcement_time",
    "announcement_show",
    "readUser");

  private final JsonAdapter<List<String>> stringListAdapter;

  public KotshiAnnouncementJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(Announcement)");

    // Resolved once from the Moshi instance, so whatever adapter that instance supplies for
    // List<String> decides how readUser looks in JSON.
    this.stringListAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class));
  }

  @Override
  public void toJson(JsonWriter writer, Announcement value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.name("announcement_avatar");
    writer.value(value.getAnnouncement_avatar());
    writer.name("announcement_name");
    writer.value(value.getAnnouncement_name());
    writer.name("announcement_time");
    writer.value(value.getAnnouncement_time());
    writer.name("announcement_show");
    writer.value(value.getAnnouncement_show());
    writer.name("readUser");
    stringListAdapter.toJson(writer, value.getReadUser());
    writer.endObject();
  }

  @Override
  public Announcement fromJson(JsonReader reader) throws IOException {
    // A top-level JSON null is consumed and returned as null instead of an Announcement.
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }

    String announcement_avatar = null;
    String announcement_name = null;
    String announcement_time = null;
    String announcement_show = null;
    List<String> readUser = null;

    reader.beginObject();
    while (reader.hasNext()) {
      // selectName matches the next key against OPTIONS and returns -1 without consuming it when
      // the key is unknown.
      switch (reader.selectName(OPTIONS)) {
        case 0:
          // A null member is consumed but leaves the local null, the same as if the key were
          // absent.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            announcement_avatar = reader.nextString();
          }
          break;
        case 1:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            announcement_name = reader.nextString();
          }
          break;
        case 2:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            announcement_time = reader.nextString();
          }
          break;
        case 3:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            announcement_show = reader.nextString();
          }
          break;
        case 4:
          // Null handling for readUser is left to the list adapter, which reads the whole value.
          readUser = stringListAdapter.fromJson(reader);
          break;
        // The unknown key must be read before its value can be skipped; skipValue also skips
        // nested objects or arrays, so the loop stays on key boundaries.
        case -1:
          reader.nextName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // Example: {"announcement_name":"x","extra":1} yields Announcement(null, "x", null, null,
    // null).
    return new Announcement(announcement_avatar, announcement_name, announcement_time, announcement_show, readUser);
  }
}
