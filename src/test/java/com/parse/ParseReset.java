package com.parse;

/**
 * Robolectric starts the app, and so initialises Parse, for every test in one JVM: this undoes
 * that initialisation between tests.
 */
public class ParseReset {

    public static void reset() {
        ParseQuery.clearAllCachedResults();
        Parse.eventuallyQueue = null;
        Parse.destroy();
    }
}
