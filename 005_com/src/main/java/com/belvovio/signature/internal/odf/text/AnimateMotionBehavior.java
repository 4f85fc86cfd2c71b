/*
 * Reads and writes a motion-path animation behavior element. readXml first pulls the attributes
 * through readAttributes, then walks the child elements, building a CommonBehaviorData for cBhvr
 * and a MotionPoint for each of by, from, to and rCtr. writeXml emits the same data back, writing
 * each attribute only when it differs from its unset marker (-1 for the byte codes, null for
 * strings, NaN for the floats), then the children in a fixed order. The add methods, reached
 * through the Factory objects built in initDelegates, create each point child at most once.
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

public class AnimateMotionBehavior extends ElementBase {
    /**
     * Code parsed by ParentLayoutCodes; -1 means unset and keeps the origin attribute out of the
     * output.
     */
    private byte origin;
    /**
     * path and ptsTypes keep the raw attribute text and are written only when not null.
     */
    private String path;
    /**
     * Parsed and formatted with ReferenceMode; -1 means unset.
     */
    private byte pathEditMode;
    // stored divided by 60000, written back multiplied by 60000
    private float rotation;
    private String ptsTypes;
    /**
     * Read either from a value ending in '%' or from an integer divided by 1000; NaN means unset.
     */
    private float bounceEnd;
    /**
     * writeXml writes this without a null check, so it must be non-null before output.
     */
    private CommonBehaviorData common;
    private MotionPoint by;
    private MotionPoint from;
    private MotionPoint to;
    private MotionPoint rCtr;
    /**
     * The Factory objects' create() calls the matching private add method; the Base objects only
     * override getDelegateId.
     */
    private MotionPoint.Factory addByDelegate;
    private MotionPoint.Base setByDelegate;
    private MotionPoint.Factory addFromDelegate;
    private MotionPoint.Base setFromDelegate;
    private MotionPoint.Factory addToDelegate;
    private MotionPoint.Base setToDelegate;
    private MotionPoint.Factory addRCtrDelegate;
    private MotionPoint.Base setRCtrDelegate;
    /**
     * Indices 0 to 4 name child elements matched in readXml, and 5 to 10 name attributes matched
     * in readAttributes; this order fixes the case numbers in every switch.
     */
    private static final NameTable ATTRIBUTE_NAMES = new NameTable("cBhvr", "by", "from", "to", "rCtr", "origin", "path", "pathEditMode", "rAng", "ptsTypes", "p14:bounceEnd");

    @Override
    protected void readXml(XmlReader xmlReader) {
        String localName;
        localName = xmlReader.getLocalName();
        // Attributes are read before the empty-element check, so an element with no children still
        // gets its values.
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean flag = false;
        // Runs until the end tag (node type 15) with this element's own local name. When flag is
        // set, skip() has already moved the reader to the following node, so the loop only checks
        // for end of input instead of advancing again and passing over a sibling.
        while ((flag && !xmlReader.isEof() || xmlReader.moveToNextElement()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localName))) {
            flag = false;
            if (xmlReader.getNodeType() == 1) {
                switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getLocalName())) {
                    case 0: {
                        // Each child constructor consumes its own subtree from the reader; a
                        // repeated child replaces the earlier one.
                        common = new CommonBehaviorData(xmlReader);
                        continue;
                    }
                    case 1: {
                        by = new MotionPoint(xmlReader);
                        continue;
                    }
                    case 2: {
                        from = new MotionPoint(xmlReader);
                        continue;
                    }
                    case 3: {
                        to = new MotionPoint(xmlReader);
                        continue;
                    }
                    case 4: {
                        rCtr = new MotionPoint(xmlReader);
                        continue;
                    }
                    default: {
                        // Unknown children are skipped whole, descendants included.
                        xmlReader.skip();
                        flag = true;
                        continue;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // A plain xmlns declaration carries no behavior data and is passed over.
            if ("xmlns".equals(xmlReader.getAttributeName()))
                continue;
            boolean flag = true;
            // The first lookup uses the local name and covers the unprefixed attributes.
            switch (ATTRIBUTE_NAMES.indexOf(xmlReader.getAttributeLocalName())) {
                case 5: {
                    origin = ParentLayoutCodes.parseParentLayout(xmlReader.readValue());
                    break;
                }
                case 6: {
                    path = xmlReader.readValue();
                    break;
                }
                case 7: {
                    pathEditMode = ReferenceMode.parse(xmlReader.readValue());
                    break;
                }
                case 8: {
                    // The attribute holds an integer in 60000ths, so "5400000" becomes 90.0.
                    rotation = XmlConvert.toInt32(xmlReader.readValue()) / 60000.0F;
                    break;
                }
                case 9: {
                    ptsTypes = xmlReader.readValue();
                    break;
                }
                case 10: {
                    // With a trailing '%', the text before it is parsed as a double unchanged, so
                    // "50%" gives 50.0. Otherwise the integer is divided by 1000, so "50000" also
                    // gives 50.0.
                    bounceEnd = xmlReader.readValue().charAt(xmlReader.readValue().length() - 1) == '%' ? (float) XmlConvert.toDouble(StringUtils.substring(xmlReader.readValue(), 0, xmlReader.readValue().length() - 1)) : XmlConvert.toInt32(xmlReader.readValue()) / 1000.0F;
                    break;
                }
                default: {
                    flag = false;
                    break;
                }
            }
            if (!flag) {
                // If the local name does not match, the lookup is retried with
                // resolveQualifiedName. The table entry p14:bounceEnd carries a prefix, so its
                // local name alone never matches, and it can only be reached here.
                switch (ATTRIBUTE_NAMES.indexOf(resolveQualifiedName(xmlReader))) {
                    case 5: {
                        origin = ParentLayoutCodes.parseParentLayout(xmlReader.readValue());
                        break;
                    }
                    case 6: {
                        path = xmlReader.readValue();
                        break;
                    }
                    case 7: {
                        pathEditMode = ReferenceMode.parse(xmlReader.readValue());
                        break;
                    }
                    case 8: {
                        rotation = XmlConvert.toInt32(xmlReader.readValue()) / 60000.0F;
                        break;
                    }
                    case 9: {
                        ptsTypes = xmlReader.readValue();
                        break;
                    }
                    case 10: {
                        bounceEnd = xmlReader.readValue().charAt(xmlReader.readValue().length() - 1) == '%' ? (float) XmlConvert.toDouble(StringUtils.substring(xmlReader.readValue(), 0, xmlReader.readValue().length() - 1)) : XmlConvert.toInt32(xmlReader.readValue()) / 1000.0F;
                        break;
                    }
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so readXml can test
        // isEmptyElement and go on to the children.
        xmlReader.moveToElement();
    }

    public AnimateMotionBehavior(XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public AnimateMotionBehavior() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // These -1 and NaN values are the unset markers that writeXml checks before writing each
        // attribute.
        origin = (byte) -1;
        pathEditMode = (byte) -1;
        rotation = Float.NaN;
        bounceEnd = Float.NaN;
    }

    @Override
    protected void initDelegates() {
        addByDelegate = new MotionPoint.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.AddByInternal()";
            }

            @Override
            public MotionPoint create() {
                // Goes through addBy, so create() throws once a by point exists.
                return AnimateMotionBehavior.this.addBy();
            }
        };
        setByDelegate = new MotionPoint.Base() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.SetByInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
            }
        };
        addFromDelegate = new MotionPoint.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.AddFromInternal()";
            }

            @Override
            public MotionPoint create() {
                return AnimateMotionBehavior.this.addFrom();
            }
        };
        setFromDelegate = new MotionPoint.Base() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.SetFromInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
            }
        };
        addToDelegate = new MotionPoint.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.AddToInternal()";
            }

            @Override
            public MotionPoint create() {
                return AnimateMotionBehavior.this.addTo();
            }
        };
        setToDelegate = new MotionPoint.Base() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.SetToInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
            }
        };
        addRCtrDelegate = new MotionPoint.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.AddRCtrInternal()";
            }

            @Override
            public MotionPoint create() {
                return AnimateMotionBehavior.this.addRCtr();
            }
        };
        setRCtrDelegate = new MotionPoint.Base() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateMotionBehaviorElementData.SetRCtrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
        common = new CommonBehaviorData();
    }

    @Override
    public void writeXml(String tagPrefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(tagPrefix, localName, null);
        // All attributes come before any child element, because the writer cannot add attributes
        // to an element after its content has started.
        if (origin != (byte) -1) {
            xmlWriter.writeAttributeString("origin", ParentLayoutCodes.formatParentLayout(origin));
        }
        if (path != null) {
            xmlWriter.writeAttributeString("path", path);
        }
        if (pathEditMode != (byte) -1) {
            xmlWriter.writeAttributeString("pathEditMode", ReferenceMode.format(pathEditMode));
        }
        if (!DoubleUtils.isNaN(rotation)) {
            // Reverses the read scaling: 90.0 times 60000 is 5400000, rounded half to even before
            // formatting.
            xmlWriter.writeAttributeString("rAng", XmlConvert.toXmlString(TypeHelper.formatDecimal(MathUtils.roundToEven(rotation * 60000.0F), 14)));
        }
        if (ptsTypes != null) {
            xmlWriter.writeAttributeString("ptsTypes", ptsTypes);
        }
        if (!DoubleUtils.isNaN(bounceEnd)) {
            // Always written in the integer form, so a value read as "50%" (50.0) goes out as
            // 50000.
            xmlWriter.writeAttributeString("p14:bounceEnd", XmlConvert.toXmlString(TypeHelper.formatDecimal(MathUtils.roundToEven(bounceEnd * 1000.0F), 14)));
        }
        // cBhvr comes first, followed by whichever of by, from, to and rCtr are present, in that
        // order.
        common.writeXml("p", xmlWriter, "cBhvr");
        if (by != null) {
            by.writeXml("p", xmlWriter, "by");
        }
        if (from != null) {
            from.writeXml("p", xmlWriter, "from");
        }
        if (to != null) {
            to.writeXml("p", xmlWriter, "to");
        }
        if (rCtr != null) {
            rCtr.writeXml("p", xmlWriter, "rCtr");
        }
        xmlWriter.writeEndElement();
    }

    public final MotionPoint.Factory getAddByDelegate() {
        return addByDelegate;
    }

    private MotionPoint addBy() {
        if (by != null) {
            // Allows at most one by point: a second add throws instead of replacing the existing
            // one.
            throw new BaseException("Only one <by> element can be added.");
        }
        by = new MotionPoint();
        return by;
    }

    public final MotionPoint.Factory getAddFromDelegate() {
        return addFromDelegate;
    }

    private MotionPoint addFrom() {
        if (from != null) {
            throw new BaseException("Only one <from> element can be added.");
        }
        from = new MotionPoint();
        return from;
    }

    public final MotionPoint.Factory getAddToDelegate() {
        return addToDelegate;
    }

    private MotionPoint addTo() {
        if (to != null) {
            throw new BaseException("Only one <to> element can be added.");
        }
        to = new MotionPoint();
        return to;
    }

    public final MotionPoint.Factory getAddRCtrDelegate() {
        return addRCtrDelegate;
    }

    private MotionPoint addRCtr() {
        if (rCtr != null) {
            throw new BaseException("Only one <rCtr> element can be added.");
        }
        rCtr = new MotionPoint();
        return rCtr;
    }

    /**
     * Returns the raw code, or -1 when unset.
     */
    public final byte getOrigin() {
        return origin;
    }

    public final void setOrigin(byte value) {
        origin = value;
    }

    public final String getPath() {
        return path;
    }

    public final void setPath(String value) {
        path = value;
    }

    public final byte getPathEditMode() {
        return pathEditMode;
    }

    public final void setPathEditMode(byte value) {
        pathEditMode = value;
    }

    /**
     * The attribute value divided by 60000, or NaN when unset.
     */
    public final float getRotation() {
        return rotation;
    }

    public final void setRotation(float value) {
        rotation = value;
    }

    public final String getPtsTypes() {
        return ptsTypes;
    }

    public final void setPtsTypes(String value) {
        ptsTypes = value;
    }

    public final CommonBehaviorData getCommon() {
        return common;
    }

    public final MotionPoint getBy() {
        return by;
    }

    public final MotionPoint getFrom() {
        return from;
    }

    public final MotionPoint getTo() {
        return to;
    }

    public final MotionPoint getRCtr() {
        return rCtr;
    }
}
