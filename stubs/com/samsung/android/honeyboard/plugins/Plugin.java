// Stand-in for the keyboard maker's plugin API (not served by any registry): the base type of
// every plugin interface that a keyboard host loads.
package com.samsung.android.honeyboard.plugins;

public interface Plugin {
}
