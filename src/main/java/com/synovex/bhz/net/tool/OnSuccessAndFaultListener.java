/*
 * Callbacks that OnSuccessAndFaultSub invokes on the main thread, one per finished request.
 */
package com.synovex.bhz.net.tool;

public interface OnSuccessAndFaultListener {
    /** The envelope's data as JSON text, empty when it holds none. */
    void onSuccess(String result);

    void onFault(String errMsg);
}
