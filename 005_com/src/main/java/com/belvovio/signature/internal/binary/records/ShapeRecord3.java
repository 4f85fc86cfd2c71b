/*
 * Abstract RecordBase subtype with no members of its own; IdRecord extends it.
 */
package com.belvovio.signature.internal.binary.records;

public abstract class ShapeRecord3 extends RecordBase
{
}
