/*
 * Provides a function object that builds a new default RepeatModel on each call.
 */
package chat.rocket.android.repeat.presentation

import chat.rocket.android.repeat.uimodel.RepeatModel

internal object RepeatModelInit : () -> RepeatModel {
    override fun invoke(): RepeatModel = RepeatModel()
}
