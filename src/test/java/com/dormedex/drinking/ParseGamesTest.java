/*
 * Runs one local Python server for the whole class on port 1337 over a temp folder; each test
 * writes that folder's Game.json before starting the app, then waits for the answer to reach the
 * list.
 */
package com.dormedex.drinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dormedex.drinking.activities.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

/**
 * Runs the app against the Parse stand-in, stubs/parse_server.py, serving games from a folder of
 * the test's own.
 */
public class ParseGamesTest extends AppTest {

    private static Path sData;
    private static Process sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sData = Files.createTempDirectory("parse");
        // Takes the data folder and port; inheritIO puts its output alongside the test's.
        sServer = new ProcessBuilder("python3", "stubs/parse_server.py", sData.toString(), "1337")
                .inheritIO().start();
        // Retries a connection every 100 ms until the server accepts, rethrowing the last failure
        // once more than 10 s have passed.
        for (int waited = 0; ; waited += 100) {
            try (Socket socket = new Socket("localhost", 1337)) {
                return;
            } catch (IOException notYet) {
                if (waited > 10000) {
                    throw notYet;
                }
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        sServer.destroy();
    }

    @Test
    public void theServersGamesReplaceTheBundledOnesSortedByTitle() throws Exception {
        // The folder is shared by all tests in the class, so the file is overwritten.
        Files.copy(Paths.get("stubs/data/Game.json"), sData.resolve("Game.json"), StandardCopyOption.REPLACE_EXISTING);
        HomeActivity home = startApp();

        awaitParseAnswer();

        // Six games from the server replace the twelve bundled ones, in title order.
        assertEquals(Arrays.asList("Beer Pong", "Boat Race", "Kings #1", "Ring of Fire", "Thumper",
                "Waterfall"), rows(home));
    }

    @Test
    public void anEmptyAnswerKeepsTheBundledGames() throws Exception {
        // An empty array: the list keeps the twelve bundled games.
        Files.write(sData.resolve("Game.json"), "[]".getBytes(StandardCharsets.UTF_8));
        HomeActivity home = startApp();

        awaitParseAnswer();

        assertEquals(12, rows(home).size());
        assertTrue(rows(home).contains("Celebrity"));
    }
}
