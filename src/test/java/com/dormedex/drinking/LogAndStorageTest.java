/*
 * Checks that utils.Log writes only messages at or above the build's logging level, and that
 * StorageUtils.openRawResource returns a raw resource's text or null for an unknown id.
 */
package com.dormedex.drinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dormedex.drinking.utils.Log;
import com.dormedex.drinking.utils.StorageUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class LogAndStorageTest extends AppTest {

    @Test
    public void logPrintsOnlyAtOrAboveTheBuildsLevel() {
        Log.v("LogTest", "verbose");
        Log.d("LogTest", "debug");
        Log.i("LogTest", "info");
        Log.w("LogTest", "warning");
        Log.e("LogTest", "error");
        // devLog prints nothing either at the WARNING level.
        Log.devLog("LogTest", "development");

        List<String> printed = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogTest")) {
            printed.add(item.msg);
        }
        assertEquals(Log.LogLevel.WARNING, BuildSettings.getLoggingLevel());
        // Only warning and error reach the log, in the order called.
        assertEquals(List.of("warning", "error"), printed);
    }

    @Test
    public void openRawResourceGivesTheTextOrNull() {
        String games = StorageUtils.openRawResource(RuntimeEnvironment.getApplication(), R.raw.games);
        assertTrue(games.startsWith("[\n {\n  \"objectId\": \"bndl01\",\n  \"title\": \"Ring of Fire\""));

        // Resource id 0 is never a valid id in Android, so null is expected.
        assertNull(StorageUtils.openRawResource(RuntimeEnvironment.getApplication(), 0));
    }
}
