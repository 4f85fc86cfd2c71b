/*
 * Finds this field's result section through the document's result locator.
 */
package com.belvovio.signature.internal.fields;

public class ContentField extends Field2
{
    @Override
    final SectionNode2 getResultObject() throws Exception {
        return getDocument().getResultLocator().findResult(getDocument12());
    }
}
