/*
 * Declares indexed access to ParagraphStyle entries and to their indent levels.
 */
package com.belvovio.signature.internal.biff.records;

interface ParagraphList {
    ParagraphStyle get(int index);

    int getIndentLevel(int index);
}
