// Stand-in for the keyboard maker's plugin API (not served by any registry): how the keyboard host
// should transform a committed content file. The library only passes it on.
package com.samsung.android.honeyboard.plugins.common;

public class FileTransformation {
}
