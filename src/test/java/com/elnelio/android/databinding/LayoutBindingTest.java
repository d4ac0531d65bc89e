/*
 * Inflates every layout that the generated DataBinderMapperImpl knows through DataBindingUtil and
 * checks that each yields a generated binding implementation. It walks the R.layout fields by
 * reflection, uses the mapper's tag lookup to skip layouts without a binding, and counts the rest.
 */
package com.elnelio.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import com.elnelio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Every layout of the app's data-binding mapper inflates through DataBindingUtil into its binding
 * class, as the app's screens inflate them: the layouts carry the ids, view types and tags that
 * the checked-in bindings read.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyBoundLayoutInflatesThroughItsBinding() throws Exception {
        // The app theme is applied so theme attributes used by the layouts resolve while
        // inflating.
        ContextThemeWrapper context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        com.elnelio.android.DataBinderMapperImpl mapper = new com.elnelio.android.DataBinderMapperImpl();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            String tag = "layout/" + field.getName() + "_0";
            // A zero id means the mapper has no binding for that layout, so a plain layout is
            // skipped and not counted.
            if (mapper.getLayoutId(tag) == 0) {
                continue;
            }
            // The FrameLayout only supplies layout params for the root; false keeps the root
            // unattached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), new FrameLayout(context), false);
            assertNotNull(field.getName(), binding);
            assertTrue(field.getName(), binding.getClass().getSimpleName().endsWith("BindingImpl"));
            bound++;
        }
        // The total of bound layouts: adding or dropping a bound layout changes this number.
        assertEquals(90, bound);
    }
}
