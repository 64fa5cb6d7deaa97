package j7;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/** Sensor listener keeping the latest reading in `a`. */
public class b_2 implements SensorEventListener {
    public volatile float[] a;

    @Override
    public void onSensorChanged(SensorEvent event) {
        a = event.values.clone();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
