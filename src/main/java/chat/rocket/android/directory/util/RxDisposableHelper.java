package chat.rocket.android.directory.util;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Keeps the subscriptions of a presenter so they can all be disposed of together. */
public class RxDisposableHelper {

    private CompositeDisposable disposables;

    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /** Disposes of every subscription added so far; later ones are kept anew. */
    public void dispose() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }
}
