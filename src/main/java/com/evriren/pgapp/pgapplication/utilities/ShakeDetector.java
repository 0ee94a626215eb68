package com.evriren.pgapp.pgapplication.utilities;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Notifies the listener at most once per 500 ms, and only when the acceleration magnitude exceeds
 * 2.7 g. With no listener set, events are dropped and do not start the wait window.
 */
public class ShakeDetector implements SensorEventListener {

  /**
   * The gForce that is necessary to register as shake. Must be greater than 1G (one earth gravity
   * unit).
   */
  private static final float GRAVITY_FACTOR = 2.7F;
  /**
   * The minimum time between shakes. For example, 500 means the user can shake the device maximum
   * two times per second... value units is ms.
   */
  private static final long SHAKE_WAIT_TIME_MS = 500;

  private OnShakeListener listener;
  private long lastShakeTime;

  public void setOnShakeListener(OnShakeListener listener) {
    this.listener = listener;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
    // ignore
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    if (listener != null) {
      // Needs at least three values, as accelerometer events provide.
      float x = event.values[0];
      float y = event.values[1];
      float z = event.values[2];

      // A device at rest reads about (0, 0, 9.81), which gives a gForce of about 1.
      float gX = x / SensorManager.GRAVITY_EARTH;
      float gY = y / SensorManager.GRAVITY_EARTH;
      float gZ = z / SensorManager.GRAVITY_EARTH;

      // gForce will be close to 1 when there is no movement.
      float gForce = (float) Math.sqrt(gX * gX + gY * gY + gZ * gZ);

      // A threshold of 2.7 g is about 26.5 m/s² of combined acceleration.
      if (gForce > GRAVITY_FACTOR) {
        long now = System.currentTimeMillis();
        // ignore shake events too close to each other (500ms)
        if (lastShakeTime + SHAKE_WAIT_TIME_MS > now) {
          return;
        }
        // Only accepted shakes move the window. A shake at 1000 ms blocks until 1500 ms, and
        // ignored shakes in between do not extend it.
        lastShakeTime = now;
        listener.onShake();
      }
    }
  }

  public interface OnShakeListener {
    void onShake();
  }
}
