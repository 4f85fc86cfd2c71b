/*
 * Extends the raw Iterator with a current index, an item format and an element list, plus skip, an
 * end test, index and range setters, and reset.
 */
package com.belvovio.signature.internal.biff.records;

import java.util.Iterator;

interface RecordIterator extends Iterator {
    int getIndex();

    ListItemFormat getItemFormat();

    ElementList getElements();

    void skip();

    boolean isAtEnd();

    void setRange(int value, int index);

    void setIndex(int value);

    void reset();
}
