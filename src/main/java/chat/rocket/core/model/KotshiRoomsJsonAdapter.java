/*
 * Reads and writes Rooms as a JSON object with the string keys roomId, roomName and name, using
 * Moshi. No field is required: a missing, null or unknown key never causes a failure, and any
 * field left unset reaches the Rooms constructor as null.
 */
package chat.rocket.core.model;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiRoomsJsonAdapter extends NamedJsonAdapter<Rooms> {
  /**
   * These positions match the switch cases in fromJson: roomId is 0, roomName is 1 and name is 2.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("roomId", "roomName", "name");

  public KotshiRoomsJsonAdapter() {
    super("KotshiJsonAdapter(Rooms)");
  }

  @Override
  public void toJson(JsonWriter writer, Rooms value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("roomId");
    writer.value(value.getRoomId());
    writer.name("roomName");
    writer.value(value.getRoomName());
    writer.name("name");
    writer.value(value.getName());
    writer.endObject();
  }

  @Override
  public Rooms fromJson(JsonReader reader) throws IOException {
    String roomId = null;
    String roomName = null;
    String name = null;
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          // A JSON null is consumed without assigning, so in {"roomId":"a","roomId":null} the
          // earlier "a" is kept; otherwise a repeated key keeps its last value.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            roomId = reader.nextString();
          }
          break;
        case 1:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            roomName = reader.nextString();
          }
          break;
        case 2:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            name = reader.nextString();
          }
          break;
        // The unknown name is still pending after selectName, so it is consumed before its value
        // is skipped.
        case -1:
          // Unknown name, skip it.
          reader.nextName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    Rooms result = new Rooms(
      roomId,
      roomName,
      name
    );
    return result;
  }
}
