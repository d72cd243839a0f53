package com.cylanix.arch.behaviours;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Used to annotate fragments with their respective behaviour handler.
 * <br>
 * Base building block for building annotation based behaviour.
 * <br>
 * eg:
 * <br>
 * <pre><code>
 *  {@literal @}HandleWithFragmentBehaviour(LoggingIn.class)
 *  public class MyFragment extends BaseFragment {
 *      ...
 *  }
 * </code></pre>
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface HandleWithFragmentBehaviour {
    /**
     * Behaviour class to attach. RUNTIME retention lets reflection read this at run time.
     */
    Class<? extends FragmentBehaviour> value();
}
