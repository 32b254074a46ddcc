// Stand-in for the capture SDK (no registry serves it; named as the code names it): a sound of
// the capture feedback, loaded by b().
package com.belritra.datacapture.core.common.b;

public abstract class a_2 {
    public abstract void b();
}
