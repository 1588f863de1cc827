/*
 * Stores the role list of each permission as a JSON string in LocalRepository. The key joins
 * PERMISSIONS_KEY, the server url and the permission id with no separator. save writes one entry
 * per permission and never deletes, so a permission missing from a later list keeps its old roles.
 * get parses the roles back and rebuilds the Permission with the requested id, and a missing entry
 * gives null.
 */
package chat.rocket.android.server.infrastructure

import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.infrastructure.LocalRepository.Companion.PERMISSIONS_KEY
import chat.rocket.android.server.domain.PermissionsRepository
import chat.rocket.core.model.Permission
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** Each permission's roles as a JSON list in the local repository, under its server and id. */
class SharedPreferencesPermissionsRepository(
    private val localRepository: LocalRepository,
    moshi: Moshi
) : PermissionsRepository {
    private val adapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))

    override fun save(url: String, permissions: List<Permission>) {
        permissions.forEach { localRepository.save(PERMISSIONS_KEY + url + it.id, adapter.toJson(it.roles)) }
    }

    override fun get(url: String, permissionId: String): Permission? =
        localRepository.get(PERMISSIONS_KEY + url + permissionId)
            ?.let { adapter.fromJson(it) }
            ?.let { Permission(permissionId, it) }
}
