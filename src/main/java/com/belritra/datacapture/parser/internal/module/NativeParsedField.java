/*
 * Java side of one parsed field held in native memory, exposing its name, string value, JSON form
 * and a list of issue messages. Callers see the abstract class; the private proxy holds a native
 * handle and forwards each getter to a matching native method. The native object is freed at most
 * once, whether destroy is reached through an explicit call or through finalize.
 */
package com.belritra.datacapture.parser.internal.module;

import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeParsedField
{
  public abstract ArrayList<String> getIssues();
  
  public abstract String getJsonData();
  
  public abstract String getName();
  
  public abstract String getStringValue();
  
  @DjinniGenerated
  private static final class CppProxy
    extends NativeParsedField
  {
    /**
     * Flipped by the first destroy call; later calls, including the one from finalize, find it
     * true and skip nativeDestroy.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);
    private final long nativeRef;
    
    private CppProxy(long nativeRef)
    {
      // Zero is refused with a RuntimeException before any native call can use it.
      if (nativeRef != 0L)
      {
        this.nativeRef = nativeRef;
        return;
      }
      throw new RuntimeException("nativeRef is zero");
    }
    
    private native void nativeDestroy(long nativeRef);
    
    private native ArrayList<String> native_getIssues(long nativeRef);
    
    private native String native_getJsonData(long nativeRef);
    
    private native String native_getName(long nativeRef);
    
    private native String native_getStringValue(long nativeRef);
    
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
      _djinni_private_destroy();
      super.finalize();
    }
    
    @Override
    public ArrayList<String> getIssues()
    {
      // Each getter passes the stored handle to its native counterpart and returns that result
      // directly.
      return native_getIssues(nativeRef);
    }
    
    @Override
    public String getJsonData()
    {
      return native_getJsonData(nativeRef);
    }
    
    @Override
    public String getName()
    {
      return native_getName(nativeRef);
    }
    
    @Override
    public String getStringValue()
    {
      return native_getStringValue(nativeRef);
    }
  }
}
