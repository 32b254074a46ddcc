/*
 * Carries a torch flag to the main thread, where run sets the flashlight view's toggled state to
 * it.
 */
package com.belritra.datacapture.core.internal.module.ui.control;

final class TorchUpdateTask
  implements Runnable
{
  private FlashlightView view;
  private boolean enabled;
  
  TorchUpdateTask(FlashlightView view, boolean enabled)
  {
    this.view = view;
    this.enabled = enabled;
  }
  
  @Override
  public final void run()
  {
    view.setToggled(enabled);
  }
}
