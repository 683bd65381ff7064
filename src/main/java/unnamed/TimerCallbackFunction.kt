/*
 * A FunctionReference bound to one ChooseTimeActivity and typed as a one-argument action, so
 * callers that take a OneArgAction<Int?, Any?> can reach showRestTime. getOwner, name and
 * getSignature describe the referenced member for Kotlin reflection.
 */
package unnamed

import kotlin.jvm.internal.FunctionReference
import musicplayer.mp3.audioplayer.coolplay.main.setting.ChooseTimeActivity
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * Bound reference to ChooseTimeActivity.showRestTime; apply passes the time through unchanged,
 * including null.
 */
class TimerCallbackFunction(
    receiver: ChooseTimeActivity
) : FunctionReference(1, receiver), OneArgAction<Int?, Any?> {
    override fun getOwner(): KClass<*> {
        return Reflection.getOrCreateKotlinClass(ChooseTimeActivity::class.java)
    }

    override val name: String get() {
        return "showRestTime"
    }

    /**
     * A JVM descriptor with one java.lang.Integer parameter, which is a nullable Int, and a void
     * return.
     */
    override fun getSignature(): String {
        return "showRestTime(Ljava/lang/Integer;)V"
    }

    override fun apply(time: Int?) {
        (this.receiver as ChooseTimeActivity).showRestTime(time)
    }

}
