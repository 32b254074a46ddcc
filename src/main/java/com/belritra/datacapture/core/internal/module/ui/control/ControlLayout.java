/*
 * Lays out capture controls in a horizontal row and keeps each torch control's flashlight view
 * bound to the current frame source. addControl records every control, but only a torch control's
 * view is placed in the row, sized by the shared icon parameters. onFrameSourceChanged stores the
 * new source and rebinds each torch view, passing the source only when it is a Camera and null
 * otherwise. Because addControl reads the stored source, a torch control added after a source
 * change starts bound to that source, while one added earlier is rebound on the next change.
 */
package com.belritra.datacapture.core.internal.module.ui.control;

import android.content.Context;
import android.view.Gravity;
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

public final class ControlLayout
  extends LinearLayout
{
  public static final Companion Companion = new Companion((byte) 0);
  /**
   * Built once in the static block and returned by getTopLeftLayoutParams as the same instance to
   * every caller, not as a fresh copy per call.
   */
  private static final RelativeLayout.LayoutParams topLeftLayoutParams;
  private static final LinearLayout.LayoutParams iconLayoutParams;
  /**
   * Keeps every added control in insertion order, including ones that get no view here; adding the
   * same control twice stores it twice.
   */
  private final ArrayList<Control> controls = new ArrayList();
  /**
   * Last source passed to onFrameSourceChanged, and null until the first call, so torch views
   * added before then start with no camera.
   */
  private FrameSource currentFrameSource;
  
  static
  {
    // Anchored to the parent's top-left corner
    RelativeLayout.LayoutParams topLeftParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    topLeftParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    topLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    topLeftParams.topMargin = Dimensions.dpToPx(15);
    topLeftParams.leftMargin = Dimensions.dpToPx(15);
    topLeftLayoutParams = topLeftParams;
    // Each flashlight icon is a fixed 40 by 40 dp square with 15 dp to its right, so three torch
    // controls take 3 × 55 = 165 dp of the row.
    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(Dimensions.dpToPx(40), Dimensions.dpToPx(40));
    iconParams.gravity = Gravity.CENTER;
    iconParams.rightMargin = Dimensions.dpToPx(15);
    iconLayoutParams = iconParams;
  }
  
  public ControlLayout(Context context)
  {
    super(context);
    setOrientation(HORIZONTAL);
  }
  
  public static final RelativeLayout.LayoutParams getTopLeftLayoutParams()
  {
    return topLeftLayoutParams;
  }
  
  public final void addControl(Control control)
  {
    controls.add(control);
    // Controls of other kinds are kept in the list but get no view in this layout.
    if ((control instanceof TorchControl))
    {
      FlashlightView view = ((TorchControl)control).getView();
      view.setLayoutParams(iconLayoutParams);
      // With no source yet, or a source that is not a camera, the view is given null and so has no
      // torch to drive.
      Object frameSource = currentFrameSource;
      if (!(frameSource instanceof Camera)) {
        frameSource = null;
      }
      view.setCamera((Camera)frameSource);
      addView(view);
    }
  }
  
  public final void onFrameSourceChanged(FrameSource frameSource)
  {
    currentFrameSource = frameSource;
    Iterable<Control> allControls = controls;
    // Torch controls are gathered first and then rebound; controls of other kinds are left
    // untouched.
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
