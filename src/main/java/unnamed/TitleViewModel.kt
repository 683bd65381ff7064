/*
 * ViewModel holding one title as MutableLiveData for observers to watch and set.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TitleViewModel : ViewModel() {
    val titleLiveData = MutableLiveData<String>()
}
