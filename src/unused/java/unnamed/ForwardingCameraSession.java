/*
 * CameraSession wrapper that forwards almost every call to a delegate session, but answers config
 * and state from its own SessionConfig and status from a ForwardingFrameSource. Construction
 * prepares the config's capture format and wraps the delegate's status as it is at that moment;
 * nothing afterwards replaces either one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ForwardingCameraSession implements CameraSession {
    public final CameraSession delegate;
    public final SessionConfig config;
    public final ForwardingFrameSource frameSource;

    public ForwardingCameraSession(CameraSession cameraSession, SessionConfig cameraSessionConfig) {
        this.delegate = cameraSession;
        this.config = cameraSessionConfig;
        // The format's prepare runs once here, before any call is forwarded to the delegate.
        CaptureFormat format = cameraSessionConfig.format;
        // The delegate's status is read only once; getStatus later returns a wrapper around this
        // object, not around whatever the delegate returns afterwards.
        FrameSource status = cameraSession.getStatus();
        format.prepare();
        this.frameSource = new ForwardingFrameSource(status);
    }

    @Override // unnamed.CameraSession
    public final CaptureSession getCaptureSession() {
        return this.delegate.getCaptureSession();
    }

    @Override // unnamed.CameraSession
    public final CameraConfig getConfig() {
        // getConfig and getState both return the same SessionConfig, so that object must serve as
        // both a CameraConfig and a CameraState.
        return this.config;
    }

    @Override // unnamed.CameraSession
    public final CaptureFormat getFormat() {
        // The format comes from the delegate, not from config.format, so after setFormat callers
        // see the delegate's answer.
        return this.delegate.getFormat();
    }

    @Override // unnamed.CameraSession
    public final CameraState getState() {
        return this.config;
    }

    @Override // unnamed.CameraSession
    public final FrameSource getStatus() {
        return this.frameSource;
    }

    @Override // unnamed.CameraSession
    public final boolean isBusy() {
        return this.delegate.isBusy();
    }

    @Override // unnamed.CameraSession
    public final boolean isOpen() {
        return this.delegate.isOpen();
    }

    @Override // unnamed.CameraSession
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override // unnamed.CameraSession
    public final void registerCallback(CaptureListener captureListener) {
        this.delegate.registerCallback(captureListener);
    }

    @Override // unnamed.CameraSession
    public final void setActive(boolean z) {
        this.delegate.setActive(z);
    }

    @Override // unnamed.CameraSession
    public final void setFormat(CaptureFormat captureFormat) {
        this.delegate.setFormat(captureFormat);
    }

    @Override // unnamed.CameraSession
    public final void setRecording(boolean z) {
        this.delegate.setRecording(z);
    }

    @Override // unnamed.CameraSession
    public final void setTargets(ArrayList list) {
        this.delegate.setTargets(list);
    }

    @Override // unnamed.CameraSession
    public final void unregisterCallback(CaptureListener captureListener) {
        this.delegate.unregisterCallback(captureListener);
    }

    @Override // unnamed.CameraSession
    public final void addAll(Collection collection) {
        this.delegate.addAll(collection);
    }

    @Override // unnamed.CameraSession
    public final void addListener(CaptureListener captureListener) {
        this.delegate.addListener(captureListener);
    }

    @Override // unnamed.CameraSession
    public final void removeListener(CaptureListener captureListener) {
        this.delegate.removeListener(captureListener);
    }
}
