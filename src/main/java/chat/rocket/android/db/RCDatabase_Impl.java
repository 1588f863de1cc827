/*
 * Builds and opens the app's local SQLite store through Room, and hands out its three DAO objects.
 * createOpenHelper wraps a RoomOpenHelper delegate whose callbacks do four jobs: create the
 * sixteen data tables on a new file, drop them on a rebuild, turn on foreign-key enforcement and
 * notify registered callbacks on each open, and compare every live table with the expected shape
 * after migrations. createInvalidationTracker lists the same sixteen tables so that changes to
 * them reach observers. clearAllTables empties all of them in one transaction. The DAO getters
 * each build one DAO against this database instance and cache it in a volatile field.
 */
package chat.rocket.android.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database class that overrides the open-helper, invalidation-tracker, table-clearing and
 * DAO-getter hooks of RCDatabase, so every other part of the code reaches the schema through this
 * one object.
 */
public final class RCDatabase_Impl extends RCDatabase {
  /**
   * Cached UserDao, null until userDao() first runs. volatile lets the unlocked first read in
   * userDao() see a DAO that another thread built and published inside the synchronized block.
   */
  private volatile UserDao _userDao;

  /**
   * Cached ChatRoomDao, filled lazily by chatRoomDao() under the same volatile and double-checked
   * locking scheme as _userDao.
   */
  private volatile ChatRoomDao _chatRoomDao;

  /**
   * Cached MessageDao, filled lazily by messageDao() under the same volatile and double-checked
   * locking scheme as _userDao.
   */
  private volatile MessageDao _messageDao;

  /**
   * Builds the SupportSQLiteOpenHelper for the configured database. The RoomOpenHelper callback
   * compares the stored schema version and identity hash with the ones given here. From that it
   * decides whether to create, migrate or just open the file, and it calls back into the delegate
   * methods below for each step.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 25 goes to the delegate. RoomOpenHelper accepts either of the two hash
    // strings at the end of this call as a match for the hash stored in room_master_table, and
    // refuses to open the database when neither matches. The first string is the same value that
    // createAllTables writes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(25) {
      // Runs on a database that has no schema yet, and after dropAllTables during a destructive
      // rebuild. It creates every data table and its indices, then creates room_master_table and
      // records the identity hash there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // users is the parent of most foreign keys below: chatrooms, messages, message_favorites
        // and message_mentions point their user columns at users.id. Only id and status are NOT
        // NULL, and utcOffset is stored as REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `username` TEXT, `name` TEXT, `fname` TEXT, `status` TEXT NOT NULL, `utcOffset` REAL, PRIMARY KEY(`id`))");
        // Non-unique index, so several users may share a username value, including several NULLs.
        // It only speeds lookups by username.
        _db.execSQL("CREATE  INDEX `index_users_username` ON `users` (`username`)");
        // chatrooms holds one row per room id. ownerId, userId and lastMessageUserId each
        // reference users.id with NO ACTION. While foreign keys are on, a non-null value in these
        // columns must match an existing user row, and a user row cannot be deleted while any
        // chatroom still names it. Flag columns are INTEGER: open, alert, unread, isTop and
        // isSetTopMessage are NOT NULL, and the rest may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chatrooms` (`id` TEXT NOT NULL, `subscriptionId` TEXT NOT NULL, `parentId` TEXT, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `fullname` TEXT, `userId` TEXT, `ownerId` TEXT, `readonly` INTEGER, `isDefault` INTEGER, `favorite` INTEGER, `topic` TEXT, `announcement` TEXT, `description` TEXT, `open` INTEGER NOT NULL, `alert` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `userMentions` INTEGER, `groupMentions` INTEGER, `updatedAt` INTEGER, `timestamp` INTEGER, `lastSeen` INTEGER, `lastMessageText` TEXT, `lastMessageUserId` TEXT, `lastMessageTimestamp` INTEGER, `fname` TEXT, `broadcast` INTEGER, `muted` TEXT, `top` INTEGER, `isTop` INTEGER NOT NULL, `isSetTopMessage` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`ownerId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`lastMessageUserId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Each user-referencing column of chatrooms gets its own index. SQLite can then find
        // referencing rows quickly when a users row is changed or deleted.
        _db.execSQL("CREATE  INDEX `index_chatrooms_userId` ON `chatrooms` (`userId`)");
        _db.execSQL("CREATE  INDEX `index_chatrooms_ownerId` ON `chatrooms` (`ownerId`)");
        // The only unique index in the schema: no two chatrooms rows can share a subscriptionId.
        // An insert that repeats one fails with a constraint error unless the statement carries a
        // conflict clause.
        _db.execSQL("CREATE UNIQUE INDEX `index_chatrooms_subscriptionId` ON `chatrooms` (`subscriptionId`)");
        // updatedAt is nullable and indexed, so queries that filter or sort rooms by it avoid a
        // full scan.
        _db.execSQL("CREATE  INDEX `index_chatrooms_updatedAt` ON `chatrooms` (`updatedAt`)");
        _db.execSQL("CREATE  INDEX `index_chatrooms_lastMessageUserId` ON `chatrooms` (`lastMessageUserId`)");
        // messages rows are keyed by their text id. roomId is required but has no foreign key, so
        // a message can be stored before, or without, a chatrooms row for its room. senderId and
        // editedBy reference users.id, so when they are set they must name an existing user. Apart
        // from its primary key, messages has no index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `roomId` TEXT NOT NULL, `message` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `senderId` TEXT, `updatedAt` INTEGER, `editedAt` INTEGER, `editedBy` TEXT, `senderAlias` TEXT, `avatar` TEXT, `type` TEXT, `groupable` INTEGER NOT NULL, `parseUrls` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `role` TEXT, `synced` INTEGER NOT NULL, `unread` INTEGER, `readStatus` TEXT, `remindRoomId` TEXT, `remindRoomFname` TEXT, `universalJson` TEXT, `gotRedPacket` INTEGER, `isRemoved` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`senderId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`editedBy`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Join table between messages and users. The composite key (messageId, userId) stores each
        // pair at most once. Deleting a message removes its rows through ON DELETE CASCADE, while
        // userId uses NO ACTION and so blocks deleting a user who is still listed here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_favorites` (`messageId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`messageId`, `userId`), FOREIGN KEY(`messageId`) REFERENCES `messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Same shape and the same cascade and NO ACTION rules as message_favorites, kept in a
        // table of its own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_mentions` (`messageId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`messageId`, `userId`), FOREIGN KEY(`messageId`) REFERENCES `messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Links a message to rooms by room id and room name, one row per (messageId, roomId) pair.
        // Only messageId has a foreign key; roomId is not checked against chatrooms.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_channels` (`messageId` TEXT NOT NULL, `roomId` TEXT NOT NULL, `roomName` TEXT, PRIMARY KEY(`messageId`, `roomId`), FOREIGN KEY(`messageId`) REFERENCES `messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // attachments are keyed by _id and belong to a message through message_id. Deleting the
        // message cascades to this table, and from here it cascades again to the four attachment_*
        // child tables, so one message delete clears rows at two further levels. Most column names
        // here are snake_case, and validateMigration expects exactly these spellings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`_id` TEXT NOT NULL, `message_id` TEXT NOT NULL, `title` TEXT, `type` TEXT, `description` TEXT, `text` TEXT, `author_name` TEXT, `author_icon` TEXT, `author_link` TEXT, `thumb_url` TEXT, `color` TEXT, `fallback` TEXT, `title_link` TEXT, `title_link_download` INTEGER NOT NULL, `image_url` TEXT, `image_type` TEXT, `image_size` INTEGER, `video_url` TEXT, `video_type` TEXT, `video_size` INTEGER, `audio_url` TEXT, `audio_type` TEXT, `audio_size` INTEGER, `message_link` TEXT, `timestamp` INTEGER, `has_actions` INTEGER NOT NULL, `has_dimensions` INTEGER NOT NULL, `has_fields` INTEGER NOT NULL, `has_attachments` INTEGER NOT NULL, `button_alignment` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `cover_image_url` TEXT, `isUploading` INTEGER NOT NULL, `size` INTEGER NOT NULL, PRIMARY KEY(`_id`), FOREIGN KEY(`message_id`) REFERENCES `messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // AUTOINCREMENT gives each field row a rowid that SQLite never reuses after a deletion. An
        // insert that omits id or passes NULL gets a new value. Each row belongs to one attachment
        // through attachmentId and goes away with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attachment_fields` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `attachmentId` TEXT NOT NULL, `title` TEXT NOT NULL, `value` TEXT NOT NULL, FOREIGN KEY(`attachmentId`) REFERENCES `attachments`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the foreign-key column, so the cascade from attachments and lookups by
        // attachment can find child rows without scanning the whole table.
        _db.execSQL("CREATE  INDEX `index_attachment_fields_attachmentId` ON `attachment_fields` (`attachmentId`)");
        // Nested attachments of an attachment. These rows repeat the media and author columns of
        // attachments in camelCase and also store messageId. Only attachmentId has a foreign key,
        // so a message delete reaches these rows only by way of the parent attachment's cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attachment_attachments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `attachmentId` TEXT NOT NULL, `messageId` TEXT NOT NULL, `title` TEXT, `type` TEXT, `description` TEXT, `text` TEXT, `authorName` TEXT, `authorIcon` TEXT, `authorLink` TEXT, `thumbUrl` TEXT, `color` TEXT, `fallback` TEXT, `titleLink` TEXT, `titleLinkDownload` INTEGER NOT NULL, `imageUrl` TEXT, `imageType` TEXT, `imageSize` INTEGER, `videoUrl` TEXT, `videoType` TEXT, `videoSize` INTEGER, `audioUrl` TEXT, `audioType` TEXT, `audioSize` INTEGER, `messageLink` TEXT, `timestamp` INTEGER, `isUploading` INTEGER, FOREIGN KEY(`attachmentId`) REFERENCES `attachments`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_attachment_attachments_attachmentId` ON `attachment_attachments` (`attachmentId`)");
        // Width and height rows for an attachment, both NOT NULL, keyed by an autoincrementing id
        // and removed along with their attachment.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attachment_dimensions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `attachmentId` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, FOREIGN KEY(`attachmentId`) REFERENCES `attachments`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_attachment_dimensions_attachmentId` ON `attachment_dimensions` (`attachmentId`)");
        // Action rows tied to an attachment. Only type is required besides the key columns, and
        // the rows cascade away with the attachment.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attachment_action` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `attachmentId` TEXT NOT NULL, `type` TEXT NOT NULL, `text` TEXT, `url` TEXT, `isWebView` INTEGER, `webViewHeightRatio` TEXT, `imageUrl` TEXT, `message` TEXT, `isMessageInChatWindow` INTEGER, FOREIGN KEY(`attachmentId`) REFERENCES `attachments`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_attachment_action_attachmentId` ON `attachment_action` (`attachmentId`)");
        // Link rows stored for a message, keyed by the autoincrementing urlId. No uniqueness is
        // imposed, so one message may hold many rows, even two with the same url.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `urls` (`urlId` INTEGER PRIMARY KEY AUTOINCREMENT, `messageId` TEXT NOT NULL, `url` TEXT NOT NULL, `hostname` TEXT, `title` TEXT, `description` TEXT, `imageUrl` TEXT, FOREIGN KEY(`messageId`) REFERENCES `messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_urls_messageId` ON `urls` (`messageId`)");
        // reactions uses the reaction text alone as its primary key and ties each row to one
        // message through messageId, which cascades on message delete. count is stored as its own
        // NOT NULL column next to the usernames and names text columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reactions` (`reaction` TEXT NOT NULL, `messageId` TEXT NOT NULL, `count` INTEGER NOT NULL, `usernames` TEXT NOT NULL, `names` TEXT NOT NULL, PRIMARY KEY(`reaction`), FOREIGN KEY(`messageId`) REFERENCES `messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_reactions_messageId` ON `reactions` (`messageId`)");
        // votes is keyed by messageId, not by _id, so each message carries at most one vote row;
        // _id only has to be non-null. ts, end_time, multi and anonymous are all stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `votes` (`_id` TEXT NOT NULL, `messageId` TEXT NOT NULL, `rid` TEXT, `title` TEXT, `content` TEXT, `user_id` TEXT, `ts` TEXT, `end_time` TEXT, `multi` TEXT, `anonymous` TEXT, PRIMARY KEY(`messageId`), FOREIGN KEY(`messageId`) REFERENCES `messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_votes_messageId` ON `votes` (`messageId`)");
        // At most one location row per message, keyed on messageId and cascaded from it. Longitude
        // and latitude are stored as TEXT, so any numeric handling happens outside SQL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`messageId` TEXT NOT NULL, `longitude` TEXT, `latitude` TEXT, `desc` TEXT, `address` TEXT, PRIMARY KEY(`messageId`), FOREIGN KEY(`messageId`) REFERENCES `messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_location_messageId` ON `location` (`messageId`)");
        // One row per room id holding a required timestamp. The table has no foreign key, so its
        // entries stay in place when a room or its messages are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages_sync` (`roomId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`roomId`))");
        // Bookkeeping table that RoomOpenHelper reads on later opens to check the schema identity.
        // It is left out of dropAllTables, clearAllTables and the invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row, so running creation again
        // overwrites the stored hash instead of adding a second row. The value must stay equal to
        // the first hash string passed to RoomOpenHelper, or the next open fails its identity
        // check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6c95c88c0ba75c9ed62f011a2e78b503\")");
      }

      // Drops the sixteen data tables but keeps room_master_table. On a destructive rebuild
      // RoomOpenHelper follows this with createAllTables, whose INSERT OR REPLACE then refreshes
      // the stored hash.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `chatrooms`");
        _db.execSQL("DROP TABLE IF EXISTS `messages`");
        _db.execSQL("DROP TABLE IF EXISTS `message_favorites`");
        _db.execSQL("DROP TABLE IF EXISTS `message_mentions`");
        _db.execSQL("DROP TABLE IF EXISTS `message_channels`");
        _db.execSQL("DROP TABLE IF EXISTS `attachments`");
        _db.execSQL("DROP TABLE IF EXISTS `attachment_fields`");
        _db.execSQL("DROP TABLE IF EXISTS `attachment_attachments`");
        _db.execSQL("DROP TABLE IF EXISTS `attachment_dimensions`");
        _db.execSQL("DROP TABLE IF EXISTS `attachment_action`");
        _db.execSQL("DROP TABLE IF EXISTS `urls`");
        _db.execSQL("DROP TABLE IF EXISTS `reactions`");
        _db.execSQL("DROP TABLE IF EXISTS `votes`");
        _db.execSQL("DROP TABLE IF EXISTS `location`");
        _db.execSQL("DROP TABLE IF EXISTS `messages_sync`");
      }

      // Runs after createAllTables on a new database and passes the event to each RoomDatabase
      // callback registered on the builder, in list order. mCallbacks can be null when no
      // callbacks were added, hence the check.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs every time the database is opened, after any create or upgrade step. It stores the
      // connection, enables foreign keys and starts change tracking, and only then notifies
      // callbacks, so their onOpen already sees enforcement and tracking in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in RoomDatabase's field before the other steps run.
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off on each new connection. Without this line
        // every REFERENCES clause above is ignored: ON DELETE CASCADE would not clear child rows,
        // and NO ACTION keys would not stop orphan rows.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up Room's change tracking on this connection, so that writes to the tables named in
        // createInvalidationTracker reach observers.
        internalInitInvalidationTracker(_db);
        // Callbacks are notified last, once enforcement and tracking are already active on the
        // connection.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations have been applied to an existing file. For each of the sixteen
      // tables it builds the expected TableInfo from columns, foreign keys and indices, then reads
      // the live table from the database. On the first mismatch it throws IllegalStateException
      // carrying both descriptions, and the open stops there. Any change to a table in
      // createAllTables needs the same change in its block here.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 6 matches the six users columns. It only sizes the map; the entries decide the
        // comparison.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are the name, the declared type, the NOT NULL flag and the position in
        // the primary key, where 0 means not part of the key. id is the sole key column here, so
        // its position is 1.
        _columnsUsers.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsUsers.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUsers.put("fname", new TableInfo.Column("fname", "TEXT", false, 0));
        _columnsUsers.put("status", new TableInfo.Column("status", "TEXT", true, 0));
        _columnsUsers.put("utcOffset", new TableInfo.Column("utcOffset", "REAL", false, 0));
        // users references no other table, so the expected foreign-key set is empty, and any key
        // found on the live table fails the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(1);
        // Index arguments are the index name, the unique flag and the ordered column list.
        _indicesUsers.add(new TableInfo.Index("index_users_username", false, Arrays.asList("username")));
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        // TableInfo.read inspects the live table through SQLite's table metadata, so it reflects
        // what the migrations actually produced rather than what this code expects.
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        // Equality covers the table name, columns, foreign keys and indices. One extra, missing or
        // altered column is enough to make the open fail here.
        if (! _infoUsers.equals(_existingUsers)) {
          throw new IllegalStateException("Migration didn't properly handle users(chat.rocket.android.db.model.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // chatrooms expects 31 columns, and every NOT NULL flag must agree with the CREATE TABLE
        // statement. For example, open, alert and unread must be true and readonly must be false.
        final HashMap<String, TableInfo.Column> _columnsChatrooms = new HashMap<String, TableInfo.Column>(31);
        _columnsChatrooms.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsChatrooms.put("subscriptionId", new TableInfo.Column("subscriptionId", "TEXT", true, 0));
        _columnsChatrooms.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0));
        _columnsChatrooms.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsChatrooms.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsChatrooms.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0));
        _columnsChatrooms.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsChatrooms.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0));
        _columnsChatrooms.put("readonly", new TableInfo.Column("readonly", "INTEGER", false, 0));
        _columnsChatrooms.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", false, 0));
        _columnsChatrooms.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0));
        _columnsChatrooms.put("topic", new TableInfo.Column("topic", "TEXT", false, 0));
        _columnsChatrooms.put("announcement", new TableInfo.Column("announcement", "TEXT", false, 0));
        _columnsChatrooms.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsChatrooms.put("open", new TableInfo.Column("open", "INTEGER", true, 0));
        _columnsChatrooms.put("alert", new TableInfo.Column("alert", "INTEGER", true, 0));
        _columnsChatrooms.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0));
        _columnsChatrooms.put("userMentions", new TableInfo.Column("userMentions", "INTEGER", false, 0));
        _columnsChatrooms.put("groupMentions", new TableInfo.Column("groupMentions", "INTEGER", false, 0));
        _columnsChatrooms.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
        _columnsChatrooms.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        _columnsChatrooms.put("lastSeen", new TableInfo.Column("lastSeen", "INTEGER", false, 0));
        _columnsChatrooms.put("lastMessageText", new TableInfo.Column("lastMessageText", "TEXT", false, 0));
        _columnsChatrooms.put("lastMessageUserId", new TableInfo.Column("lastMessageUserId", "TEXT", false, 0));
        _columnsChatrooms.put("lastMessageTimestamp", new TableInfo.Column("lastMessageTimestamp", "INTEGER", false, 0));
        _columnsChatrooms.put("fname", new TableInfo.Column("fname", "TEXT", false, 0));
        _columnsChatrooms.put("broadcast", new TableInfo.Column("broadcast", "INTEGER", false, 0));
        _columnsChatrooms.put("muted", new TableInfo.Column("muted", "TEXT", false, 0));
        _columnsChatrooms.put("top", new TableInfo.Column("top", "INTEGER", false, 0));
        _columnsChatrooms.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0));
        _columnsChatrooms.put("isSetTopMessage", new TableInfo.Column("isSetTopMessage", "INTEGER", true, 0));
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. All three keys here use NO ACTION
        // for both actions.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatrooms = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysChatrooms.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION",Arrays.asList("ownerId"), Arrays.asList("id")));
        _foreignKeysChatrooms.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION",Arrays.asList("userId"), Arrays.asList("id")));
        _foreignKeysChatrooms.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION",Arrays.asList("lastMessageUserId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChatrooms = new HashSet<TableInfo.Index>(5);
        _indicesChatrooms.add(new TableInfo.Index("index_chatrooms_userId", false, Arrays.asList("userId")));
        _indicesChatrooms.add(new TableInfo.Index("index_chatrooms_ownerId", false, Arrays.asList("ownerId")));
        // true marks the subscriptionId index as unique, matching CREATE UNIQUE INDEX above; a
        // non-unique index on that column would fail the check.
        _indicesChatrooms.add(new TableInfo.Index("index_chatrooms_subscriptionId", true, Arrays.asList("subscriptionId")));
        _indicesChatrooms.add(new TableInfo.Index("index_chatrooms_updatedAt", false, Arrays.asList("updatedAt")));
        _indicesChatrooms.add(new TableInfo.Index("index_chatrooms_lastMessageUserId", false, Arrays.asList("lastMessageUserId")));
        final TableInfo _infoChatrooms = new TableInfo("chatrooms", _columnsChatrooms, _foreignKeysChatrooms, _indicesChatrooms);
        final TableInfo _existingChatrooms = TableInfo.read(_db, "chatrooms");
        if (! _infoChatrooms.equals(_existingChatrooms)) {
          throw new IllegalStateException("Migration didn't properly handle chatrooms(chat.rocket.android.db.model.ChatRoomEntity).\n"
                  + " Expected:\n" + _infoChatrooms + "\n"
                  + " Found:\n" + _existingChatrooms);
        }
        // messages expects 23 columns, with id as the only key column. roomId, message, timestamp,
        // groupable, parseUrls, pinned and synced must be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(23);
        _columnsMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMessages.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 0));
        _columnsMessages.put("message", new TableInfo.Column("message", "TEXT", true, 0));
        _columnsMessages.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        _columnsMessages.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0));
        _columnsMessages.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0));
        _columnsMessages.put("editedAt", new TableInfo.Column("editedAt", "INTEGER", false, 0));
        _columnsMessages.put("editedBy", new TableInfo.Column("editedBy", "TEXT", false, 0));
        _columnsMessages.put("senderAlias", new TableInfo.Column("senderAlias", "TEXT", false, 0));
        _columnsMessages.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsMessages.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsMessages.put("groupable", new TableInfo.Column("groupable", "INTEGER", true, 0));
        _columnsMessages.put("parseUrls", new TableInfo.Column("parseUrls", "INTEGER", true, 0));
        _columnsMessages.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0));
        _columnsMessages.put("role", new TableInfo.Column("role", "TEXT", false, 0));
        _columnsMessages.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0));
        _columnsMessages.put("unread", new TableInfo.Column("unread", "INTEGER", false, 0));
        _columnsMessages.put("readStatus", new TableInfo.Column("readStatus", "TEXT", false, 0));
        _columnsMessages.put("remindRoomId", new TableInfo.Column("remindRoomId", "TEXT", false, 0));
        _columnsMessages.put("remindRoomFname", new TableInfo.Column("remindRoomFname", "TEXT", false, 0));
        _columnsMessages.put("universalJson", new TableInfo.Column("universalJson", "TEXT", false, 0));
        _columnsMessages.put("gotRedPacket", new TableInfo.Column("gotRedPacket", "INTEGER", false, 0));
        _columnsMessages.put("isRemoved", new TableInfo.Column("isRemoved", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMessages.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION",Arrays.asList("senderId"), Arrays.asList("id")));
        _foreignKeysMessages.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION",Arrays.asList("editedBy"), Arrays.asList("id")));
        // Empty index set: an index added to messages by a migration would make this table fail
        // validation.
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "messages");
        if (! _infoMessages.equals(_existingMessages)) {
          throw new IllegalStateException("Migration didn't properly handle messages(chat.rocket.android.db.model.MessageEntity).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // Composite key: messageId has position 1 and userId position 2, matching PRIMARY
        // KEY(messageId, userId). Swapping the order in either place fails the check.
        final HashMap<String, TableInfo.Column> _columnsMessageFavorites = new HashMap<String, TableInfo.Column>(2);
        _columnsMessageFavorites.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1));
        _columnsMessageFavorites.put("userId", new TableInfo.Column("userId", "TEXT", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageFavorites = new HashSet<TableInfo.ForeignKey>(2);
        // The ON DELETE argument here is CASCADE, which is what lets deleting a message remove its
        // favorite rows.
        _foreignKeysMessageFavorites.add(new TableInfo.ForeignKey("messages", "CASCADE", "NO ACTION",Arrays.asList("messageId"), Arrays.asList("id")));
        _foreignKeysMessageFavorites.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION",Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMessageFavorites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageFavorites = new TableInfo("message_favorites", _columnsMessageFavorites, _foreignKeysMessageFavorites, _indicesMessageFavorites);
        final TableInfo _existingMessageFavorites = TableInfo.read(_db, "message_favorites");
        if (! _infoMessageFavorites.equals(_existingMessageFavorites)) {
          throw new IllegalStateException("Migration didn't properly handle message_favorites(chat.rocket.android.db.model.MessageFavoritesRelation).\n"
                  + " Expected:\n" + _infoMessageFavorites + "\n"
                  + " Found:\n" + _existingMessageFavorites);
        }
        final HashMap<String, TableInfo.Column> _columnsMessageMentions = new HashMap<String, TableInfo.Column>(2);
        _columnsMessageMentions.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1));
        _columnsMessageMentions.put("userId", new TableInfo.Column("userId", "TEXT", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageMentions = new HashSet<TableInfo.ForeignKey>(2);
        // Same pair of keys as message_favorites: a cascade from messages and NO ACTION toward
        // users.
        _foreignKeysMessageMentions.add(new TableInfo.ForeignKey("messages", "CASCADE", "NO ACTION",Arrays.asList("messageId"), Arrays.asList("id")));
        _foreignKeysMessageMentions.add(new TableInfo.ForeignKey("users", "NO ACTION", "NO ACTION",Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMessageMentions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageMentions = new TableInfo("message_mentions", _columnsMessageMentions, _foreignKeysMessageMentions, _indicesMessageMentions);
        final TableInfo _existingMessageMentions = TableInfo.read(_db, "message_mentions");
        if (! _infoMessageMentions.equals(_existingMessageMentions)) {
          throw new IllegalStateException("Migration didn't properly handle message_mentions(chat.rocket.android.db.model.MessageMentionsRelation).\n"
                  + " Expected:\n" + _infoMessageMentions + "\n"
                  + " Found:\n" + _existingMessageMentions);
        }
        // messageId and roomId form the key in that order; only roomName may be NULL.
        final HashMap<String, TableInfo.Column> _columnsMessageChannels = new HashMap<String, TableInfo.Column>(3);
        _columnsMessageChannels.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1));
        _columnsMessageChannels.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 2));
        _columnsMessageChannels.put("roomName", new TableInfo.Column("roomName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageChannels = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMessageChannels.add(new TableInfo.ForeignKey("messages", "CASCADE", "NO ACTION",Arrays.asList("messageId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMessageChannels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageChannels = new TableInfo("message_channels", _columnsMessageChannels, _foreignKeysMessageChannels, _indicesMessageChannels);
        final TableInfo _existingMessageChannels = TableInfo.read(_db, "message_channels");
        if (! _infoMessageChannels.equals(_existingMessageChannels)) {
          throw new IllegalStateException("Migration didn't properly handle message_channels(chat.rocket.android.db.model.MessageChannels).\n"
                  + " Expected:\n" + _infoMessageChannels + "\n"
                  + " Found:\n" + _existingMessageChannels);
        }
        // attachments expects 35 columns under their snake_case names. Besides _id and message_id,
        // the NOT NULL ones are title_link_download, the four has_ flags, width, height,
        // isUploading and size.
        final HashMap<String, TableInfo.Column> _columnsAttachments = new HashMap<String, TableInfo.Column>(35);
        _columnsAttachments.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsAttachments.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 0));
        _columnsAttachments.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsAttachments.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsAttachments.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsAttachments.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsAttachments.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0));
        _columnsAttachments.put("author_icon", new TableInfo.Column("author_icon", "TEXT", false, 0));
        _columnsAttachments.put("author_link", new TableInfo.Column("author_link", "TEXT", false, 0));
        _columnsAttachments.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0));
        _columnsAttachments.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsAttachments.put("fallback", new TableInfo.Column("fallback", "TEXT", false, 0));
        _columnsAttachments.put("title_link", new TableInfo.Column("title_link", "TEXT", false, 0));
        _columnsAttachments.put("title_link_download", new TableInfo.Column("title_link_download", "INTEGER", true, 0));
        _columnsAttachments.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
        _columnsAttachments.put("image_type", new TableInfo.Column("image_type", "TEXT", false, 0));
        _columnsAttachments.put("image_size", new TableInfo.Column("image_size", "INTEGER", false, 0));
        _columnsAttachments.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0));
        _columnsAttachments.put("video_type", new TableInfo.Column("video_type", "TEXT", false, 0));
        _columnsAttachments.put("video_size", new TableInfo.Column("video_size", "INTEGER", false, 0));
        _columnsAttachments.put("audio_url", new TableInfo.Column("audio_url", "TEXT", false, 0));
        _columnsAttachments.put("audio_type", new TableInfo.Column("audio_type", "TEXT", false, 0));
        _columnsAttachments.put("audio_size", new TableInfo.Column("audio_size", "INTEGER", false, 0));
        _columnsAttachments.put("message_link", new TableInfo.Column("message_link", "TEXT", false, 0));
        _columnsAttachments.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        _columnsAttachments.put("has_actions", new TableInfo.Column("has_actions", "INTEGER", true, 0));
        _columnsAttachments.put("has_dimensions", new TableInfo.Column("has_dimensions", "INTEGER", true, 0));
        _columnsAttachments.put("has_fields", new TableInfo.Column("has_fields", "INTEGER", true, 0));
        _columnsAttachments.put("has_attachments", new TableInfo.Column("has_attachments", "INTEGER", true, 0));
        _columnsAttachments.put("button_alignment", new TableInfo.Column("button_alignment", "TEXT", false, 0));
        _columnsAttachments.put("width", new TableInfo.Column("width", "INTEGER", true, 0));
        _columnsAttachments.put("height", new TableInfo.Column("height", "INTEGER", true, 0));
        _columnsAttachments.put("cover_image_url", new TableInfo.Column("cover_image_url", "TEXT", false, 0));
        _columnsAttachments.put("isUploading", new TableInfo.Column("isUploading", "INTEGER", true, 0));
        _columnsAttachments.put("size", new TableInfo.Column("size", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachments = new HashSet<TableInfo.ForeignKey>(1);
        // message_id is the local column and id the referenced one. The names differ, and both
        // lists must match the live key exactly.
        _foreignKeysAttachments.add(new TableInfo.ForeignKey("messages", "CASCADE", "NO ACTION",Arrays.asList("message_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAttachments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachments = new TableInfo("attachments", _columnsAttachments, _foreignKeysAttachments, _indicesAttachments);
        final TableInfo _existingAttachments = TableInfo.read(_db, "attachments");
        if (! _infoAttachments.equals(_existingAttachments)) {
          throw new IllegalStateException("Migration didn't properly handle attachments(chat.rocket.android.db.model.AttachmentEntity).\n"
                  + " Expected:\n" + _infoAttachments + "\n"
                  + " Found:\n" + _existingAttachments);
        }
        // An autoincrementing key declared without NOT NULL is expected with notNull false and
        // primary-key position 1, which is how SQLite reports an INTEGER PRIMARY KEY declared that
        // way.
        final HashMap<String, TableInfo.Column> _columnsAttachmentFields = new HashMap<String, TableInfo.Column>(4);
        _columnsAttachmentFields.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsAttachmentFields.put("attachmentId", new TableInfo.Column("attachmentId", "TEXT", true, 0));
        _columnsAttachmentFields.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsAttachmentFields.put("value", new TableInfo.Column("value", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachmentFields = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAttachmentFields.add(new TableInfo.ForeignKey("attachments", "CASCADE", "NO ACTION",Arrays.asList("attachmentId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesAttachmentFields = new HashSet<TableInfo.Index>(1);
        _indicesAttachmentFields.add(new TableInfo.Index("index_attachment_fields_attachmentId", false, Arrays.asList("attachmentId")));
        final TableInfo _infoAttachmentFields = new TableInfo("attachment_fields", _columnsAttachmentFields, _foreignKeysAttachmentFields, _indicesAttachmentFields);
        final TableInfo _existingAttachmentFields = TableInfo.read(_db, "attachment_fields");
        if (! _infoAttachmentFields.equals(_existingAttachmentFields)) {
          throw new IllegalStateException("Migration didn't properly handle attachment_fields(chat.rocket.android.db.model.AttachmentFieldEntity).\n"
                  + " Expected:\n" + _infoAttachmentFields + "\n"
                  + " Found:\n" + _existingAttachmentFields);
        }
        // attachment_attachments expects 27 columns. Its isUploading column is nullable, while the
        // column of the same name in attachments is NOT NULL; each table is checked against its
        // own definition.
        final HashMap<String, TableInfo.Column> _columnsAttachmentAttachments = new HashMap<String, TableInfo.Column>(27);
        _columnsAttachmentAttachments.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsAttachmentAttachments.put("attachmentId", new TableInfo.Column("attachmentId", "TEXT", true, 0));
        _columnsAttachmentAttachments.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0));
        _columnsAttachmentAttachments.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsAttachmentAttachments.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsAttachmentAttachments.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsAttachmentAttachments.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsAttachmentAttachments.put("authorName", new TableInfo.Column("authorName", "TEXT", false, 0));
        _columnsAttachmentAttachments.put("authorIcon", new TableInfo.Column("authorIcon", "TEXT", false, 0));
        _columnsAttachmentAttachments.put("authorLink", new TableInfo.Column("authorLink", "TEXT", false, 0));
        _columnsAttachmentAttachments.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0));
        _columnsAttachmentAttachments.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsAttachmentAttachments.put("fallback", new TableInfo.Column("fallback", "TEXT", false, 0));
        _columnsAttachmentAttachments.put("titleLink", new TableInfo.Column("titleLink", "TEXT", false, 0));
        _columnsAttachmentAttachments.put("titleLinkDownload", new TableInfo.Column("titleLinkDownload", "INTEGER", true, 0));
        _columnsAttachmentAttachments.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsAttachmentAttachments.put("imageType", new TableInfo.Column("imageType", "TEXT", false, 0));
        _columnsAttachmentAttachments.put("imageSize", new TableInfo.Column("imageSize", "INTEGER", false, 0));
        _columnsAttachmentAttachments.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0));
        _columnsAttachmentAttachments.put("videoType", new TableInfo.Column("videoType", "TEXT", false, 0));
        _columnsAttachmentAttachments.put("videoSize", new TableInfo.Column("videoSize", "INTEGER", false, 0));
        _columnsAttachmentAttachments.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", false, 0));
        _columnsAttachmentAttachments.put("audioType", new TableInfo.Column("audioType", "TEXT", false, 0));
        _columnsAttachmentAttachments.put("audioSize", new TableInfo.Column("audioSize", "INTEGER", false, 0));
        _columnsAttachmentAttachments.put("messageLink", new TableInfo.Column("messageLink", "TEXT", false, 0));
        _columnsAttachmentAttachments.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
        _columnsAttachmentAttachments.put("isUploading", new TableInfo.Column("isUploading", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachmentAttachments = new HashSet<TableInfo.ForeignKey>(1);
        // The only foreign key is toward attachments._id; messageId is an ordinary required column
        // with no key.
        _foreignKeysAttachmentAttachments.add(new TableInfo.ForeignKey("attachments", "CASCADE", "NO ACTION",Arrays.asList("attachmentId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesAttachmentAttachments = new HashSet<TableInfo.Index>(1);
        _indicesAttachmentAttachments.add(new TableInfo.Index("index_attachment_attachments_attachmentId", false, Arrays.asList("attachmentId")));
        final TableInfo _infoAttachmentAttachments = new TableInfo("attachment_attachments", _columnsAttachmentAttachments, _foreignKeysAttachmentAttachments, _indicesAttachmentAttachments);
        final TableInfo _existingAttachmentAttachments = TableInfo.read(_db, "attachment_attachments");
        if (! _infoAttachmentAttachments.equals(_existingAttachmentAttachments)) {
          throw new IllegalStateException("Migration didn't properly handle attachment_attachments(chat.rocket.android.db.model.AttachmentAttachmentsEntity).\n"
                  + " Expected:\n" + _infoAttachmentAttachments + "\n"
                  + " Found:\n" + _existingAttachmentAttachments);
        }
        // width and height are required here, just as in attachments.
        final HashMap<String, TableInfo.Column> _columnsAttachmentDimensions = new HashMap<String, TableInfo.Column>(4);
        _columnsAttachmentDimensions.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsAttachmentDimensions.put("attachmentId", new TableInfo.Column("attachmentId", "TEXT", true, 0));
        _columnsAttachmentDimensions.put("width", new TableInfo.Column("width", "INTEGER", true, 0));
        _columnsAttachmentDimensions.put("height", new TableInfo.Column("height", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachmentDimensions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAttachmentDimensions.add(new TableInfo.ForeignKey("attachments", "CASCADE", "NO ACTION",Arrays.asList("attachmentId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesAttachmentDimensions = new HashSet<TableInfo.Index>(1);
        _indicesAttachmentDimensions.add(new TableInfo.Index("index_attachment_dimensions_attachmentId", false, Arrays.asList("attachmentId")));
        final TableInfo _infoAttachmentDimensions = new TableInfo("attachment_dimensions", _columnsAttachmentDimensions, _foreignKeysAttachmentDimensions, _indicesAttachmentDimensions);
        final TableInfo _existingAttachmentDimensions = TableInfo.read(_db, "attachment_dimensions");
        if (! _infoAttachmentDimensions.equals(_existingAttachmentDimensions)) {
          throw new IllegalStateException("Migration didn't properly handle attachment_dimensions(chat.rocket.android.db.model.AttachmentDimensionsEntity).\n"
                  + " Expected:\n" + _infoAttachmentDimensions + "\n"
                  + " Found:\n" + _existingAttachmentDimensions);
        }
        // attachment_action expects 10 columns. Only attachmentId and type are required besides
        // the key, and isWebView and isMessageInChatWindow are nullable INTEGER flags.
        final HashMap<String, TableInfo.Column> _columnsAttachmentAction = new HashMap<String, TableInfo.Column>(10);
        _columnsAttachmentAction.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsAttachmentAction.put("attachmentId", new TableInfo.Column("attachmentId", "TEXT", true, 0));
        _columnsAttachmentAction.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsAttachmentAction.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsAttachmentAction.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsAttachmentAction.put("isWebView", new TableInfo.Column("isWebView", "INTEGER", false, 0));
        _columnsAttachmentAction.put("webViewHeightRatio", new TableInfo.Column("webViewHeightRatio", "TEXT", false, 0));
        _columnsAttachmentAction.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsAttachmentAction.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsAttachmentAction.put("isMessageInChatWindow", new TableInfo.Column("isMessageInChatWindow", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachmentAction = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAttachmentAction.add(new TableInfo.ForeignKey("attachments", "CASCADE", "NO ACTION",Arrays.asList("attachmentId"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesAttachmentAction = new HashSet<TableInfo.Index>(1);
        _indicesAttachmentAction.add(new TableInfo.Index("index_attachment_action_attachmentId", false, Arrays.asList("attachmentId")));
        final TableInfo _infoAttachmentAction = new TableInfo("attachment_action", _columnsAttachmentAction, _foreignKeysAttachmentAction, _indicesAttachmentAction);
        final TableInfo _existingAttachmentAction = TableInfo.read(_db, "attachment_action");
        if (! _infoAttachmentAction.equals(_existingAttachmentAction)) {
          throw new IllegalStateException("Migration didn't properly handle attachment_action(chat.rocket.android.db.model.AttachmentActionEntity).\n"
                  + " Expected:\n" + _infoAttachmentAction + "\n"
                  + " Found:\n" + _existingAttachmentAction);
        }
        // urls uses urlId rather than id as its autoincrementing key; messageId and url are the
        // required columns.
        final HashMap<String, TableInfo.Column> _columnsUrls = new HashMap<String, TableInfo.Column>(7);
        _columnsUrls.put("urlId", new TableInfo.Column("urlId", "INTEGER", false, 1));
        _columnsUrls.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0));
        _columnsUrls.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsUrls.put("hostname", new TableInfo.Column("hostname", "TEXT", false, 0));
        _columnsUrls.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsUrls.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsUrls.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUrls = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUrls.add(new TableInfo.ForeignKey("messages", "CASCADE", "NO ACTION",Arrays.asList("messageId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUrls = new HashSet<TableInfo.Index>(1);
        _indicesUrls.add(new TableInfo.Index("index_urls_messageId", false, Arrays.asList("messageId")));
        final TableInfo _infoUrls = new TableInfo("urls", _columnsUrls, _foreignKeysUrls, _indicesUrls);
        final TableInfo _existingUrls = TableInfo.read(_db, "urls");
        if (! _infoUrls.equals(_existingUrls)) {
          throw new IllegalStateException("Migration didn't properly handle urls(chat.rocket.android.db.model.UrlEntity).\n"
                  + " Expected:\n" + _infoUrls + "\n"
                  + " Found:\n" + _existingUrls);
        }
        // reaction alone is the key, at position 1. messageId, count, usernames and names are
        // required columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsReactions = new HashMap<String, TableInfo.Column>(5);
        _columnsReactions.put("reaction", new TableInfo.Column("reaction", "TEXT", true, 1));
        _columnsReactions.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 0));
        _columnsReactions.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        _columnsReactions.put("usernames", new TableInfo.Column("usernames", "TEXT", true, 0));
        _columnsReactions.put("names", new TableInfo.Column("names", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReactions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysReactions.add(new TableInfo.ForeignKey("messages", "CASCADE", "NO ACTION",Arrays.asList("messageId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesReactions = new HashSet<TableInfo.Index>(1);
        _indicesReactions.add(new TableInfo.Index("index_reactions_messageId", false, Arrays.asList("messageId")));
        final TableInfo _infoReactions = new TableInfo("reactions", _columnsReactions, _foreignKeysReactions, _indicesReactions);
        final TableInfo _existingReactions = TableInfo.read(_db, "reactions");
        if (! _infoReactions.equals(_existingReactions)) {
          throw new IllegalStateException("Migration didn't properly handle reactions(chat.rocket.android.db.model.ReactionEntity).\n"
                  + " Expected:\n" + _infoReactions + "\n"
                  + " Found:\n" + _existingReactions);
        }
        // _id is NOT NULL with key position 0, and messageId has position 1, so the key is
        // messageId only, matching PRIMARY KEY(messageId).
        final HashMap<String, TableInfo.Column> _columnsVotes = new HashMap<String, TableInfo.Column>(10);
        _columnsVotes.put("_id", new TableInfo.Column("_id", "TEXT", true, 0));
        _columnsVotes.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1));
        _columnsVotes.put("rid", new TableInfo.Column("rid", "TEXT", false, 0));
        _columnsVotes.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsVotes.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsVotes.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsVotes.put("ts", new TableInfo.Column("ts", "TEXT", false, 0));
        _columnsVotes.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0));
        _columnsVotes.put("multi", new TableInfo.Column("multi", "TEXT", false, 0));
        _columnsVotes.put("anonymous", new TableInfo.Column("anonymous", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVotes = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVotes.add(new TableInfo.ForeignKey("messages", "CASCADE", "NO ACTION",Arrays.asList("messageId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesVotes = new HashSet<TableInfo.Index>(1);
        _indicesVotes.add(new TableInfo.Index("index_votes_messageId", false, Arrays.asList("messageId")));
        final TableInfo _infoVotes = new TableInfo("votes", _columnsVotes, _foreignKeysVotes, _indicesVotes);
        final TableInfo _existingVotes = TableInfo.read(_db, "votes");
        if (! _infoVotes.equals(_existingVotes)) {
          throw new IllegalStateException("Migration didn't properly handle votes(chat.rocket.android.db.model.VoteEntity).\n"
                  + " Expected:\n" + _infoVotes + "\n"
                  + " Found:\n" + _existingVotes);
        }
        // messageId is both the key and the cascading foreign key; the four descriptive columns
        // are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(5);
        _columnsLocation.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1));
        _columnsLocation.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
        _columnsLocation.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsLocation.put("desc", new TableInfo.Column("desc", "TEXT", false, 0));
        _columnsLocation.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLocation.add(new TableInfo.ForeignKey("messages", "CASCADE", "NO ACTION",Arrays.asList("messageId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(1);
        _indicesLocation.add(new TableInfo.Index("index_location_messageId", false, Arrays.asList("messageId")));
        final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(_db, "location");
        if (! _infoLocation.equals(_existingLocation)) {
          throw new IllegalStateException("Migration didn't properly handle location(chat.rocket.android.db.model.LocationEntity).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // messages_sync has two required columns, no foreign keys and no indices, with roomId as
        // the key.
        final HashMap<String, TableInfo.Column> _columnsMessagesSync = new HashMap<String, TableInfo.Column>(2);
        _columnsMessagesSync.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 1));
        _columnsMessagesSync.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessagesSync = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessagesSync = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessagesSync = new TableInfo("messages_sync", _columnsMessagesSync, _foreignKeysMessagesSync, _indicesMessagesSync);
        final TableInfo _existingMessagesSync = TableInfo.read(_db, "messages_sync");
        if (! _infoMessagesSync.equals(_existingMessagesSync)) {
          throw new IllegalStateException("Migration didn't properly handle messages_sync(chat.rocket.android.db.model.MessagesSync).\n"
                  + " Expected:\n" + _infoMessagesSync + "\n"
                  + " Found:\n" + _existingMessagesSync);
        }
      }
    }, "6c95c88c0ba75c9ed62f011a2e78b503", "42273b90b941a8fbf4f2a3bfe583ce54");
    // The configuration carries the caller's context and database name. Passing the RoomOpenHelper
    // as the callback is what routes create, upgrade and open events into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the database configuration, so the builder, not this method, picks
    // the concrete helper. The helper returned here is not yet opened, and the delegate callbacks
    // run when a connection is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Names every data table, so that writes to them, tracked on the connection set up in onOpen,
   * notify Room observers. A data table missing from this list would change without notifying
   * anyone.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "users","chatrooms","messages","message_favorites","message_mentions","message_channels","attachments","attachment_fields","attachment_attachments","attachment_dimensions","attachment_action","urls","reactions","votes","location","messages_sync");
  }

  /**
   * Deletes every row from all sixteen tables in one transaction and keeps their structure and
   * room_master_table, then checkpoints and compacts the file. It must run off the main thread.
   * Foreign keys are relaxed for the duration so the delete order cannot trip a constraint partway
   * through.
   */
  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the database was built to allow main-thread queries.
    super.assertNotMainThread();
    // All statements below go through the writable connection from the open helper, opening it
    // first if needed.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The API level decides how foreign keys are relaxed. From LOLLIPOP on, the checks are
    // deferred to commit inside the transaction; below it, enforcement is switched off for the
    // whole clear.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      // foreign_keys cannot be changed while a transaction is open, so on older levels it is
      // turned off before beginTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Opens the transaction that holds all the deletes.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys resets at every commit or rollback, so it has to be set after
        // beginTransaction. From then on, violations are checked only when the transaction
        // commits, by which time every table is empty.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The delete order does not follow the key graph: chatrooms and messages go before users,
      // and attachments after messages. Deferred or disabled checks make the order harmless. With
      // deferral, cascades from messages may already have emptied some child tables before their
      // own DELETE runs.
      _db.execSQL("DELETE FROM `chatrooms`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `message_favorites`");
      _db.execSQL("DELETE FROM `message_mentions`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `message_channels`");
      _db.execSQL("DELETE FROM `attachments`");
      _db.execSQL("DELETE FROM `attachment_fields`");
      _db.execSQL("DELETE FROM `attachment_attachments`");
      _db.execSQL("DELETE FROM `attachment_dimensions`");
      _db.execSQL("DELETE FROM `attachment_action`");
      _db.execSQL("DELETE FROM `urls`");
      _db.execSQL("DELETE FROM `reactions`");
      _db.execSQL("DELETE FROM `votes`");
      _db.execSQL("DELETE FROM `location`");
      _db.execSQL("DELETE FROM `messages_sync`");
      // Success is marked only after all sixteen deletes. If any of them throws, endTransaction in
      // the finally block rolls the whole clear back.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing only when setTransactionSuccessful has run.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on older levels whether or not the clear succeeded.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint writes the write-ahead log back into the main file so that VACUUM can
      // then shrink it. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already had one
      // open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lazy creation with double-checked locking. The fast path returns the cached DAO without
   * locking, and the synchronized block checks again, so two threads racing on the first call
   * still build only one UserDao_Impl bound to this database.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      // Locks on the database instance itself, which the other two getters also use, so first
      // calls to different getters briefly wait on each other.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same double-checked pattern as userDao, caching one ChatRoomDao_Impl built against this
   * database.
   */
  @Override
  public ChatRoomDao chatRoomDao() {
    if (_chatRoomDao != null) {
      return _chatRoomDao;
    } else {
      synchronized(this) {
        if(_chatRoomDao == null) {
          _chatRoomDao = new ChatRoomDao_Impl(this);
        }
        return _chatRoomDao;
      }
    }
  }

  /**
   * Same double-checked pattern as userDao, caching one MessageDao_Impl built against this
   * database.
   */
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }
}
