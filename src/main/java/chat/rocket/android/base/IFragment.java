/*
 * Base dialog fragment that keeps the Context it was attached to and clears it on detach, so
 * getContext returns null outside attachment. It also stores a container resource id in res.
 * replaceFragment reads that id from the target fragment and passes it, with the shared-element
 * pairs, to FragmentHelper. Dialogs are shown on the child fragment manager.
 */
package chat.rocket.android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import chat.rocket.android.util.FragmentHelper;

public abstract class IFragment extends androidx.fragment.app.DialogFragment implements IView {

    Context mContext;
    private androidx.fragment.app.DialogFragment mProgress;
    /**
     * The container view id used when this fragment is the target of replaceFragment; it stays 0
     * until setRes is called.
     */
    private int res;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    protected abstract androidx.fragment.app.DialogFragment getLoadingDialog();


    @Override public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * 建议不要使用
     * @return Context
     */
    @Override
    public Context getContext() {
        return mContext;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public int getRes() {
        return res;
    }

    public void showDialog(androidx.fragment.app.DialogFragment dialog){
        FragmentHelper.showDialog(dialog,getChildFragmentManager());
    }
    /**
     * 需要自己处理轉場動畫
     *
     * @param dest             目標fragment
     * @param fragmentManager  麻煩給專一責任制的FM拜託
     * @param sharedElementPairs \-> 麻煩只放入要動畫的元素就好
     */
    protected void replaceFragment(IFragment dest, FragmentManager fragmentManager, Pair<View, String>... sharedElementPairs) {
        // Delegates with needAddBackStack set to false, so the replacement is not put on the back
        // stack.
        replaceFragment(dest, fragmentManager, false, sharedElementPairs);
    }

    /**
     * 帶入餵給Fragment的值，\-> \(^_^)/
     *
     * @param dest             目標
     * @param fragmentManager  麻煩給專一責任制的FM拜託
     * @param needAddBackStack 是否需要加入回歸棧裡面
     * @param sharedElementPairs \-> 麻煩只放入要動畫的元素就好
     */
    protected void replaceFragment(IFragment dest, FragmentManager fragmentManager, boolean needAddBackStack, Pair<View, String>... sharedElementPairs) {
        // The container id comes from dest, not from this fragment, so setRes must be called on
        // dest before this runs.
        FragmentHelper.replace(dest.getRes(), dest, fragmentManager, needAddBackStack, sharedElementPairs);
    }

    public Bundle getTransitionBundle() {
        // Builds scene-transition options from the hosting activity and returns them as a Bundle.
        return ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity())
                .toBundle();
    }
}
