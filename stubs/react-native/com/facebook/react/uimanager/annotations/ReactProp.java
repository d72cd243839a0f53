// Stand-in for React Native (react-android is not served here): marks a view manager's setter of one
// prop: setX(view, value). A prop given as null sets the type's default (defaultInt for ints).
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactProp {
  String name();

  int defaultInt() default 0;
}
