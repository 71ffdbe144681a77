// Replacement for Navigation 1.0's Navigation (android.arch.navigation, package androidx.navigation;
// not on Maven Central for the support library), written from the calls this app makes: a host sets
// a NavController on its container view, and a view inside finds it by walking up its parents.
package androidx.navigation;

import android.view.View;
import android.view.ViewParent;

public final class Navigation {
    // View tag key for the controller (a non-resource key outside the framework's 0x01 range).
    private static final int TAG_NAV_CONTROLLER = 0x02ff0001;

    private Navigation() {
    }

    public static void setViewNavController(View view, NavController controller) {
        view.setTag(TAG_NAV_CONTROLLER, controller);
    }

    public static NavController findNavController(View view) {
        Object current = view;
        while (current instanceof View) {
            Object controller = ((View) current).getTag(TAG_NAV_CONTROLLER);
            if (controller instanceof NavController) {
                return (NavController) controller;
            }
            ViewParent parent = ((View) current).getParent();
            current = parent;
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
