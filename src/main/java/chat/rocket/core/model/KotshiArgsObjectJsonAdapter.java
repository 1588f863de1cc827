/*
 * Converts ArgsObject to and from a flat JSON object of six integer members. It needs no Moshi
 * instance, because every value is read with nextInt and written directly with writer.value. Keys
 * may arrive in any order. Missing or null members stay null, so the constructor can receive null
 * for any of the six.
 */
package chat.rocket.core.model;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import se.ansman.kotshi.NamedJsonAdapter;

public final class KotshiArgsObjectJsonAdapter extends NamedJsonAdapter<ArgsObject> {
  /**
   * Indexes 0 to 5 correspond to the case labels in fromJson, and toJson writes the same six keys
   * in this order.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(
    "file_access",
    "watermark",
    "file_upload",
    "image_access",
    "video_access",
    "outnet_access");

  public KotshiArgsObjectJsonAdapter() {
    super("KotshiJsonAdapter(ArgsObject)");
  }

  @Override
  public void toJson(JsonWriter writer, ArgsObject value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }

    writer.beginObject();
    writer.name("file_access");
    writer.value(value.getFile_access());
    writer.name("watermark");
    writer.value(value.getWatermark());
    writer.name("file_upload");
    writer.value(value.getFile_upload());
    writer.name("image_access");
    writer.value(value.getImage_access());
    writer.name("video_access");
    writer.value(value.getVideo_access());
    writer.name("outnet_access");
    writer.value(value.getOutnet_access());
    writer.endObject();
  }

  @Override
  public ArgsObject fromJson(JsonReader reader) throws IOException {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }

    // Boxed Integers rather than int, so an absent key stays null and is not confused with 0.
    Integer file_access = null;
    Integer watermark = null;
    Integer file_upload = null;
    Integer image_access = null;
    Integer video_access = null;
    Integer outnet_access = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            // nextInt throws when the number cannot be represented exactly as an int, such as 1.5
            // or a value beyond the int range, and reading stops at that point.
            file_access = reader.nextInt();
          }
          break;
        case 1:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            watermark = reader.nextInt();
          }
          break;
        case 2:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            file_upload = reader.nextInt();
          }
          break;
        case 3:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            image_access = reader.nextInt();
          }
          break;
        case 4:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            video_access = reader.nextInt();
          }
          break;
        case 5:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            outnet_access = reader.nextInt();
          }
          break;
        // Unknown keys are consumed together with their values, so members outside the six are
        // ignored.
        case -1:
          reader.nextName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // Example: {"watermark":1,"file_upload":null} gives ArgsObject(null, 1, null, null, null,
    // null).
    return new ArgsObject(file_access, watermark, file_upload, image_access, video_access, outnet_access);
  }
}
