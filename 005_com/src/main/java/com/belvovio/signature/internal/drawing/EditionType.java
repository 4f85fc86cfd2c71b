/*
 * Lists two editions; getValues returns a clone of the values() array.
 */
package com.belvovio.signature.internal.drawing;

enum EditionType {
    Professional,
    Enterprise;

    public static EditionType[] getValues() {
        return (EditionType[]) values().clone();
    }
}
