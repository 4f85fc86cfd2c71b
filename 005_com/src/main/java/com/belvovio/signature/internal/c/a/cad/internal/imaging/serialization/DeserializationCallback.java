/*
 * Declares a one-method callback contract that is handed the sending object.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.serialization;

public interface DeserializationCallback {

    void onDeserialization(Object sender);
}
