package j7;

import android.hardware.Sensor;
import android.hardware.SensorManager;

/** Sensors plugin: one stream handler per sensor whose sampling period can be changed. */
public class a_2 {
    public final c_2 c0;
    public final c_2 d0;
    public final c_2 e0;
    public final c_2 f0;
    public final c_2 g0;

    public a_2(SensorManager sensorManager) {
        c0 = new c_2(sensorManager, Sensor.TYPE_ACCELEROMETER);
        d0 = new c_2(sensorManager, Sensor.TYPE_LINEAR_ACCELERATION);
        e0 = new c_2(sensorManager, Sensor.TYPE_GYROSCOPE);
        f0 = new c_2(sensorManager, Sensor.TYPE_MAGNETIC_FIELD);
        g0 = new c_2(sensorManager, Sensor.TYPE_PRESSURE);
    }
}
