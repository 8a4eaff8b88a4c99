/*
 * Abstract class holding one protected string constant, visible to subclasses and this package.
 */
package com.dormedex.drinking.utils;

abstract public class NetworkUtils {
    protected static final String TAG = "NetworkUtils";
}
