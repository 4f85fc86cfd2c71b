/*
 * Declares a copyable run of text whose text and highlight flag can be both read and set. Its
 * start, length, offset, index, strike and hidden values can only be set. It also exposes a
 * TextFormat and a ShapeCollection.
 */
package com.belvovio.signature.internal.biff.records;

interface TextRunStyle extends com.belvovio.signature.internal.office.biff.records.runtime.system.Copyable {
    TextFormat getTextFormat();

    void setStart(int value);

    String getText();

    void setText(String value);

    boolean isHighlighted();

    void setHighlighted(boolean value);

    void setLength(int value);

    void setOffset(int value);

    void setStrike(boolean value);

    void setHidden(boolean value);

    void setIndex(int value);

    ShapeCollection getShapes();
}
