/*
 * Stand-in for androidx.viewbinding (served only outside the registries this build reaches): the
 * interface that the generated binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
