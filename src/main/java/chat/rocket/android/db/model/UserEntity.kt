package chat.rocket.android.db.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A user of the server as far as rooms and messages refer to one (owner, sender, editor, last
 * message author). A user must be stored before any row that points to it.
 */
@Entity(tableName = "users", indices = [Index(value = ["username"])])
data class UserEntity(
    @PrimaryKey val id: String,
    val username: String? = null,
    val name: String? = null,
    val fname: String? = null,
    val status: String = "offline",
    val utcOffset: Float? = null
)
