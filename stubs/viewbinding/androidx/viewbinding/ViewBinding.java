// Stand-in for androidx.viewbinding (the ViewBinding runtime of the Android Gradle plugin, not served
// by Maven Central): the interface that the checked-in binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
