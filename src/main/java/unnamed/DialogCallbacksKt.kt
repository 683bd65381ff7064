package unnamed

/**
 * Runs callbacks in list order; an exception stops the remaining ones.
 */
internal fun List<OneArgAction<DialogController, Unit>>.invokeAll(dialog: DialogController) {
  forEach { callback -> callback.apply(dialog) }
}
