// Stand-in for CameraX's camera control with zoom: only the members the app calls.
package androidx.camera.core.impl;

import androidx.camera.core.CameraControl;

public interface CameraControlInternal extends CameraControl {
    void setZoomRatio(float zoomRatio);
}
