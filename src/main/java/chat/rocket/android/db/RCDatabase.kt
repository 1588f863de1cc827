/*
 * Declares a Room database over sixteen entity tables and hands out one DAO each for users, chat
 * rooms and messages. Room supplies the concrete class; callers reach the tables only through
 * these getters.
 */
package chat.rocket.android.db

import androidx.room.Database
import androidx.room.RoomDatabase
import chat.rocket.android.db.model.AttachmentActionEntity
import chat.rocket.android.db.model.AttachmentAttachmentsEntity
import chat.rocket.android.db.model.AttachmentDimensionsEntity
import chat.rocket.android.db.model.AttachmentEntity
import chat.rocket.android.db.model.AttachmentFieldEntity
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.db.model.LocationEntity
import chat.rocket.android.db.model.MessageChannels
import chat.rocket.android.db.model.MessageEntity
import chat.rocket.android.db.model.MessageFavoritesRelation
import chat.rocket.android.db.model.MessageMentionsRelation
import chat.rocket.android.db.model.MessagesSync
import chat.rocket.android.db.model.ReactionEntity
import chat.rocket.android.db.model.UrlEntity
import chat.rocket.android.db.model.UserEntity
import chat.rocket.android.db.model.VoteEntity

/**
 * The local database of one server. Its implementation, RCDatabase_Impl, creates and checks the
 * tables of these entities; a change to an entity must be made there as well.
 */
@Database(
    entities = [
        ChatRoomEntity::class, MessageEntity::class, MessageFavoritesRelation::class,
        MessageMentionsRelation::class, UserEntity::class, MessageChannels::class, AttachmentEntity::class,
        AttachmentFieldEntity::class, AttachmentAttachmentsEntity::class, AttachmentDimensionsEntity::class,
        AttachmentActionEntity::class, UrlEntity::class, ReactionEntity::class, VoteEntity::class,
        LocationEntity::class, MessagesSync::class
    ],
    version = 25,
    exportSchema = false
)
/**
 * When Room opens an existing database file, it compares version with the number stored in that
 * file. Changing any listed entity's columns without raising version makes Room refuse to open the
 * file. exportSchema = false means no schema file is written at build time.
 */
abstract class RCDatabase : RoomDatabase() {
    /**
     * Each DAO works on this database instance, so their writes share its connection and
     * transactions.
     */
    abstract fun userDao(): UserDao
    abstract fun chatRoomDao(): ChatRoomDao
    abstract fun messageDao(): MessageDao
}
