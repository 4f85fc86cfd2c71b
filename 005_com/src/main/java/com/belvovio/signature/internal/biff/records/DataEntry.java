/*
 * Plain holder for a date-time value, bytes, position, name, offsets and sizes; kind starts at 2.
 */
package com.belvovio.signature.internal.biff.records;

class DataEntry {
    DateTimeSource value;
    byte[] bytes;
    int rowIndex;
    int columnIndex;
    int kind;
    String entryName;
    int[] offsets;
    int[] sizes;
    String text;
    int count;

    DataEntry() {
        this.kind = 2;
    }
}
