/*
 * Declares a position with an index and a settable long offset, plus a step to the next position.
 */
package com.aspose.email;

interface ImapPosition
{
    int getIndex();

    long getOffset();

    void setOffset(long offset);

    ImapPosition next();
}
