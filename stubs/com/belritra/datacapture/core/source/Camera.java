// Stand-in for the capture SDK's camera (the device is not rebuilt): one camera per position, a
// frame source that is switched on and off, runs with the settings applied to it, and whose torch
// (on the world-facing camera only) takes the state it is asked for and tells its torch listeners.
// While on, it shows the image files of the folder that the system property
// "datacapture.camera.frames" names, in name order and over again, one frame each, to the context
// it is the frame source of.
package com.belritra.datacapture.core.source;

import com.belritra.datacapture.core.common.a.a_2;
import com.belritra.datacapture.core.data.ImageFrame;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

public final class Camera implements FrameSource {
    private static final long FRAME_INTERVAL_MS = 40;
    private static final Map<CameraPosition, Camera> CAMERAS = new EnumMap<>(CameraPosition.class);
    private final CopyOnWriteArrayList<TorchListener> torchListeners = new CopyOnWriteArrayList<>();
    private final CameraPosition position;
    private CameraSettings settings = new CameraSettings();
    private volatile FrameSourceState state = FrameSourceState.OFF;
    private TorchState torchState = TorchState.OFF;
    private volatile Consumer<ImageFrame> frameHandler;
    private Thread frameThread;

    private Camera(CameraPosition position) {
        this.position = position;
    }

    public static synchronized Camera atPosition(CameraPosition position) {
        return CAMERAS.computeIfAbsent(position, Camera::new);
    }

    public static Camera getDefaultCamera() {
        return atPosition(CameraPosition.WORLD_FACING);
    }

    public CameraSettings getSettings() {
        return settings;
    }

    public void applySettings(CameraSettings settings) {
        this.settings = new CameraSettings(settings);
    }

    public FrameSourceState getCurrentState() {
        return state;
    }

    /** The camera takes the state at once; whenDone (may be null) hears true. */
    public synchronized void switchToDesiredState(FrameSourceState state, a_2<Boolean> whenDone) {
        this.state = state;
        if (state == FrameSourceState.ON && frameThread == null) {
            frameThread = new Thread(this::showFrames, "Camera frames");
            frameThread.setDaemon(true);
            frameThread.start();
        } else if (state == FrameSourceState.OFF && frameThread != null) {
            frameThread.interrupt();
            frameThread = null;
        }
        if (whenDone != null) {
            whenDone.a(true);
        }
    }

    /** Who gets the frames: the engine of the context this camera is the frame source of. */
    public void setFrameHandler(Consumer<ImageFrame> handler) {
        frameHandler = handler;
    }

    private void showFrames() {
        String folder = System.getProperty("datacapture.camera.frames");
        File[] files = folder == null ? null : new File(folder).listFiles(File::isFile);
        if (files == null || files.length == 0) {
            return;
        }
        Arrays.sort(files);
        try {
            while (!Thread.currentThread().isInterrupted()) {
                for (File file : files) {
                    BufferedImage image = ImageIO.read(file);
                    Consumer<ImageFrame> handler = frameHandler;
                    if (image != null && handler != null && state == FrameSourceState.ON) {
                        int width = image.getWidth();
                        int height = image.getHeight();
                        handler.accept(new ImageFrame(width, height, image.getRGB(0, 0, width, height, null, 0, width)));
                    }
                    Thread.sleep(FRAME_INTERVAL_MS);
                }
            }
        } catch (InterruptedException | java.io.IOException e) {
            // switched off, or the folder went away
        }
    }

    public boolean isTorchAvailable() {
        return position == CameraPosition.WORLD_FACING;
    }

    public TorchState getTorchState() {
        return torchState;
    }

    public TorchState getDesiredTorchState() {
        return torchState;
    }

    public void setDesiredTorchState(TorchState state) {
        if (state == torchState || !isTorchAvailable()) {
            return;
        }
        torchState = state;
        for (TorchListener listener : torchListeners) {
            listener.onTorchStateChanged(state);
        }
    }

    public void addTorchListener(TorchListener listener) {
        torchListeners.addIfAbsent(listener);
    }

    public void removeTorchListener(TorchListener listener) {
        torchListeners.remove(listener);
    }
}
