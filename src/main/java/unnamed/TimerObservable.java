package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerObservable extends Observable<Long> {
    public final TaskScheduler scheduler;
    public final long start;
    public final long period;
    public final TimeUnit unit;

    public TimerObservable(long initialDelay, long period, TimeUnit unit, TaskScheduler scheduler) {
        this.start = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super Long> s) {
        TimerObserver is = new TimerObserver(s);
        // onSubscribe runs before scheduling, so the observer can dispose before the first tick.
        s.onSubscribe(is);

        TaskScheduler sch = scheduler;

        // A trampoline scheduler is driven through its own worker. The worker is stored as the
        // resource, so disposing the observer disposes the worker.
        if (sch instanceof TrampolineTaskScheduler) {
            TaskScheduler.Worker w = sch.createWorker();
            is.setResource(w);
            w.schedulePeriodically(is, start, period, unit);
        } else {
            LockEvent d = sch.schedulePeriodicallyDirect(is, start, period, unit);
            is.setResource(d);
        }
    }

    static final class TimerObserver extends AtomicReference<LockEvent>
            implements LockEvent, Runnable {
        public static final long serialVersionUID = 346773832286157679L;

        public final Observer<? super Long> actual;

        /**
         * Each tick emits and then increments, giving 0, 1, 2 and so on. Only the scheduled task
         * changes it.
         */
        public long count;

        public TimerObserver(Observer<? super Long> actual) {
            this.actual = actual;
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposalHelper.DISPOSED;
        }

        @Override
        public void dispose() {
            DisposalHelper.dispose(this);
        }

        @Override
        public void run() {
            // Ticks that fire after dispose emit nothing.
            if (get() != DisposalHelper.DISPOSED) {
                actual.onNext(count++);
            }
        }

        public void setResource(LockEvent d) {
            DisposalHelper.setOnce(this, d);
        }
    }
}
