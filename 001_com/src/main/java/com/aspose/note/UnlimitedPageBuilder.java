/*
 * Supplies Integer.MAX_VALUE as the page limit that PageBuilder2 passes to every buildPages call.
 */
package com.aspose.note;

import com.aspose.note.internal.DocumentData;

class UnlimitedPageBuilder extends PageBuilder2 {
    public UnlimitedPageBuilder(ModelFactory modelFactory, DocumentData source, Document document) {
        super(modelFactory, source, document);
    }

    @Override
    protected int getPageLimit() {
        return Integer.MAX_VALUE;
    }
}
