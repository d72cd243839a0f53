/*
 * Runtime-retained method annotation naming the ThreadType a handler runs on, Current by default,
 * plus an optional generic class, UndefinedGeneric when unset.
 */
package com.cylanix.android.awsdkutils.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Subscribe {

    ThreadType thread() default ThreadType.Current;

    Class genericClass() default UndefinedGeneric.class;
}
