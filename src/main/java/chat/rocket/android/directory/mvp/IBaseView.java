/*
 * View contract giving its Context and a presenter setup hook.
 */
package chat.rocket.android.directory.mvp;

import android.content.Context;

public interface IBaseView {

    Context getAttachedContext();
    void initPresenter();
}
