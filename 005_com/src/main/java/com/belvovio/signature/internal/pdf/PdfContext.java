/*
 * Shared state for one PDF write. It numbers objects, keeps field names unique, and holds the
 * resource cache, resource set and cross-reference table. Lookups of destinations, pages,
 * annotations, document info, form and encryption are forwarded to the document writer. Tagging
 * and PDF/A settings come from the bookmark reference element passed to the constructor.
 */
package com.belvovio.signature.internal.pdf;

import java.util.HashMap;

public final class PdfContext {
    private ResourceCache cache;
    private int objectCounter;
    private PdfDocumentWriter writer;
    private ResourceSet resourceSet;
    private BookmarkIndexRefElement bookmarkRef;
    private HashMap usedNames;
    private float minValue;
    private XrefTable xref;

    public PdfContext(PdfDocumentWriter writer, BookmarkIndexRefElement bookmarkRef) {
        this.cache = new ResourceCache();
        // The minimum value starts at -Float.MAX_VALUE; Catalog passes it into the open-action
        // destination.
        this.minValue = -3.4028235E+38f;
        this.xref = new XrefTable();
        this.writer = writer;
        this.resourceSet = new ResourceSet();
        this.bookmarkRef = bookmarkRef;
        this.usedNames = new HashMap();
    }

    final int nextId() {
        // The counter is incremented before it is returned, so the first id handed out is 1.
        return ++this.objectCounter;
    }

    /**
     * An empty name becomes "AcroFormField". The first use of a name returns it unchanged; a
     * repeat gets the id appended, so a second "Name" with id 7 yields "Name_7". Suffixed names
     * are not recorded as used.
     */
    final String uniqueName(String value, int id) {
        if (!StringHelper2.isNotEmpty(value)) {
            value = "AcroFormField";
        }
        if (this.usedNames.containsKey(value)) {
            return StringHelper.format("{0}_{1}", value, id);
        }
        this.usedNames.put(value, null);
        return value;
    }

    final void registerEntry(final int level, final String value) {
        this.bookmarkRef.getEntryRegistry().register(2, 5, value);
    }

    public final BookmarkIndexRefElement getBookmarkRef() {
        return this.bookmarkRef;
    }

    final DestinationMap getDestinations() {
        return this.writer.getDestinations();
    }

    final PagesTree getPages() {
        return this.writer.getPages();
    }

    final AnnotationRegistry getAnnotations() {
        return this.writer.getAnnotations();
    }

    final IndexSourceTitleElement getResources() {
        return this.writer.getResources();
    }

    final DocumentInfo getDocumentInfo() {
        return this.writer.getDocumentInfo();
    }

    final AcroForm getAnnotationList() {
        return this.writer.getAnnotationList();
    }

    final Encryption getEncryption() {
        return this.writer.getEncryption();
    }

    final ResourceSet getResourceSet() {
        return this.resourceSet;
    }

    final boolean isTagged() {
        return this.bookmarkRef.isTagged();
    }

    final boolean isPdfA() {
        return this.bookmarkRef.isPdfA();
    }

    final String getLanguage() {
        return this.writer.getLanguage();
    }

    final ResourceCache getCache() {
        return this.cache;
    }

    final float getMinValue() {
        return this.minValue;
    }

    final void setMinValue(final float value) {
        this.minValue = value;
    }

    public final XrefTable getXref() {
        return this.xref;
    }
}
