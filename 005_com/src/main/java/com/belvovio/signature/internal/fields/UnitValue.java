/*
 * Version subtype whose constructor forwards only its first argument, passing zero for the others.
 */
package com.belvovio.signature.internal.fields;

final class UnitValue extends Version {
    UnitValue(int value, int type, int length) {
        super(value, 0, 0);
    }
}
