/*
 * Builds its result range with the default range helper from ContentUtils.
 */
package com.belvovio.signature.internal.fields;

public class EmptyResultField extends Field2
{
    @Override
    final BarcodeResult getResultRange() throws Exception {
        return ContentUtils.createDefaultResultRange(this);
    }
}
