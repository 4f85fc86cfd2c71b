/*
 * Holds no state; its only member is a public no-argument constructor.
 */
package com.belvovio.signature.internal.font2;

class EmptyHolder {
    public EmptyHolder() {
    }
}
