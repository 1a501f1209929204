/*
 * Holds only retCode, which JSON encodes by enum name, e.g. "OK".
 */
package com.nx.commons.communication.protocol;

/**
 * 响应头: the ret code, OK until set.
 */
public class GameResponseHeader {
    private ResponseCode retCode = ResponseCode.OK;

    public void setRetCode(ResponseCode retCode) {
        this.retCode = retCode;
    }
}
