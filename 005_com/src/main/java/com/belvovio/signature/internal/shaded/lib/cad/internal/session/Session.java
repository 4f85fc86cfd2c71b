/*
 * Declares a readiness check and a process call that takes a Listener and a string array.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.session;

public interface Session
{
    boolean isReady();

    boolean process(Listener listener, String[] evidence);
}
