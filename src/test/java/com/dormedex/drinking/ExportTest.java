/*
 * Exports the games loaded into GamesHolder to Drinking/games.json on external storage and checks
 * the file against the bundled raw games JSON.
 */
package com.dormedex.drinking;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.dormedex.drinking.database.GamesHolder;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ExportTest extends AppTest {

    @Test
    public void exportWritesEachGamesFieldsToDrinkingGamesJson() throws Exception {
        // Fills GamesHolder before export so there are games to write.
        GamesHolder.getInstance().update(RuntimeEnvironment.getApplication());

        GamesHolder.getInstance().saveAllGamesToFile(RuntimeEnvironment.getApplication());

        File file = new File(Environment.getExternalStorageDirectory(), "Drinking/games.json");
        JSONArray games = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        JSONArray bundled = new JSONArray(GamesHolder.readRawTextFile(RuntimeEnvironment.getApplication(), R.raw.games));
        // Same count first, so a missing or extra game fails here.
        assertEquals(bundled.length(), games.length());
        // Compared by index, so the export must keep the bundled order; only these eight keys are
        // checked, other fields are not.
        for (int i = 0; i < bundled.length(); i++) {
            for (String key : new String[]{"title", "intox_rating", "min_players", "max_players", "cards", "dice", "cups", "paper"}) {
                assertEquals(key, bundled.getJSONObject(i).get(key), games.getJSONObject(i).get(key));
            }
        }
    }
}
