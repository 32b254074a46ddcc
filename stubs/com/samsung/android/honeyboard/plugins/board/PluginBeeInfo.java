// Stand-in for the keyboard maker's plugin API (not served by any registry): the description of a
// toolbar item that a plugin hands to the keyboard host. The library only passes it on.
package com.samsung.android.honeyboard.plugins.board;

public class PluginBeeInfo {
}
