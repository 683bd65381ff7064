/*
 * Emits 0, 1, 2 and so on from a scheduler, first after the initial delay and then once per
 * period, until disposed. Subscribing creates a TimerObserver and hands it downstream first, then
 * schedules it as a periodic task. The scheduler's disposable is stored in the observer, so
 * disposing the observer cancels the schedule.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerObservable extends Observable<Long> {
    public final Scheduler scheduler;
    public final long start;
    public final long period;
    public final TimeUnit unit;

    public TimerObservable(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        this.start = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super Long> s) {
        TimerObserver is = new TimerObserver(s);
        s.onSubscribe(is);

        Scheduler sch = scheduler;

        // On a trampoline scheduler the task runs through a dedicated worker, and that worker
        // becomes the resource; other schedulers take the task directly.
        if (sch instanceof TrampolineScheduler) {
            Scheduler.Worker w = sch.createWorker();
            is.setResource(w);
            w.schedulePeriodically(is, start, period, unit);
        } else {
            Disposable d = sch.schedulePeriodicallyDirect(is, start, period, unit);
            is.setResource(d);
        }
    }

    static final class TimerObserver extends AtomicReference<Disposable>
            implements Disposable, Runnable {
        public static final long serialVersionUID = 346773832286157679L;

        public final Observer<? super Long> actual;

        public long count;

        public TimerObserver(Observer<? super Long> actual) {
            this.actual = actual;
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void run() {
            // Ticks that fire after disposal emit nothing, and count grows only when a value is
            // sent, so the first value is 0.
            if (get() != DisposableHelper.DISPOSED) {
                actual.onNext(count++);
            }
        }

        public void setResource(Disposable d) {
            // If the observer was disposed before scheduling finished, setOnce disposes the new
            // resource at once instead of storing it.
            DisposableHelper.setOnce(this, d);
        }
    }
}
