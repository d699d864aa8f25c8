/* Stand-in for the YZX platform SDK and its server. */
package com.lanlevio.platfrom.core.itf;

public interface YZXSDKInitCallback {
    void initSuc();
}
