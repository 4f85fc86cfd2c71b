/*
 * Reads an animate-behavior element from an XmlReader into fields and writes it back through
 * writeXml. readXml first collects the attributes by, from, to, calcmode, valueType and
 * p14:bounceEnd, then walks the children, parsing cBhvr and tavLst and skipping any other. The
 * shared ATTRIBUTE_NAMES table maps both child and attribute names to the integers used by every
 * switch, so its order is part of the parsing logic. Unset values are held as -1 bytes, NaN or
 * null, and writeXml leaves those attributes out. A tavLst child can be created once through the
 * adder delegate, and addTavLst throws on a second attempt.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class AnimateBehaviorElement extends ElementBase {
    private String by;
    private String from;
    private String to;
    /**
     * Byte code from ScaleType.fromName; initDefaults sets it to -1, which means absent and makes
     * writeXml omit calcmode.
     */
    private byte calcMode;
    /**
     * Byte code from DataType.parse, with -1 meaning absent in the same way as calcMode.
     */
    private byte valueType;
    /**
     * Holds p14:bounceEnd in the unit produced by readAttributes; NaN means the attribute is
     * absent.
     */
    private float bounceEnd;

    @Override
    protected void readXml(XmlReader xmlReader) {
        // The element's own name is kept so the loop below stops only at the end tag that closes
        // this element.
        String xmlName = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing element has no children and no end tag, so reading on would consume nodes
        // that belong to the parent.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // True right after skip(), which has already moved the reader past the skipped child. The
        // next pass then looks at the current node instead of reading a new one.
        boolean isEndElement = false;
        // node type 15 is an end element, 1 is an element
        while ((isEndElement && !xmlReader.isEof() || xmlReader.readNext()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getName(), xmlName))) {
            isEndElement = false;
            if (xmlReader.getNodeType() == 1) {
                // Child names are looked up in the same table as attributes; only indices 0 and 1
                // name children here.
                switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getName())) {
                    case 0:
                        // A second cBhvr child replaces the first, so only the last one read is
                        // kept.
                        behavior = new CommonBehaviorData(xmlReader);
                        break;
                    case 1:
                        tavLst = new TimeAnimateValueList(xmlReader);
                        break;
                    default:
                        // An unknown child is passed over together with all of its content.
                        xmlReader.skip();
                        isEndElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are not data of this element and are ignored.
            if ("xmlns".equals(xmlReader.getAttributePrefix())) {
                continue;
            }

            boolean isParsed = true;
            // The first lookup uses the bare local name. The table entry for bounceEnd carries the
            // "p14:" prefix, which a local name does not include, so that attribute reaches case 7
            // through the qualified-name lookup below.
            switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getAttributeLocalName())) {
                case 2:
                    by = xmlReader.getValue();
                    break;
                case 3:
                    from = xmlReader.getValue();
                    break;
                case 4:
                    to = xmlReader.getValue();
                    break;
                case 5:
                    calcMode = ScaleType.fromName(xmlReader.getValue());
                    break;
                case 6:
                    valueType = DataType.parse(xmlReader.getValue());
                    break;
                case 7:
                    // A value ending in '%' is parsed as a number without the sign, e.g. "50%"
                    // gives 50.0; any other value is parsed as an integer and divided by 1000,
                    // e.g. "50000" also gives 50.0, so both forms land in the same unit.
                    bounceEnd = xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%' ?
                            (float) XmlConvert.parseDouble(
                                    StringUtils.substring(xmlReader.getValue(), 0,
                                            xmlReader.getValue().length() - 1)
                            ) : XmlConvert.parseLong(xmlReader.getValue()) / 1000f;
                    break;
                default:
                    isParsed = false;
                    break;
            }
            if (isParsed != false) {
                continue;
            }

            // Second lookup by the name from resolveQualifiedName; an attribute that matches
            // neither lookup is dropped.
            switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(xmlReader))) {
                case 2:
                    by = xmlReader.getValue();
                    break;
                case 3:
                    from = xmlReader.getValue();
                    break;
                case 4:
                    to = xmlReader.getValue();
                    break;
                case 5:
                    calcMode = ScaleType.fromName(xmlReader.getValue());
                    break;
                case 6:
                    valueType = DataType.parse(xmlReader.getValue());
                    break;
                case 7:
                    bounceEnd = xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%' ?
                            (float) XmlConvert.parseDouble(
                                    StringUtils.substring(xmlReader.getValue(), 0,
                                            xmlReader.getValue().length() - 1)
                            ) : XmlConvert.parseLong(xmlReader.getValue()) / 1000f;
                    break;
                default:
                    break;
            }
        }
        // Moves the reader from the last attribute back to the element node, which isEmptyElement
        // and readNext in readXml depend on.
        xmlReader.moveToElement();
    }

    /**
     * Initializes a new instance from the XML reader.
     */
    public AnimateBehaviorElement(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    /**
     * Initializes a new instance of the class.
     */
    public AnimateBehaviorElement() {
        this.resetState();
    }

    @Override
    protected void initDelegates() {
        // Exposes addTavLst to callers through getTavLstAdder, so its once-only check still
        // applies.
        tavLstAdder = new TimeAnimateValueList.AddTavHandler() {
            @Override
            public String getDelegateId() {
                // Returns a fixed identifier string for this delegate.
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateBehaviorElementData.AddTavLstInternal()";
            }

            @Override
            public TimeAnimateValueList createItem() {
                return addTavLst();
            }
        };

        // This delegate overrides only getDelegateId and supplies its identifier string.
        tavLstSetter = new TimeAnimateValueList.AppendTavHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateBehaviorElementData.SetTavLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeAnimateValueListElementData)";
            }
        };
    }

    @Override
    protected void initRequiredChildren() {
        // cBhvr is created here, so writeXml can call behavior.writeXml on a new instance without
        // a null check.
        behavior = new CommonBehaviorData();
    }

    @Override
    protected void initDefaults() {
        calcMode = (byte) -1;
        valueType = (byte) -1;
        // NaN marks the value as absent; writeXml tests it with isNaN because NaN never equals
        // itself.
        bounceEnd = (float) Float.NaN;
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String xmlName) {
        // Attributes are written before any child, since they have to follow the start tag
        // directly.
        xmlWriter.writeStartElement(prefix, xmlName, null);
        if (by != null) {
            xmlWriter.writeAttributeString("by", by);
        }
        if (from != null) {
            xmlWriter.writeAttributeString("from", from);
        }
        if (to != null) {
            xmlWriter.writeAttributeString("to", to);
        }
        if (calcMode != (byte) -1) {
            xmlWriter.writeAttributeString("calcmode", ScaleType.toName(calcMode));
        }
        if (valueType != (byte) -1) {
            xmlWriter.writeAttributeString("valueType", DataType.format(valueType));
        }
        // The stored value is multiplied by 1000 and rounded half to even, e.g. 50.0 becomes
        // "50000"; text read as "50%" is therefore written back as "50000", not in percent form.
        if (!DoubleUtils.isNaN(bounceEnd)) {
            xmlWriter.writeAttributeString("p14:bounceEnd", XmlConvert.toXmlString(TypeHelper.castToInt(
                    MathUtils.roundToEven(bounceEnd * 1000f), 14)));
        }
        // Children are written in a fixed order: cBhvr first, then tavLst only when it exists.
        behavior.writeXml("p", xmlWriter, "cBhvr");
        if (tavLst != null) {
            tavLst.writeXml("p", xmlWriter, "tavLst");
        }

        xmlWriter.writeEndElement();
    }

    public final TimeAnimateValueList.AddTavHandler getTavLstAdder() {
        return tavLstAdder;
    }

    private TimeAnimateValueList.AddTavHandler tavLstAdder;

    /**
     * Enforces at most one tavLst and throws BaseException if one was already read or added.
     */
    private TimeAnimateValueList addTavLst() {
        if (tavLst != null) {
            throw new BaseException("Only one <tavLst> element can be added.");
        }
        tavLst = new TimeAnimateValueList();
        return tavLst;
    }

    public final String getBy() {
        return by;
    }

    public final void setBy(String value) {
        by = value;
    }

    public final String getFrom() {
        return from;
    }

    public final void setFrom(String value) {
        from = value;
    }

    public final String getTo() {
        return to;
    }

    public final void setTo(String value) {
        to = value;
    }

    public final byte getCalcMode() {
        return calcMode;
    }

    public final void setCalcMode(byte value) {
        calcMode = value;
    }

    public final byte getValueType() {
        return valueType;
    }

    public final void setValueType(byte value) {
        valueType = value;
    }

    private CommonBehaviorData behavior;

    public final CommonBehaviorData getBehavior() {
        return behavior;
    }

    private TimeAnimateValueList tavLst;

    public final TimeAnimateValueList getTavLst() {
        return tavLst;
    }

    private TimeAnimateValueList.AppendTavHandler tavLstSetter;

    /**
     * Indices 0 and 1 are child names and 2 to 7 are attribute names; inserting or reordering
     * entries shifts every case label in readXml and readAttributes.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("cBhvr", "tavLst", "by", "from", "to", "calcmode", "valueType", "p14:bounceEnd");
}
