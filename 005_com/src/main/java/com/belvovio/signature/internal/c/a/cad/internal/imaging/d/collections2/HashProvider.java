/*
 * Deprecated single-method contract that maps an object to an int hash.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections2;

@Deprecated
public interface HashProvider {
    int hash(Object obj);
}
