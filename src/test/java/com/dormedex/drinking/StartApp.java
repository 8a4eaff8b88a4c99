package com.dormedex.drinking;

import com.dormedex.drinking.activities.HomeActivity;

import org.junit.Test;

/**
 * The app's start, with Robolectric as its host: launches SplashScreen as a user does and prints
 * the home screen that it opens, then again once the Parse server has answered (start
 * stubs/parse_server.py first to see its games). Run by the README's start command.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws InterruptedException {
        HomeActivity home = startApp();
        print(home);
        System.out.println("Waiting for the Parse server's answer...");
        awaitParseAnswer();
        print(home);
    }

    private static void print(HomeActivity home) {
        System.out.println("== " + home.getTitle() + " ==");
        for (String row : rows(home)) {
            System.out.println("  " + row);
        }
    }
}
