/*
 * Shows the magnetic field strength in a single text view. The sensor listener is registered in
 * onResume and removed in onPause, so readings arrive only while the fragment is resumed. Each
 * reading replaces the text with the length of the field vector.
 */
package com.rensatro.bmap.ui.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.xuntusanwei.daohang.R;

import java.util.Locale;

/**
 * 电磁探测: field strength from the magnetometer while the screen is resumed.
 */
public class MagneticFragment extends Fragment implements SensorEventListener {
    private SensorManager sensorManager;
    private TextView valueText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sensorManager = (SensorManager) inflater.getContext().getSystemService(Context.SENSOR_SERVICE);
        valueText = (TextView) inflater.inflate(R.layout.fragment_magnetic, container, false);
        return valueText;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A device without a magnetometer gets a notice instead, and the text then never changes.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (sensor == null) {
            valueText.setText("设备不支持磁场传感器");
        } else {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] v = event.values;
        // The length of the three-axis reading in microtesla: for example (30, 0, 40) gives
        // sqrt(900 + 1600) = 50.0 μT. Locale.US keeps the decimal separator a dot.
        valueText.setText(String.format(Locale.US, "%.1f μT", Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2])));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
