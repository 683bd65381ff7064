package unnamed

class AdRequestTask(
        val adManager: AdManager,
        val placement: String,
        val listener: AdEventListener,
        val index: CounterValue) : () -> Unit {
    override fun invoke() {
                requestAd()
            }

    fun requestAd() {
                // Passes the index's value as read when the request runs.
                adManager.loadAd(placement, AdRequestCallback(this), index.value)
            }
}
