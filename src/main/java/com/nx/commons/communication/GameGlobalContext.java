/*
 * Holds per-thread request data copied from a GameRequestHeader, so code running later on the same
 * thread can read the user id, locale, device and client details without passing the header
 * around. getContext lazily creates one instance per thread and reuses it. init fills every field
 * from a header except the client IP, which only setClientIp sets.
 */
package com.nx.commons.communication;

import com.nx.commons.communication.protocol.GameRequestHeader;
import com.nx.commons.lang.pool.ThreadLocalPool;

public class GameGlobalContext {
    private long uid;
    private String locale;
    private String deviceId;
    private String mac;
    private String nickName;
    private String localeZone;
    private String resolution;
    private String osType;
    private String osVersion;
    private String dtype;
    private String clientIp;
    private String sk;
    private String network;

    private static final ThreadLocal<GameGlobalContext> context = ThreadLocalPool.createThreadLocal();

    public static GameGlobalContext getContext() {
        // The first call on a thread creates and stores a new context, so callers never get null;
        // later calls on that thread return the same object.
        GameGlobalContext nxRuntimeContext = context.get();
        if (nxRuntimeContext == null) {
            nxRuntimeContext = new GameGlobalContext();
            context.set(nxRuntimeContext);
        }
        return nxRuntimeContext;
    }

    /**
     * Overwrites each header-derived field on every call, so a reused thread context carries only
     * the latest header's values, while clientIp keeps whatever was set before.
     */
    public void init(GameRequestHeader header) {
        this.uid = header.getUserId();
        locale = header.getLocale();
        deviceId = header.getDeviceId();
        mac = header.getMac();
        nickName = header.getNickName();
        localeZone = header.getLocaleZone();
        resolution = header.getResolution();
        osType = header.getOsType();
        osVersion = header.getOsVersion();
        dtype = header.getDtype();
        sk = header.getSk();
        network = header.getNetwork();
    }

    public final long getUid() {
        return this.uid;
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

    public final String getLocaleZone() {
        return localeZone;
    }

    public final String getResolution() {
        return resolution;
    }

    public final String getOsType() {
        return osType;
    }

    public final String getOsVersion() {
        return osVersion;
    }

    public final String getDtype() {
        return dtype;
    }

    public final String getClientIp() {
        return clientIp;
    }

    public final void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public final String getSk() {
        return sk;
    }

    public final String getNetwork() {
        return network;
    }

}
