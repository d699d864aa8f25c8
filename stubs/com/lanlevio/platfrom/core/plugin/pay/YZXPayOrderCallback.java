/* Stand-in for the YZX platform SDK and its server. */
package com.lanlevio.platfrom.core.plugin.pay;

public interface YZXPayOrderCallback {
    void order(YZXPayParams params);
}
