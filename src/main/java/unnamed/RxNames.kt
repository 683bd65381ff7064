package unnamed

/**
 * The served RxJava 2, RxAndroid, EventBus and AndroidX lifecycle classes under the names the
 * files of this package call them by: these names mean the real classes, nothing else.
 */
typealias Observable<T> = io.reactivex.Observable<T>
typealias ObservableOnSubscribe<T> = io.reactivex.ObservableOnSubscribe<T>
typealias ObservableEmitter<T> = io.reactivex.ObservableEmitter<T>
typealias Consumer<T> = io.reactivex.functions.Consumer<T>
typealias Disposable = io.reactivex.disposables.Disposable
typealias Schedulers = io.reactivex.schedulers.Schedulers
typealias AndroidSchedulers = io.reactivex.android.schedulers.AndroidSchedulers
typealias EventBus = org.greenrobot.eventbus.EventBus
typealias ViewModel = androidx.lifecycle.ViewModel
typealias LiveValue<T> = androidx.lifecycle.MutableLiveData<T>
typealias Observer<T> = androidx.lifecycle.Observer<T>
