/*
 * Extends BaseEntry with a length and a RangeCursor that is read, set and rebound per EvalContext.
 */
package com.belvovio.signature.internal.biff.records;

interface FontEntry extends BaseEntry {
    RangeCursor getCursor(EvalContext context);

    void setCursor(EvalContext context, RangeCursor cursor);

    FontEntry withContext(EvalContext context);

    int getLength();
}
