// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks), which no
// registry here serves: the listener of a task's completion.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
