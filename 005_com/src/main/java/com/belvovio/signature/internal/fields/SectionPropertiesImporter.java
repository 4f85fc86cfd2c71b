/*
 * Reads a style:section-properties element into a SectionInfo. Attributes are read first; they set
 * the balance flag or are reported as unsupported. Child elements are read next, and columns are
 * collected into a fresh DocumentSettings. That object is stored on the SectionInfo only if it
 * holds at least one entry, so a style without columns keeps its previous section properties,
 * which SectionImporter checks for null before merging.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class SectionPropertiesImporter {
    /**
     * One name table serves both loops: indices 0 to 6 are matched as attribute names, and 7 to 9
     * as child element names.
     */
    private static final ElementNameTable propertyKeys = new ElementNameTable(
            "dont-balance-text-columns",
            "background-color",
            "margin-left",
            "margin-right",
            "editable",
            "protect",
            "writing-mode",
            "columns",
            "background-image",
            "notes-configuration");

    /**
     * Imports style:section-properties element.
     */
    static void importSectionProperties(OdfImporter so, SectionInfo sectionInfo) {
        DocumentSettings docSettings = new DocumentSettings();

        SectionInfo inf = sectionInfo;
        XmlReader reader = so.getReader();
        while (reader.hasNextAttribute()) {
            switch (propertyKeys.indexOf(reader.getLocalName())) {
                // Only the value "true" has an effect; any other value leaves balancing
                // unchanged.
                case 0: // propertyKeys.dont_balance_text_columns
                    if ("true".equals(reader.getValue())) {
                        inf.setColumnBalance(false);
                    }
                    break;
                case 1: // propertyKeys.background_color
                case 2: // propertyKeys.margin_left
                case 3: // propertyKeys.margin_right
                case 4: // propertyKeys.editable
                case 5: // propertyKeys.protect
                case 6: // propertyKeys.writing_mode
                    so.reportIssue(256, false, "style:section-properties");
                    break;
                default:
                    so.reportUnknownAttribute("style:section-properties", reader.getLocalName());
                    break;
            }
        }

        DocumentSettings sp = docSettings;
        reader = so.getReader();
        // Children other than columns, background-image and notes-configuration are skipped.
        // Background-image and notes-configuration are reported, not imported.
        while (reader.atChildElement("section-properties")) {
            switch (propertyKeys.indexOf(reader.getLocalName())) {
                case 7: // propertyKeys.columns

                    PageLayoutWriter.applyColumns(so, sp);
                    break;
                case 8: // propertyKeys.background_image

                    so.reportIssue(1, true, "style:section-properties");
                    break;
                case 9: // propertyKeys.notes_configuration
                    so.reportIssue(256, true, "style:section-properties");
                    break;
                default:
                    reader.skipElement();
                    break;
            }
        }

        if (docSettings.getCount() > 0) {
            sectionInfo.setSectionProperties(docSettings);
        }
    }
}
