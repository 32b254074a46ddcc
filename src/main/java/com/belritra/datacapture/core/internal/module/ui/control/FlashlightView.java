/*
 * Shows a toggleable flashlight icon that mirrors a camera's torch state and requests a new state
 * when the user toggles it. setCamera moves the torch listener from the old camera to the new one,
 * syncs the icon to the new camera's current torch state, and installs a TorchToggleAction that
 * reads the camera back through getCamera. Torch updates that arrive off the main thread are
 * reposted as a TorchUpdateTask, so setToggled runs on the main thread in both cases.
 */
package com.belritra.datacapture.core.internal.module.ui.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.belritra.datacapture.core.R;
import com.belritra.datacapture.core.source.Camera;
import com.belritra.datacapture.core.source.TorchListener;
import com.belritra.datacapture.core.source.TorchState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"ViewConstructor"})
public final class FlashlightView
  extends ToggleImageView
  implements TorchListener
{
  // Null means detached: no listener is registered and toggles request nothing.
  private Camera camera;
  
  public FlashlightView(Context context)
  {
    super(context);
    setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    setBackground(new ColorDrawable(Color.TRANSPARENT));
    setPadding(0, 0, 0, 0);
    setImageResource(R.drawable.flashlight_icon);
    setToggled(false);
  }
  
  public static final Camera getCamera(FlashlightView view)
  {
    return view.camera;
  }
  
  private final void setTorchEnabled(boolean enabled)
  {
    // The view may only be updated from the main thread
    if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()))
    {
      setToggled(enabled);
      return;
    }
    post(new TorchUpdateTask(this, enabled));
  }
  
  @Override
  public final void onTorchStateChanged(TorchState state)
  {
    switch (state)
    {
      case ON:
        setTorchEnabled(true);
        return;
      case OFF:
        setTorchEnabled(false);
        return;
      // AUTO maps to neither toggled state, so the icon keeps whatever it shows.
      case AUTO:
        return;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
  
  public final void setCamera(Camera camera)
  {
    Camera currentCamera = this.camera;
    // Unregistering first stops the previous camera from updating this view after the switch.
    if (currentCamera != null) {
      currentCamera.removeTorchListener(this);
    }
    this.camera = camera;
    currentCamera = this.camera;
    if (currentCamera != null) {
      // Syncing before the listener is added sets the icon to the camera's present state at once;
      // a null camera leaves the icon as it was.
      onTorchStateChanged(currentCamera.getTorchState());
    }
    currentCamera = this.camera;
    if (currentCamera != null) {
      currentCamera.addTorchListener(this);
    }
    // The toggle listener is replaced on every call, including with a null camera, where toggles
    // then have no effect.
    setOnToggleListener(new TorchToggleAction(this));
  }
}
