/*
 * Zero-argument function giving the error text that OverlayContextCheck.checkSameContext uses when
 * a mode and a view belong to different data capture contexts; one shared stateless instance.
 */
package app.barcode.tracking.overlay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ContextMismatchMessage extends Lambda implements Function0 {
    public static final ContextMismatchMessage INSTANCE = new ContextMismatchMessage();

    ContextMismatchMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "This overlay's mode and view are attached to different data capture contexts!";
    }
}
