/*
 * Declares a listener that is given a Session and checks a string array, reporting a boolean.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.session;

public interface Listener
{
    void setCallback(Session session);

    boolean validate(String[] evidence);
}
