package unnamed

object FalseEmitter : EmitterSource<Boolean> {

    /**
     * Emits a single false, then completes, synchronously on subscribe.
     */
    override fun subscribe(emitter: ValueEmitter<Boolean>) {
        emitter.onNext(false)
        emitter.onComplete()
    }

}
