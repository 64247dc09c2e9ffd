package brireto.takaful.model;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Turns accelerometer readings into a running shake count. Nothing is counted while no listener is
 * set.
 */
public class ShakeDetector implements SensorEventListener{
    // force required to identify a shake gesture
    private static final float SHAKE_THRESHOLD_GRAVITY = 1.7f;
    // minimal time difference between two successive shake gesture
    private static final int SHAKE_SLOP_TIME_MS = 250;
    // time without shakes after which the shake count is reset
    private static final int SHAKE_COUNT_RESET_TIME_MS = 3000;
    // number of successive shakes
    private int mShakeCount;
    private OnShakeListener mListener;
    /**
     * Starts at 0, so the first shake always passes the 250 ms slop check.
     */
    private long mShakeTimestamp;
    public void setOnShakeListener(OnShakeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mListener != null) {
            // Expects at least three values per event, as the accelerometer sends.
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // Dividing by standard gravity gives g units. At rest with z = 9.81, gForce is 1.0; z
            // = 19.6 gives about 2.0, which is over the 1.7 threshold.
            float gX = x / SensorManager.GRAVITY_EARTH;
            float gY = y / SensorManager.GRAVITY_EARTH;
            float gZ = z / SensorManager.GRAVITY_EARTH;

            // gForce will be close to 1 when there is no movement
            float gForce = (float) Math.sqrt(gX * gX + gY * gY + gZ * gZ);
            if (gForce > SHAKE_THRESHOLD_GRAVITY) {
                long now = System.currentTimeMillis();
                // ignore shake events too close to each other (250ms)
                if (mShakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                    return;
                }
                // reset the shake count after 3000ms of no shakes
                if (mShakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) {
                    mShakeCount = 0;
                }
                mShakeTimestamp = now;
                mShakeCount++;
                mListener.onShake(mShakeCount);
            }
        }
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // ignore
    }

    /**
     * count is the running total and restarts at 1 after a reset.
     */
    public interface OnShakeListener {
        void onShake(int count);
    }
}
