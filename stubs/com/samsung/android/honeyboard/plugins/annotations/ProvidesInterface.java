// Stand-in for the keyboard maker's plugin API (not served by any registry): marks a type that a
// plugin and the keyboard host share, with the action it is published under and its version.
package com.samsung.android.honeyboard.plugins.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProvidesInterface {
    String action() default "";

    int version();
}
