package com.belritra.datacapture.core.internal.module.ui.control;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belritra.datacapture.core.internal.module.ui.utils.Dimensions;
import com.belritra.datacapture.core.source.Camera;
import com.belritra.datacapture.core.source.FrameSource;
import com.belritra.datacapture.core.ui.control.Control;
import com.belritra.datacapture.core.ui.control.TorchControl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Metadata;

@Metadata(d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0006\b\0\u0018\0 \u00112\u00020\u0001:\u0001\u0011B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u0007J\u0010\u0010\u000e\u001a\u00020\f2\b\u0010\u000f\u001a\u0004\u0018\u00010\nJ\u000e\u0010\u0010\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u0007R\u001e\u0010\u0005\u001a\u0012\u0012\u0004\u0012\u00020\u00070\u0006j\b\u0012\u0004\u0012\u00020\u0007`\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012", d2 = {"Lcom/belritra/datacapture/core/internal/module/ui/control/ControlLayout;", "Landroid/widget/LinearLayout;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "controls", "Ljava/util/ArrayList;", "Lcom/belritra/datacapture/core/ui/control/Control;", "Lkotlin/collections/ArrayList;", "currentFrameSource", "Lcom/belritra/datacapture/core/source/FrameSource;", "addControl", "", "control", "onFrameSourceChanged", "frameSource", "removeControl", "Companion", "sdc-core-android_release"}, mv = {1, 1, 16})
public final class ControlLayout
  extends LinearLayout
{
  public static final Companion Companion = new Companion((byte) 0);
  private static final RelativeLayout.LayoutParams topLeftLayoutParams;
  private static final LinearLayout.LayoutParams iconLayoutParams;
  private final ArrayList<Control> controls = new ArrayList();
  private FrameSource currentFrameSource;
  
  static
  {
    // Anchored to the parent's top-left corner
    RelativeLayout.LayoutParams topLeftParams = new RelativeLayout.LayoutParams(-2, -2);
    topLeftParams.addRule(10);
    topLeftParams.addRule(9);
    topLeftParams.topMargin = Dimensions.dpToPx(15);
    topLeftParams.leftMargin = Dimensions.dpToPx(15);
    topLeftLayoutParams = topLeftParams;
    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(Dimensions.dpToPx(40), Dimensions.dpToPx(40));
    iconParams.gravity = 17;
    iconParams.rightMargin = Dimensions.dpToPx(15);
    iconLayoutParams = iconParams;
  }
  
  public ControlLayout(Context context)
  {
    super(context);
    setOrientation(0);
  }
  
  public static final RelativeLayout.LayoutParams getTopLeftLayoutParams()
  {
    return topLeftLayoutParams;
  }
  
  public final void addControl(Control control)
  {
    controls.add(control);
    if ((control instanceof TorchControl))
    {
      FlashlightView view = ((TorchControl)control).getView();
      view.setLayoutParams(iconLayoutParams);
      Object frameSource = currentFrameSource;
      if (!(frameSource instanceof Camera)) {
        frameSource = null;
      }
      view.setCamera((Camera)frameSource);
      addView((View)view);
    }
  }
  
  public final void onFrameSourceChanged(FrameSource frameSource)
  {
    currentFrameSource = frameSource;
    Iterable<Control> allControls = controls;
    Collection<Object> torchControls = new ArrayList<>();
    Iterator<Control> iterator = allControls.iterator();
    while (iterator.hasNext())
    {
      Object control = iterator.next();
      if ((control instanceof TorchControl)) {
        torchControls.add(control);
      }
    }
    Iterator<Object> torchIterator = torchControls.iterator();
    while (torchIterator.hasNext())
    {
      FlashlightView view = ((TorchControl)torchIterator.next()).getView();
      // Only a camera can drive the torch; other frame sources detach it
      Camera camera = frameSource instanceof Camera ? (Camera)frameSource : null;
      view.setCamera(camera);
    }
  }
  
  public static final class Companion
  {
    private Companion() {}
    
    public Companion(byte marker)
    {
      this();
    }
  }
}
