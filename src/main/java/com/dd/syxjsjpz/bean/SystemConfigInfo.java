package com.dd.syxjsjpz.bean;

/** The app's system config from the server (Java: callers use both isFree and isFree()). */
public class SystemConfigInfo {
    /** Free mode: everything unlocked, VIP entries hidden. */
    private boolean free = false;
    /** 0 = offer the in-app permission dialog after a denial, else only a toast. */
    private int value = 0;
    /** "label_number": the part before "_" is the label, after it the number. */
    private String telNumber = "客服电话_4000000000";
    /** 1 = signing off: the VIP page is the package page. */
    private Integer signMemStatus = null;

    public boolean isFree() {
        return free;
    }

    public int getValue() {
        return value;
    }

    public String getTelNumber() {
        return telNumber;
    }

    /**
     * Integer, not int: the default is null, so unboxing without a check throws
     * NullPointerException.
     */
    public Integer getSignMemStatus() {
        return signMemStatus;
    }
}
