package unnamed

class AdRequestTask(
        val adManager: AdManager,
        val placement: String,
        val listener: AdListener2,
        val callback: CounterValue) : () -> Unit {
    override fun invoke() {
                requestAd()
            }

    fun requestAd() {
                // Passes the callback's value as read when the request runs.
                adManager.loadAd(placement, AdRequestCallback(this), callback.value)
            }
}
