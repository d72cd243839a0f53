// Stand-in for androidx.viewbinding (androidx.databinding:viewbinding is served only by Google's Maven):
// the interface that the checked-in view binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds the views of one inflated layout. */
public interface ViewBinding {
    /** The outermost view of the layout. */
    @NonNull
    View getRoot();
}
