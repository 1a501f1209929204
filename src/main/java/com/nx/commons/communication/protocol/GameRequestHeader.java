/*
 * Carries the caller's details decoded from the request's JSON header; with only getters, values
 * come solely from decoding, and a missing key leaves its field at the Java default, 0 for userId
 * and null for the strings. SessionChecker reads userId and sk and passes them to the session
 * validator.
 */
package com.nx.commons.communication.protocol;

/**
 * 请求头: the caller's details, read into GameGlobalContext.
 */
public class GameRequestHeader {
    /**
     * Primitive, so an absent userId reads as 0, never null.
     */
    private long userId;
    private String locale;
    private String deviceId;
    private String mac;
    private String nickName;
    private String localeZone;
    private String resolution;
    private String osType;
    private String osVersion;
    private String dtype;
    /**
     * Session key that SessionChecker hands, with userId, to SessionValidator.validate.
     */
    private String sk;
    private String network;

    public long getUserId() {
        return userId;
    }

    public String getLocale() {
        return locale;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMac() {
        return mac;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLocaleZone() {
        return localeZone;
    }

    public String getResolution() {
        return resolution;
    }

    public String getOsType() {
        return osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDtype() {
        return dtype;
    }

    public String getSk() {
        return sk;
    }

    public String getNetwork() {
        return network;
    }
}
