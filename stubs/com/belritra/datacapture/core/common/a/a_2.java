// Stand-in for the capture SDK (no registry serves it; named as the code names it): a callback
// that receives a value.
package com.belritra.datacapture.core.common.a;

public interface a_2<T> {
    void a(T value);
}
