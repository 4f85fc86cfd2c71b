/*
 * Single-method contract: implementers supply a no-argument dispose() that returns nothing.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util;

public interface Disposable {
    void dispose();
}
