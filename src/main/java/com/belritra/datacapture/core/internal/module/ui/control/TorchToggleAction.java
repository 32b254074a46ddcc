/*
 * Toggle callback for a flashlight view that maps the new toggled flag to TorchState.ON or OFF and
 * requests it from the view's camera. The camera is read at toggle time, so a later setCamera
 * takes effect without a new action, and with no camera the toggle does nothing.
 */
package com.belritra.datacapture.core.internal.module.ui.control;

import com.belritra.datacapture.core.source.Camera;
import com.belritra.datacapture.core.source.TorchState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TorchToggleAction
  extends Lambda
  implements Function1
{
  private FlashlightView view;
  
  TorchToggleAction(FlashlightView view)
  {
    super(1);
    this.view = view;
  }
  
  @Override
  public final Object invoke(Object toggled)
  {
    // The argument must be a Boolean; any other type throws ClassCastException and null throws
    // NullPointerException.
    boolean enabled = ((Boolean)toggled).booleanValue();
    Camera camera = FlashlightView.getCamera(view);
    if (camera != null)
    {
      TorchState torchState;
      if (enabled) {
        torchState = TorchState.ON;
      } else {
        torchState = TorchState.OFF;
      }
      camera.setDesiredTorchState(torchState);
    }
    return Unit.INSTANCE;
  }
}
