package com.cylanix.arch.behaviours;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Used to annotate activities with their respective behaviour handler.
 * <br>
 * Base building block for building annotation based behaviour.
 * <br>
 * eg:
 * <br>
 * <pre><code>
 *  {@literal @}HandleWithActivityBehaviour(LoggingIn.class)
 *  public class MyActivity extends BaseActivity {
 *      ...
 *  }
 * </code></pre>
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface HandleWithActivityBehaviour {

    /**
     * Behaviour class to attach. RUNTIME retention lets reflection read this at run time.
     */
    Class<? extends ActivityBehaviour> value();

}
