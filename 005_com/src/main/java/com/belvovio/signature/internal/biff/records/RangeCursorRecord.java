/*
 * A RangeBlock over the item's parent range that also carries a RangeIterator cursor.
 */
package com.belvovio.signature.internal.biff.records;

class RangeCursorRecord extends RangeBlock {
    RangeIterator cursor;

    RangeCursorRecord(Item item, RangeIterator cursor) {
        super(item, item.getParent().getRange());
        this.cursor = cursor;
    }
}
