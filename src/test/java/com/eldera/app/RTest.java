/*
 * Walks every nested class of R by reflection and checks each field against the resource its value
 * resolves to, both the type name and the entry name. It then opens a bundled font and an image
 * from packaged npm assets to check that they load.
 */
package com.eldera.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void everyIdNamesItsResourceAndTheNpmAssetsAreThePackagesOwn() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // The field name is the assertion message, so a failure names the offending field.
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                // Entry names may contain dots that field names cannot, so "a.b" must match the
                // field a_b.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
        byte[] head = new byte[4];
        try (InputStream font = res.openRawResource(R.raw.node_modules_expogooglefonts_mukta_400regular_mukta_400regular)) {
            font.read(head);
        }
        // All four leading bytes of the raw font must equal the expected header.
        assertArrayEquals(new byte[] {0, 1, 0, 0}, head);
        // The decoded bitmap must be wider than one pixel.
        assertTrue(BitmapFactory.decodeResource(res, R.drawable.node_modules_exporouter_assets_sitemap).getWidth() > 1);
    }
}
