/* Stand-in for the YZX platform SDK and its server. */
package com.lanlevio.platfrom.verify;

public class NTToken {
    private String sdkUserID;

    public String getSdkUserID() {
        return sdkUserID;
    }

    public void setSdkUserID(String sdkUserID) {
        this.sdkUserID = sdkUserID;
    }
}
