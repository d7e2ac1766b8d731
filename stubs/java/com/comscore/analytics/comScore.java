// Stand-in for the legacy comScore analytics SDK, which no registry serves: it only keeps whether
// the app was last told to be in the foreground. It measures and sends nothing.
package com.comscore.analytics;

public class comScore {

    private static boolean foreground;

    public static void onEnterForeground() {
        foreground = true;
    }

    public static void onExitForeground() {
        foreground = false;
    }

    public static boolean isInForeground() {
        return foreground;
    }
}
