/*
 * Builds a Document from parsed DocumentData. For each page id in every section, it asks the model
 * factory for that page's versions, bounded by the subclass page limit. The last version is
 * appended as the document page and the others go into that page's history. Then root node, header
 * and property values are copied onto the document. getModel runs the full build on every call.
 */
package com.aspose.note;

import com.aspose.note.internal.CollectionHelper;
import com.aspose.note.internal.DocumentData;
import com.aspose.note.internal.SectionData;
import com.aspose.note.internal.core.Predicate;
import com.aspose.note.internal.model.NodeId;
import com.aspose.note.system.collections.Generic.IGenericEnumerable;

abstract class PageBuilder2 implements ModelSource {
    private final ModelFactory factory;
    private final DocumentData source;
    private final Document document;
    
    protected PageBuilder2(ModelFactory modelFactory, DocumentData source, Document document) {
        this.factory = modelFactory;
        this.source = source;
        this.document = document;
    }
    
    public final Document buildDocument() {
        addPages();
        document.setNodeId(this.source.getRootNode().getNodeId());
        document.setNotebookManagementEntityGuid(this.source.getRootNode().getEntityGuid().getValue());
        document.setFileFormat(FlagClassifier.classify(this.source.getHeader().getFileFormat().getValue()));
        document.setColorInternal(this.source.getProperties().getColor().toInternalColor());
        document.setDisplayName(this.source.getProperties().getDisplayName());
        document.setGuid(this.source.getHeader().getGuid().getValue());
        document.setCreationTimeInternal(this.source.getRootNode().getCreationTime().toDateTime());
        return document;
    }
    
    protected abstract int getPageLimit();
    
    private void addPages() {
        for (SectionData section : this.source.getRootNode().getSections()) {
            for (NodeId id : section.getPageIds()) {
                // The provider's model is an enumerable of pages. A page id that yields none adds
                // nothing, neither a page nor history.
                IGenericEnumerable pages = (IGenericEnumerable) this.factory.buildPages(document, source, id, getPageLimit()).getModel();
                if (CollectionHelper.count(pages) > 0) {
                    // The last entry in enumeration order becomes the page in the document tree.
                    final Page mainPage = (Page) CollectionHelper.last(pages);
                    document.appendChildLast(mainPage);
                    // every other page goes to the history of the main page
                    for (Object page : CollectionHelper.where(pages, new Predicate<Page>() {
                        @Override
                        public boolean test(Page page) {
                            // Reference comparison excludes only the main page object itself.
                            return page != mainPage;
                        }
                    })) {
                        // History entries are added in the enumeration order of the remaining
                        // pages.
                        document.getPageHistory(mainPage).addItem((Page) page);
                    }
                }
            }
        }
    }
    
    @Override
    public Object getModel() {
        return buildDocument();
    }
}
