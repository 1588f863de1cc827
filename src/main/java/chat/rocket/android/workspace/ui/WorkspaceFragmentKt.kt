@file:JvmName("WorkspaceFragmentKt")

package chat.rocket.android.workspace.ui

import androidx.fragment.app.Fragment

/**
 * 创建WorkSpaceFragment实例
 */
fun newInstance(): Fragment = WorkSpaceFragment()
