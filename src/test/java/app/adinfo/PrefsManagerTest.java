/*
 * Checks PrefsManager's stored records against a store emptied for each test: prefs() launches the
 * app, inits the singleton and clears it. The tests cover the daily online-time total kept under
 * local midnight keys, the activation, watch-video and retention states, the ad-info map keyed by
 * id, and the installed-package list joined by '|'. The second test pins the default time zone so
 * that its own midnight key matches the manager's, and restores it afterwards.
 */
package app.adinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;

import testutil.AppTest;

public class PrefsManagerTest extends AppTest {
    /**
     * The singleton outlives a test, so clearAll after init keeps values from earlier tests from
     * leaking in.
     */
    private PrefsManager prefs() {
        launch();
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.init(null);
        prefs.clearAll();
        return prefs;
    }

    private static Map<String, String> adInfo(String param1, String param2, String clickTime) {
        Map<String, String> info = new HashMap<>();
        info.put("param1", param1);
        info.put("param2", param2);
        info.put("clickTime", clickTime);
        return info;
    }

    @Test
    public void keepsOnlineTimeStatesAdInfosAndPackages() {
        PrefsManager prefs = prefs();
        // Records add up for the same day: 1000 + 500 gives 1500.
        prefs.updateDailyRecord(1000);
        prefs.updateDailyRecord(500);
        assertEquals(1500, prefs.getTodayRecord());

        prefs.saveTransformActiveState(PrefsManager.STATE_OK);
        prefs.saveWatchVideoState(PrefsManager.WATCH_STATE_OK);
        // The _OK states are not enough; only the _DONE states count as done.
        assertFalse(prefs.isActiveOrRetained());
        assertFalse(prefs.isWatchVideoDone());
        prefs.saveTransformActiveState(PrefsManager.STATE_DONE);
        prefs.saveWatchVideoState(PrefsManager.WATCH_STATE_DONE);
        assertTrue(prefs.isActiveOrRetained());
        assertTrue(prefs.isWatchVideoDone());
        // Moving activation back to NONE still counts as retained once next-day retention is DONE,
        // because either state is enough.
        prefs.saveTransformActiveState(PrefsManager.STATE_NONE);
        prefs.saveNextDayRetentionState(PrefsManager.RETENTION_STATE_DONE);
        assertTrue(prefs.isActiveOrRetained());

        prefs.saveAdInfo("a1", "p1", "ks", 123);
        prefs.saveAdInfo("a2", "p2", "gdt", 456);
        prefs.removeAdInfo("a1");
        // Only a2 is left, and its click time comes back as the string "456" under clickTime, with
        // the two params under param1 and param2.
        assertEquals(Collections.singletonMap("a2", adInfo("p2", "gdt", "456")), prefs.getAdInfos());

        assertFalse(prefs.hasInstalledPackages());
        prefs.addPackage("com.a");
        prefs.addPackage("com.b");
        assertTrue(prefs.hasInstalledPackages());
        assertTrue(prefs.containsPackage("com.b"));
        // Packages keep the order they were added in.
        assertEquals("com.a|com.b", prefs.getInstalledPackages());
    }

    @Test
    public void onlineTimeIsKeptUnderTodaysMidnightKey() {
        TimeZone zone = TimeZone.getDefault();
        // The key is the epoch second of local midnight, so this test and the manager must agree
        // on the zone; the finally block restores it for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            PrefsManager prefs = prefs();
            long today = LocalDate.now(ZoneId.of("Asia/Shanghai")).atStartOfDay(ZoneId.of("Asia/Shanghai")).toEpochSecond();
            // Seeds yesterday (today - 86400) with 5 and two days back with 7.
            prefs.putValue("" + (today - 86400), 5L);
            prefs.putValue("" + (today - 2 * 86400), 7L);
            prefs.updateDailyRecord(1000);
            assertEquals(1000L, prefs.getValue("" + today, 0L));
            // After today's update, yesterday's key is gone while the key from two days back still
            // holds 7, so only the previous day's entry is dropped.
            assertFalse(prefs.hasKey("" + (today - 86400)));
            assertEquals(7L, prefs.getValue("" + (today - 2 * 86400), 0L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void adInfoIsReplacedWholeAndEmptyIdsAreIgnored() {
        PrefsManager prefs = prefs();
        // Removing from an empty store creates no key, and getAdInfos stays null rather than
        // returning an empty map.
        prefs.removeAdInfo("a1");
        assertFalse(prefs.hasKey("HBBXSDKADINFOS"));
        assertNull(prefs.getAdInfos());
        prefs.saveAdInfo("a1", "p1", "ks", 123);
        // A second save for the same id replaces all three fields.
        prefs.saveAdInfo("a1", "p9", "csj", 789);
        // Empty and null ids are ignored on save, and an empty or unknown id is ignored on remove.
        prefs.saveAdInfo("", "p", "ks", 1);
        prefs.saveAdInfo(null, "p", "ks", 1);
        prefs.removeAdInfo("");
        prefs.removeAdInfo("nope");
        assertEquals(Collections.singletonMap("a1", adInfo("p9", "csj", "789")), prefs.getAdInfos());
    }

    @Test
    public void packagesMatchOnlyWholeNames() {
        PrefsManager prefs = prefs();
        prefs.addPackage("com.a");
        // An empty name is not stored.
        prefs.addPackage("");
        prefs.addPackage("com.b");
        assertEquals("com.a|com.b", prefs.getInstalledPackages());
        assertTrue(prefs.containsPackage("com.a"));
        // Only whole '|'-separated names match, so a prefix, a single letter, the separator itself
        // or "" all fail.
        assertFalse(prefs.containsPackage("com."));
        assertFalse(prefs.containsPackage("c"));
        assertFalse(prefs.containsPackage("|"));
        assertFalse(prefs.containsPackage(""));
    }
}
