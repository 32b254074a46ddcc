package com.samsung.android.app.smartscan.ui.common;

/**
 * A value that LiveData delivers once: getContentIfNotHandled() hands it out the first time only,
 * peekContent() always. Java, so Kotlin reads the first both as a call and as a property.
 */
public class Event<T> {
    private final T mContent;
    private boolean mHasBeenHandled = false;

    public Event(T content) {
        mContent = content;
    }

    public T getContentIfNotHandled() {
        if (mHasBeenHandled) {
            return null;
        }
        mHasBeenHandled = true;
        return mContent;
    }

    public T peekContent() {
        return mContent;
    }
}
