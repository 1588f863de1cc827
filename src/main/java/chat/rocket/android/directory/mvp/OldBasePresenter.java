package chat.rocket.android.directory.mvp;

/**
 * The presenter base of the older screens: it holds the view it was made with, without the
 * subscription bookkeeping of {@link BasePresenter}. The lifecycle calls do nothing but
 * {@link #detachView}, which forgets the view.
 */
public class OldBasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    protected final String TAG = getClass().getSimpleName();
    protected V view;

    public OldBasePresenter(V view) {
        attachView(view);
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void disposeAllApiRequest() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        detachView();
    }
}
