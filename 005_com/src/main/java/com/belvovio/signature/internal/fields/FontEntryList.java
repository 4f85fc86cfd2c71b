/*
 * A PlcfBase built with argument 0 whose items are returned cast to PropertyRecord.
 */
package com.belvovio.signature.internal.fields;

final class FontEntryList extends PlcfBase
{
    FontEntryList() {
        super(0);
    }
    
    final PropertyRecord getFontEntryAt(final int n) {
        return (PropertyRecord)super.getItem(n);
    }
}
