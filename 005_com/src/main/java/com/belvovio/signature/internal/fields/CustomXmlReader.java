/*
 * Unwraps customXml elements by reading their content as if the wrapper were absent. After
 * reporting an event, it drops the customXmlPr child and reads every other child with the reader
 * chosen by the level given at construction. The context is passed only to the level 3 and level 4
 * readers, and it is null when the two-argument constructor is used.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class CustomXmlReader {
    private ContentElementHandler2 writer;
    /**
     * Level must be 1 to 4; any other value makes read throw IllegalStateException on the first
     * content child.
     */
    private int level;

    private ParentContext context;

    private static final ElementNameTable nameIndex = new ElementNameTable("customXmlPr");

    CustomXmlReader(ContentElementHandler2 writer, int level) {
        this(writer, level, null);
    }

    CustomXmlReader(ContentElementHandler2 writer, int level, ParentContext context) {
        this.writer = writer;
        this.level = level;
        this.context = context;
    }

    final void read(AbstractNodeWriter writer) throws Exception {
        writer.reportEvent(1, 9, "Violation of i4i's patent #5,787,449. Custom xml will no longer be supported.");

        WmlElementReader settings = writer.getSettings();
        settings.moveToContent();
        while (settings.readChild("customXml")) {
            switch (nameIndex.indexOf(settings.getLocalName())) {
                case 0:
                    // Custom XML properties are ignored.
                    break;
                default:
                    // The content of the custom XML element is read as if the element were not there.
                    switch (this.level) {
                        case 1:
                            // Level 1 delegates to the stored handler and passes it the node
                            // writer.
                            this.writer.readElement(writer);
                            break;

                        case 2:
                            DocumentServices.getPartFactory().readBlockElement(writer);
                            break;

                        case 3:
                            ElementCloser.read(writer, this.context);
                            break;

                        case 4:
                            PictureShape.read(writer, this.context);
                            break;

                        default:
                            throw new IllegalStateException("Unexpected custom XML markup level.");
                    }
                    break;
            }
        }
    }
}
