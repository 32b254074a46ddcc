// Stand-in for the capture SDK (no registry serves it): marks the classes that bind to the engine.
package com.belritra.datacapture.internal.sdk.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DjinniGenerated {
}
