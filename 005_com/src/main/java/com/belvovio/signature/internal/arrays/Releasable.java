/*
 * Contract for objects that expose a single release operation.
 */
package com.belvovio.signature.internal.arrays;

public interface Releasable {

    void release();
}
