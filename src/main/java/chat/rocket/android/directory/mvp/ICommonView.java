/*
 * Adds loading, empty and error state screens, toast messages, and loading dialogs that may be
 * uncancelable to the base view.
 */
package chat.rocket.android.directory.mvp;

public interface ICommonView extends IBaseView {

    void showLoadingView();
    void showEmptyView();
    void showErrorView();
    void showToastMessage(String msg);
    void showLoadingDialog();
    void showLoadingDialog(String message);
    void showLoadingDialog(String message, boolean cancelable);
    void showUnCancelableLoadingDialog(String message);
    void dismissLoadingDialog();
    void dismissStateView();

}
