/*
 * Declares int queries: size, an emptiness check, the whole value array, a value by index and a
 * lookup by key.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.contracts;

public interface NodeContainer {
    int size();

    int[] getValues();

    boolean isEmpty();

    int getValue(int index);

    int lookup(int key);
}
