/*
 * Marks methods with a version number kept at run time so reflection can read it; value and api
 * both default to -1.
 */
package com.samsung.android.honeyboard.plugins.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Since {
    int value() default -1;

    int api() default -1;
}
