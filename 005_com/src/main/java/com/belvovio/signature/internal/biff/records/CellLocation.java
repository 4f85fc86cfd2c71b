/*
 * Pairs a RangeOwner with an int index and has no behavior of its own.
 */
package com.belvovio.signature.internal.biff.records;

class CellLocation {
    RangeOwner owner;
    int index;
}
