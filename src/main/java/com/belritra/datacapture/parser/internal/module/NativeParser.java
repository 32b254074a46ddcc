/*
 * Parser component whose work runs in native code: it parses raw bytes or a string into
 * NativeParsedData, takes options as a string, reports an identifier and can be viewed as a data
 * capture component. Instances come from the static create method, which takes the capture context
 * and data format. The private proxy wraps a native handle and forwards every call to a native
 * method with it, and that handle is freed at most once, by an explicit destroy or by finalize.
 */
package com.belritra.datacapture.parser.internal.module;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.component.NativeDataCaptureComponent;
import com.belritra.datacapture.internal.sdk.annotations.DjinniGenerated;
import com.belritra.datacapture.parser.ParserDataFormat;

import java.util.concurrent.atomic.AtomicBoolean;

@DjinniGenerated
public abstract class NativeParser
{
  public static NativeParser create(NativeDataCaptureContext context, ParserDataFormat format)
  {
    // Creation is handed to Gs1AiParser for the given context and data format.
    return Gs1AiParser.create(context, format);
  }
  
  public abstract NativeDataCaptureComponent asDataCaptureComponent();
  
  public abstract String getIdentifier();
  
  public abstract NativeParsedData parseRawData(byte[] data);
  
  public abstract NativeParsedData parseString(String input);
  
  public abstract void setOptions(String options);
  
  @DjinniGenerated
  private static final class CppProxy
    extends NativeParser
  {
    /**
     * Guards destroy so the native parser is released on the first call only, even when an
     * explicit destroy and finalize overlap.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);
    private final long nativeRef;
    
    private CppProxy(long nativeRef)
    {
      // A zero handle is refused with a RuntimeException, so every proxy refers to a native
      // object.
      if (nativeRef != 0L)
      {
        this.nativeRef = nativeRef;
        return;
      }
      throw new RuntimeException("nativeRef is zero");
    }
    
    /**
     * Native factory that builds a parser from a capture context and data format.
     */
    public static native NativeParser create(NativeDataCaptureContext context, ParserDataFormat format);
    
    private native void nativeDestroy(long nativeRef);
    
    private native NativeDataCaptureComponent native_asDataCaptureComponent(long nativeRef);
    
    private native String native_getIdentifier(long nativeRef);
    
    private native NativeParsedData native_parseRawData(long nativeRef, byte[] data);
    
    private native NativeParsedData native_parseString(long nativeRef, String input);
    
    private native void native_setOptions(long nativeRef, String options);
    
    @Override
    public NativeDataCaptureComponent asDataCaptureComponent()
    {
      // Gives the same parser in the form of a data capture component, produced by native code
      // from this handle.
      return native_asDataCaptureComponent(nativeRef);
    }
    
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
    public String getIdentifier()
    {
      return native_getIdentifier(nativeRef);
    }
    
    @Override
    public NativeParsedData parseRawData(byte[] data)
    {
      // Raw bytes and text go through separate native entry points, and both return the parse
      // result as NativeParsedData.
      return native_parseRawData(nativeRef, data);
    }
    
    @Override
    public NativeParsedData parseString(String input)
    {
      return native_parseString(nativeRef, input);
    }
    
    @Override
    public void setOptions(String options)
    {
      // Options arrive as one string and are handed whole to native code; nothing here checks
      // their content.
      native_setOptions(nativeRef, options);
    }
  }
}
