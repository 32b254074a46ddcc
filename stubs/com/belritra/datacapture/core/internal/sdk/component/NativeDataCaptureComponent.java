// Stand-in for the capture SDK's engine (no registry serves it): the engine side of a component,
// known by its identifier.
package com.belritra.datacapture.core.internal.sdk.component;

public class NativeDataCaptureComponent {
    private final String identifier;

    public NativeDataCaptureComponent(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
