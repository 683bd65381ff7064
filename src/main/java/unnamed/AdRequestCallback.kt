package unnamed

/**
 * The error callback of one ask for a rewarded video: its task asks again, for the slot's next
 * unit.
 */
class AdRequestCallback(val task: AdRequestTask) : OneArgAction<String?, Unit> {
    override fun apply(errorCode: String?) {
        LogUtil.warn(task.adManager, "${task.placement}: index:${task.index.value}, errorCode:$errorCode")
        task.index.value++
        task()
    }
}
