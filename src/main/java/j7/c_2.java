package j7;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import app.channel.EventChannel;

/** One sensor's stream: W the manager, X the type, Y the listener while listening, Z the sensor, b0 the period. */
public class c_2 implements EventChannel.StreamHandler {
    public final SensorManager W;
    public final int X;
    public b_2 Y;
    public Sensor Z;
    public int b0 = SensorManager.SENSOR_DELAY_NORMAL;

    public c_2(SensorManager sensorManager, int sensorType) {
        W = sensorManager;
        X = sensorType;
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        Z = W.getDefaultSensor(X);
        if (Z == null) {
            events.error("NO_SENSOR", "Sensor not found", "It seems that your device has no sensor of type " + X);
            return;
        }
        Y = new b_2(events);
        W.registerListener(Y, Z, b0);
    }

    @Override
    public void onCancel(Object arguments) {
        if (Y != null) {
            W.unregisterListener(Y);
            Y = null;
        }
    }
}
