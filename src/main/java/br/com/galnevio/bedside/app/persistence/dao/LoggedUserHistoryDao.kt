/*
 * Room DAO for logged_user_history. getAllUsersNames reads the username column of every row
 * without DISTINCT, so a name stored in several rows appears several times. insertLastLoggedInUser
 * uses the default ABORT strategy and throws on a primary-key clash.
 */
package br.com.galnevio.bedside.app.persistence.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import br.com.galnevio.bedside.app.persistence.po.LoggedUserHistoryPO

@Dao
interface LoggedUserHistoryDao {
    /**
     * Returns the most recent login by lastLogin, or null when the table is empty.
     */
    @Query("SELECT * FROM logged_user_history ORDER BY lastLogin DESC LIMIT 1")
    fun getLastLoggedUser(): LoggedUserHistoryPO?

    @Query("SELECT username FROM logged_user_history")
    fun getAllUsersNames(): List<String>

    @Insert
    fun insertLastLoggedInUser(users: LoggedUserHistoryPO)

    @Update
    fun updateUser(user: LoggedUserHistoryPO)

    @Delete
    fun deleteUser(user: LoggedUserHistoryPO)

}
