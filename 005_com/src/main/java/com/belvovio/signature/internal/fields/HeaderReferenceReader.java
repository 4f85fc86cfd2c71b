/*
 * Reads a header or footer reference from section properties. It collects the reference's type and
 * id attributes, then reads the referenced part into a new HeaderFooter story. Finally it attaches
 * that story to the section that owns the current node. The part reader pushed for the id is
 * popped before the owning section is looked up from the current node.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;

final class HeaderReferenceReader
{
    private static final ElementNameTable HEADER_REFERENCE_NAMES;
    
    static void readHeaderReference(final AbstractNodeWriter abstractNodeWriter) throws Exception {
        final AbstractDocumentReader abstractDocumentReader = (AbstractDocumentReader)abstractNodeWriter;
        final WmlElementReader settings = abstractDocumentReader.getSettings();
        // Any element name other than headerReference is treated as a footer reference.
        final boolean isHeader = "headerReference".equals(settings.getLocalName());
        String type = null;
        String id = null;
        // Attributes other than type and id are ignored; either one stays null when absent and is
        // passed on as null.
        while (settings.moveToNextAttribute()) {
            switch (HeaderReferenceReader.HEADER_REFERENCE_NAMES.indexOf(settings.getLocalName())) {
                case 0: {
                    type = settings.getValue();
                    continue;
                }
                case 1: {
                    id = settings.getValue();
                    continue;
                }
            }
        }
        final HeaderFooter headerFooter = new HeaderFooter(abstractDocumentReader.getStyles(), SectionTypeConverter.toHeaderFooterType(type, isHeader));
        abstractDocumentReader.pushPartReader(id);
        // Front-shape mode is on only while the part's story is read, and it is switched off
        // before the reader is popped.
        abstractDocumentReader.setFrontShapeMode(true);
        DocumentServices.getPartFactory();
        abstractDocumentReader.readStory(headerFooter);
        headerFooter.isLinkedToPrevious(false);
        abstractDocumentReader.setFrontShapeMode(false);
        abstractDocumentReader.popReader();
        final Paragraph2 paragraph2;
        // Inside a paragraph, the section comes from that paragraph; otherwise the current node
        // itself is cast to Body.
        final Body body = ((paragraph2 = Adapters.safeCast(abstractDocumentReader.getCurrentNode(), Paragraph2.class)) != null) ? (Body)paragraph2.getSection() : ((Body)abstractDocumentReader.getCurrentNode());
        final BaseSectionBuilder baseSectionBuilder = body.getParentSection();
        abstractDocumentReader.addHeaderFooter(baseSectionBuilder, headerFooter);
    }
    
    static {
        HEADER_REFERENCE_NAMES = new ElementNameTable(new String[] { "type", "id" });
    }
}
