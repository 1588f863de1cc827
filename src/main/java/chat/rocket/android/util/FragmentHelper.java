/*
 * Wraps fragment transactions. replace swaps a fragment into a container under a tag equal to its
 * class name, optionally with shared-element transitions and a back-stack entry. showDialog adds a
 * dialog under the same kind of tag.
 */
package chat.rocket.android.util;

import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentHelper {

  public static void replace(int fragmentId, Fragment fragment,
      FragmentManager fmgr, Pair<View, String>... sharedElement) {
    replace(fragmentId, fragment, fmgr, false, sharedElement);
  }

  public static void replace(int fragmentId, Fragment fragment,
      FragmentManager fmgr, boolean addToBackStack,
      Pair<View, String>... sharedElements) {
    Preconditions.checkNotNull(fmgr);
    Preconditions.checkNotNull(fragment);

    FragmentTransaction transaction = fmgr.beginTransaction();

    if (sharedElements != null) {
      for (Pair pair : sharedElements) {
        transaction.addSharedElement((View) pair.first, (String) pair.second);
      }
    }

    // If a fragment of this class is already registered, the top back-stack entry is popped first;
    // popBackStack is asynchronous, so the pop is only queued.
    Fragment backFrag = fmgr.findFragmentByTag(fragment.getClass().getName());
    if (backFrag != null) {
      fmgr.popBackStack();
    }

    transaction.replace(fragmentId, fragment, fragment.getClass().getName());
    if (addToBackStack) {
      transaction.addToBackStack(null);
    }
    // Commits even after the host state is saved, so the change may be lost on restore instead of
    // throwing.
    transaction.commitAllowingStateLoss();
  }

  public static void showDialog(DialogFragment dialog, FragmentManager fmgr) {
    String tag = dialog.getClass().getName();

    // Only this dialog instance is checked; another instance of the same class does not prevent
    // the add.
    if (dialog.isAdded()) {
      return;
    }
    FragmentTransaction transaction = fmgr.beginTransaction();
    transaction.add(dialog, tag);
    transaction.commitAllowingStateLoss();
  }
}
