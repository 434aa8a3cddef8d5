/*
 * Camera session contract built on CameraSessionBase. It covers building capture requests from a
 * template id or, for reprocessing, from a TotalCaptureResult; configuring outputs, an input
 * configuration or a reprocess source; and submitting single requests or repeating bursts that
 * report to a CaptureCallback. The builder methods and cancelRepeating declare
 * CameraAccessException, while the configure and submit methods report their outcome as a boolean.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;

public interface CameraDeviceSession extends CameraSessionBase {
    void abortCaptures();

    CaptureRequest.Builder createReprocessBuilder(TotalCaptureResult totalCaptureResult) throws CameraAccessException;

    CaptureRequest.Builder createRequestBuilder(int i) throws CameraAccessException;

    void finishConfiguration();

    String getId();

    boolean isOutputSupported(OutputTarget outputTarget);

    boolean isRequestSupported(CaptureRequestTarget captureRequestTarget);

    boolean setRepeatingBurst(List list, CaptureCallback captureCallback);

    boolean submitRequests(ArrayList arrayList, CaptureCallback captureCallback);

    boolean configure(ArrayList arrayList, CaptureCallback captureCallback);

    boolean configureInput(InputConfiguration inputConfiguration, ArrayList arrayList, CaptureCallback captureCallback);

    boolean configureReprocess(InputSource input, ArrayList arrayList, CaptureCallback captureCallback);

    void cancelRepeating(int i) throws CameraAccessException;
}
