// Stand-in for the ad SDK's error (not in the repo).
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
