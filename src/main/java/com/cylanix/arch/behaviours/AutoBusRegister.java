package com.cylanix.arch.behaviours;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Used to annotate objects to auto-register with respective lifecycles.
 * <br>
 * In fragments, this means onCreate/onResume to register and onPause to unregister.
 * <br>
 * In activities this means onCreate/onResume to register and onPause to unregister.
 * <br>
 * Setting sticky to true will register the object as sticky.
 * <br>
 * {@link com.cylanix.android.core.EventBus}, {@link Fragment}, {@link Activity}
 */
@Retention(RetentionPolicy.RUNTIME)

public @interface AutoBusRegister {
    /**
     * Treat object as sticky for bus subscribe and registrations
     *
     * @return if an object is registered as sticky or not
     */
    boolean sticky() default false;
}
