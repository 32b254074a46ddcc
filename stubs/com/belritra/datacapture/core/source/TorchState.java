// Stand-in for the capture SDK (no registry serves it): the state of a camera's torch.
package com.belritra.datacapture.core.source;

public enum TorchState {
    ON,
    OFF,
    AUTO
}
