/*
 * Callback that receives a record tree through its single visit method.
 */
package com.belvovio.signature.internal.binary.records;

public interface Visitor
{
    void visit(RecordTree record);
}
