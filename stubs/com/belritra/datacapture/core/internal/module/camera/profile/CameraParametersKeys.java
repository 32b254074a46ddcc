// Stand-in for the capture SDK (no registry serves it): the names of the device-specific camera
// parameters that a camera profile gives.
package com.belritra.datacapture.core.internal.module.camera.profile;

public class CameraParametersKeys {
}
