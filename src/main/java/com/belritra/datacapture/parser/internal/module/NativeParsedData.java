/*
 * Java side of a parse result held in native memory, giving its parsed fields and a JSON form of
 * the data. Callers see the abstract class; the private proxy stores a native handle and forwards
 * each getter to a matching native method with it. The handle is released at most once, by an
 * explicit destroy call or by finalize, whichever comes first.
 */
package com.belritra.datacapture.parser.internal.module;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeParsedData
{
  public abstract ArrayList<NativeParsedField> getFields();
  
  public abstract String getJsonData();
  
  @DjinniGenerated
  private static final class CppProxy
    extends NativeParsedData
  {
    /**
     * Set by the first destroy; getAndSet makes repeated or concurrent destroy calls free the
     * native object only once.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);
    private final long nativeRef;
    
    private CppProxy(long nativeRef)
    {
      // A zero handle is refused with a RuntimeException, so every proxy holds a non-zero handle.
      if (nativeRef != 0L)
      {
        this.nativeRef = nativeRef;
        return;
      }
      throw new RuntimeException("nativeRef is zero");
    }
    
    private native void nativeDestroy(long nativeRef);
    
    private native ArrayList<NativeParsedField> native_getFields(long nativeRef);
    
    private native String native_getJsonData(long nativeRef);
    
    public void _djinni_private_destroy()
    {
      if (!destroyed.getAndSet(true)) {
        nativeDestroy(nativeRef);
      }
    }
    
    @Override
    protected void finalize()
      throws Throwable
    {
      // Finalization goes through the same guarded destroy, so an object already destroyed
      // explicitly is not freed again.
      _djinni_private_destroy();
      super.finalize();
    }
    
    @Override
    public ArrayList<NativeParsedField> getFields()
    {
      return native_getFields(nativeRef);
    }
    
    @Override
    public String getJsonData()
    {
      return native_getJsonData(nativeRef);
    }
  }
}
