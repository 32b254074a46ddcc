package com.samsung.android.app.smartscan.ui;

/**
 * Pane flags that the pane controllers set on the fragments they show. Kept in Java so Kotlin
 * callers can read the flags both as isSubPane() and as the property isSubPane.
 */
public interface SupportDoublePane {
    void setInDoublePane();

    void setSubPane();

    boolean isInDoublePane();

    boolean isSubPane();

    /** Called on the main fragment when the sub pane's back stack has emptied. */
    void onClearedSubPane();
}
