package com.dd.syxjsjpz.net.interceptors;

/** Result of a ServerApi call, delivered on the main thread; code, msg and data are never null in onError. */
public interface OnResponseListener {
    void onSuccess(Object data);

    /**
     * code is "-1" for a network failure, "-2" for an unreadable reply, and otherwise the server's
     * own code.
     */
    void onError(String code, String msg, String data);
}
