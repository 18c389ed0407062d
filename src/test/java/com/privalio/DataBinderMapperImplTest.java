/*
 * Checks the data-binding mapper under Robolectric. It reads the mapper's private lookup of layout
 * ids by reflection and inflates every listed layout through DataBindingUtil. Each layout that
 * yields no binding or throws is collected, rather than stopping at the first failure.
 */
package com.privalio;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.stella.stella.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 14: every layout the binder mapper names inflates through its binding. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyMappedLayoutInflatesThroughItsBinding() throws Exception {
        // The field is private and static, hence setAccessible and get(null).
        Field field = DataBinderMapperImpl.class.getDeclaredField("LAYOUT_INDEX_LOOKUP");
        field.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) field.get(null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            int layout = layouts.keyAt(i);
            try {
                // A throwaway FrameLayout parent supplies layout params without attaching
                // anything, since attachToRoot is false.
                if (DataBindingUtil.inflate(inflater, layout, new FrameLayout(activity), false) == null) {
                    failed.add(activity.getResources().getResourceEntryName(layout) + ": no binding");
                }
            } catch (Throwable e) {
                // Throwable is caught so that errors as well as exceptions are recorded under the
                // layout's name.
                failed.add(activity.getResources().getResourceEntryName(layout) + ": " + e);
            }
        }
        // The size check keeps an empty lookup from passing with nothing inflated, and comparing
        // with an empty list prints every failure in the assertion message.
        assertTrue(layouts.size() > 200);
        assertEquals(new ArrayList<String>(), failed);
    }
}
