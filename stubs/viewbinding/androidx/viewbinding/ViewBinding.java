// Stand-in for androidx.viewbinding:viewbinding (not served by Maven Central): the interface generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
