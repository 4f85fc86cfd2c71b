/*
 * Reads two groups of settings from XML. readRsids stores each rsidRoot value as the revision
 * index and adds each rsid value to the character styles, both parsed as hex ints. readDivs builds
 * div entries: each div gets its id from the id attribute, a type from blockQuote or bodyDiv,
 * border properties from divBdr, and margin properties from marLeft to marBottom. Nested divsChild
 * elements recurse with the current div's id as parent. Every div is added to the writer's style
 * divs only after its own children are read, so nested divs appear in the list before their
 * parent.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class ImageUtils {
    /**
     * Indices: 0 rsidRoot, 1 rsid, 2 to 5 top, bottom, left, right, 6 blockQuote, 7 bodyDiv, 8
     * divsChild, 9 divBdr, 10 to 13 marLeft, marRight, marTop, marBottom.
     */
    private static final ElementNameTable knownAttributeNames = new ElementNameTable("rsidRoot", "rsid", "top", "bottom", "left", "right", "blockQuote", "bodyDiv", "divsChild", "divBdr", "marLeft", "marRight", "marTop", "marBottom");

    static void readRsids(XmlReader reader, WordSettings settings) {
        while (reader.isElement("rsids")) {
            switch (knownAttributeNames.indexOf(reader.getLocalName())) {
                case 0: {
                    XmlReader rsidReader = reader;
                    String value;
                    // An absent or empty val attribute leaves revisionIndex unchanged; a later
                    // rsidRoot overwrites an earlier one.
                    if (StringHelper2.isNotEmpty(value = reader.getAttribute("val", (String) null))) {
                        settings.revisionIndex = ValueParser.parseHexInt(value);
                    }
                    break;
                }
                case 1: {
                    XmlReader rsidReader = reader;
                    String value;
                    // Each non-empty val adds one entry, so the order and any duplicates of the
                    // XML are kept.
                    if (StringHelper2.isNotEmpty(value = reader.getAttribute("val", (String) null))) {
                        settings.characterStyles.add(ValueParser.parseHexInt(value));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    static void readDivs(AbstractNodeWriter writer) {
        // Top-level divs get parent id 0.
        readDivTree(writer, 0);
    }

    // Nested divsChild elements are read recursively with the current div as parent.
    private static void readDivTree(AbstractNodeWriter writer, int parentId) {
        XmlReader reader = writer.getSettings();
        // When the document model is disabled, the whole element is consumed without creating any
        // divs.
        if (writer.getDocumentModel().isDisabled()) {
            reader.finishElement();
        } else {
            // The current element's name is captured so the same loop serves both the top-level
            // container and each divsChild element.
            String localName = reader.getLocalName();

            while (reader.isElement(localName)) {
                if (!"div".equals(reader.getLocalName())) {
                    reader.skip();
                } else {
                    ElementNode div;
                    (div = new ElementNode(reader.getIntAttribute("id", -1))).setParentId(parentId);
                    ElementNode current = div;
                    AbstractNodeWriter divWriter = writer;
                    XmlReader divReader = writer.getSettings();
                    CompatibilityOptions options = divWriter.getFieldFactory();

                    while (divReader.isElement("div")) {
                        switch (knownAttributeNames.indexOf(divReader.getLocalName())) {
                            // If both blockQuote and bodyDiv appear, the later one decides the
                            // type.
                            case 6:
                                current.setType(1);
                                break;
                            case 7:
                                current.setType(2);
                                break;
                            case 8:
                                readDivTree(divWriter, current.getId());
                                break;
                            case 9: {
                                ElementNode bordered = current;
                                AbstractNodeWriter borderWriter = divWriter;
                                XmlReader borderReader = divWriter.getSettings();

                                // The top, bottom, left and right children are each read as a
                                // border and stored under property keys 1350, 1370, 1360 and 1380
                                // respectively.
                                while (borderReader.isElement("divBdr")) {
                                    switch (knownAttributeNames.indexOf(borderReader.getLocalName())) {
                                        case 2:
                                            bordered.getStyle().setProperty(1350, borderReader.readBorder());
                                            break;
                                        case 3:
                                            bordered.getStyle().setProperty(1370, borderReader.readBorder());
                                            break;
                                        case 4:
                                            bordered.getStyle().setProperty(1360, borderReader.readBorder());
                                            break;
                                        case 5:
                                            bordered.getStyle().setProperty(1380, borderReader.readBorder());
                                            break;
                                        default:
                                            borderReader.skip();
                                            break;
                                    }
                                }
                                break;
                            }
                            case 10:
                                // Margins are read as spacing values using the writer's
                                // compatibility options.
                                current.getStyle().setProperty(1592, divReader.readSpacingValue(options));
                                break;
                            case 11:
                                current.getStyle().setProperty(1593, divReader.readSpacingValue(options));
                                break;
                            case 12:
                                current.getStyle().setProperty(1594, divReader.readSpacingValue(options));
                                break;
                            case 13:
                                current.getStyle().setProperty(1595, divReader.readSpacingValue(options));
                                break;
                            default:
                                divReader.skip();
                        }
                    }

                    div.cleanStyle();
                    // Added after its nested divs, which were added during the recursion.
                    writer.getStyles().getDivs().add(div);
                }
            }
        }
    }
}
