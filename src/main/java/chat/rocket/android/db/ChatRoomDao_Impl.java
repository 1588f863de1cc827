/*
 * Implements ChatRoomDao on Room. Writes go through a reusable insert statement with 31 bound
 * columns or a shared delete statement, each inside its own transaction. The three reads run
 * pooled queries and rebuild each cursor row into a ChatRoom. The class holds the database and the
 * two statement helpers made in the constructor, and every method uses them on the calling thread
 * with no background work of its own. The column-to-index mapping in writes, and the
 * column-to-argument mapping in reads, must stay in step with the table's columns.
 */
package chat.rocket.android.db;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import chat.rocket.android.db.model.ChatRoom;
import chat.rocket.android.db.model.ChatRoomEntity;
import java.lang.Boolean;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;

/**
 * ChatRoomDao over the chatrooms table. Values reach SQLite only as bound parameters; rows are read
 * by column index into ChatRoomEntity's constructor. The embedded room of a row is always built:
 * every row comes from chatrooms, whose id is never null.
 */
@SuppressWarnings("unchecked")
public final class ChatRoomDao_Impl implements ChatRoomDao {
  /**
   * The database that every statement and query here runs against; its beginTransaction and
   * endTransaction bracket the writes.
   */
  private final RoomDatabase __db;

  /**
   * Made once per DAO, it owns the compiled INSERT OR REPLACE and binds one ChatRoomEntity per
   * execution, so a list insert reuses the same statement for each row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfChatRoomEntity;

  /**
   * A single compiled DELETE that acquire lends out and release takes back, so repeated deletes
   * need not recompile the SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ChatRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's SQL and bind method are supplied here; the column list in createQuery and the
    // indexes in bind must agree one for one.
    this.__insertionAdapterOfChatRoomEntity = new EntityInsertionAdapter<ChatRoomEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row whose key clashes with a stored one overwrite it instead of
        // failing. Inserting a room that is already present therefore replaces the whole stored
        // row with the entity's 31 values rather than raising a constraint error.
        return "INSERT OR REPLACE INTO `chatrooms`(`id`,`subscriptionId`,`parentId`,`type`,`name`,`fullname`,`userId`,`ownerId`,`readonly`,`isDefault`,`favorite`,`topic`,`announcement`,`description`,`open`,`alert`,`unread`,`userMentions`,`groupMentions`,`updatedAt`,`timestamp`,`lastSeen`,`lastMessageText`,`lastMessageUserId`,`lastMessageTimestamp`,`fname`,`broadcast`,`muted`,`top`,`isTop`,`isSetTopMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatRoomEntity value) {
        // Nullable strings bind NULL when absent, so a missing value is stored as SQL NULL rather
        // than an empty string; each String column below follows the same pattern.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSubscriptionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubscriptionId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentId());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getFullname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFullname());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOwnerId());
        }
        // Nullable Booleans keep three states: true binds 1, false binds 0 and null binds NULL.
        // For example, a room with readonly unset reads back as null, not false.
        final Integer _tmp;
        _tmp = value.getReadonly() == null ? null : (value.getReadonly() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.isDefault() == null ? null : (value.isDefault() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.getFavorite() == null ? null : (value.getFavorite() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        if (value.getTopic() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTopic());
        }
        if (value.getAnnouncement() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAnnouncement());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        // open and alert are non-null booleans here and always bind 1 or 0, never NULL.
        final int _tmp_3;
        _tmp_3 = value.getOpen() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getAlert() ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        // unread is a primitive and binds directly; the mention counts and times that follow are
        // nullable Longs and bind NULL when unset.
        stmt.bindLong(17, value.getUnread());
        if (value.getUserMentions() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getUserMentions());
        }
        if (value.getGroupMentions() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getGroupMentions());
        }
        // These times are stored as plain integers, and getRecentRooms sorts on updatedAt and
        // lastMessageTimestamp, so what is bound here decides a room's place in that list.
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getUpdatedAt());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getTimestamp());
        }
        if (value.getLastSeen() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getLastSeen());
        }
        if (value.getLastMessageText() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLastMessageText());
        }
        if (value.getLastMessageUserId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLastMessageUserId());
        }
        if (value.getLastMessageTimestamp() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getLastMessageTimestamp());
        }
        if (value.getFname() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getFname());
        }
        final Integer _tmp_5;
        _tmp_5 = value.getBroadcast() == null ? null : (value.getBroadcast() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_5);
        }
        // muted is stored as one string column, bound as the entity holds it.
        if (value.getMuted() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMuted());
        }
        final Integer _tmp_6;
        _tmp_6 = value.getTop() == null ? null : (value.getTop() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_6);
        }
        // The last two flags, isTop and isSetTopMessage, are non-null and always bind 1 or 0,
        // filling placeholders 30 and 31.
        final int _tmp_7;
        _tmp_7 = value.isTop() ? 1 : 0;
        stmt.bindLong(30, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isSetTopMessage() ? 1 : 0;
        stmt.bindLong(31, _tmp_8);
      }
    };
    // The delete statement binds one id per use, through placeholder 1.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chatrooms WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Deletes the room with the given id inside a transaction; an id with no matching row deletes
   * nothing and raises no error.
   */
  @Override
  public void delete(String id) {
    // The statement is taken before the transaction and given back only in the finally block,
    // after endTransaction, so it is never lent out while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id binds NULL, and since id = NULL is never true in SQL, the delete then removes no
      // rows.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      // executeUpdateDelete returns the count of deleted rows, but the count is discarded, so
      // callers cannot tell whether anything was removed.
      _stmt.executeUpdateDelete();
      // This is reached only when the delete did not throw; without it, endTransaction rolls the
      // change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Stores one room inside its own transaction. If the insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back, so no partial row remains.
   */
  @Override
  public void insertOrReplace(ChatRoomEntity chatRoom) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatRoomEntity.insert(chatRoom);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores every room in the list in one transaction: either all are written or, if any insert
   * throws, none are. An empty list commits nothing. If two entries share a key, the later one
   * stays in the table, because each insert replaces what came before.
   */
  @Override
  public void insertOrReplace(List<ChatRoomEntity> chatRooms) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatRoomEntity.insert(chatRooms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up one room by id and returns null when no row matches, so callers must handle null. A
   * null id also yields null, since id = NULL matches nothing.
   */
  @Override
  public ChatRoom getSync(String id) {
    final String _sql = "SELECT * FROM chatrooms WHERE id = ?";
    // The query object comes from a pool, sized for one argument, and goes back in the finally
    // block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws IllegalArgumentException here rather than producing a half-built room.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubscriptionId = _cursor.getColumnIndexOrThrow("subscriptionId");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("ownerId");
      final int _cursorIndexOfReadonly = _cursor.getColumnIndexOrThrow("readonly");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("isDefault");
      final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
      final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
      final int _cursorIndexOfAnnouncement = _cursor.getColumnIndexOrThrow("announcement");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOpen = _cursor.getColumnIndexOrThrow("open");
      final int _cursorIndexOfAlert = _cursor.getColumnIndexOrThrow("alert");
      final int _cursorIndexOfUnread = _cursor.getColumnIndexOrThrow("unread");
      final int _cursorIndexOfUserMentions = _cursor.getColumnIndexOrThrow("userMentions");
      final int _cursorIndexOfGroupMentions = _cursor.getColumnIndexOrThrow("groupMentions");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfLastSeen = _cursor.getColumnIndexOrThrow("lastSeen");
      final int _cursorIndexOfLastMessageText = _cursor.getColumnIndexOrThrow("lastMessageText");
      final int _cursorIndexOfLastMessageUserId = _cursor.getColumnIndexOrThrow("lastMessageUserId");
      final int _cursorIndexOfLastMessageTimestamp = _cursor.getColumnIndexOrThrow("lastMessageTimestamp");
      final int _cursorIndexOfFname = _cursor.getColumnIndexOrThrow("fname");
      final int _cursorIndexOfBroadcast = _cursor.getColumnIndexOrThrow("broadcast");
      final int _cursorIndexOfMuted = _cursor.getColumnIndexOrThrow("muted");
      final int _cursorIndexOfTop = _cursor.getColumnIndexOrThrow("top");
      final int _cursorIndexOfIsTop = _cursor.getColumnIndexOrThrow("isTop");
      final int _cursorIndexOfIsSetTopMessage = _cursor.getColumnIndexOrThrow("isSetTopMessage");
      final ChatRoom _result;
      // Only the first row is read; any further rows the cursor holds are ignored.
      if(_cursor.moveToFirst()) {
        final ChatRoomEntity _tmpChatRoom;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSubscriptionId;
        _tmpSubscriptionId = _cursor.getString(_cursorIndexOfSubscriptionId);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpFullname;
        _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpOwnerId;
        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        final Boolean _tmpReadonly;
        final Integer _tmp;
        // Nullable flag columns are tested with isNull first, because getInt on NULL returns 0 and
        // would turn an unset value into false. Any non-zero value reads as true, so a stored 1
        // becomes true and 0 becomes false.
        if (_cursor.isNull(_cursorIndexOfReadonly)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfReadonly);
        }
        _tmpReadonly = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsDefault;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDefault)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        }
        _tmpIsDefault = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpFavorite;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFavorite)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
        }
        _tmpFavorite = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpTopic;
        _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
        final String _tmpAnnouncement;
        _tmpAnnouncement = _cursor.getString(_cursorIndexOfAnnouncement);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        // open is read as a plain int and compared with 0, so a NULL in this column would read as
        // false.
        final boolean _tmpOpen;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOpen);
        _tmpOpen = _tmp_3 != 0;
        final boolean _tmpAlert;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAlert);
        _tmpAlert = _tmp_4 != 0;
        // unread is read as a primitive long, so a NULL here would come back as 0.
        final long _tmpUnread;
        _tmpUnread = _cursor.getLong(_cursorIndexOfUnread);
        final Long _tmpUserMentions;
        // Counts and times are nullable Longs, so they need the isNull test to keep a missing
        // value as null instead of 0.
        if (_cursor.isNull(_cursorIndexOfUserMentions)) {
          _tmpUserMentions = null;
        } else {
          _tmpUserMentions = _cursor.getLong(_cursorIndexOfUserMentions);
        }
        final Long _tmpGroupMentions;
        if (_cursor.isNull(_cursorIndexOfGroupMentions)) {
          _tmpGroupMentions = null;
        } else {
          _tmpGroupMentions = _cursor.getLong(_cursorIndexOfGroupMentions);
        }
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Long _tmpLastSeen;
        if (_cursor.isNull(_cursorIndexOfLastSeen)) {
          _tmpLastSeen = null;
        } else {
          _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
        }
        // getString needs no isNull test because it returns null for a NULL column.
        final String _tmpLastMessageText;
        _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
        final String _tmpLastMessageUserId;
        _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
        final Long _tmpLastMessageTimestamp;
        if (_cursor.isNull(_cursorIndexOfLastMessageTimestamp)) {
          _tmpLastMessageTimestamp = null;
        } else {
          _tmpLastMessageTimestamp = _cursor.getLong(_cursorIndexOfLastMessageTimestamp);
        }
        final String _tmpFname;
        _tmpFname = _cursor.getString(_cursorIndexOfFname);
        final Boolean _tmpBroadcast;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfBroadcast)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfBroadcast);
        }
        _tmpBroadcast = _tmp_5 == null ? null : _tmp_5 != 0;
        final String _tmpMuted;
        _tmpMuted = _cursor.getString(_cursorIndexOfMuted);
        final Boolean _tmpTop;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfTop);
        }
        _tmpTop = _tmp_6 == null ? null : _tmp_6 != 0;
        final boolean _tmpIsTop;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsTop);
        _tmpIsTop = _tmp_7 != 0;
        final boolean _tmpIsSetTopMessage;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsSetTopMessage);
        _tmpIsSetTopMessage = _tmp_8 != 0;
        // The arguments follow the entity constructor's parameter order, which matches the order
        // in which the columns are read above.
        _tmpChatRoom = new ChatRoomEntity(_tmpId, _tmpSubscriptionId, _tmpParentId, _tmpType, _tmpName, _tmpFullname, _tmpUserId, _tmpOwnerId, _tmpReadonly, _tmpIsDefault, _tmpFavorite, _tmpTopic, _tmpAnnouncement, _tmpDescription, _tmpOpen, _tmpAlert, _tmpUnread, _tmpUserMentions, _tmpGroupMentions, _tmpUpdatedAt, _tmpTimestamp, _tmpLastSeen, _tmpLastMessageText, _tmpLastMessageUserId, _tmpLastMessageTimestamp, _tmpFname, _tmpBroadcast, _tmpMuted, _tmpTop, _tmpIsTop, _tmpIsSetTopMessage);
        // The entity is wrapped in a ChatRoom, the type the DAO returns.
        _result = new ChatRoom(_tmpChatRoom);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This runs whether the read succeeds or throws, so the cursor and the pooled query are
      // always freed.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every stored room as a new list, empty rather than null when the table has no rows.
   * The SQL has no ORDER BY, so callers must not rely on the order of the list.
   */
  @Override
  public List<ChatRoom> getAllSync() {
    final String _sql = "SELECT * FROM chatrooms";
    // The 0 is the number of bound arguments; this query takes none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once per query and reused for every row in the loop below.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubscriptionId = _cursor.getColumnIndexOrThrow("subscriptionId");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("ownerId");
      final int _cursorIndexOfReadonly = _cursor.getColumnIndexOrThrow("readonly");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("isDefault");
      final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
      final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
      final int _cursorIndexOfAnnouncement = _cursor.getColumnIndexOrThrow("announcement");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOpen = _cursor.getColumnIndexOrThrow("open");
      final int _cursorIndexOfAlert = _cursor.getColumnIndexOrThrow("alert");
      final int _cursorIndexOfUnread = _cursor.getColumnIndexOrThrow("unread");
      final int _cursorIndexOfUserMentions = _cursor.getColumnIndexOrThrow("userMentions");
      final int _cursorIndexOfGroupMentions = _cursor.getColumnIndexOrThrow("groupMentions");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfLastSeen = _cursor.getColumnIndexOrThrow("lastSeen");
      final int _cursorIndexOfLastMessageText = _cursor.getColumnIndexOrThrow("lastMessageText");
      final int _cursorIndexOfLastMessageUserId = _cursor.getColumnIndexOrThrow("lastMessageUserId");
      final int _cursorIndexOfLastMessageTimestamp = _cursor.getColumnIndexOrThrow("lastMessageTimestamp");
      final int _cursorIndexOfFname = _cursor.getColumnIndexOrThrow("fname");
      final int _cursorIndexOfBroadcast = _cursor.getColumnIndexOrThrow("broadcast");
      final int _cursorIndexOfMuted = _cursor.getColumnIndexOrThrow("muted");
      final int _cursorIndexOfTop = _cursor.getColumnIndexOrThrow("top");
      final int _cursorIndexOfIsTop = _cursor.getColumnIndexOrThrow("isTop");
      final int _cursorIndexOfIsSetTopMessage = _cursor.getColumnIndexOrThrow("isSetTopMessage");
      // The list is sized to the row count up front, so adding each room does not make it grow.
      final List<ChatRoom> _result = new ArrayList<ChatRoom>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false at once on an empty result.
      while(_cursor.moveToNext()) {
        final ChatRoom _item;
        final ChatRoomEntity _tmpChatRoom;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSubscriptionId;
        _tmpSubscriptionId = _cursor.getString(_cursorIndexOfSubscriptionId);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpFullname;
        _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpOwnerId;
        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        final Boolean _tmpReadonly;
        final Integer _tmp;
        // As in getSync, a NULL flag stays null and only non-zero values become true. For example,
        // favorite stored as 0 reads back false, and stored as NULL reads back null.
        if (_cursor.isNull(_cursorIndexOfReadonly)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfReadonly);
        }
        _tmpReadonly = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsDefault;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDefault)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        }
        _tmpIsDefault = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpFavorite;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFavorite)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
        }
        _tmpFavorite = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpTopic;
        _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
        final String _tmpAnnouncement;
        _tmpAnnouncement = _cursor.getString(_cursorIndexOfAnnouncement);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        // open, alert and unread are read without a null test because the entity takes them as
        // primitives, so a NULL would become false or 0.
        final boolean _tmpOpen;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOpen);
        _tmpOpen = _tmp_3 != 0;
        final boolean _tmpAlert;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAlert);
        _tmpAlert = _tmp_4 != 0;
        final long _tmpUnread;
        _tmpUnread = _cursor.getLong(_cursorIndexOfUnread);
        final Long _tmpUserMentions;
        if (_cursor.isNull(_cursorIndexOfUserMentions)) {
          _tmpUserMentions = null;
        } else {
          _tmpUserMentions = _cursor.getLong(_cursorIndexOfUserMentions);
        }
        final Long _tmpGroupMentions;
        if (_cursor.isNull(_cursorIndexOfGroupMentions)) {
          _tmpGroupMentions = null;
        } else {
          _tmpGroupMentions = _cursor.getLong(_cursorIndexOfGroupMentions);
        }
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Long _tmpLastSeen;
        if (_cursor.isNull(_cursorIndexOfLastSeen)) {
          _tmpLastSeen = null;
        } else {
          _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
        }
        final String _tmpLastMessageText;
        _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
        final String _tmpLastMessageUserId;
        _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
        final Long _tmpLastMessageTimestamp;
        // lastMessageTimestamp keeps NULL as null; getRecentRooms falls back to updatedAt for such
        // rows.
        if (_cursor.isNull(_cursorIndexOfLastMessageTimestamp)) {
          _tmpLastMessageTimestamp = null;
        } else {
          _tmpLastMessageTimestamp = _cursor.getLong(_cursorIndexOfLastMessageTimestamp);
        }
        final String _tmpFname;
        _tmpFname = _cursor.getString(_cursorIndexOfFname);
        final Boolean _tmpBroadcast;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfBroadcast)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfBroadcast);
        }
        _tmpBroadcast = _tmp_5 == null ? null : _tmp_5 != 0;
        final String _tmpMuted;
        _tmpMuted = _cursor.getString(_cursorIndexOfMuted);
        final Boolean _tmpTop;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfTop);
        }
        _tmpTop = _tmp_6 == null ? null : _tmp_6 != 0;
        final boolean _tmpIsTop;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsTop);
        _tmpIsTop = _tmp_7 != 0;
        final boolean _tmpIsSetTopMessage;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsSetTopMessage);
        _tmpIsSetTopMessage = _tmp_8 != 0;
        _tmpChatRoom = new ChatRoomEntity(_tmpId, _tmpSubscriptionId, _tmpParentId, _tmpType, _tmpName, _tmpFullname, _tmpUserId, _tmpOwnerId, _tmpReadonly, _tmpIsDefault, _tmpFavorite, _tmpTopic, _tmpAnnouncement, _tmpDescription, _tmpOpen, _tmpAlert, _tmpUnread, _tmpUserMentions, _tmpGroupMentions, _tmpUpdatedAt, _tmpTimestamp, _tmpLastSeen, _tmpLastMessageText, _tmpLastMessageUserId, _tmpLastMessageTimestamp, _tmpFname, _tmpBroadcast, _tmpMuted, _tmpTop, _tmpIsTop, _tmpIsSetTopMessage);
        // Each row becomes its own ChatRoom, appended in cursor order.
        _item = new ChatRoom(_tmpChatRoom);
        _result.add(_item);
      }
      // The returned list is a fresh ArrayList owned by the caller; changing it does not touch the
      // database.
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if reading a row throws part-way through
      // the loop.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of at most 30 rooms, starting at offset. Offset 0 gives rooms 1 to 30 of the
   * ordering, and offset 30 gives rooms 31 to 60. A page shorter than 30, or empty, means no rooms
   * remain past it.
   */
  @Override
  public List<ChatRoom> getRecentRooms(int offset) {
    // Each room's sort key is its lastMessageTimestamp, or updatedAt when that is NULL. For
    // example, a room with lastMessageTimestamp 500 and updatedAt 900 sorts by 500, while a room
    // with lastMessageTimestamp NULL and updatedAt 700 sorts by 700 and so comes first. Ties are
    // broken by ascending id, which keeps the order fixed between calls, so pages neither repeat
    // nor skip rooms while the data is unchanged.
    final String _sql = "SELECT * FROM chatrooms ORDER BY COALESCE(lastMessageTimestamp, updatedAt) DESC, id LIMIT 30 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite treats a negative offset like 0, so offset -5 returns the first page; an offset past
    // the last room gives an empty list.
    _statement.bindLong(_argIndex, offset);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are located by name, so adding columns to the table does not shift the values read
      // here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubscriptionId = _cursor.getColumnIndexOrThrow("subscriptionId");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfOwnerId = _cursor.getColumnIndexOrThrow("ownerId");
      final int _cursorIndexOfReadonly = _cursor.getColumnIndexOrThrow("readonly");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("isDefault");
      final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
      final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
      final int _cursorIndexOfAnnouncement = _cursor.getColumnIndexOrThrow("announcement");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfOpen = _cursor.getColumnIndexOrThrow("open");
      final int _cursorIndexOfAlert = _cursor.getColumnIndexOrThrow("alert");
      final int _cursorIndexOfUnread = _cursor.getColumnIndexOrThrow("unread");
      final int _cursorIndexOfUserMentions = _cursor.getColumnIndexOrThrow("userMentions");
      final int _cursorIndexOfGroupMentions = _cursor.getColumnIndexOrThrow("groupMentions");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfLastSeen = _cursor.getColumnIndexOrThrow("lastSeen");
      final int _cursorIndexOfLastMessageText = _cursor.getColumnIndexOrThrow("lastMessageText");
      final int _cursorIndexOfLastMessageUserId = _cursor.getColumnIndexOrThrow("lastMessageUserId");
      final int _cursorIndexOfLastMessageTimestamp = _cursor.getColumnIndexOrThrow("lastMessageTimestamp");
      final int _cursorIndexOfFname = _cursor.getColumnIndexOrThrow("fname");
      final int _cursorIndexOfBroadcast = _cursor.getColumnIndexOrThrow("broadcast");
      final int _cursorIndexOfMuted = _cursor.getColumnIndexOrThrow("muted");
      final int _cursorIndexOfTop = _cursor.getColumnIndexOrThrow("top");
      final int _cursorIndexOfIsTop = _cursor.getColumnIndexOrThrow("isTop");
      final int _cursorIndexOfIsSetTopMessage = _cursor.getColumnIndexOrThrow("isSetTopMessage");
      // At most 30 rows come back, so the list never holds more than 30 entries.
      final List<ChatRoom> _result = new ArrayList<ChatRoom>(_cursor.getCount());
      // Rows are visited in the ORDER BY sequence and the list keeps that order, most recent
      // activity first.
      while(_cursor.moveToNext()) {
        final ChatRoom _item;
        final ChatRoomEntity _tmpChatRoom;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpSubscriptionId;
        _tmpSubscriptionId = _cursor.getString(_cursorIndexOfSubscriptionId);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpFullname;
        _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpOwnerId;
        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        final Boolean _tmpReadonly;
        final Integer _tmp;
        // Flag columns map NULL to null and non-zero to true, so readonly stored as 1 becomes
        // true.
        if (_cursor.isNull(_cursorIndexOfReadonly)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfReadonly);
        }
        _tmpReadonly = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsDefault;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDefault)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        }
        _tmpIsDefault = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpFavorite;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfFavorite)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
        }
        _tmpFavorite = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpTopic;
        _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
        final String _tmpAnnouncement;
        _tmpAnnouncement = _cursor.getString(_cursorIndexOfAnnouncement);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final boolean _tmpOpen;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOpen);
        _tmpOpen = _tmp_3 != 0;
        final boolean _tmpAlert;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAlert);
        _tmpAlert = _tmp_4 != 0;
        // unread is a primitive long; the mention counts after it keep NULL as null.
        final long _tmpUnread;
        _tmpUnread = _cursor.getLong(_cursorIndexOfUnread);
        final Long _tmpUserMentions;
        if (_cursor.isNull(_cursorIndexOfUserMentions)) {
          _tmpUserMentions = null;
        } else {
          _tmpUserMentions = _cursor.getLong(_cursorIndexOfUserMentions);
        }
        final Long _tmpGroupMentions;
        if (_cursor.isNull(_cursorIndexOfGroupMentions)) {
          _tmpGroupMentions = null;
        } else {
          _tmpGroupMentions = _cursor.getLong(_cursorIndexOfGroupMentions);
        }
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Long _tmpLastSeen;
        if (_cursor.isNull(_cursorIndexOfLastSeen)) {
          _tmpLastSeen = null;
        } else {
          _tmpLastSeen = _cursor.getLong(_cursorIndexOfLastSeen);
        }
        final String _tmpLastMessageText;
        _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
        final String _tmpLastMessageUserId;
        _tmpLastMessageUserId = _cursor.getString(_cursorIndexOfLastMessageUserId);
        final Long _tmpLastMessageTimestamp;
        // This column is one of the two sort fields. It is read back as stored, null included, and
        // the fallback to updatedAt exists only in the SQL.
        if (_cursor.isNull(_cursorIndexOfLastMessageTimestamp)) {
          _tmpLastMessageTimestamp = null;
        } else {
          _tmpLastMessageTimestamp = _cursor.getLong(_cursorIndexOfLastMessageTimestamp);
        }
        final String _tmpFname;
        _tmpFname = _cursor.getString(_cursorIndexOfFname);
        final Boolean _tmpBroadcast;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfBroadcast)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfBroadcast);
        }
        _tmpBroadcast = _tmp_5 == null ? null : _tmp_5 != 0;
        final String _tmpMuted;
        _tmpMuted = _cursor.getString(_cursorIndexOfMuted);
        final Boolean _tmpTop;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTop)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfTop);
        }
        _tmpTop = _tmp_6 == null ? null : _tmp_6 != 0;
        // isTop and isSetTopMessage are non-null booleans, and any non-zero int reads as true.
        final boolean _tmpIsTop;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsTop);
        _tmpIsTop = _tmp_7 != 0;
        final boolean _tmpIsSetTopMessage;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsSetTopMessage);
        _tmpIsSetTopMessage = _tmp_8 != 0;
        // The 31 values go to the entity constructor in the same order as the columns of the
        // insert statement.
        _tmpChatRoom = new ChatRoomEntity(_tmpId, _tmpSubscriptionId, _tmpParentId, _tmpType, _tmpName, _tmpFullname, _tmpUserId, _tmpOwnerId, _tmpReadonly, _tmpIsDefault, _tmpFavorite, _tmpTopic, _tmpAnnouncement, _tmpDescription, _tmpOpen, _tmpAlert, _tmpUnread, _tmpUserMentions, _tmpGroupMentions, _tmpUpdatedAt, _tmpTimestamp, _tmpLastSeen, _tmpLastMessageText, _tmpLastMessageUserId, _tmpLastMessageTimestamp, _tmpFname, _tmpBroadcast, _tmpMuted, _tmpTop, _tmpIsTop, _tmpIsSetTopMessage);
        _item = new ChatRoom(_tmpChatRoom);
        _result.add(_item);
      }
      // An empty list, not null, is returned when the offset is past the end of the table.
      return _result;
    } finally {
      // These are freed in finally, so a failure while building a room does not leak the cursor or
      // the pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
