/*
 * Fills a StyleTable at construction. Nine codes map to single values through putCode, and three
 * more map to one-element BytePattern arrays; codes 42 and 50 share value 8.
 */
package com.aspose.tasks;

class FieldMappingTable extends StyleTable {

    FieldMappingTable() {
        this.putCode(41, 4);
        this.putCode(42, 8);
        this.putCode(44, 12);
        this.putCode(47, 0);
        this.putCode(45, 16);
        this.putCode(46, 32);
        this.putCode(49, 22);
        this.putCode(48, 23);
        this.putCode(50, 8);
        this.putSecondItems(53, new BytePattern[] {new BytePattern(8, 32)});
        this.putSecondItems(52, new BytePattern[] {new BytePattern(9, 2)});
        this.putSecondItems(54, new BytePattern[] {new BytePattern(8, 16)});
    }
}
