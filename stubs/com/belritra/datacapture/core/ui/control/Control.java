// Stand-in for the capture SDK (no registry serves it): a control shown on the capture view.
package com.belritra.datacapture.core.ui.control;

public interface Control {
}
