/*
 * Reads and writes an XML element with two optional attributes, dpi and rotWithShape, and up to
 * three children: a blip, a source rectangle, and one fill mode that is either tile or stretch.
 * The reader constructor fills these through ElementBase.readFrom, and writeXml writes them back
 * in the same layout. The no-argument constructor starts empty, and callers then build children
 * through the adder delegates, each of which rejects a second child of its kind. A single name
 * table serves both children and attributes: indexes 0 to 3 are child names and 4 and 5 are
 * attribute names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert;

public class BlipFillProperties extends ElementBase {
    /**
     * Held as an unsigned 32-bit value in a long. The value 0xffffffff marks it as absent, so
     * writeXml leaves the attribute out.
     */
    private long dpi;
    /**
     * Has three states: 1, 0, or 0xff for a value that is absent or could not be parsed.
     */
    private byte rotWithShape;
    private Blip blip;
    private Inset srcRect;
    private NamedChoice fillMode;
    private Blip.BlipFactory blipAdder;
    private Blip.BlipSetter blipSetter;
    private Inset.InsetFactory srcRectAdder;
    private Inset.InsetHandler srcRectSetter;
    private NamedChoice.CreatorDelegate fillModeAdder;
    /**
     * Indexes 0 to 3 name child elements and 4 and 5 name attributes. readXml, readAttributes,
     * writeXml and addFillMode all switch on these positions, so reordering the names breaks all
     * four methods.
     */
    private static final com.belvovio.signature.internal.common.office.slides.impl.util.NameTable ATTRIBUTE_NAMES = new com.belvovio.signature.internal.common.office.slides.impl.util.NameTable("blip", "srcRect", "tile", "stretch", "dpi", "rotWithShape");

    @Override
    protected void readXml(com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader reader) {
        // Captured before readAttributes moves the reader, so the loop can recognise this
        // element's own end tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        int parentheses_1 = 0;
        // reads child elements up to the end tag of this element; unknown children are skipped
        while ( ( parentheses_1 != 0 && !reader.isEof() || reader.read() ) &&
                ( reader.getNodeType() != 15 ||
                        !com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.equalsNullSafe(reader.getLocalName(), elementName) )) {
            parentheses_1 = 0;
            if (reader.getNodeType() == 1) {
                switch ( ATTRIBUTE_NAMES.indexOf( reader.getLocalName() ) ) {
                    case 0: {
                        // A child read here replaces any earlier child of the same kind. Unlike
                        // addBlip, a repeated <blip> raises no error, and the last one wins.
                        blip = new Blip(reader);
                        break;
                    }
                    case 1: {
                        srcRect = new Inset(reader);
                        break;
                    }
                    case 2: {
                        // tile and stretch share the fillMode slot, so whichever appears last is
                        // kept.
                        fillMode = new NamedChoice("tile", new TileElement(reader));
                        break;
                    }
                    case 3: {
                        fillMode = new NamedChoice("stretch", new StretchInfoProperties(reader));
                        break;
                    }

                    default: {
                        reader.skip();
                        // After skip() the reader already sits on the next node. The flag makes
                        // the next loop test check isEof instead of calling read(), which would
                        // pass over that node.
                        parentheses_1 = 1;
                        break;
                    }

                }
            }
        }
    }

    private void readAttributes(com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean b = true;
            switch ( ATTRIBUTE_NAMES.indexOf( reader.getName() ) ) {
                case 4: {
                    // Masking widens the int without sign extension: "96" gives 96, while "-1"
                    // gives 4294967295. That value equals the absent marker, so writeXml then
                    // drops the attribute.
                    dpi = XmlConvert.toInt( reader.getValue() ) & 0xffffffffl;
                    break;
                }
                case 5: {
                    rotWithShape = parseBooleanValue( reader.getValue() );
                    break;
                }

                default: {
                    b = false;
                    break;
                }

            }
            if (!b) {
                // An attribute not matched by its raw name is looked up again under the name
                // resolveQualifiedName gives it. Names that still don't match are ignored.
                switch ( ATTRIBUTE_NAMES.indexOf( resolveQualifiedName(reader) ) ) {
                    case 4: {
                        dpi = XmlConvert.toInt( reader.getValue() ) & 0xffffffffl;
                        break;
                    }
                    case 5: {
                        rotWithShape = parseBooleanValue( reader.getValue() );
                        break;
                    }
                    default: {
                    }
                }
            }
        }
        // Moves the reader back from the last attribute to the element itself, which readXml needs
        // before it calls isEmptyElement.
        reader.moveToElement();
    }

    public BlipFillProperties(com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    public BlipFillProperties() {
        resetState();
    }

    @Override
    protected void initDefaults() {
        // These markers stay in place when an attribute is absent, because readFrom runs this
        // before readXml.
        dpi = 0xffffffffl;
        rotWithShape = (byte)0xff;
    }

    @Override
    protected void initDelegates() {
        // Each adapter returns a fixed delegate id. Where it has a creation method, it forwards
        // the call to the matching private add method of this instance.
        blipAdder =
                new Blip.BlipFactory() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.AddBlipInternal()";
                    }

                    @Override
                    public Blip create() {
                        return BlipFillProperties.this.addBlip();
                    }
                };

        // The setter adapters only supply an id; they forward no call.
        blipSetter =
                new Blip.BlipSetter() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.SetBlipInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipElementData)";
                    }

                };

        srcRectAdder =
                new Inset.InsetFactory() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.AddSrcRectInternal()";
                    }

                    @Override
                    public Inset create() {
                        return BlipFillProperties.this.addSrcRect();
                    }

                };

        srcRectSetter =
                new Inset.InsetHandler() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.SetSrcRectInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_RelativeRectElementData)";
                    }

                };

        fillModeAdder =
                new NamedChoice.CreatorDelegate() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BlipFillPropertiesElementData.AddFillModePropertiesInternal(System.String)";
                    }

                    @Override
                    public NamedChoice createPosition(String tagName) {
                        return BlipFillProperties.this.addFillMode(tagName);
                    }

                };

    }

    @Override
    protected void initEmpty() {

    }

    @Override
    public void writeXml(String qualifiedNamePrefix, com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter writer, String qualifiedName) {
        writer.writeStartElement(qualifiedNamePrefix, qualifiedName, null);
        // Attributes must be written before any child element, so the optional children follow
        // them.
        if ( ( dpi & 0xffffffffl ) != 0xffffffffl ) {
            writer.writeAttributeString("dpi", XmlConvert.formatLong( dpi ));
        }
        if (rotWithShape != (byte)0xff) {
            // Any stored value other than 1 and the 0xff marker is written as "0".
            writer.writeAttributeString("rotWithShape", rotWithShape == 1 ? "1" : "0");

        }
        if (blip != null) {
            // Children always use the "a" prefix, whatever qualifiedNamePrefix is.
            blip.writeXml("a", writer, "blip");
        }
        if (srcRect != null) {
            srcRect.writeXml("a", writer, "srcRect");
        }
        if (fillMode != null) {
            // The name stored in the NamedChoice picks the cast: "tile" gives index 2 and
            // "stretch" gives index 3. Any other name writes nothing.
            switch (ATTRIBUTE_NAMES.indexOf(fillMode.getName())) {
                case 2:
                    ((TileElement)fillMode.getValue()).writeXml("a", writer, fillMode.getName());
                    break;
                case 3:
                    ((StretchInfoProperties)fillMode.getValue()).writeXml("a", writer, fillMode.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    public final Blip.BlipFactory getBlipAdder() {
        return blipAdder;
    }

    private Blip addBlip() {
        // Only one blip may exist. A second call throws, as does a call after the reader
        // constructor has already found a <blip>.
        if (blip != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <blip> element can be added.");
        }
        blip = new Blip();
        return blip;
    }

    public final com.belvovio.signature.internal.odf.text.Inset.InsetFactory getSrcRectAdder() {
        return srcRectAdder;
    }

    private Inset addSrcRect() {
        if (srcRect != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <srcRect> element can be added.");
        }
        srcRect = new Inset();
        return srcRect;
    }

    public final com.belvovio.signature.internal.odf.text.NamedChoice.CreatorDelegate getFillModeAdder() {
        return fillModeAdder;
    }

    /**
     * Allows at most one fill mode. addFillMode("tile") followed by addFillMode("stretch") throws
     * on the second call even though the names differ. A name other than tile or stretch throws
     * "Wrong element".
     */
    private NamedChoice addFillMode(String xmlElementName) {
        if (fillMode != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("FillModeProperties already is initialized.");
        }
        switch (ATTRIBUTE_NAMES.indexOf(xmlElementName)) {
            case 2:
                fillMode = new NamedChoice("tile", new TileElement());
                break;
            case 3:
                fillMode = new NamedChoice("stretch", new StretchInfoProperties());
                break;
            default:
                throw new com.belvovio.signature.internal.animation.exceptions.BaseException(com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.concatAll("Wrong element: ",
                        xmlElementName));
        }
        return fillMode;
    }


    public final long getDpi() {
        return dpi;
    }


    /**
     * Performs no range check; a value of 0xffffffff is treated as absent by writeXml.
     */
    public final void setDpi(long value) {
        dpi = value;
    }


    public final byte getRotWithShape() {
        return rotWithShape;
    }


    /**
     * Values other than 0, 1 and 0xff are accepted and then written as "0".
     */
    public final void setRotWithShape(byte value) {
        rotWithShape = value;
    }


    public final Blip getBlip() {
        return blip;
    }


    public final Inset getSrcRect() {
        return srcRect;
    }


    public final NamedChoice getFillMode() {
        return fillMode;
    }



}
