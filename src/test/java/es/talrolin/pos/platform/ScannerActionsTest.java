/*
 * Drives the scanner actions through the bridge against camera 0 provided by CameraHost. Each test
 * sets up a fresh process with or without a flash, opens the camera and polls until the
 * asynchronous preview, torch or release is seen. The camera view is a BarcodeView placed next to
 * the WebView in the same parent. Every action except open answers NOT_OPEN until open has run.
 */
package es.talrolin.pos.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeView;

import es.talrolin.pos.platform.BarcodeScanner.BarcodeScanner;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The scanner.* actions, with camera 0 of the host (CameraHost) in front of the codes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowServiceWorkerController.class, CameraHost.SceneCamera.class, CameraHost.WindowTextureView.class})
public class ScannerActionsTest {
    // Error text that scan, cancelScan, enableLight, disableLight and close answer before
    // scanner.open.
    private static final String NOT_OPEN = "La cámara no se encuentra inicializada";
    private Bridge bridge;

    /** A new process on a device with camera 0 (and a flash, when asked); no flash lookup yet. */
    private void start(boolean flash) {
        // Clearing the static makes the flash check run again for this test's camera instead of
        // reusing an earlier answer.
        ReflectionHelpers.setStaticField(BarcodeScanner.class, "flashAvailable", null);
        // The camera must exist before the bridge is built.
        CameraHost.install(RuntimeEnvironment.getApplication(), flash);
        bridge = new Bridge();
    }

    private Bridge.Result call(String action) throws Exception {
        return bridge.call(action, "[]");
    }

    private static void assertAnswer(boolean success, String message, Bridge.Result result) {
        // Success and message are compared as one string, so a failure shows both, e.g. "false
        // Flash no disponible" against "true OK".
        assertEquals(success + " " + message, result.success + " " + result.message);
    }

    private BarcodeView cameraView() {
        // The camera view is a sibling of the WebView; null means none was added or it was removed
        // again.
        ViewGroup parent = (ViewGroup) bridge.webView.getParent();
        for (int i = 0; i < parent.getChildCount(); i++)
            if (parent.getChildAt(i) instanceof BarcodeView) return (BarcodeView) parent.getChildAt(i);
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 250 times, 20 ms apart (about 5 seconds), with Bridge.idle run each round.
        // The final assert fails the test on timeout.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Bridge.idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void openShowsTheCameraBehindTheWebViewOnce() throws Exception {
        start(true);
        assertAnswer(true, "OK", call("scanner.open"));
        BarcodeView view = cameraView();
        // The preview starts asynchronously after open has already answered.
        waitFor(view::isPreviewActive);
        ViewGroup parent = (ViewGroup) view.getParent();
        // The WebView is the last child, so it is drawn over the camera.
        assertSame(bridge.webView, parent.getChildAt(parent.getChildCount() - 1));
        // Alpha 1 of 255 leaves the page almost fully transparent, so the camera shows through it.
        assertEquals(Color.argb(1, 0, 0, 0), shadowOf(bridge.webView).getBackgroundColor());
        // A second open is refused while the camera is up.
        assertAnswer(false, "La camara ya se encuentra preparada", call("scanner.open"));
    }

    @Test
    public void openNeedsACamera() throws Exception {
        // No CameraHost.install here, so the device has no camera.
        bridge = new Bridge();
        assertAnswer(false, "La camara no está disponible", call("scanner.open"));
        assertNull(cameraView());
    }

    @Test
    public void scanAnswersTheTextOfAQrCodeAndOfAnEan13Barcode() throws Exception {
        start(false);
        assertAnswer(false, NOT_OPEN, call("scanner.scan"));
        call("scanner.open");
        // Scan answers the decoded text unchanged, including non-ASCII characters.
        CameraHost.show(BarcodeFormat.QR_CODE, "Mesa 12 · pedido 4711");
        assertAnswer(true, "Mesa 12 · pedido 4711", call("scanner.scan"));
        CameraHost.show(BarcodeFormat.EAN_13, "5901234123457");
        assertAnswer(true, "5901234123457", call("scanner.scan"));
    }

    @Test
    public void cancelScanStopsTheDecoding() throws Exception {
        start(false);
        assertAnswer(false, NOT_OPEN, call("scanner.cancelScan"));
        call("scanner.open");
        assertAnswer(true, "OK", call("scanner.cancelScan"));
        // With nothing in front of the camera, scan gives no answer within 300 ms, so the call
        // returns null while decoding stays pending.
        assertNull(bridge.call(Bridge.SERVICE, "scanner.scan", "[]", 300));
        // The pending scan switches the view to SINGLE decoding; cancelScan then sets it to NONE.
        waitFor(() -> "SINGLE".equals(ReflectionHelpers.getField(cameraView(), "decodeMode").toString()));
        assertAnswer(true, "OK", call("scanner.cancelScan"));
        assertEquals("NONE", ReflectionHelpers.getField(cameraView(), "decodeMode").toString());
    }

    @Test
    public void lightNeedsAnOpenCameraWithAFlash() throws Exception {
        start(false);
        assertAnswer(false, NOT_OPEN, call("scanner.enableLight"));
        assertAnswer(false, NOT_OPEN, call("scanner.disableLight"));
        call("scanner.open");
        // The camera is open but has no flash, so the torch is refused.
        assertAnswer(false, "Flash no disponible", call("scanner.enableLight"));
    }

    @Test
    public void enableAndDisableLightSwitchTheTorch() throws Exception {
        start(true);
        call("scanner.open");
        waitFor(cameraView()::isPreviewActive);
        assertAnswer(true, "OK", call("scanner.enableLight"));
        // The answer comes before the torch changes, so the opened camera's flash mode is polled.
        waitFor(() -> "on".equals(CameraHost.opened.getParameters().getFlashMode()));
        assertAnswer(true, "OK", call("scanner.disableLight"));
        waitFor(() -> "off".equals(CameraHost.opened.getParameters().getFlashMode()));
    }

    @Test
    public void closeRemovesTheCameraViewAndReleasesTheCamera() throws Exception {
        start(true);
        assertAnswer(false, NOT_OPEN, call("scanner.close"));
        call("scanner.open");
        waitFor(cameraView()::isPreviewActive);
        call("scanner.enableLight");
        assertAnswer(true, "OK", call("scanner.close"));
        // Removing the view and releasing the camera both happen after close has answered.
        waitFor(() -> cameraView() == null && shadowOf(CameraHost.opened).isReleased());
        // Closing restores the opaque white background.
        assertEquals(Color.WHITE, shadowOf(bridge.webView).getBackgroundColor());
    }

    @Test
    public void theCameraPausesAndResumesWithTheActivity() throws Exception {
        start(false);
        call("scanner.open");
        waitFor(cameraView()::isPreviewActive);
        // Pausing the activity releases the camera, and resuming restarts the preview; the scan
        // afterwards shows that decoding works again.
        bridge.controller.pause();
        waitFor(() -> shadowOf(CameraHost.opened).isReleased());
        bridge.controller.resume();
        waitFor(cameraView()::isPreviewActive);
        CameraHost.show(BarcodeFormat.QR_CODE, "tras pausa");
        assertAnswer(true, "tras pausa", call("scanner.scan"));
    }
}
