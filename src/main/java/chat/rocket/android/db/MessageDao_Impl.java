/*
 * Carries out MessageDao's queries against SQLite through Room. insertOrReplace, saveLastSync and
 * delete each run inside a transaction that commits only if setTransactionSuccessful is reached,
 * so an exception rolls back the whole call. Reads borrow a pooled RoomSQLiteQuery, walk a Cursor
 * and release both in finally blocks. The constructor builds the two insertion adapters and the
 * delete statement once; all three share the one RoomDatabase, which also owns the transactions.
 * Booleans are stored as 0 or 1, and nullable Booleans as NULL, 0 or 1.
 */
package chat.rocket.android.db;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import chat.rocket.android.db.model.MessageEntity;
import chat.rocket.android.db.model.MessagesSync;
import java.lang.Boolean;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;

/**
 * MessageDao over the messages and messages_sync tables. Deleting a message goes through one
 * shared statement; SQLite's cascades remove the rows that belong to it.
 */
@SuppressWarnings("unchecked")
public final class MessageDao_Impl implements MessageDao {
  /**
   * Owns the connection and every transaction the methods here begin and end.
   */
  private final RoomDatabase __db;

  /**
   * Binds each MessageEntity into a prepared INSERT OR REPLACE. A row whose key already exists is
   * removed and the new row written in its place, so columns are replaced rather than merged.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessageEntity;

  /**
   * Writes MessagesSync rows with the same replace-on-conflict rule as the messages adapter.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessagesSync;

  /**
   * Reused across deletes: acquire hands out the compiled statement and release gives it back for
   * the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Twenty-three columns, bound by position in bind() below. The column list, the
        // placeholders and the bind indexes must change together, or values land in the wrong
        // columns.
        return "INSERT OR REPLACE INTO `messages`(`id`,`roomId`,`message`,`timestamp`,`senderId`,`updatedAt`,`editedAt`,`editedBy`,`senderAlias`,`avatar`,`type`,`groupable`,`parseUrls`,`pinned`,`role`,`synced`,`unread`,`readStatus`,`remindRoomId`,`remindRoomFname`,`universalJson`,`gotRedPacket`,`isRemoved`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // Each nullable text column binds NULL explicitly, because bindString rejects a null
        // value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getRoomId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoomId());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        // timestamp is a primitive long, so it always binds a number and is never NULL.
        stmt.bindLong(4, value.getTimestamp());
        if (value.getSenderId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSenderId());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUpdatedAt());
        }
        if (value.getEditedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEditedAt());
        }
        if (value.getEditedBy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEditedBy());
        }
        if (value.getSenderAlias() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSenderAlias());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAvatar());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        final int _tmp;
        // Non-null booleans become integers; for example groupable = true stores 1 and false
        // stores 0.
        _tmp = value.getGroupable() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getParseUrls() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getPinned() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        if (value.getRole() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRole());
        }
        final int _tmp_3;
        _tmp_3 = value.getSynced() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        final Integer _tmp_4;
        // unread keeps three states. null binds NULL, true binds 1 and false binds 0. Reading the
        // row back through getMessageById therefore restores null instead of collapsing it to
        // false.
        _tmp_4 = value.getUnread() == null ? null : (value.getUnread() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        if (value.getReadStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getReadStatus());
        }
        if (value.getRemindRoomId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRemindRoomId());
        }
        if (value.getRemindRoomFname() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRemindRoomFname());
        }
        if (value.getUniversalJson() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUniversalJson());
        }
        final Integer _tmp_5;
        // Same three-state mapping as unread.
        _tmp_5 = value.getGotRedPacket() == null ? null : (value.getGotRedPacket() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_5);
        }
        final Integer _tmp_6;
        // Same three-state mapping as unread.
        _tmp_6 = value.isRemoved() == null ? null : (value.isRemoved() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_6);
        }
      }
    };
    this.__insertionAdapterOfMessagesSync = new EntityInsertionAdapter<MessagesSync>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `messages_sync`(`roomId`,`timestamp`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessagesSync value) {
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRoomId());
        }
        // timestamp is a primitive long and always binds a number.
        stmt.bindLong(2, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id is bound on each call. If no row matches, nothing is deleted and no error is
        // raised.
        final String _query = "DELETE FROM messages WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(List<MessageEntity> messages) {
    // One transaction covers the whole list: either every message is written, or, if any bind or
    // insert throws, none is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageEntity.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws; setTransactionSuccessful was then skipped, so endTransaction
      // rolls the batch back.
      __db.endTransaction();
    }
  }

  @Override
  public void saveLastSync(MessagesSync sync) {
    // A single-row write still gets its own transaction, so a failed insert leaves messages_sync
    // untouched.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessagesSync.insert(sync);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String id) {
    // Acquired before the transaction and released only after it ends, so the statement is not
    // handed to another delete while this one still uses it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      // Returns the number of rows removed; the count is not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public MessageEntity getMessageById(String id) {
    final String _sql = "SELECT * FROM messages WHERE id = ?";
    // Borrowed from Room's query pool for one argument; release in finally returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and `id = NULL` is never true in SQL. The query then matches no row
    // and the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are located by name, not position, so SELECT * keeps working if the table's column
      // order differs. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final int _cursorIndexOfSenderId = _cursor.getColumnIndexOrThrow("senderId");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfEditedAt = _cursor.getColumnIndexOrThrow("editedAt");
      final int _cursorIndexOfEditedBy = _cursor.getColumnIndexOrThrow("editedBy");
      final int _cursorIndexOfSenderAlias = _cursor.getColumnIndexOrThrow("senderAlias");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfGroupable = _cursor.getColumnIndexOrThrow("groupable");
      final int _cursorIndexOfParseUrls = _cursor.getColumnIndexOrThrow("parseUrls");
      final int _cursorIndexOfPinned = _cursor.getColumnIndexOrThrow("pinned");
      final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
      final int _cursorIndexOfSynced = _cursor.getColumnIndexOrThrow("synced");
      final int _cursorIndexOfUnread = _cursor.getColumnIndexOrThrow("unread");
      final int _cursorIndexOfReadStatus = _cursor.getColumnIndexOrThrow("readStatus");
      final int _cursorIndexOfRemindRoomId = _cursor.getColumnIndexOrThrow("remindRoomId");
      final int _cursorIndexOfRemindRoomFname = _cursor.getColumnIndexOrThrow("remindRoomFname");
      final int _cursorIndexOfUniversalJson = _cursor.getColumnIndexOrThrow("universalJson");
      final int _cursorIndexOfGotRedPacket = _cursor.getColumnIndexOrThrow("gotRedPacket");
      final int _cursorIndexOfIsRemoved = _cursor.getColumnIndexOrThrow("isRemoved");
      final MessageEntity _result;
      // Only the first row is read. With no match, the result is null and no entity is built.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpSenderId;
        _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        final Long _tmpUpdatedAt;
        // Nullable Long columns check isNull first, because getLong cannot return null and would
        // otherwise yield a number for a missing edit time.
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        final Long _tmpEditedAt;
        if (_cursor.isNull(_cursorIndexOfEditedAt)) {
          _tmpEditedAt = null;
        } else {
          _tmpEditedAt = _cursor.getLong(_cursorIndexOfEditedAt);
        }
        final String _tmpEditedBy;
        _tmpEditedBy = _cursor.getString(_cursorIndexOfEditedBy);
        final String _tmpSenderAlias;
        _tmpSenderAlias = _cursor.getString(_cursorIndexOfSenderAlias);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final boolean _tmpGroupable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGroupable);
        // Any non-zero integer reads as true, so a stored 2 would also give true.
        _tmpGroupable = _tmp != 0;
        final boolean _tmpParseUrls;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParseUrls);
        _tmpParseUrls = _tmp_1 != 0;
        final boolean _tmpPinned;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPinned);
        _tmpPinned = _tmp_2 != 0;
        final String _tmpRole;
        _tmpRole = _cursor.getString(_cursorIndexOfRole);
        final boolean _tmpSynced;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp_3 != 0;
        final Boolean _tmpUnread;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfUnread)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfUnread);
        }
        // NULL stays null, 0 gives false and any other integer true, mirroring the write in
        // bind().
        _tmpUnread = _tmp_4 == null ? null : _tmp_4 != 0;
        final String _tmpReadStatus;
        _tmpReadStatus = _cursor.getString(_cursorIndexOfReadStatus);
        final String _tmpRemindRoomId;
        _tmpRemindRoomId = _cursor.getString(_cursorIndexOfRemindRoomId);
        final String _tmpRemindRoomFname;
        _tmpRemindRoomFname = _cursor.getString(_cursorIndexOfRemindRoomFname);
        final String _tmpUniversalJson;
        _tmpUniversalJson = _cursor.getString(_cursorIndexOfUniversalJson);
        final Boolean _tmpGotRedPacket;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfGotRedPacket)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfGotRedPacket);
        }
        _tmpGotRedPacket = _tmp_5 == null ? null : _tmp_5 != 0;
        final Boolean _tmpIsRemoved;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsRemoved)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsRemoved);
        }
        _tmpIsRemoved = _tmp_6 == null ? null : _tmp_6 != 0;
        // Arguments follow MessageEntity's constructor order, which must match the values read
        // above.
        _result = new MessageEntity(_tmpId, _tmpRoomId, _tmpMessage, _tmpTimestamp, _tmpSenderId, _tmpUpdatedAt, _tmpEditedAt, _tmpEditedBy, _tmpSenderAlias, _tmpAvatar, _tmpType, _tmpGroupable, _tmpParseUrls, _tmpPinned, _tmpRole, _tmpSynced, _tmpUnread, _tmpReadStatus, _tmpRemindRoomId, _tmpRemindRoomFname, _tmpUniversalJson, _tmpGotRedPacket, _tmpIsRemoved);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MessagesSync getLastSync(String roomId) {
    final String _sql = "SELECT * FROM messages_sync WHERE roomId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (roomId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final MessagesSync _result;
      // Only the first matching row is used. When nothing matches, null is returned, meaning no
      // sync has been saved for that room.
      if(_cursor.moveToFirst()) {
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result = new MessagesSync(_tmpRoomId, _tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getUnsentIds() {
    final String _sql = "SELECT id FROM messages WHERE synced = 0 ORDER BY timestamp";
    // The query has no arguments to bind, so it is acquired with a count of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Presized to the row count. An empty result gives an empty list, never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is id, the only column selected. Rows arrive in ascending timestamp order; rows
        // with equal timestamps have no fixed order.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
