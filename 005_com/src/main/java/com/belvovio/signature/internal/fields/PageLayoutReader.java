/*
 * Reads one page-layout element from the importer's XML stream into a FrameState and then
 * registers that state as a style. The first loop walks the element's attributes, keeping the name
 * and passing page-usage to emitFormatting instead of storing it. The second loop walks child
 * elements until page-layout closes. It applies the layout properties through PageLayoutWriter and
 * reads the two frame styles into the primary and secondary frames. Registration comes last, so
 * the style is added only once both passes have filled the state.
 */
package com.belvovio.signature.internal.fields;

final class PageLayoutReader {
    private static final com.belvovio.signature.internal.pdf.ElementNameTable attributeNames = new com.belvovio.signature.internal.pdf.ElementNameTable(new String[]{"page-layout-properties", "header-style", "footer-style"});

    static void readPageLayout(OdfImporter importer) throws Exception {
        FrameState state = new FrameState();
        XmlReader xmlReader = importer.getXmlReader();
        while (xmlReader.hasNext()) {
            if ("name".equals(xmlReader.getLocalName())) {
                state.setName(xmlReader.getValue());
                continue;
            }
            // page-usage is not kept in the state; it only goes to emitFormatting.
            if ("page-usage".equals(xmlReader.getLocalName()))
                importer.emitFormatting(256, false, "style:page-layout");
        }
        xmlReader = importer.getXmlReader();
        while (xmlReader.isAt("page-layout")) {
            String name = xmlReader.getLocalName();
            switch (attributeNames.indexOf(name)) {
                case 0:
                    PageLayoutWriter.applyPageLayout(importer, state);
                    // Matched children continue past the skip below, which is reached only by
                    // names with no case in the table.
                    continue;
                case 1:
                    state.setPrimaryFrame(ShapeUtils.readFrame(importer, name));
                    continue;
                case 2:
                    state.setSecondaryFrame(ShapeUtils.readFrame(importer, name));
                    continue;
            }
            xmlReader.skip();
        }
        // The style is added as automatic or not, depending on the importer's current mode.
        importer.getStyleRegistry().addStyle(state, importer.isAutomatic(), true);
    }
}
