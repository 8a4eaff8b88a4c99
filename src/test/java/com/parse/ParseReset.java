package com.parse;

/**
 * Robolectric starts the app, and so initialises Parse, for every test in one JVM: this undoes
 * that initialisation between tests.
 */
public class ParseReset {

    public static void reset() {
        ParseQuery.clearAllCachedResults();
        // What Parse.destroy does, less stopping the offline queue: initialise builds that queue in
        // the background, without the network-state permission it can't stop, and it may arrive at
        // any moment, so it is only dropped here.
        Parse.eventuallyQueue = null;
        ParseCorePlugins.getInstance().reset();
        ParsePlugins.reset();
    }
}
