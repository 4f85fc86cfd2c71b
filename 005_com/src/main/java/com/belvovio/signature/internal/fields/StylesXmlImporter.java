/*
 * Reads the package's styles.xml. It turns strict mode off, installs a reader for the part on the
 * importer and passes each child of document-styles (font faces, styles, automatic styles, master
 * styles) to its own importer. It then ensures a Standard page style exists.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;

final class StylesXmlImporter {
    private static final ElementNameTable STYLE_CHILD_NAMES = new ElementNameTable("font-face-decls",
            "styles", "automatic-styles", "master-styles");

    static void importDocumentStyles(OdfImporter importer) throws Exception {
        importer.setStrict(false);
        PackageFile part;
        // Without a /styles.xml part, the method returns before importing any styles or adding a
        // Standard page style.
        if ((part = importer.getPackage().findPart("/styles.xml")) == null) {return;}

        XmlReader reader = new XmlReader(part.getContent());
        // The reader is installed on the importer because each child importer gets only the
        // importer and reads through it.
        importer.setReader(reader);
        OdfImporter.expectElement(importer, "document-styles");
        while (reader.atElement("document-styles")) {
            switch (STYLE_CHILD_NAMES.indexOf(reader.getLocalName())) {
                case 0:
                    FontFaceReader.parseFontFaces(importer);
                    break;
                case 1:
                    StylesImporter.importStyles(importer);
                    break;
                case 2:
                    ShapeUtils.importAutomaticStyles(importer);
                    break;
                case 3:
                    MasterStylesReader.readMasterStyles(importer);
                    break;
                default:
                    // Children not in the table are skipped.
                    reader.skip();
                    break;
            }
        }
        // Without a "Standard" master page, add one that uses a default page layout.
        if (importer.getPageStyles().findPageStyle("Standard") == null) {
            OdfImporter importer1 = importer;
            FrameState frame;
            (frame = new FrameState()).setName("pm0");
            frame.setDocument(new DocumentSettings());
            // The pm0 frame is added as named and not master, so it lands in namedStyles and
            // automaticStyles. The Standard page style then refers to it by name.
            importer1.getStyles().addStyle(frame, false, true);
            PageStyle pageStyle;
            (pageStyle = new PageStyle()).setName("Standard");
            pageStyle.setMasterPageName(frame.getName());
            pageStyle.setPageProperties(new PageLayoutProperties(importer1.getDocumentSettings()));
            Adapters.add(importer1.getPageStyles(), pageStyle);
        }
    }
}
