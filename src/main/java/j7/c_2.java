package j7;

import android.hardware.Sensor;
import android.hardware.SensorManager;

/** One sensor's stream: W the manager, Y the listener while listening, Z the sensor, b0 the period. */
public class c_2 {
    public final SensorManager W;
    public b_2 Y;
    public final Sensor Z;
    public int b0 = SensorManager.SENSOR_DELAY_NORMAL;

    public c_2(SensorManager sensorManager, int sensorType) {
        W = sensorManager;
        Z = sensorManager.getDefaultSensor(sensorType);
    }
}
