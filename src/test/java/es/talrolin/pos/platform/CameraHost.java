package es.talrolin.pos.platform;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowTextureView;

/**
 * The device's camera, for the host (Robolectric): camera 0 is a back camera. While a code is held
 * in front of it ({@link #show}, drawn by zxing's writers), each one-shot preview callback gets a
 * frame showing it, about 30 frames a second. A TextureView gets its surface when it is sized, as the
 * window system gives one. Both shadows go in the @Config of whoever uses this.
 */
public class CameraHost {
    private static BarcodeFormat format;
    private static String text;
    private static SceneCamera waiting;
    /** The camera the app opened last. */
    public static Camera opened;

    /** The device has camera 0 and, when flash is true, a flash; nothing is in front of it yet. */
    public static synchronized void install(Context context, boolean flash) {
        format = null;
        waiting = null;
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        addFeature(context, PackageManager.FEATURE_CAMERA);
        if (flash) addFeature(context, PackageManager.FEATURE_CAMERA_FLASH);
    }

    private static void addFeature(Context context, String name) {
        FeatureInfo feature = new FeatureInfo();
        feature.name = name;
        shadowOf(context.getPackageManager()).setSystemFeature(name, true);
        shadowOf(context.getPackageManager()).addSystemAvailableFeature(feature);
    }

    /** Holds a code in front of the camera (null: nothing). */
    public static synchronized void show(BarcodeFormat codeFormat, String codeText) {
        format = codeFormat;
        text = codeText;
        if (format != null && waiting != null && waiting.isPreviewing()) waiting.deliver();
    }

    /** One NV21 frame: white, with the code in black at its centre. */
    static byte[] frame(int width, int height) throws Exception {
        int side = width * 2 / 5;
        BitMatrix code = new MultiFormatWriter().encode(text, format, side, format == BarcodeFormat.QR_CODE ? side : height / 3);
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 255);
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        int left = (width - code.getWidth()) / 2, top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++)
            for (int x = 0; x < code.getWidth(); x++)
                if (code.get(x, y)) nv21[(top + y) * width + left + x] = 0;
        return nv21;
    }

    @Implements(Camera.class)
    public static class SceneCamera extends ShadowCamera {
        @RealObject Camera camera;

        @Implementation
        protected static Camera open(int cameraId) {
            return opened = ShadowCamera.open(cameraId);
        }

        @Implementation
        @Override
        protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
            super.setOneShotPreviewCallback(callback);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            synchronized (CameraHost.class) {
                waiting = this;
                if (format != null) deliver();
            }
        }

        private void deliver() {
            Camera.Size size = camera.getParameters().getPreviewSize();
            byte[] data;
            try {
                data = frame(size.width, size.height);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            waiting = null;
            invokePreviewCallback(data);
        }
    }

    @Implements(TextureView.class)
    public static class WindowTextureView extends ShadowTextureView {
        @RealObject TextureView view;

        @Implementation
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
            if (view.getSurfaceTexture() == null) {
                view.setSurfaceTexture(new SurfaceTexture(false));
                if (listener != null) listener.onSurfaceTextureAvailable(view.getSurfaceTexture(), w, h);
            } else if (listener != null) {
                listener.onSurfaceTextureSizeChanged(view.getSurfaceTexture(), w, h);
            }
        }
    }
}
