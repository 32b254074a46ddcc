// Stand-in for the capture SDK (no registry serves it): a component that lives in a data capture
// context, such as a parser.
package com.belritra.datacapture.core.component;

public interface DataCaptureComponent {
}
