/*
 * Robolectric tests for the generated DataBinderMapperImpl. Inflating layouts through
 * DataBindingUtil must yield the matching binding classes. getDataBinder must compare the root
 * view's tag with the requested layout. The tag and BR-id lookups must return defaults for unknown
 * keys instead of throwing.
 */
package com.rensatro.bmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.rensatro.bmap.databinding.ActivityContentWhiteBinding;
import com.rensatro.bmap.databinding.FragmentSatelliteBindingImpl;
import com.xuntusanwei.daohang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void inflatesEachLayoutIntoItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ActivityContentWhiteBinding white = DataBindingUtil.inflate(inflater, R.layout.activity_content_white, null, false);
        // The binding's titleText field must be the very view found by id under its root, not a
        // separate instance.
        assertSame(white.getRoot().findViewById(R.id.titleText), white.titleText);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.fragment_satellite, null, false) instanceof FragmentSatelliteBindingImpl);
    }

    @Test
    public void checksTheRootTag() {
        View view = new View(RuntimeEnvironment.getApplication());
        // An untagged root throws; a root tagged for activity_main but requested as activity_about
        // throws IllegalArgumentException, so the tag is checked against the layout id.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_about));
        view.setTag("layout/activity_main_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_about));
        // A layout id with no binding here returns null rather than throwing, and the View[]
        // overload returns null even for activity_main.
        assertNull(mapper.getDataBinder(null, view, R.layout.nav_header));
        assertNull(mapper.getDataBinder(null, new View[]{view}, R.layout.activity_main));
    }

    @Test
    public void looksUpTagsAndBrIds() {
        assertEquals(R.layout.fragment_me, mapper.getLayoutId("layout/fragment_me_0"));
        // Unknown tags and null both map to 0, so callers test for 0 instead of catching
        // exceptions.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        assertEquals(0, mapper.getLayoutId(null));
        // BR id 0 names "_all"; id 5 has no name, so lookups beyond the known ids give null.
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertNull(mapper.convertBrIdToString(5));
    }
}
