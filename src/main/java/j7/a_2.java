package j7;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import app.channel.BinaryMessenger;
import app.channel.EventChannel;
import app.channel.MethodChannel;
import app.handlers2.MultiCallbackDispatcher;

/** Sensors plugin: one stream handler per sensor whose sampling period can be changed. */
public class a_2 {
    public static final String PREFIX = "dev.fluttercommunity.plus/sensors/";
    public final c_2 c0;
    public final c_2 d0;
    public final c_2 e0;
    public final c_2 f0;
    public final c_2 g0;

    public a_2(SensorManager sensorManager, BinaryMessenger messenger) {
        c0 = new c_2(sensorManager, Sensor.TYPE_ACCELEROMETER);
        d0 = new c_2(sensorManager, Sensor.TYPE_LINEAR_ACCELERATION);
        e0 = new c_2(sensorManager, Sensor.TYPE_GYROSCOPE);
        f0 = new c_2(sensorManager, Sensor.TYPE_MAGNETIC_FIELD);
        g0 = new c_2(sensorManager, Sensor.TYPE_PRESSURE);
        new MethodChannel(messenger, PREFIX + "method").setMethodCallHandler(new MultiCallbackDispatcher(9, this));
        new EventChannel(messenger, PREFIX + "accelerometer").setStreamHandler(c0);
        new EventChannel(messenger, PREFIX + "user_accel").setStreamHandler(d0);
        new EventChannel(messenger, PREFIX + "gyroscope").setStreamHandler(e0);
        new EventChannel(messenger, PREFIX + "magnetometer").setStreamHandler(f0);
        new EventChannel(messenger, PREFIX + "barometer").setStreamHandler(g0);
    }
}
