/*
 * Declares a copyable paragraph format whose indent, spacing, alignment, line spacing, pagination
 * flags, style name and level can only be set. Its ImageData and BorderStyle are exposed through
 * getters.
 */
package com.belvovio.signature.internal.biff.records;

interface ParagraphStyle extends com.belvovio.signature.internal.office.biff.records.runtime.system.Copyable {
    ImageData getImage();

    void setIndent(double value);

    void setKeepTogether(boolean value);

    void setKeepWithNext(boolean value);

    void setSpaceBefore(double value);

    void setSpaceAfter(double value);

    void setWidowControl(boolean value);

    void setStyleName(String value);

    void setAlignment(int value);

    void setLineSpacing(int value);

    BorderStyle getBorder();

    void setLevel(int value);
}
