/*
 * Presenter contract: attach or detach a view, cancel API requests, and follow lifecycle
 * callbacks.
 */
package chat.rocket.android.directory.mvp;

public interface IBasePresenter<V extends IBaseView> {

    void attachView(V view);
    void detachView();
    void disposeAllApiRequest();
    void onStart();
    void onPause();
    void onResume();
    void onStop();
    void onDestroy();

}
