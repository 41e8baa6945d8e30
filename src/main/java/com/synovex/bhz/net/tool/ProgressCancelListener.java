/*
 * Hook for cancelling work tied to a progress indicator; OnSuccessAndFaultSub implements it by
 * disposing its subscription.
 */
package com.synovex.bhz.net.tool;

public interface ProgressCancelListener {
    void onCancelProgress();
}
