/*
 * Abstract ConstraintLayout base that declares NestedScrollingParent3, leaving the callbacks to
 * subclasses; debugMode is one static flag shared by all instances.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingParent3;

public abstract class BaseLayout extends ConstraintLayout implements NestedScrollingParent3 {
    public static boolean debugMode = false;
    protected BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
