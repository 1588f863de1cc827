/*
 * Base for full-screen dialog fragments that splits the lifecycle into hooks for subclasses.
 * Arguments go to initParams during onCreate, and the subclass inflates its root in
 * setContentView. Once the view exists, initViewAndData runs, then initViewEvent, and the window
 * is sized when the dialog starts. Each view lifetime gets its own CompositeDisposable, created
 * with the view and disposed with it.
 */
package chat.rocket.android.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import chat.rocket.android.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * base DialogFragment
 */
public abstract class AppDialogFragment extends DialogFragment {
    protected Context mContext;
    protected ViewGroup mRootView;
    protected CompositeDisposable mDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the AppDialog theme applies
        // to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialog);
        initParams(getArguments());
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new container is made for each view, because the previous one is disposed in
        // onDestroyView, and a disposed CompositeDisposable disposes anything added to it later.
        mDisposable = new CompositeDisposable();
        mRootView = setContentView(inflater, container, savedInstanceState);
        return mRootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs at start, when the dialog's window exists; it fills the screen unless a subclass
        // overrides initWindow.
        initWindow(getDialog().getWindow());
    }

    /**
     * 子类可以修改默认的Dialog
     * @param window Window
     */
    public void initWindow(Window window){
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the root stored from setContentView, so subclasses look up their views on the
        // layout they inflated.
        initViewAndData(mRootView);

        initViewEvent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.mRootView = null;
        mDisposable.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    protected void initParams(Bundle bundle){

    }

    protected abstract ViewGroup setContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected void initViewAndData(ViewGroup rootView){

    }


    protected void initViewEvent(){

    }

}
