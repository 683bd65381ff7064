package unnamed

import kotlin.jvm.internal.FunctionReference
import musicplayer.mp3.audioplayer.coolplay.main.setting.ChooseTimeActivity

/**
 * Function reference to ChooseTimeActivity.showRestTime. getOwner, getName and getSignature must
 * keep matching that method.
 */
class TimerCallbackRef(activity: ChooseTimeActivity) : FunctionReference(1, activity), OneArgAction<Any?, Any?> {

    /**
     * Runs [onTimerSelected] with the given argument.
     *
     * @param p1 the selected timer value
     * @return [Unit]
     */
    override fun apply(p1: Any?): Any {
        onTimerSelected(p1 as Int?)
        return Unit
    }

    /**
     * A null minutes value is passed through unchanged.
     */
    fun onTimerSelected(minutes: Int?) {
        (boundReceiver as ChooseTimeActivity).showRestTime(minutes)
    }

    override fun getOwner(): kotlin.reflect.KDeclarationContainer {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChooseTimeActivity::class.java)
    }

    override val name: String get() {
        return "showRestTime"
    }

    override fun getSignature(): String {
        // java/lang/Integer matches the nullable Int parameter.
        return "showRestTime(Ljava/lang/Integer;)V"
    }
}
