/*
 * Holds one scale-animation behavior element and writes it back as XML: its zoomContents and
 * p14:bounceEnd attributes, a common-behavior child, and optional by, from and to point children.
 * Reading starts in readXml. It first hands the attributes to readAttributes, then walks the child
 * elements until the matching end tag, building an object for each known name and skipping the
 * rest. Unset attributes are marked by sentinels, -1 for zoomContents and NaN for bounceEnd, and
 * writeXml checks for these before writing either attribute. The add delegates let callers create
 * each point child only once, while parsing simply replaces any earlier one.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.lib.office.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.lib.office.slides.odf.util.NameTable;
import com.belvovio.signature.internal.lib.office.slides.odf.util.TypeHelper;

public class AnimateScaleBehavior extends ShapeElementBase
{
    /**
     * Tri-state flag where -1 means the attribute was absent; otherwise it holds the byte from
     * parseBooleanValue. On write, 1 becomes "1" and any other value becomes "0".
     */
    private byte zoomContents;
    /**
     * Scale value in percent units, with NaN meaning absent; a value read as "50%" and one read as
     * "50000" both end up as 50.0.
     */
    private float bounceEnd;
    private CommonBehaviorData behavior;
    private MotionPoint by;
    private MotionPoint from;
    private MotionPoint to;
    /**
     * The factory delegates return the result of addBy, addFrom or addTo; the set delegates below
     * only supply an identifier string.
     */
    private MotionPoint.Factory addByDelegate;
    private MotionPoint.Base setByDelegate;
    private MotionPoint.Factory addFromDelegate;
    private MotionPoint.Base setFromDelegate;
    private MotionPoint.Factory addToDelegate;
    private MotionPoint.Base setToDelegate;
    /**
     * Shared lookup for both element and attribute names; the case numbers in both switches follow
     * the order of names in this table.
     */
    private static final NameTable attributeNames;
    
    @Override
    protected void readXml(final XmlReader xmlReader) {
        final String elementName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // node type 1 is an element start, 15 the end of an element
        boolean skipped = false;
        // When the previous child was skipped, the reader already stands on the next node, so
        // read() is not called again and only end of input is checked. The loop stops at the end
        // tag whose local name equals this element's.
        while (((skipped && !xmlReader.isEof()) || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName))) {
            skipped = false;
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            switch (AnimateScaleBehavior.attributeNames.indexOf(xmlReader.getLocalName())) {
                case 0: {
                    // A repeated child element replaces the earlier object, unlike the add
                    // methods, which refuse a second point.
                    this.behavior = new CommonBehaviorData(xmlReader);
                    continue;
                }
                case 1: {
                    this.by = new MotionPoint(xmlReader);
                    continue;
                }
                case 2: {
                    this.from = new MotionPoint(xmlReader);
                    continue;
                }
                case 3: {
                    this.to = new MotionPoint(xmlReader);
                    continue;
                }
                default: {
                    // skip() consumes the whole unknown subtree, nested elements included, and
                    // leaves the reader on the following node, which the skipped flag then tells
                    // the loop condition.
                    xmlReader.skip();
                    skipped = true;
                    continue;
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations carry no data for this element.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // First match uses the attribute's name as written; child-element names in the table
            // never match here because only the attribute cases are listed.
            switch (AnimateScaleBehavior.attributeNames.indexOf(xmlReader.getName())) {
                case 4: {
                    this.zoomContents = parseBooleanValue(xmlReader.getValue());
                    break;
                }
                // The last character decides the form. "25%" parses the text before the sign as a
                // double, giving 25.0, while "25000" parses as an integer and divides by 1000,
                // also giving 25.0. An empty value fails at the charAt call.
                case 5: {
                    // either a percentage or a value in thousandths
                    this.bounceEnd = ((xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%') ? ((float)XmlConvert.toDouble(StringUtils.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1))) : (XmlConvert.toInt32(xmlReader.getValue()) / 1000.0f));
                    break;
                }
                default: {
                    handled = false;
                    break;
                }
            }
            if (handled) {
                continue;
            }
            // Fallback lookup with the name from resolveQualifiedName, so an attribute that did
            // not match by its written name can still be recognised; names unknown here too are
            // ignored.
            switch (AnimateScaleBehavior.attributeNames.indexOf(this.resolveQualifiedName(xmlReader))) {
                case 4: {
                    this.zoomContents = parseBooleanValue(xmlReader.getValue());
                    continue;
                }
                case 5: {
                    this.bounceEnd = ((xmlReader.getValue().charAt(xmlReader.getValue().length() - 1) == '%') ? ((float)XmlConvert.toDouble(StringUtils.substring(xmlReader.getValue(), 0, xmlReader.getValue().length() - 1))) : (XmlConvert.toInt32(xmlReader.getValue()) / 1000.0f));
                    continue;
                }
                default: {
                    continue;
                }
            }
        }
        // Moves the reader back from the attribute list to the element itself, which readXml
        // relies on before asking isEmptyElement and reading children.
        xmlReader.moveToElement();
    }
    
    /**
     * Builds the object from the element the reader stands on, through the inherited readFrom.
     */
    public AnimateScaleBehavior(final XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }
    
    /**
     * Creates an unparsed instance through the inherited resetState.
     */
    public AnimateScaleBehavior() {
        this.resetState();
    }
    
    @Override
    protected void initDefaults() {
        this.zoomContents = -1;
        this.bounceEnd = Float.NaN;
    }
    
    @Override
    protected void initDelegates() {
        this.addByDelegate = new MotionPoint.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateScaleBehaviorElementData.AddByInternal()";
            }
            
            @Override
            public MotionPoint create() {
                return AnimateScaleBehavior.this.addBy();
            }
        };
        this.setByDelegate = new MotionPoint.Base() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateScaleBehaviorElementData.SetByInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
            }
        };
        this.addFromDelegate = new MotionPoint.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateScaleBehaviorElementData.AddFromInternal()";
            }
            
            @Override
            public MotionPoint create() {
                return AnimateScaleBehavior.this.addFrom();
            }
        };
        this.setFromDelegate = new MotionPoint.Base() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateScaleBehaviorElementData.SetFromInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
            }
        };
        this.addToDelegate = new MotionPoint.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateScaleBehaviorElementData.AddToInternal()";
            }
            
            @Override
            public MotionPoint create() {
                return AnimateScaleBehavior.this.addTo();
            }
        };
        this.setToDelegate = new MotionPoint.Base() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateScaleBehaviorElementData.SetToInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
            }
        };
    }
    
    @Override
    protected void initChildren() {
        // Gives the instance a non-null behavior child, since writeXml writes cBhvr
        // unconditionally.
        this.behavior = new CommonBehaviorData();
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        if (this.zoomContents != -1) {
            xmlWriter.writeAttributeString("zoomContents", (this.zoomContents == 1) ? "1" : "0");
        }
        if (!DoubleUtils.isNaN(this.bounceEnd)) {
            // The stored percent is written back in thousandths, rounded half to even: 50.0
            // becomes 50000, so a value read as "50%" comes out in the thousandths form.
            xmlWriter.writeAttributeString("p14:bounceEnd", XmlConvert.format(TypeHelper.convert(MathUtils.roundToEven(this.bounceEnd * 1000.0f), 14)));
        }
        // Children always use the "p" prefix whatever prefix was passed for this element, and
        // appear in the fixed order cBhvr, by, from, to.
        this.behavior.writeXml("p", xmlWriter, "cBhvr");
        if (this.by != null) {
            this.by.writeXml("p", xmlWriter, "by");
        }
        if (this.from != null) {
            this.from.writeXml("p", xmlWriter, "from");
        }
        if (this.to != null) {
            this.to.writeXml("p", xmlWriter, "to");
        }
        xmlWriter.writeEndElement();
    }
    
    public final MotionPoint.Factory getAddByDelegate() {
        return this.addByDelegate;
    }
    
    /**
     * Creates and stores the by point on the first call; a second call throws BaseException rather
     * than replacing it. addFrom and addTo follow the same rule for their points.
     */
    private MotionPoint addBy() {
        if (this.by != null) {
            throw new BaseException("Only one <by> element can be added.");
        }
        return this.by = new MotionPoint();
    }
    
    public final MotionPoint.Factory getAddFromDelegate() {
        return this.addFromDelegate;
    }
    
    private MotionPoint addFrom() {
        if (this.from != null) {
            throw new BaseException("Only one <from> element can be added.");
        }
        return this.from = new MotionPoint();
    }
    
    public final MotionPoint.Factory getAddToDelegate() {
        return this.addToDelegate;
    }
    
    private MotionPoint addTo() {
        if (this.to != null) {
            throw new BaseException("Only one <to> element can be added.");
        }
        return this.to = new MotionPoint();
    }
    
    public final byte getZoomContents() {
        return this.zoomContents;
    }
    
    public final void setZoomContents(final byte zoomContents) {
        this.zoomContents = zoomContents;
    }
    
    public final CommonBehaviorData getBehavior() {
        return this.behavior;
    }
    
    public final MotionPoint getBy() {
        return this.by;
    }
    
    public final MotionPoint getFrom() {
        return this.from;
    }
    
    public final MotionPoint getTo() {
        return this.to;
    }
    
    static {
        // Indices 0 to 3 are child element names and 4 to 5 are attribute names; changing this
        // order shifts every case label that refers to it.
        attributeNames = new NameTable(new String[] { "cBhvr", "by", "from", "to", "zoomContents", "p14:bounceEnd" });
    }
}
