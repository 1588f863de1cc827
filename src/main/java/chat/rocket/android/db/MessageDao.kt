package chat.rocket.android.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import chat.rocket.android.db.model.MessageEntity
import chat.rocket.android.db.model.MessagesSync

/** The stored messages and, per room, how far they have been fetched. */
@Dao
interface MessageDao {
    @Query("SELECT * FROM messages WHERE id = :id")
    fun getMessageById(id: String): MessageEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(messages: List<MessageEntity>)

    /** The ids of the messages kept unsent (written while their sending failed), oldest first. */
    @Query("SELECT id FROM messages WHERE synced = 0 ORDER BY timestamp")
    fun getUnsentIds(): List<String>

    /** Deletes the message and, by cascade, its attachments, urls, reactions, vote and location. */
    @Query("DELETE FROM messages WHERE id = :id")
    fun delete(id: String)

    @Query("SELECT * FROM messages_sync WHERE roomId = :roomId")
    fun getLastSync(roomId: String): MessagesSync?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveLastSync(sync: MessagesSync)
}
