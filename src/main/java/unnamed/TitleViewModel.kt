package unnamed

/**
 * Holds only an observable title string for observers to watch.
 */
class TitleViewModel : ViewModel() {
    val titleLiveData = LiveValue<String>()
}
