package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;
import java.util.ArrayList;
import java.util.List;

/**
 * A container that can hold onto multiple other Disposables and disposes them together.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * The tracked disposables.
     */
    public OpenHashSet<Disposable> resources;

    /**
     * Volatile, so the unlocked fast-path reads see a dispose done on another thread. Once true,
     * it never turns back.
     */
    public volatile boolean disposed;

    public CompositeDisposable() {
    }

    /**
     * Returns true if this container has been disposed.
     *
     * @return true if this container has been disposed
     */
    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Atomically adds the given disposable to the tracking
     * {@code CompositeDisposable} or disposes it if this
     * {@code CompositeDisposable} has been disposed.
     *
     * @param disposable the disposable to add, not null
     * @return {@code true} if successful, {@code false} if this
     * {@code CompositeDisposable} has been disposed
     */
    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        // The outer read skips locking once disposed, and the read under the lock decides.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = resources;
                    // The set is created lazily, so a container that is never used allocates
                    // nothing.
                    if (set == null) {
                        set = new OpenHashSet<>();
                        resources = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only after disposal, so a late add is disposed at once instead of being leaked.
        disposable.dispose();
        return false;
    }

    /**
     * Atomically removes the given disposable from this container and
     * disposes it if it was removed.
     *
     * @param disposable the disposable to remove and dispose
     * @return {@code true} if successful, {@code false} if this
     * {@code CompositeDisposable} has been disposed or the disposable was not part of it.
     */
    @Override
    public boolean remove(Disposable disposable) {
        // Disposes only what this container actually held. Otherwise the caller keeps ownership.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Atomically removes the given disposable from this container but
     * does not dispose it.
     *
     * @param disposable the disposable to remove, not null
     * @return {@code true} if successful, {@code false} if this
     * {@code CompositeDisposable} has been disposed or the disposable was not part of it.
     */
    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = resources;
            // A null set means nothing was ever added.
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Atomically clears the container, then disposes all the previously contained Disposables.
     */
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag and the set are taken together under the lock, so a concurrent add either
            // lands in this set or disposes its own item.
            disposed = true;
            set = resources;
            resources = null;
        }

        // Disposing outside the lock keeps other threads' add and delete calls from waiting on
        // dispose callbacks.
        disposeAll(set);
    }

    public void disposeAll(OpenHashSet<Disposable> resources) {
        if (resources == null) {
            return;
        }
        List<Throwable> errors = null;
        // Null slots fail the instanceof test and are skipped.
        Object[] array = resources.keys();
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors escape at once and leave later entries undisposed. Other
                    // failures are collected so every entry still gets disposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // A single error is rethrown on its own, and several are bundled into one exception.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
