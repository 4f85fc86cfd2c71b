/*
 * Reads a pic element into a ShapeDefinition whose style data is a BlipFillData. readPicture opens
 * the shape on the reader, walks the element's children and passes each one to a dedicated reader
 * that fills the BlipFillData, then closes the shape. Unknown elements are skipped. Any exception
 * makes the whole read return null.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

/**
 * Parser that converts a picture element (pic) into a ShapeDefinition.
 * <p/>
 * Handled child elements:
 * <p/>
 * blipFill - the image fill of the picture
 * spPr - the shape properties
 * style - the style of the picture
 * nvPicPr - the non-visual properties of the picture
 * extLst - the extension list
 * AlternateContent - only the blipFill of its Fallback is read
 * <p/>
 */
final class PictureReader extends ShapeTagMapper {
    private ShapeDefinition picture;
    private XmlReader2 reader;
    /**
     * The order matters: the switch statements below refer to these names by index, from 0 for
     * blipFill to 7 for Fallback.
     */
    private static final ElementNameTable childNames = new ElementNameTable("blipFill", "spPr", "style", "nvPicPr", "extLst", "AlternateContent", "Choice", "Fallback");

    private PictureReader(XmlReader2 reader1) {
        this.reader = reader1;
    }

    static ShapeDefinition read(XmlReader2 reader1) {
        PictureReader p;
        return (p = new PictureReader(reader1)).readPicture();
    }

    /**
     * Processes a picture.
     *
     * @return Constructed picture, or null if the element is not a picture or cannot be read.
     */
    private ShapeDefinition readPicture() {
        try {
            // Returns null before beginShape is called when the current element is not pic.
            if (!"pic".equals(this.reader.getSettings().getLocalName())) {
                return null;
            }

            picture = new ShapeDefinition(this.reader.getDocument(), (byte) 0);
            // This is paired with endShape(18) after the loop. An exception skips endShape and
            // returns null.
            this.reader.beginShape(picture);
            BlipFillData blipFill = new BlipFillData();
            picture.a(blipFill);
            // The pic name is captured once and passed to readChild on every pass. The loop ends
            // when readChild returns false.
            for (String localName = this.reader.getSettings().getLocalName(); this.reader.getSettings().readChild(localName); ) {
                switch (childNames.indexOf(this.reader.getSettings().getLocalName())) {
                    case 0:
                        // A later blipFill, including one from an AlternateContent Fallback,
                        // replaces any blip read before it.
                        blipFill.setBlip((ImageFill) DrawingFillReader.readFill(this.reader));
                        break;
                    case 1:
                        ElementTextReader.readShapeProperties(this.reader, blipFill);
                        break;
                    case 2:
                        blipFill.setStyle(StyleReader.readStyles(this.reader.getSettings(), this.reader.getContext()));
                        break;
                    case 3:
                        // A fresh EffectVariant3 is installed first so the non-visual properties
                        // are read into it.
                        blipFill.setTextBody2(new EffectVariant3());
                        ElementTextReader.readNonVisualProperties(blipFill.getTextBody2(), this.reader);
                        break;
                    case 4:
                        blipFill.setExtensionList(ExtLstReader.readExtLst(this.reader));
                        break;
                    case 5:
                        while (this.reader.getSettings().readChild("AlternateContent")) {
                            switch (childNames.indexOf(this.reader.getSettings().getLocalName())) {
                                case 6:
                                    // Choice content goes to readChoice, which is given only the
                                    // reader settings.
                                    readChoice(this.reader.getSettings());
                                    break;
                                case 7:
                                    while (this.reader.getSettings().readChild("Fallback")) {
                                        switch (childNames.indexOf(this.reader.getSettings().getLocalName())) {
                                            case 0:
                                                blipFill.setBlip((ImageFill) DrawingFillReader.readFill(this.reader));
                                                break;
                                            default:
                                                // Inside Fallback only blipFill is read, and every
                                                // other child is skipped.
                                                skipElement(this.reader.getSettings());
                                                break;
                                        }
                                    }
                                    break;
                                default:
                                    skipElement(this.reader.getSettings());
                                    break;
                            }
                        }
                        break;
                    default:
                        skipElement(this.reader.getSettings());
                        break;
                }
            }

            this.reader.endShape(18);
            return picture;
        } catch (Exception e) {
            return null;
        }
    }
}
