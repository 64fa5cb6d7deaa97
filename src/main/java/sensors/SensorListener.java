package sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import app.channel.EventChannel;

/** Sensor listener sending each reading's values and its timestamp (µs) to Dart. */
public class SensorListener implements SensorEventListener {
    public final EventChannel.EventSink events;

    public SensorListener(EventChannel.EventSink events) {
        this.events = events;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        double[] values = new double[event.values.length + 1];
        for (int i = 0; i < event.values.length; i++) values[i] = event.values[i];
        values[event.values.length] = event.timestamp / 1000.0;
        events.success(values);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
