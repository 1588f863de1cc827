/*
 * Room reads and writes users rows through this interface: a batch insert that replaces rows with
 * the same key, and a lookup by id that returns null when nothing matches.
 */
package chat.rocket.android.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import chat.rocket.android.db.model.UserEntity

/** The stored users. */
@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(users: List<UserEntity>)

    @Query("SELECT * FROM users WHERE id = :id")
    fun getUser(id: String): UserEntity?
}
