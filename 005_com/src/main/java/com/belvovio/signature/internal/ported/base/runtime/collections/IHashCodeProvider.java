/*
 * Supplies hash codes for objects independently of their own hashCode.
 */
package com.belvovio.signature.internal.ported.base.runtime.collections;

@Deprecated
public interface IHashCodeProvider {
    int hashCode(Object obj);
}
