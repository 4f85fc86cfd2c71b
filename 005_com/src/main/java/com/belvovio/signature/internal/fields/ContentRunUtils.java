/*
 * Reads a frameset element and its nested elements into a tree of FrameModel objects. readFrameset
 * loops over the children of "frameset" and dispatches on each local name's index in
 * knownAttributeNames. A nested "frameset" gets a new child model and is read recursively. A
 * "frame" gets a new child model filled from its own children. A "framesetSplitbar" sets border
 * properties on the current frame. readFrameSize turns a size string into a size type and a
 * number.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;

final class ContentRunUtils
{
    /**
     * Both suffix characters are trimmed from a size value before it is parsed, so "50%" and "2*"
     * both reach the number parser as digits only.
     */
    private static char[] sizeSuffixes = new char[] { '*', '%' };
    // The switch cases below are indexes into this table.
    private static final ElementNameTable knownAttributeNames = new ElementNameTable("framesetSplitbar", "frameLayout", "sz", "title", "frame", "frameset", "flatBorders", "noBorder", "color", "w", "name", "sourceFileName", "scrollbar", "noResizeAllowed", "linkedToFile", "marH", "marV", "longDesc", "on", "off", "auto");
    
    /**
     * The ooxml flag decides how a frame's source file name is read: a relationship "id" resolved
     * by the writer when true, or the plain "val" attribute when false.
     */
    static void readFrameset(AbstractNodeWriter writer, FrameModel frame, boolean ooxml) {
        // Reused for every "frame" and "frameset" child. Each one gets a fresh model, added to the
        // parent's child list before it is read, so the child list keeps document order.
        FrameModel child = null;
        WmlElementReader reader = writer.getReader();
        while (reader.moveToNextChild("frameset")) {
            // A name not in the table yields an index that matches no case, so that element is
            // skipped.
            switch (ContentRunUtils.knownAttributeNames.indexOf(reader.getLocalName())) {
                case 1: {
                    frame.setLayout(EnumParser.parseFrameLayout(reader.getAttribute("val", null)));
                    continue;
                }
                case 2: {
                    ContentRunUtils.readFrameSize(frame, reader.getAttribute("val", null));
                    continue;
                }
                case 3: {
                    frame.setTitle(reader.getAttribute("val", null));
                    continue;
                }
                case 5: {
                    child = new FrameModel();
                    frame.getChildFrames().add(child);
                    // Recursion depth follows the nesting of frameset elements.
                    ContentRunUtils.readFrameset(writer, child, ooxml);
                    continue;
                }
                case 0: {
                    WmlElementReader splitbarReader = writer.getReader();
                    CompatibilityOptions options = writer.getCompatibilityOptions();
                    while (splitbarReader.moveToNextChild("framesetSplitbar")) {
                        switch (ContentRunUtils.knownAttributeNames.indexOf(splitbarReader.getLocalName())) {
                            // Handles flatBorders and noBorder. Only a true value sets the border
                            // style, parsed from the element's own name. A false value leaves the
                            // style unchanged, and when both are true the later one wins.
                            case 6:
                            case 7: {
                                final boolean on = splitbarReader.readBool();
                                if (!on) {
                                    continue;
                                }
                                frame.setBorderStyle(EnumParser.parseBorderStyle(splitbarReader.getLocalName()));
                                continue;
                            }
                            case 8: {
                                frame.setBorderColor(ValueConverter.parseColor(splitbarReader.getAttribute("val", null)));
                                continue;
                            }
                            case 9: {
                                frame.setBorderWidth(splitbarReader.readWidth(options));
                                continue;
                            }
                            default: {
                                splitbarReader.skip();
                                continue;
                            }
                        }
                    }
                    continue;
                }
                case 4: {
                    child = new FrameModel();
                    frame.getChildFrames().add(child);
                    WmlElementReader frameReader = writer.getReader();
                    while (frameReader.moveToNextChild("frame")) {
                        switch (ContentRunUtils.knownAttributeNames.indexOf(frameReader.getLocalName())) {
                            case 3: {
                                child.setTitle(frameReader.getAttribute("val", null));
                                continue;
                            }
                            case 10: {
                                child.setName(frameReader.getAttribute("val", null));
                                continue;
                            }
                            case 11: {
                                child.setFileName(ooxml ? writer.resolveUri(frameReader.getAttribute("id", null)) : frameReader.getAttribute("val", null));
                                continue;
                            }
                            case 2: {
                                ContentRunUtils.readFrameSize(child, frameReader.getAttribute("val", null));
                                continue;
                            }
                            case 12: {
                                // Maps "on" to 1, "off" to 2 and "auto" to 0. Any other value
                                // throws IllegalStateException, which ends the whole frameset
                                // read.
                                final String value = frameReader.getAttribute("val", null);
                                switch (ContentRunUtils.knownAttributeNames.indexOf(value)) {
                                    case 18: {
                                        child.setScrollbar(1);
                                        // This continue, like the others in this inner switch,
                                        // continues the enclosing frame loop, because a switch is
                                        // not a loop. Control never falls through into the
                                        // noResizeAllowed case.
                                        continue;
                                    }
                                    case 19: {
                                        child.setScrollbar(2);
                                        continue;
                                    }
                                    case 20: {
                                        child.setScrollbar(0);
                                        continue;
                                    }
                                    default: {
                                        throw new IllegalStateException(StringHelper.format("Invalid scroll type value {0}.", value));
                                    }
                                }
                            }
                            case 13: {
                                child.setNoResize(frameReader.readBool());
                                continue;
                            }
                            case 14: {
                                final boolean on = frameReader.readBool();
                                child.setLinkedToFile(on);
                                continue;
                            }
                            case 15: {
                                child.setMarginWidth(frameReader.readInt());
                                continue;
                            }
                            case 16: {
                                child.setMarginHeight(frameReader.readInt());
                                continue;
                            }
                            case 17: {
                                continue;
                            }
                            default: {
                                frameReader.skip();
                                continue;
                            }
                        }
                    }
                    continue;
                }
                default: {
                    reader.skip();
                    continue;
                }
            }
        }
    }
    
    /**
     * Sets the size type from the suffix: "50%" gives type 2, "2*" gives type 3, and "120" gives
     * type 1. The string must not be null, because endsWith would throw a NullPointerException
     * when the "val" attribute is missing.
     */
    private static void readFrameSize(FrameModel model, final String v) {
        if (v.endsWith("%")) {
            model.setSizeType(2);
        }
        else if (v.endsWith("*")) {
            model.setSizeType(3);
        }
        else {
            model.setSizeType(1);
        }
        // Strips both suffix characters, so "50%" becomes "50" before NumberFormatter.parse.
        model.setSize(NumberFormatter.parse(StringHelper.trimChars(v, ContentRunUtils.sizeSuffixes)));
    }
}
