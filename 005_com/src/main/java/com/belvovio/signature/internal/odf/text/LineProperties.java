/*
 * Reads and writes one line-properties XML element, with four optional attributes and optional
 * fill, dash, join, head-end, tail-end and extension-list children. readXml first calls
 * parseAttributes to fill the attribute fields. It then walks the children and stores each known
 * one in a field, where a later child of the same group replaces an earlier one. writeXml emits
 * only the attributes that are set and the children that are non-null, in a fixed order. The same
 * fields can instead be filled through the creator delegates from initDelegates, whose add methods
 * refuse to fill a slot twice.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.lib.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.lib.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.slides.ms.System.DoubleUtil;
import com.belvovio.signature.internal.lib.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlWriter;

public class LineProperties extends ElementBase {
    /**
     * NaN means no w attribute. A parsed value is the integer attribute divided by 12700, and
     * writeXml multiplies by 12700 again.
     */
    private double width;
    /**
     * capType, compoundType and alignment use (byte) 0xFF to mean unset, and writeXml leaves out
     * the attribute while a field holds that value.
     */
    private byte capType;
    private byte compoundType;
    private byte alignment;
    /**
     * Each wrapper pairs the child element name with the parsed object, and writeXml picks the
     * cast from that name, so the two must always match.
     */
    private ElementWrapper fillProperties;
    private ElementWrapper dashProperties;
    private ElementWrapper joinProperties;
    private SizedTypeElement headEnd;
    private SizedTypeElement tailEnd;
    private OfficeArtExtensionList extLst;
    /**
     * Created in initDelegates and handed out by the public getters, so outside code can create
     * children through the private add methods.
     */
    private ElementWrapper.CreatorDelegate fillFactory;
    private ElementWrapper.CreatorDelegate dashFactory;
    private ElementWrapper.CreatorDelegate joinFactory;
    private SizedTypeElement.SizedTypeFactory headEndFactory;
    private SizedTypeElement.SizedTypeBase headEndSetter;
    private SizedTypeElement.SizedTypeFactory tailEndFactory;
    private SizedTypeElement.SizedTypeBase tailEndSetter;
    private ExtensionListBase.Creator extLstFactory;
    private ExtensionListBase.Setter extLstSetter;
    /**
     * Indices 0-11 are child element names and 12-15 are attribute names. The case numbers in
     * readXml, parseAttributes, writeXml and the add methods depend on this order, so adding or
     * moving an entry shifts them all.
     */
    private static final NameTable childNames = new NameTable("noFill", "solidFill", "gradFill", "pattFill", "prstDash", "custDash", "round", "bevel", "miter", "headEnd", "tailEnd", "extLst", "w", "cap", "cmpd", "algn");

    @Override
    protected void readXml(XmlReader reader) {
        // Saved so the loop stops only at the end tag of this element and not at the end tag of a
        // nested child.
        String parentName = reader.getLocalName();

        parseAttributes(reader);

        // An empty element has no end tag to wait for, so the loop would otherwise read past it
        // into the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // Set after skip(), which already leaves the reader on the next node. The loop condition
        // then tests that node without calling read(), which would lose it.
        boolean needReadNext = false;
        while ((needReadNext && !reader.isEof()) || reader.read()) {
            needReadNext = false;

            // node type 15 is an end element, 1 is an element
            if (reader.getNodeType() == 15) {
                if (StringUtils.equalsNullSafe(reader.getLocalName(), parentName)) {
                    break;
                }
            } else if (reader.getNodeType() == 1) {
                // Each child constructor is passed the reader and parses that child's subtree
                // itself. The loop then continues from where the child stopped.
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // Cases 0-3 all write fillProperties, so for input such as solidFill
                        // followed by gradFill only the gradient fill is kept. The dash pair (4-5)
                        // and the join triple (6-8) work the same way.
                        fillProperties = new ElementWrapper("noFill", new EmptyEffect(reader));
                        break;
                    }
                    case 1: {
                        fillProperties = new ElementWrapper("solidFill", new SolidColorFillProperties(reader));
                        break;
                    }
                    case 2: {
                        fillProperties = new ElementWrapper("gradFill", new GradientFillProperties(reader));
                        break;
                    }
                    case 3: {
                        fillProperties = new ElementWrapper("pattFill", new PatternFill2(reader));
                        break;
                    }
                    case 4: {
                        dashProperties = new ElementWrapper("prstDash", new TableValue(reader));
                        break;
                    }
                    case 5: {
                        dashProperties = new ElementWrapper("custDash", new DashStopListElement(reader));
                        break;
                    }
                    case 6: {
                        joinProperties = new ElementWrapper("round", new LineJoinRound(reader));
                        break;
                    }
                    case 7: {
                        joinProperties = new ElementWrapper("bevel", new EmptyElement4(reader));
                        break;
                    }
                    case 8: {
                        joinProperties = new ElementWrapper("miter", new LimitEffect(reader));
                        break;
                    }
                    case 9: {
                        // A repeated headEnd or tailEnd child replaces the earlier one, without
                        // the exception that addHeadEnd throws.
                        headEnd = new SizedTypeElement(reader);
                        break;
                    }
                    case 10: {
                        tailEnd = new SizedTypeElement(reader);
                        break;
                    }
                    case 11: {
                        extLst = new OfficeArtExtensionList(reader);
                        break;
                    }
                    default: {
                        // Unknown elements, and attribute-only names from indices 12-15 if they
                        // appear as elements, are skipped together with their subtree.
                        reader.skip();
                        needReadNext = true;
                        break;
                    }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        // Moving through the attributes leaves the reader on an attribute node. The moveToElement
        // call at the end is therefore required before readXml checks isEmptyElement or reads
        // children.
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not data and are never matched against the name table.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean parsed = true;
            switch (childNames.indexOf(reader.getName())) {
                case 12: {
                    // The integer text is read as a 64-bit value and divided. For example,
                    // w="25400" gives width 2.0 and w="19050" gives 1.5.
                    width = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                    break;
                }
                case 13: {
                    capType = PatternKindMap.parse(reader.getValue());
                    break;
                }
                case 14: {
                    compoundType = CompoundLineType.parse(reader.getValue());
                    break;
                }
                case 15: {
                    alignment = ShortCodeMapper.parseCode(reader.getValue());
                    break;
                }
                default: {
                    parsed = false;
                    break;
                }
            }

            // A second lookup uses the name returned by resolveQualifiedName, so an attribute can
            // be matched even when its raw name does not match. An attribute that matches neither
            // name is ignored.
            if (!parsed) {
                switch (childNames.indexOf(resolveQualifiedName(reader))) {
                    case 12: {
                        width = XmlConvert.toInt64(reader.getValue()) / 12700.0;
                        break;
                    }
                    case 13: {
                        capType = PatternKindMap.parse(reader.getValue());
                        break;
                    }
                    case 14: {
                        compoundType = CompoundLineType.parse(reader.getValue());
                        break;
                    }
                    case 15: {
                        alignment = ShortCodeMapper.parseCode(reader.getValue());
                        break;
                    }
                }
            }
        }

        // Returns the reader from the last attribute to the element itself, which the rest of
        // readXml expects.
        reader.moveToElement();
    }

    /**
     * Initializes instance from xml.
     *
     * @param reader Xml reader.
     */
    public LineProperties(XmlReader reader) {
        // readFrom drives the initialization hooks and readXml for this element. The reader must
        // be positioned on the element.
        readFrom(reader);
    }

    public LineProperties() {
        // Builds an instance with no parsed data, where every attribute is unset and every child
        // slot is null.
        resetState();
    }

    @Override
    protected void initDefaults() {
        // These are the "not present" markers tested in writeXml. A new default instance therefore
        // writes only an empty element.
        width = Double.NaN;
        capType = (byte) 0xFF;
        compoundType = (byte) 0xFF;
        alignment = (byte) 0xFF;
    }

    @Override
    protected void initDelegates() {
        // Each delegate returns a fixed id string from getDelegateId and forwards its create call
        // to the matching private add method of this instance.
        fillFactory = new ElementWrapper.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddLineFillPropertiesInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String name) {
                return addLineFill(name);
            }
        };

        dashFactory = new ElementWrapper.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddLineDashPropertiesInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String name) {
                return addLineDash(name);
            }
        };

        joinFactory = new ElementWrapper.CreatorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddLineJoinPropertiesInternal(System.String)";
            }

            @Override
            public ElementWrapper createPosition(String name) {
                return addLineJoin(name);
            }
        };
        // Calling create on this factory runs addHeadEnd, which throws if a head end already
        // exists.
        headEndFactory = new SizedTypeElement.SizedTypeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddHeadEndInternal()";
            }

            @Override
            public SizedTypeElement create() {
                return addHeadEnd();
            }
        };
        // Only the id is supplied here, and no method of this class is called through this object.
        headEndSetter = new SizedTypeElement.SizedTypeBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.SetHeadEndInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LineEndPropertiesElementData)";
            }
        };
        tailEndFactory = new SizedTypeElement.SizedTypeFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddTailEndInternal()";
            }

            @Override
            public SizedTypeElement create() {
                return addTailEnd();
            }
        };
        tailEndSetter = new SizedTypeElement.SizedTypeBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.SetTailEndInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LineEndPropertiesElementData)";
            }
        };
        extLstFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return addExtLst();
            }
        };
        extLstSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase p0) {
                setExtLst(p0);
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    /**
     * Writes data to xml.
     *
     * @param prefix     Prefix of namespace.
     * @param xmlWriter  Xml writer.
     * @param overridden Overridden element name.
     */
    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String overridden) {
        // The element name comes from the caller's overridden argument. Children are always
        // written with prefix "a", whatever prefix was passed in.
        xmlWriter.writeStartElement(prefix, overridden, null);

        // The width is scaled back and rounded half to even before the cast. For example, 1.5
        // gives 19050 and 2.0 gives 25400.
        if (!DoubleUtil.isNaN(width)) {
            // 14 is the type code of the rounded double value
            xmlWriter.writeAttributeString("w", XmlConvert.formatInt64(TypeHelper.castToInt64(MathUtils.roundToEven(width * 12700), 14)));
        }

        // Any byte other than 0xFF is passed to the formatter, including values that were set
        // through setCapType and not parsed.
        if (capType != (byte) 0xFF) {
            xmlWriter.writeAttributeString("cap", PatternKindMap.format(capType));
        }

        if (compoundType != (byte) 0xFF) {
            xmlWriter.writeAttributeString("cmpd", CompoundLineType.format(compoundType));
        }

        if (alignment != (byte) 0xFF) {
            xmlWriter.writeAttributeString("algn", ShortCodeMapper.formatCode(alignment));
        }

        // A wrapper whose name is outside the cases of its group writes nothing, because the
        // switch has no default branch.
        if (fillProperties != null) {
            switch (childNames.indexOf(fillProperties.getName())) {
                case 0: {
                    ((EmptyEffect) fillProperties.getValue()).writeXml("a", xmlWriter, fillProperties.getName());
                    break;
                }
                case 1: {
                    ((SolidColorFillProperties) fillProperties.getValue()).writeXml("a", xmlWriter, fillProperties.getName());
                    break;
                }
                case 2: {
                    ((GradientFillProperties) fillProperties.getValue()).writeXml("a", xmlWriter, fillProperties.getName());
                    break;
                }
                case 3: {
                    ((PatternFill2) fillProperties.getValue()).writeXml("a", xmlWriter, fillProperties.getName());
                    break;
                }
            }
        }

        if (dashProperties != null) {
            switch (childNames.indexOf(dashProperties.getName())) {
                case 4: {
                    ((TableValue) dashProperties.getValue()).writeXml("a", xmlWriter, dashProperties.getName());
                    break;
                }
                case 5: {
                    ((DashStopListElement) dashProperties.getValue()).writeXml("a", xmlWriter, dashProperties.getName());
                    break;
                }
            }
        }

        if (joinProperties != null) {
            switch (childNames.indexOf(joinProperties.getName())) {
                case 6: {
                    ((LineJoinRound) joinProperties.getValue()).writeXml("a", xmlWriter, joinProperties.getName());
                    break;
                }
                case 7: {
                    ((EmptyElement4) joinProperties.getValue()).writeXml("a", xmlWriter, joinProperties.getName());
                    break;
                }
                case 8: {
                    ((LimitEffect) joinProperties.getValue()).writeXml("a", xmlWriter, joinProperties.getName());
                    break;
                }
            }
        }

        // The element names are fixed here, so end elements are always written as headEnd and
        // tailEnd, after fill, dash and join and before extLst.
        if (headEnd != null) {
            headEnd.writeXml("a", xmlWriter, "headEnd");
        }

        if (tailEnd != null) {
            tailEnd.writeXml("a", xmlWriter, "tailEnd");
        }

        if (extLst != null) {
            extLst.writeXml("a", xmlWriter, "extLst");
        }

        // Every attribute must be written before the first child element, which is why the
        // attributes come first above.
        xmlWriter.writeEndElement();
    }

    /**
     * Returns the same delegate object on every call, and it is bound to this instance.
     */
    public final SizedTypeElement.SizedTypeFactory getHeadEndFactory() {
        return headEndFactory;
    }

    private SizedTypeElement addHeadEnd() {
        // A second add for the same slot throws, but a slot already filled by readXml counts too,
        // so adding to a parsed element that has a head end fails.
        if (headEnd != null) {
            throw new BaseException("Only one <" + "headEnd" + "> element can be added.");
        }

        headEnd = new SizedTypeElement();
        return headEnd;
    }

    public final SizedTypeElement.SizedTypeFactory getTailEndFactory() {
        return tailEndFactory;
    }

    private SizedTypeElement addTailEnd() {
        if (tailEnd != null) {
            throw new BaseException("Only one <" + "tailEnd" + "> element can be added.");
        }

        tailEnd = new SizedTypeElement();
        return tailEnd;
    }

    private ExtensionListBase addExtLst() {
        if (extLst != null) {
            throw new BaseException("Only one <" + "extLst" + "> element can be added.");
        }

        extLst = new OfficeArtExtensionList();
        return extLst;
    }

    private void setExtLst(ExtensionListBase value) {
        // The value must be an OfficeArtExtensionList, or the cast throws ClassCastException.
        // Unlike addExtLst, this replaces any existing list without a check.
        extLst = (OfficeArtExtensionList) value;
    }

    public final ElementWrapper.CreatorDelegate getDashFactory() {
        return dashFactory;
    }

    private ElementWrapper addLineDash(String name) {
        // The existing-value check runs before the name check, so once a dash is set even an
        // invalid name raises this error and not "Wrong element".
        if (dashProperties != null) {
            throw new BaseException("LineDashProperties already is initialized.");
        }

        // Only prstDash and custDash are accepted. Any other name, such as a fill name, throws,
        // even though the shared table knows it.
        switch (childNames.indexOf(name)) {
            case 4: {
                dashProperties = new ElementWrapper("prstDash", new TableValue());
                break;
            }
            case 5: {
                dashProperties = new ElementWrapper("custDash", new DashStopListElement());
                break;
            }
            default: {
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }

        return dashProperties;
    }

    public final ElementWrapper.CreatorDelegate getFillFactory() {
        return fillFactory;
    }

    /**
     * Accepts indices 0-3 only (noFill, solidFill, gradFill, pattFill), and sets the wrapper name
     * itself so it always matches the created type.
     */
    private ElementWrapper addLineFill(String name) {
        if (fillProperties != null) {
            throw new BaseException("LineFillProperties already is initialized.");
        }

        switch (childNames.indexOf(name)) {
            case 0: {
                fillProperties = new ElementWrapper("noFill", new EmptyEffect());
                break;
            }
            case 1: {
                fillProperties = new ElementWrapper("solidFill", new SolidColorFillProperties());
                break;
            }
            case 2: {
                fillProperties = new ElementWrapper("gradFill", new GradientFillProperties());
                break;
            }
            case 3: {
                fillProperties = new ElementWrapper("pattFill", new PatternFill2());
                break;
            }
            default: {
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }

        return fillProperties;
    }

    public final ElementWrapper.CreatorDelegate getJoinFactory() {
        return joinFactory;
    }

    /**
     * Accepts indices 6-8 only (round, bevel, miter). As with the other add methods, an
     * already-set join throws before the name is checked.
     */
    private ElementWrapper addLineJoin(String name) {
        if (joinProperties != null) {
            throw new BaseException("LineJoinProperties already is initialized.");
        }

        switch (childNames.indexOf(name)) {
            case 6: {
                joinProperties = new ElementWrapper("round", new LineJoinRound());
                break;
            }
            case 7: {
                joinProperties = new ElementWrapper("bevel", new EmptyElement4());
                break;
            }
            case 8: {
                joinProperties = new ElementWrapper("miter", new LimitEffect());
                break;
            }
            default: {
                throw new BaseException(StringUtils.concatAll("Wrong element: ", name));
            }
        }

        return joinProperties;
    }

    public final double getWidth() {
        return width;
    }

    /**
     * NaN clears the width, so writeXml omits w. Other values are scaled by 12700 on write, and
     * very large values are then cast to a 64-bit integer.
     */
    public final void setWidth(double value) {
        width = value;
    }

    public final byte getCapType() {
        return capType;
    }

    /**
     * Setting (byte) 0xFF clears the value, because writeXml treats it as absent.
     */
    public final void setCapType(byte value) {
        capType = value;
    }

    public final byte getCompoundType() {
        return compoundType;
    }

    public final void setCompoundType(byte value) {
        compoundType = value;
    }

    public final byte getAlignment() {
        return alignment;
    }

    public final void setAlignment(byte value) {
        alignment = value;
    }

    /**
     * Returns the stored wrapper itself, or null when no fill was read or added. The wrapper name
     * tells which object type getValue holds.
     */
    public final ElementWrapper getFill() {
        return fillProperties;
    }

    public final ElementWrapper getDash() {
        return dashProperties;
    }

    public final ElementWrapper getJoin() {
        return joinProperties;
    }

    public final SizedTypeElement getHeadEnd() {
        return headEnd;
    }

    public final SizedTypeElement getTailEnd() {
        return tailEnd;
    }

    /**
     * Delegate types for creating, visiting and appending LineProperties. LineStyleList implements
     * the factory and the appender.
     */
    public static abstract class LinePropertiesFactory extends Delegate {
        public abstract LineProperties createLine();
    }

    public static abstract class LinePropertiesVisitor extends Delegate {
        public abstract void visit(LineProperties p0);
    }

    public static abstract class LinePropertiesAppender extends Delegate {
    }
}
