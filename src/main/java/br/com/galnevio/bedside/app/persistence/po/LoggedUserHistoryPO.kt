/*
 * Keeps one row per username, recording the user's display name and last login time. The secondary
 * constructor builds that row from a User and stamps lastLogin with the current moment.
 */
package br.com.galnevio.bedside.app.persistence.po

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import br.com.galnevio.bedside.utils.model.User
import java.util.Date

@Entity(tableName = "logged_user_history")
data class LoggedUserHistoryPO (
    @PrimaryKey
    @ColumnInfo(name = "username")
    val username: String,

    @ColumnInfo(name = "name")
    var name: String,

    @ColumnInfo(name = "lastLogin")
    var lastLogin: Date,

) {
    constructor(user: User) : this(
        username = user.username,
        name = user.name,
        lastLogin = Date()
    )
}
