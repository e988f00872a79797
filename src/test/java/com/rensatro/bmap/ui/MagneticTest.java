/*
 * Feeds fake magnetic-field readings to BmapMagneticActivity through a shadow SensorManager. It
 * checks the shown field strength and that pausing unregisters the listener.
 */
package com.rensatro.bmap.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.*;
import android.widget.TextView;

import com.rensatro.bmap.ui.activity.BmapMagneticActivity;
import com.xuntusanwei.daohang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MagneticTest {
    @Test
    public void showsFieldStrength() {
        var sm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        var sensor = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // The sensor is added before setup so the activity finds it when it registers.
        sm.addSensor(sensor);
        var c = Robolectric.buildActivity(BmapMagneticActivity.class).setup();
        TextView value = c.get().findViewById(R.id.tvMagnetic);
        sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{30, 40, 0}).build());
        // The text is the vector length: √(30² + 40² + 0²) = 50.0 and √(144 + 16 + 9) = 13.0, so
        // negative components count the same as positive ones.
        assertEquals("50.0 μT", value.getText().toString());
        sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{12, -4, 3}).build());
        assertEquals("13.0 μT", value.getText().toString());
        c.pause();
        assertTrue(sm.getListeners().isEmpty());
    }
}
