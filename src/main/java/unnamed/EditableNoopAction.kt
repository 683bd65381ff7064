/*
 * A one-argument action on an Editable that ignores its input.
 */
package unnamed

import android.text.Editable

object EditableNoopAction : OneArgAction<Editable, Unit> {
    override fun apply(t: Editable) {}
}
