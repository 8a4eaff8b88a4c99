package appstore;

import android.content.Context;

/**
 * Stand-in for the app store's billing service, which can't be had here. Nothing can be bought
 * through it, so every purchase is answered as not owned.
 */
public final class AppStoreBilling {

    private AppStoreBilling() {
    }

    public static boolean isPurchased(Context context, String sku) {
        return false;
    }
}
