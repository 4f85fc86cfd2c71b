/*
 * Reads an animate-color behavior element from an XmlReader and writes it back. The attributes
 * clrSpc and dir are parsed into byte codes by ColorModel2 and RotationDirection2. The children
 * cBhvr, by, from and to become CommonBehaviorData, ColorTransformElement and ColorChoiceElement
 * objects, and any other child is skipped. Positions in ATTRIBUTE_NAMES choose every switch case,
 * so the table order is part of the parsing. Each of by, from and to can be created once through
 * its adder delegate, whose addBy, addFrom or addTo throws when that child already exists.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class AnimateColorBehaviorElement extends ElementBase {
    /**
     * Byte code from ColorModel2; the -1 set by initDefaults means absent and suppresses clrSpc on
     * write.
     */
    private byte clrSpc;
    /**
     * Byte code from RotationDirection2, with -1 meaning absent as for clrSpc.
     */
    private byte dir;

    @Override
    protected void readXml(XmlReader xmlReader) {
        // Kept so the loop ends at this element's own end tag and not at the end tag of a nested
        // element.
        String xmlName = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing element has nothing inside it, so the method stops before reading any
        // sibling nodes.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Set after skip(), which has already advanced the reader; the next pass then uses the
        // current node instead of calling readNext.
        boolean isEndElement = false;
        // node type 15 is an end element, 1 is an element
        while ((isEndElement && !xmlReader.isEof() || xmlReader.readNext()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getName(), xmlName))) {
            isEndElement = false;
            if (xmlReader.getNodeType() == 1) {
                // Indices 0 to 3 name children; a repeated child overwrites the one read before
                // it.
                switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getName())) {
                    case 0:
                        behavior = new CommonBehaviorData(xmlReader);
                        break;
                    case 1:
                        // The by child is parsed as a color transform, while from and to are
                        // parsed as color choices.
                        byElement = new ColorTransformElement(xmlReader);
                        break;
                    case 2:
                        fromElement = new ColorChoiceElement(xmlReader);
                        break;
                    case 3:
                        toElement = new ColorChoiceElement(xmlReader);
                        break;
                    default:
                        // An unrecognized child is skipped together with its whole subtree.
                        xmlReader.skip();
                        isEndElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are skipped because they carry no data for this element.
            if ("xmlns".equals(xmlReader.getAttributePrefix())) {
                continue;
            }

            boolean isParsed = true;
            // The first lookup uses the local name, and only indices 4 and 5 are attributes here;
            // any other name falls through to the qualified-name lookup.
            switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getAttributeLocalName())) {
                case 4:
                    clrSpc = ColorModel2.parse(xmlReader.getValue());
                    break;
                case 5:
                    dir = RotationDirection2.parse(xmlReader.getValue());
                    break;
                default:
                    isParsed = false;
                    break;
            }
            if (isParsed != false) {
                continue;
            }

            // Fallback lookup by qualified name; an attribute that matches neither lookup is
            // ignored.
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(xmlReader))) {
                case 4:
                    clrSpc = ColorModel2.parse(xmlReader.getValue());
                    break;
                case 5:
                    dir = RotationDirection2.parse(xmlReader.getValue());
                    break;
                default:
                    break;
            }
        }
        // Returns the reader to the element node so that readXml's isEmptyElement check applies to
        // the element and not to an attribute.
        xmlReader.moveToElement();
    }

    /**
     * Initializes a new instance from the XML reader.
     */
    public AnimateColorBehaviorElement(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    /**
     * Initializes a new instance of the class.
     */
    public AnimateColorBehaviorElement() {
        this.resetState();
    }

    @Override
    protected void initDelegates() {
        // Wraps addBy, so callers that go through getByAdder get the same single-child check.
        byAdder = new ColorTransformElement.ColorTransformAdderBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.AddByInternal()";
            }

            @Override
            public ColorTransformElement createElement() {
                return addBy();
            }
        };

        // The setter delegates override only getDelegateId and carry their identifier strings.
        bySetter = new ColorTransformElement.ColorTransformSetterBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.SetByInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLByAnimateColorTransformElementData)";
            }
        };

        // fromAdder and toAdder both produce ColorChoiceElement objects; they differ only in which
        // field addFrom or addTo fills and in their identifier.
        fromAdder = new ColorChoiceElement.ColorChoiceProvider() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.AddFromInternal()";
            }

            @Override
            public ColorChoiceElement createElement() {
                return addFrom();
            }
        };

        fromSetter = new ColorChoiceElement.ColorChoiceBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.SetFromInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
            }
        };

        toAdder = new ColorChoiceElement.ColorChoiceProvider() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.AddToInternal()";
            }

            @Override
            public ColorChoiceElement createElement() {
                return addTo();
            }
        };

        toSetter = new ColorChoiceElement.ColorChoiceBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateColorBehaviorElementData.SetToInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorElementData)";
            }
        };
    }

    @Override
    protected void initRequiredChildren() {
        // cBhvr exists on a new instance, so writeXml can write it without a null check.
        behavior = new CommonBehaviorData();
    }

    @Override
    protected void initDefaults() {
        // -1 marks both codes as absent so writeXml leaves the attributes out.
        clrSpc = (byte) -1;
        dir = (byte) -1;
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String xmlName) {
        // The optional attributes are written first, right after the start tag.
        xmlWriter.writeStartElement(prefix, xmlName, null);
        if (clrSpc != (byte) -1) {
            xmlWriter.writeAttributeString("clrSpc", ColorModel2.format(clrSpc));
        }
        if (dir != (byte) -1) {
            xmlWriter.writeAttributeString("dir", RotationDirection2.format(dir));
        }
        // Output order is cBhvr, by, from, to, whatever order the children were read in.
        behavior.writeXml("p", xmlWriter, "cBhvr");
        if (byElement != null) {
            byElement.writeXml("p", xmlWriter, "by");
        }
        if (fromElement != null) {
            fromElement.writeXml("p", xmlWriter, "from");
        }
        if (toElement != null) {
            toElement.writeXml("p", xmlWriter, "to");
        }

        xmlWriter.writeEndElement();
    }

    public final ColorTransformElement.ColorTransformAdderBase getByAdder() {
        return byAdder;
    }

    private ColorTransformElement.ColorTransformAdderBase byAdder;

    /**
     * Throws BaseException if a by child was already read or added, so there is at most one.
     */
    private ColorTransformElement addBy() {
        if (byElement != null) {
            throw new BaseException("Only one <by> element can be added.");
        }
        byElement = new ColorTransformElement();
        return byElement;
    }

    public final ColorChoiceElement.ColorChoiceProvider getFromAdder() {
        return fromAdder;
    }

    private ColorChoiceElement.ColorChoiceProvider fromAdder;

    /**
     * Same single-instance rule for the from child.
     */
    private ColorChoiceElement addFrom() {
        if (fromElement != null) {
            throw new BaseException("Only one <from> element can be added.");
        }
        fromElement = new ColorChoiceElement();
        return fromElement;
    }

    public final ColorChoiceElement.ColorChoiceProvider getToAdder() {
        return toAdder;
    }

    private ColorChoiceElement.ColorChoiceProvider toAdder;

    /**
     * Same single-instance rule for the to child.
     */
    private ColorChoiceElement addTo() {
        if (toElement != null) {
            throw new BaseException("Only one <to> element can be added.");
        }
        toElement = new ColorChoiceElement();
        return toElement;
    }

    public final byte getColorSpace() {
        return clrSpc;
    }

    public final void setColorSpace(byte value) {
        clrSpc = value;
    }

    public final byte getDirection() {
        return dir;
    }

    public final void setDirection(byte value) {
        dir = value;
    }

    private CommonBehaviorData behavior;

    public final CommonBehaviorData getBehavior() {
        return behavior;
    }

    public final ColorTransformElement getByElement() {
        return byElement;
    }

    private ColorTransformElement byElement;

    public final ColorChoiceElement getFromElement() {
        return fromElement;
    }

    private ColorChoiceElement fromElement;

    public final ColorChoiceElement getToElement() {
        return toElement;
    }

    private ColorChoiceElement toElement;

    private ColorTransformElement.ColorTransformSetterBase bySetter;
    private ColorChoiceElement.ColorChoiceBase fromSetter;
    private ColorChoiceElement.ColorChoiceBase toSetter;

    /**
     * Indices 0 to 3 are child names and 4 to 5 are attribute names; the case labels in both
     * reading methods depend on this order.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("cBhvr", "by", "from", "to", "clrSpc", "dir");
}
