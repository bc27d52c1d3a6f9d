/*
 * Keeps the opened camera in a static field that every TorchSetting shares, so the torch state
 * outlives any one instance and getState reads it only from that camera.
 */
package com.dalrolio.batterymanager.modules;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * The camera's torch. The camera stays open while the torch is on. Devices without a flash have
 * nothing to switch.
 */
public final class TorchSetting extends Module {
	private static Camera camera;

	public TorchSetting(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return "Torch";
	}

	@Override
	public int getState() {
		// Reads 0 whenever this class holds no camera, whatever the flash is doing otherwise.
		return camera != null && Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode()) ? 1 : 0;
	}

	@Override
	protected void apply(int state) {
		// Repeated requests do nothing: on opens the camera only when none is held, and off
		// releases only a camera that is held.
		if (state == 1 && camera == null) {
			camera = Camera.open();
			Camera.Parameters parameters = camera.getParameters();
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			camera.setParameters(parameters);
			camera.startPreview();
		} else if (state == 0 && camera != null) {
			camera.release();
			camera = null;
		}
	}

	@Override
	public boolean isManaged() {
		return true;
	}

	@Override
	public boolean isAvailable() {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	}
}
