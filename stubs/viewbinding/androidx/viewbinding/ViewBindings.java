// Stand-in for androidx.viewbinding (androidx.databinding:viewbinding is served only by Google's Maven):
// the lookup that the checked-in view binding classes call.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Helpers for the binding classes. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * The first view with the given id among rootView's children and their descendants (rootView
     * itself is not matched); null when rootView is no ViewGroup or nothing has the id.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
