/*
 * Adds a text layout pass on top of the base page rendering. The base renderer builds the element
 * list first. A font resolver is then taken from the context of a page's document, or is the
 * default resolver when no page has one. A TextLayoutPass built from the export options visits
 * that list before it is returned.
 */
package com.aspose.note;

import com.aspose.note.internal.CollectionHelper;
import com.aspose.note.internal.ExportSettings;
import com.aspose.note.internal.system.Predicate;
import com.aspose.note.system.collections.Generic.IGenericList;

class ExportPagesWriter extends PageRenderer {
    private final ExportSettings exportSettings;

    public ExportPagesWriter(SaveOptions exportParameters, PageApplier pageApplier, ExportSettings exportSettings) {
        super(exportParameters, pageApplier);
        this.exportSettings = exportSettings;
    }

    @Override
    public ChildElementList renderPages(IGenericList<Page> pages){
        ChildElementList result = super.renderPages(pages);
        // CollectionHelper.find picks a page whose document and document context are both
        // non-null; the null check below covers the case where none qualifies.
        Page page = CollectionHelper.find(pages, new Predicate<Page>() {
            @Override
            public boolean test(Page page) {
                return page.getDocument() != null && page.getDocument().getDocumentContext() != null;
            }
        });
        // Stays the default for an empty page list or for pages that are not attached to a
        // document with a context.
        FontResolver fontResolver = FontResolver.DEFAULT;
        if(page != null){
            fontResolver = page.getDocument().getDocumentContext();
        }
        new TextLayoutPass(exportSettings.getOptions(), fontResolver).accept(result);
        return result;
    }
}
