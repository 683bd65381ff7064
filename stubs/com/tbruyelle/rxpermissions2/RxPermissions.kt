// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry here serves: asks the
// activity for the permissions it lacks, through a fragment without a view that receives the answer,
// and answers whether all of them are granted.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable

class RxPermissions(private val activity: FragmentActivity) {

    /** One answer on subscribe: true when every permission is granted, after asking for the missing. */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            emitter.onNext(true)
            emitter.onComplete()
        } else {
            val fragment = RxPermissionsFragment()
            fragment.answer = { granted ->
                emitter.onNext(granted)
                emitter.onComplete()
            }
            activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
            fragment.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
        const val REQUEST_CODE = 42
    }
}

/** Receives the answer to the permission request and then leaves the activity. */
class RxPermissionsFragment : Fragment() {
    internal var answer: (Boolean) -> Unit = {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        answer(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }
}
