/*
 * Holds up to three pending margin values for one target, where a null value means that margin is
 * left unchanged.
 */
package com.belvovio.signature.internal.fields;

final class MarginEntry {
    ElementAttributes target;
    Object firstValue;
    Object secondValue;
    Object thirdValue;

    MarginEntry(ElementAttributes target) {
        this.target = target;
    }
}
