/*
 * Goes through every layout in R.layout and derives a binding class name from the layout name.
 * Layouts with no class of that name are skipped. Each of the others is inflated through
 * DataBindingUtil, and the test checks that the result is an instance of that class with no public
 * instance field left null. It ends by checking how many layouts had a binding.
 */
package com.garnorio.parent.tool.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.garnorio.parent.tool.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout that has a Binding class inflates through DataBindingUtil into that class, with
 * each of its view and included-binding fields found.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Turns a snake_case layout name into its binding class name. For example, "activity_main"
     * splits into "activity" and "main", each gets an upper-case first letter to make
     * "ActivityMain", and the package prefix and "Binding" suffix give
     * "com.garnorio.parent.tool.databinding.ActivityMainBinding".
     */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String word : layout.split("_")) {
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return "com.garnorio.parent.tool.databinding." + name + "Binding";
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithAllFieldsFound() throws Exception {
        int mapped = 0;
        // Each public static field of R.layout stands for one layout; getInt(null) further down
        // reads its resource id.
        for (Field layout : R.layout.class.getFields()) {
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName(bindingName(layout.getName()));
            } catch (ClassNotFoundException notMapped) {
                // No class of the derived name means the layout has no binding, so it is neither
                // inflated nor counted.
                continue;
            }
            // a fresh activity each: some layouts hold a <fragment>
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            FrameLayout parent = new FrameLayout(activity);
            // The parent supplies layout params, but the inflated view is not attached to it.
            ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), layout.getInt(null), parent, false);

            assertNotNull(layout.getName(), binding);
            assertEquals(layout.getName(), bindingClass, binding.getClass());
            for (Field field : bindingClass.getDeclaredFields()) {
                // Only public instance fields are checked, since those hold the views and included
                // bindings; static fields are skipped.
                if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(layout.getName() + "." + field.getName(), field.get(binding));
                }
            }
            mapped++;
        }
        // The count must match exactly, so the test also fails when a layout gains or loses its
        // binding class.
        assertEquals(101, mapped);
    }
}
