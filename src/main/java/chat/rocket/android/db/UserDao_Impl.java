/*
 * Carries out UserDao through Room. insertOrReplace binds each user into one prepared INSERT OR
 * REPLACE inside a transaction. getUser runs a pooled one-argument query and maps its first row to
 * a UserEntity. Both methods release what they borrow in finally blocks, even when an error is
 * thrown.
 */
package chat.rocket.android.db;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import chat.rocket.android.db.model.UserEntity;
import java.lang.Float;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.List;

/**
 * UserDao over the users table.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertOrReplace call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserEntity;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // Six columns, bound by position in bind() below. The column list and the bind indexes
        // must be reordered together.
        return "INSERT OR REPLACE INTO `users`(`id`,`username`,`name`,`fname`,`status`,`utcOffset`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getFname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFname());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        // utcOffset is nullable and binds NULL when absent. Otherwise the Float widens to a
        // double; for example 3.0f stores 3.0.
        if (value.getUtcOffset() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getUtcOffset());
        }
      }
    };
  }

  @Override
  public void insertOrReplace(List<UserEntity> users) {
    // One transaction per batch: an exception while inserting any user rolls back every user in
    // the list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserEntity getUser(String id) {
    final String _sql = "SELECT * FROM users WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so getUser(null) returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFname = _cursor.getColumnIndexOrThrow("fname");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUtcOffset = _cursor.getColumnIndexOrThrow("utcOffset");
      final UserEntity _result;
      if(_cursor.moveToFirst()) {
        // isNull is checked first because getFloat cannot return null. A stored NULL offset
        // therefore stays null instead of becoming a number.
        final Float _tmpUtcOffset;
        if (_cursor.isNull(_cursorIndexOfUtcOffset)) {
          _tmpUtcOffset = null;
        } else {
          _tmpUtcOffset = _cursor.getFloat(_cursorIndexOfUtcOffset);
        }
        // Constructor arguments are, in order: id, username, name, fname, status, utcOffset.
        _result = new UserEntity(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfUsername),
            _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfFname),
            _cursor.getString(_cursorIndexOfStatus), _tmpUtcOffset);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
