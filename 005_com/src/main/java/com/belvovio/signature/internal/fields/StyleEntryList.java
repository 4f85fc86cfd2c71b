/*
 * A PlcfBase built with argument 0 whose items are returned cast to EmbeddedDataBlock.
 */
package com.belvovio.signature.internal.fields;

final class StyleEntryList extends PlcfBase
{
    StyleEntryList() {
        super(0);
    }

    final EmbeddedDataBlock getRecordAt(final int index) {
        return (EmbeddedDataBlock)super.getItem(index);
    }
}
