/*
 * Callback pair that receives either a success payload string or an error message.
 */
package com.synovex.bhz.net.tool;

public interface OnSuccessAndFaultListener {
    void onSuccess(String jsonStr);
    void onFault(String errorMsg);
}
