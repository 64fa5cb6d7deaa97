package sensors;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import app.channel.BinaryMessenger;
import app.channel.EventChannel;
import app.channel.MethodChannel;
import app.handlers.MultiCallbackDispatcher;

/** Sensors plugin: one stream handler per sensor whose sampling period can be changed. */
public class SensorsPlugin {
    public static final String PREFIX = "dev.fluttercommunity.plus/sensors/";
    public final SensorStreamHandler accelerometer;
    public final SensorStreamHandler userAccelerometer;
    public final SensorStreamHandler gyroscope;
    public final SensorStreamHandler magnetometer;
    public final SensorStreamHandler barometer;

    public SensorsPlugin(SensorManager sensorManager, BinaryMessenger messenger) {
        accelerometer = new SensorStreamHandler(sensorManager, Sensor.TYPE_ACCELEROMETER);
        userAccelerometer = new SensorStreamHandler(sensorManager, Sensor.TYPE_LINEAR_ACCELERATION);
        gyroscope = new SensorStreamHandler(sensorManager, Sensor.TYPE_GYROSCOPE);
        magnetometer = new SensorStreamHandler(sensorManager, Sensor.TYPE_MAGNETIC_FIELD);
        barometer = new SensorStreamHandler(sensorManager, Sensor.TYPE_PRESSURE);
        new MethodChannel(messenger, PREFIX + "method").setMethodCallHandler(new MultiCallbackDispatcher(9, this));
        new EventChannel(messenger, PREFIX + "accelerometer").setStreamHandler(accelerometer);
        new EventChannel(messenger, PREFIX + "user_accel").setStreamHandler(userAccelerometer);
        new EventChannel(messenger, PREFIX + "gyroscope").setStreamHandler(gyroscope);
        new EventChannel(messenger, PREFIX + "magnetometer").setStreamHandler(magnetometer);
        new EventChannel(messenger, PREFIX + "barometer").setStreamHandler(barometer);
    }
}
