package unnamed

/** The reverb picked in the picker: its index selects it on the equalizer screen. */
class EnvironmentSelectedCallback(private val listener: EnvironmentClickListener) : (Int) -> Unit {
    override fun invoke(index: Int) {
        listener.activity.selectEnvir(index)
    }
}
