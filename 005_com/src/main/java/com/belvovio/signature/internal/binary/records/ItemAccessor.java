/*
 * Gives access to a link record and three string items of a record.
 */
package com.belvovio.signature.internal.binary.records;

public interface ItemAccessor
{
    PenRecord getLinkRecord();
    CStringRecord getFirstItem();
    CStringRecord getSecondItem();
    CStringRecord getThirdItem();
}
