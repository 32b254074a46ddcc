// Stand-in for the keyboard maker's plugin API (not served by any registry): the list of
// DependsOn of a plugin interface.
package com.samsung.android.honeyboard.plugins.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Dependencies {
    DependsOn[] value();
}
