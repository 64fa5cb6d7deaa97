package sensors;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import app.channel.EventChannel;

/** One sensor's stream: the manager, the type, the listener while listening, the sensor, the sampling period. */
public class SensorStreamHandler implements EventChannel.StreamHandler {
    public final SensorManager sensorManager;
    public final int sensorType;
    public SensorListener listener;
    public Sensor sensor;
    public int samplingPeriod = SensorManager.SENSOR_DELAY_NORMAL;

    public SensorStreamHandler(SensorManager sensorManager, int sensorType) {
        this.sensorManager = sensorManager;
        this.sensorType = sensorType;
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        sensor = sensorManager.getDefaultSensor(sensorType);
        if (sensor == null) {
            events.error("NO_SENSOR", "Sensor not found", "It seems that your device has no sensor of type " + sensorType);
            return;
        }
        listener = new SensorListener(events);
        sensorManager.registerListener(listener, sensor, samplingPeriod);
    }

    @Override
    public void onCancel(Object arguments) {
        if (listener != null) {
            sensorManager.unregisterListener(listener);
            listener = null;
        }
    }
}
