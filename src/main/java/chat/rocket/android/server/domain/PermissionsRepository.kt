package chat.rocket.android.server.domain

import chat.rocket.core.model.Permission

/** Each server's permissions (a permission id and the roles that have it), as last fetched. */
interface PermissionsRepository {
    fun save(url: String, permissions: List<Permission>)
    fun get(url: String, permissionId: String): Permission?
}
