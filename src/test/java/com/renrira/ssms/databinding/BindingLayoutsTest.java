/*
 * Inflates every generated binding class under the app's theme and fails, naming the file, if an
 * inflate call returns null. The class list comes from the file names in the databinding source
 * directory, so a new binding is covered without changing the test. A class without a public
 * static inflate(LayoutInflater) fails through the reflection exception.
 */
package com.renrira.ssms.databinding;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Every binding inflates its layout and finds each of its views with the declared type. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.renrira.ssms.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The relative path is resolved against the working directory. If the directory is not
        // found there, dir.list() returns null and the loop throws NullPointerException.
        File dir = new File("src/main/java/com/renrira/ssms/databinding");
        for (String name : dir.list()) {
            // Each file name without ".java" is taken as the simple class name, so a file that
            // names no class fails Class.forName.
            Class<?> type = Class.forName("com.renrira.ssms.databinding." + name.replace(".java", ""));
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            // inflate is static, so it is invoked with a null receiver.
            assertNotNull(name, inflate.invoke(null, inflater));
        }
    }
}
