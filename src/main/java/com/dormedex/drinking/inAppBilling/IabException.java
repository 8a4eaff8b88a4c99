package com.dormedex.drinking.inAppBilling;

/**
 * Exception thrown when something went wrong with in-app billing.
 */
@SuppressWarnings("serial")
public class IabException extends Exception {
    IabResult mResult;

    /**
     * Wraps a result that has no underlying cause.
     */
    public IabException(IabResult r) {
        this(r, null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(IabResult r, Exception cause) {
        // The exception message comes from the result, so r must not be null.
        super(r.getMessage(), cause);
        mResult = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** Returns the Iab failure result associated with this exception. */
    public IabResult getResult() { return mResult; }
}
