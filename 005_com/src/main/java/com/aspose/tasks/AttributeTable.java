/*
 * Fills the inherited StyleTable with fixed entries in its constructor. Keys 125 to 145 each get
 * one integer through putCode, and keys 146 to 151 each get a BytePattern array through
 * putSecondItems.
 */
package com.aspose.tasks;

class AttributeTable extends StyleTable {
    AttributeTable() {
        putCode(125, 0);
        putCode(126, 4);
        putCode(127, 8);
        putCode(128, 1);
        putCode(129, 8);
        putCode(130, 8);
        putCode(131, 2);
        putCode(132, 8);
        putCode(133, 20);
        putCode(134, 420);
        putCode(135, 0);
        putCode(136, 2);
        putCode(137, 4);
        putCode(138, 8);
        putCode(139, 14);
        putCode(140, 78);
        putCode(141, 88);
        putCode(142, 92);
        putCode(143, 72);
        putCode(144, 20);
        putCode(145, 32);
        // From key 146 on, the table takes pattern arrays instead of integers, and each array here
        // holds exactly one BytePattern.
        putSecondItems(146, new BytePattern[]{new BytePattern(8, 8)});
        putSecondItems(147, new BytePattern[]{new BytePattern(8, 16)});
        putSecondItems(148, new BytePattern[]{new BytePattern(8, 64)});
        putSecondItems(149, new BytePattern[]{new BytePattern(9, 1)});
        putSecondItems(150, new BytePattern[]{new BytePattern(8, 16)});
        putSecondItems(151, new BytePattern[]{new BytePattern(9, 4)});
    }
}
