package com.dormedex.drinking;

import android.app.Activity;

import appstore.AppStoreBilling;

/**
 * Keeps whether the premium purchase is owned, as the app store's billing service answers.
 */
public class PremiumUtils {

    private static final String PREMIUM_SKU = "premium";

    private static PremiumUtils self;

    private boolean mPremiumOwned = false;

    public static PremiumUtils get() {
        if (self == null) {
            self = new PremiumUtils();
        }
        return self;
    }

    public void initialiseInAppPurchases(Activity activity) {
        mPremiumOwned = AppStoreBilling.isPurchased(activity, PREMIUM_SKU);
    }
}
