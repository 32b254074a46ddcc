// Stand-in for the capture SDK (no registry serves it): the aiming mark drawn by a capture overlay.
package com.belritra.datacapture.core.ui.viewfinder;

public interface Viewfinder {
}
