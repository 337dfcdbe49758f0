package es.talrolin.pos.platform.BarcodeScanner;

import android.Manifest;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Clase que contiene todos los métodos para manipular el lector de códigos de barra, desde su activación,
 * escaneo y apagado.
 * Dentro podemos encontrar los métodos principales, para configuración, para activar la cámara, realizar
 * el escaneo y finalmente apagarla.
 *
 */
public class BarcodeScanner implements BarcodeCallback {

	/**
	 * Interfaz utilizada para interactuar con Cordova.
	 */
	public CordovaInterface cordova;
	
	/**
	 * WebView utilizado por el dispositivo.
	 */
	public CordovaWebView webView;
	
	/**
	 * Objeto para enviar los logs.
	 */
	private Logger logger = LoggerFactory.getLogger(BarcodeScanner.class);
	
	/**
	 * Flag para saber si la luz se encuentra encendida.
	 */
	private boolean lightOn = false;
	
	/**
	 * Flag para saber si la cámara se encuentra habilitada.
	 */
	private boolean prepared = false;
	
	/**
	 * Flag para saber si se está realizando un escaneo y poder cancelarlo.
	 */
	private boolean scanning = false;

	/**
	 * Callback para informar sobre el resultado de un escaneo.
	 */
	private CallbackContext nextScanCallback;
	
	/**
	 * Elemento que contiene la cámara del dispositivo.
	 */
	private BarcodeView mBarcodeView;
	
	/**
	 * Flag para saber si la vista previa de la cámara se encuentra añadida a la pantalla.
	 */
	private boolean cameraPreviewing;
	
	/**
	 * Flag para saber sobre la disponibilidad del Flash del dispositivo.
	 */
	private static Boolean flashAvailable;
	
	/**
	 * Constructor principal en el que pasamos el webView y el cordova sobre el cuál guardamos la referencia.
	 * @param cordova
	 * @param webView
	 */
	public BarcodeScanner(CordovaInterface cordova, CordovaWebView webView) {
		// Keeps the Cordova references that every later call uses to reach the activity, the
		// thread pool and the WebView's view.
		super();
		this.cordova = cordova;
		this.webView = webView;
	}

	/**
	 * Método que devuelve los permisos necesarios.
	 */
	public String[] getRequiredPermissions() {
		return new String[] {Manifest.permission.CAMERA};
	}
	
	/**
	 * Método para abrir la cámara del dispositivo y poder empezar el escaneo.
	 * @param callbackContext
	 */
	public void open(final CallbackContext callbackContext) {
		logger.debug("Habilitando la cámara...");
		
		// The checks and the setup run on the UI thread, so they are ordered with the other
		// UI-thread changes to prepared and mBarcodeView.
		cordova.getThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				cordova.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Calling open twice is rejected, because setupCamera sets prepared right
						// away, before its posted setup has run.
						if(prepared) {
							callbackContext.error("La camara ya se encuentra preparada");
							logger.debug("La camara ya se encontraba habilitada");
						} else if(!hasCamera()) {
							callbackContext.error("La camara no está disponible");
							logger.debug("La camara no se encuentra disponible");
						} else {
							setupCamera(callbackContext);
							
							// envíamos la cámara al frente
							bringCameraToFront();
							
							logger.debug("Camara habilitada.");
						}
					}
				});
			}
		});
	}
	
	/**
	 * Método para realizar un escaneo y devolver el código encontrado.
	 * @param callbackContext
	 */
	public void startSingleScanning(CallbackContext callbackContext) {
		// llamamos al escaneo a través del lector del dispositivo
		cordova.getThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				initSingleScan(callbackContext);
			}
		});
	}

	/**
	 * Método para interrumpir todos los escaneos que se estén realizando.
	 * @param callbackContext
	 */
	public void stopScanning(CallbackContext callbackContext) {
		cordova.getThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				cancelScan(callbackContext);
			}
		});
	}
	
	/**
	 * Método para activar el Flash del dispositivo.
	 * @param callbackContext
	 */
	public void enableLight(CallbackContext callbackContext) {
		cordova.getThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				switchFlash(true, callbackContext);
			}
		});
	}
	
	/**
	 * Método para desactivar el Flash del dispositivo.
	 * @param callbackContext
	 */
	public void disableLight(CallbackContext callbackContext) {
		cordova.getThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				switchFlash(false, callbackContext);
			}
		});
	}
	
	/**
	 * Método para apagar la cámara del dispositivo.
	 * @param callbackContext
	 */
	public void close(CallbackContext callbackContext) {
		cordova.getThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				destroy(callbackContext);
			}
		});
	}
	
	/**
	 * Cierra los bloques abiertos y apaga la camara.
	 * @param callbackContext
	 */
	private void destroy(CallbackContext callbackContext) {
		if(!prepared) {
			callbackContext.error("La cámara no se encuentra inicializada");
			return;
		}

		logger.debug("Cerrando camara...");
		
		if(this.lightOn == true) {
			this.switchFlash(false, callbackContext);
		}
		
		// Cleared before the rest of the shutdown, so scans, flash changes or cancels that arrive
		// while shutting down are rejected with an error.
		prepared = false;
		
		sendCameraToBack();
		
		// si se estaba realizando un escaneo, lo detenemos
		if(scanning) {
			cordova.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					scanning = false;
					if(mBarcodeView != null) {
						mBarcodeView.stopDecoding();
					}
					callbackContext.success();
				}
			});
			
			// Quitamos la referencia al callback para evitar posible problemas ya que se quedaría a la espera
			nextScanCallback = null;
		}
		
		// quitamos la visibilidad del elemento que mantiene la cámara
		if(cameraPreviewing) {
			cordova.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					((ViewGroup)mBarcodeView.getParent()).removeView(mBarcodeView);
					cameraPreviewing = false;
					callbackContext.success();
				}
			});
		}
		
		// apagamos la cámara
		this.closeCamera();
		callbackContext.success();
		
		logger.debug("Camara cerrada");
	}

	/**
	 * Método para realizar un escaneo con el lector de códigos de barra.
	 * @param nextScanCallback
	 */
	private void initSingleScan(CallbackContext nextScanCallback) {
		
		if(!prepared) {
			nextScanCallback.error("La cámara no se encuentra inicializada");
			return;
		}
		
		logger.debug("Esncaneando código...");
		
		// Stays true until a text result arrives, a cancel runs or the camera is closed.
		scanning = true;
		
		// solo puede existir 1 callback de escaneo activo
		this.nextScanCallback = nextScanCallback;
		
		// referencia a esta instancia para usarla dentro del Runnable
		BarcodeScanner scanner = this;
		
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mBarcodeView != null) {
					// decodeSingle reports one result to this object through barcodeResult.
					mBarcodeView.decodeSingle(scanner);
				}
			}
		});
	}
	
	/**
	 * Método para cancelar todos los escaneos.
	 * @param callbackContext
	 */
	private void cancelScan(final CallbackContext callbackContext) {
		if(!prepared) {
			callbackContext.error("La cámara no se encuentra inicializada");
			return;
		} else if (!scanning) {
			// si no está escaneando, directamente devolvemos el success
			callbackContext.success();
			return;
		}
		
		logger.debug("Cancelando escaneo...");
		
		// Cleared before the UI work is posted, so a result that arrives in between is dropped.
		nextScanCallback = null;
		
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				scanning = false;
				if(mBarcodeView != null) {
					mBarcodeView.stopDecoding();
				}
				
				// enviamos la camara al fondo
				sendCameraToBack();
				
				// lo concluimos y seguimos la ejecución
				callbackContext.success();
				
				logger.debug("Escaneo cancelado.");
			}
		});
	}
	
	/**
	 * Método para asignar un color transparente al fondo del webView y así poder visualizar
	 * la ventana de la cámara del dispositivo.
	 */
	private void bringCameraToFront() {
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
	            // Alpha 1 of 255: almost transparent, but not the same value as Color.TRANSPARENT.
	            webView.getView().setBackgroundColor(Color.argb(1, 0, 0, 0));
			}
		});
	}
	
	/**
	 * Método para restablecer el color de fondo del webView.
	 */
	private void sendCameraToBack() {
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
	            webView.getView().setBackgroundColor(Color.WHITE);
			}
		});		
	}

	/**
	 * Método que devuelve el resultado encontrado sobre un escaneo realizado.
	 */
	@Override
	public void barcodeResult(BarcodeResult result) {
		// bypass si el callback no existe más
		if(nextScanCallback == null) {
			// The scan was cancelled or the camera closed; the result is ignored.
			return;
		}
		
		// A result with no text re-arms the decoder with the same callback. initSingleScan checks
		// prepared again, so after a close the callback receives an error instead.
		if(result.getText() != null) {
			scanning = false;
			logger.debug("Escaneado: " + result.getText());
			nextScanCallback.success(result.getText());
			nextScanCallback = null;
		} else {
			// seguimos esperando
			this.initSingleScan(nextScanCallback);
		}
    }

	/**
	 * Método para pausar la cámara del dispositivo.
	 */
	private void closeCamera() {
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mBarcodeView != null) {
					mBarcodeView.pause();
				}
			}
		});
	}

	/**
	 * Método de validación para garantizarnos que el dispositivo dispone de CAMERA.
	 * @return
	 */
	private boolean hasCamera() {
		PackageManager pm = cordova.getActivity().getPackageManager();
		
		// Only checks that the device declares a camera feature; the CAMERA permission is a
		// separate check.
		if(pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
			return true;
		}
		
		return false;
	}

	/**
	 * Método para configurar la cámara.
	 * @param callbackContext
	 */
	private void setupCamera(final CallbackContext callbackContext) {
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// creamos el elemento nativo que mostrará la cámara
				mBarcodeView = new BarcodeView(cordova.getActivity());
				
                // Only these formats are decoded; other symbologies are never reported.
                ArrayList<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
                
                formats.add(BarcodeFormat.QR_CODE);
                formats.add(BarcodeFormat.EAN_8);
                formats.add(BarcodeFormat.EAN_13);
                formats.add(BarcodeFormat.CODE_39);
                formats.add(BarcodeFormat.CODE_128);
                formats.add(BarcodeFormat.UPC_A);
                formats.add(BarcodeFormat.UPC_EAN_EXTENSION);
                formats.add(BarcodeFormat.UPC_E);

                // configuramos los formatos aceptados
                mBarcodeView.setDecoderFactory(new DefaultDecoderFactory(formats, null, null, 0));

                CameraSettings settings = new CameraSettings();
                // Asks for the camera with id 0.
                settings.setRequestedCameraId(0);
                
                mBarcodeView.setCameraSettings(settings);
                
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                
				// la añadimos como un hijo del mismo padre que el webview y traemos el webview al frente para que quede por debajo
				((ViewGroup)webView.getView().getParent()).addView(mBarcodeView, layoutParams);
				
				cameraPreviewing = true;
				
				webView.getView().bringToFront();

				// Starts the camera preview; pausePreview and resumePreview stop and restart this
				// same view.
				mBarcodeView.resume();
				
				callbackContext.success();
			}
		});
		
		// Set on the calling thread before the posted setup runs, so mBarcodeView can still be
		// null while prepared is true. This is why every UI-thread block checks it for null.
		prepared = true;
	}
	
	/**
	 * Método para pausar el preview de la cámara del dispositivo.
 	 */
	public void pausePreview() {
		// Does nothing, and sends no reply, when the camera is not open.
		if(!prepared) {
			return;
		}

		logger.debug("Pausando camara...");
		
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mBarcodeView != null) {
					mBarcodeView.pause();
					// Pausing the view turns the torch off, so the flag is reset to match.
					if(lightOn == true) {
						lightOn = false;
					}
					
					logger.debug("Camara pausada");
				}
			}
		});
	}

	/**
	 * Método para reanudar el preview de la cámara del dispositivo.
	 */
	public void resumePreview() {
		if(!prepared) {
			return;
		}

		logger.debug("Reanudando camara...");
		
		cordova.getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(mBarcodeView != null) {
					mBarcodeView.resume();
					
					logger.debug("Camara levantada");
				}
			}
		});
	}
	
	/**
	 * Método para garantizarnos que el dispositivo dispone de Flash.
	 * @return
	 */
	private boolean hasFlash() {
		// A null value means the feature list has not been read yet. The cached value is static,
		// so it is read once and shared by all instances.
		if (flashAvailable == null) {
			flashAvailable = false;
			
			FeatureInfo[] features = this.cordova.getActivity().getPackageManager().getSystemAvailableFeatures();

			for (FeatureInfo f: features) {
				// A linear search through the system feature list, compared without regard to
				// case.
				if (PackageManager.FEATURE_CAMERA_FLASH.equalsIgnoreCase(f.name)) {
					flashAvailable = true;
					break;
				}
			}
		}
		return flashAvailable;
	}
	
	/**
	 * Método para encender o apagar el Flash del dispositivo.
	 * @param toggleLight
	 * @param callbackContext
	 */
	private void switchFlash(final boolean toggleLight, CallbackContext callbackContext) {
		try {
			if(!prepared) {
				callbackContext.error("La cámara no se encuentra inicializada");
				return;
			}
			
			if(hasFlash()) {
				cordova.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(mBarcodeView != null) {
							mBarcodeView.setTorch(toggleLight);
							
							// Only updated after setTorch is called, on the UI thread.
							lightOn = toggleLight;
							
							callbackContext.success();
							
							logger.debug("Luz de la camara " + (toggleLight ? "encendida" : "apagada"));
						}
					}
				});
			} else {
				callbackContext.error("Flash no disponible");
			}
			
		} catch(Exception e) {
			// Only catches exceptions thrown on this thread, not those thrown later inside the
			// posted UI block.
			lightOn = false;
			callbackContext.error("Flash no disponible");
		} 
	}

	/**
	 * Los posibles puntos de resultado no se utilizan.
	 * @param resultPoints
	 */
	@Override
	public void possibleResultPoints(List<ResultPoint> resultPoints) {
	}

}
