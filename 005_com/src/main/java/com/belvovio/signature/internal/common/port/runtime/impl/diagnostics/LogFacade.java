/*
 * Forwards info messages to Log.debug, so they appear at debug level.
 */
package com.belvovio.signature.internal.common.port.runtime.impl.diagnostics;

public class LogFacade {

    public static void logInfo(String msg) {
        Log.debug(msg);
    }

}
