/*
 * Reads and writes SearchResult as a JSON object with the keys success, time, users, rooms, msgs
 * and analyze, using Moshi. Writing emits all six keys in the order of OPTIONS. Reading collects
 * the known keys into locals, skips unknown ones, and requires only success and time. The four
 * list fields are handed to adapters resolved once in the constructor, so Users, Rooms and Msgs go
 * through whatever adapters the Moshi instance supplies for them.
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

public final class KotshiSearchResultJsonAdapter extends NamedJsonAdapter<SearchResult> {
  /**
   * Each name's index is its case number in fromJson's switch: users is 2, rooms 3, msgs 4 and
   * analyze 5.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of("success", "time", "users", "rooms", "msgs", "analyze");
  private final JsonAdapter<List<Users>> usersAdapter;
  private final JsonAdapter<List<Rooms>> roomsAdapter;
  private final JsonAdapter<List<Msgs>> msgsAdapter;
  private final JsonAdapter<List<String>> analyzeAdapter;

  public KotshiSearchResultJsonAdapter(Moshi moshi) {
    super("KotshiJsonAdapter(SearchResult)");
    this.usersAdapter = moshi.adapter(Types.newParameterizedType(java.util.List.class, Users.class));
    this.roomsAdapter = moshi.adapter(Types.newParameterizedType(java.util.List.class, Rooms.class));
    this.msgsAdapter = moshi.adapter(Types.newParameterizedType(java.util.List.class, Msgs.class));
    this.analyzeAdapter = moshi.adapter(Types.newParameterizedType(java.util.List.class, String.class));
  }

  @Override
  public void toJson(JsonWriter writer, SearchResult value) throws IOException {
    if (value == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("success");
    writer.value(value.getSuccess());
    writer.name("time");
    writer.value(value.getTime());
    writer.name("users");
    usersAdapter.toJson(writer, value.getUsers());
    writer.name("rooms");
    roomsAdapter.toJson(writer, value.getRooms());
    writer.name("msgs");
    msgsAdapter.toJson(writer, value.getMsgs());
    writer.name("analyze");
    analyzeAdapter.toJson(writer, value.getAnalyze());
    writer.endObject();
  }

  @Override
  public SearchResult fromJson(JsonReader reader) throws IOException {
    StringBuilder errors$ = null;
    boolean success = false;
    // Tracks whether a non-null boolean was read, since the primitive success cannot signal
    // absence by itself.
    boolean success$Defined = false;
    String time = null;
    List<Users> users = null;
    List<Rooms> rooms = null;
    List<Msgs> msgs = null;
    List<String> analyze = null;
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull();
    }
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          // A null success is consumed but leaves success$Defined false, so
          // {"success":null,"time":"t"} fails the check after the loop.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            success = reader.nextBoolean(); success$Defined = true;
          }
          break;
        case 1:
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
          } else {
            time = reader.nextString();
          }
          break;
        case 2:
          users = usersAdapter.fromJson(reader);
          break;
        case 3:
          rooms = roomsAdapter.fromJson(reader);
          break;
        case 4:
          msgs = msgsAdapter.fromJson(reader);
          break;
        case 5:
          analyze = analyzeAdapter.fromJson(reader);
          break;
        // selectName leaves an unknown name unconsumed, so it is read here before its value is
        // skipped.
        case -1:
          // Unknown name, skip it.
          reader.nextName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // Missing fields accumulate into one message before the single throw. Users, rooms, msgs and
    // analyze are not checked, so {"success":false,"time":"t"} yields a result whose four lists
    // are null.
    if (!success$Defined) {
      errors$ = KotshiUtils.appendNullableError(errors$, "success");
    }
    if (time == null) {
      errors$ = KotshiUtils.appendNullableError(errors$, "time");
    }
    if (errors$ != null) throw new NullPointerException(errors$.toString());
    SearchResult result = new SearchResult(
      success,
      time,
      users,
      rooms,
      msgs,
      analyze
    );
    return result;
  }
}
