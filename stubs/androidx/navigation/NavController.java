// Replacement for Navigation 1.0's NavController (android.arch.navigation, package androidx.navigation;
// not on Maven Central for the support library), written from the calls this app makes. There is no
// navigation graph here: the host activity subclasses it and does navigate(id, args) itself as
// fragment transactions; going up pops the host's fragment back stack.
package androidx.navigation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class NavController {
    private final Context context;

    public NavController(Context context) {
        this.context = context;
    }

    /** Opens a destination; hosts override this to show the destination's fragment. */
    public void navigate(int resId, Bundle args) {
        throw new IllegalArgumentException("navigation destination " + resId
                + " is unknown to this NavController");
    }

    /** Goes back one destination; false when there is nothing to go back to. */
    public boolean navigateUp() {
        return popBackStack();
    }

    public boolean popBackStack() {
        if (context instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
            if (manager.getBackStackEntryCount() > 0) {
                manager.popBackStack();
                return true;
            }
        }
        return false;
    }
}
