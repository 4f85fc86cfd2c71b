/*
 * Reads and writes a control element made of the attributes spid, name, showAsIcon, r:id, imgW and
 * imgH, plus an optional extLst child and an optional pic child. readXml takes the attributes
 * through readAttributes. It then walks the children up to the element's own end tag, building
 * ExtensionList and AlternateContentPicture objects from the reader and skipping everything else.
 * writeXml emits the same data, leaving out attributes still at their unset value (null, empty
 * name, false or NaN) and writing extLst before pic. initDelegates wires delegate objects that
 * forward to createExtensionList, createPicture and setExtensionList on this instance, and both
 * create methods refuse a second child of their kind.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.lib.office.pptx.io.util.NameTable;
import com.belvovio.signature.internal.lib.office.pptx.io.util.TypeHelper;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.Delegate;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.DoubleUtil;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.MathUtils;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.StringUtils;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.lib.office.pptx.ms.System.Xml.XmlWriter;

public class ControlElement2 extends ElementBase {

    @Override
    protected void readXml(XmlReader reader) {
        // The start element's local name is saved first because the reader moves on; the loop
        // compares end tags against it.
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so returning here keeps the loop
        // from reading into the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipRead = false;

        // skip() already moves to the next node, so no read() follows it
        while ((skipRead && !reader.isEof()) || reader.read()) {
            skipRead = false;
            switch (reader.getNodeType()) {
            case 1: // element
                // ATTRIBUTE_KEYS holds attribute names as well, but only ExtLst and Pic are
                // handled here, so a child such as <name> goes to the skip branch.
                switch (ATTRIBUTE_KEYS.getIndex(reader.getLocalName())) {
                case ExtLst:
                    // On this path a second extLst or pic child replaces the first; the once-only
                    // check lives in createExtensionList and createPicture, which readXml does not
                    // call.
                    extensionList = new ExtensionList(reader);
                    break;
                case Pic:
                    picture = new AlternateContentPicture(reader);
                    break;
                default:
                    // skip() consumes the unknown element with all of its descendants, so end tags
                    // nested inside it never reach the end-element check.
                    reader.skip();
                    skipRead = true;
                    break;
                }
                break;
            case 15: // end element
                if (StringUtils.equalsNullSafe(reader.getLocalName(), elementName)) {
                    return;
                }
                break;
            }
        }
    }

    // image sizes are read in EMUs and stored divided by 12700
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean anElement = true;
            // getName() returns the name as written, prefix included, so "r:id" can match its
            // table entry on this first lookup.
            switch (ATTRIBUTE_KEYS.getIndex(reader.getName())) {
            case Spid:
                this.shapeId = reader.getValue();
                break;
            case Name:
                this.name = reader.getValue();
                break;
            case ShowAsIcon:
                this.showAsIcon = XmlConvert.parseBoolean(reader.getValue());
                break;
            case RId:
                this.relationId = reader.getValue();
                break;
            case ImgW:
                // 12700 EMUs make one point, so imgW="914400" is stored as 72.0; parsing as long
                // lets EMU values beyond the int range through before the division.
                this.imageWidth = XmlConvert.parseLong(reader.getValue()) / 12700.0;
                break;
            case ImgH:
                this.imageHeight = XmlConvert.parseLong(reader.getValue()) / 12700.0;
                break;
            default:
                anElement = false;
                break;
            }
            // Only names that missed the first lookup are tried again, and each case sets the same
            // field in the same way, so a match under either name gives one result.
            if (!anElement) {
                // retry with the qualified name
                switch (ATTRIBUTE_KEYS.getIndex(readQualifiedName(reader))) {
                case Spid:
                    this.shapeId = reader.getValue();
                    break;
                case Name:
                    this.name = reader.getValue();
                    break;
                case ShowAsIcon:
                    this.showAsIcon = XmlConvert.parseBoolean(reader.getValue());
                    break;
                case RId:
                    this.relationId = reader.getValue();
                    break;
                case ImgW:
                    this.imageWidth = XmlConvert.parseLong(reader.getValue()) / 12700.0;
                    break;
                case ImgH:
                    this.imageHeight = XmlConvert.parseLong(reader.getValue()) / 12700.0;
                    break;
                default:
                    break;
                }
            }
        }
        // Puts the reader back on the element node, since readXml then asks isEmptyElement and
        // calls read() from the element rather than from its last attribute.
        reader.moveToElement();
    }

    public ControlElement2(XmlReader reader) {
        readFrom(reader);
    }

    public ControlElement2() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // The empty name and the NaN sizes are the unset markers writeXml tests before writing
        // name, imgW and imgH; shapeId and relationId are left null, which writeXml also treats as
        // absent.
        this.name = "";
        this.showAsIcon = false;
        this.imageWidth = java.lang.Double.NaN;
        this.imageHeight = java.lang.Double.NaN;
    }

    @Override
    protected void initDelegates() {
        // Each delegate reports a fixed identifier string and forwards to a private method of this
        // instance, so a holder of the delegate can add children without access to those methods.
        extensionListFactory = new ExtensionListBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData.AddExtLstInternal()";
            }

            @Override
            public ExtensionListBase create() {
                return ControlElement2.this.createExtensionList();
            }
        };
        extensionListSetter = new ExtensionListBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(ExtensionListBase value) {
                ControlElement2.this.setExtensionList(value);
            }
        };
        pictureFactory = new AlternateContentPicture.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData.AddPicInternal()";
            }

            @Override
            public AlternateContentPicture create() {
                return ControlElement2.this.createPicture();
            }
        };
        pictureSetter = new AlternateContentPicture.Callback() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData.SetPicInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData)";
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String elementPrefix, XmlWriter writer, String nodeName) {
        writer.writeStartElement(elementPrefix, nodeName, null);
        if (this.shapeId != null)
            writer.writeAttributeString("spid", this.shapeId);
        if (!"".equals(this.name))
            writer.writeAttributeString("name", this.name);
        // Written only when true, so the value emitted is always "1"; false is expressed by
        // leaving the attribute out.
        if (this.showAsIcon)
            writer.writeAttributeString("showAsIcon", this.showAsIcon ? "1" : "0");
        if (this.relationId != null)
            writer.writeAttributeString("r:id", this.relationId);
        // Turns points back into EMUs, e.g. 72.0 * 12700 = 914400, rounding to an integer before
        // formatting so a size read from imgW is written back as the same number.
        if (!DoubleUtil.isNaN(this.imageWidth))
            writer.writeAttributeString("imgW", XmlConvert.formatLong((TypeHelper.castToLong(MathUtils.roundToEven(this.imageWidth * 12700), 14))));
        if (!DoubleUtil.isNaN(this.imageHeight))
            writer.writeAttributeString("imgH", XmlConvert.formatLong((TypeHelper.castToLong(MathUtils.roundToEven(this.imageHeight * 12700), 14))));
        // Children always use the "p" prefix, whatever elementPrefix was passed, and extLst is
        // always written before pic.
        if (this.extensionList != null)
            this.extensionList.writeXml("p", writer, "extLst");
        if (this.picture != null)
            this.picture.writeXml("p", writer, "pic");
        writer.writeEndElement();
    }

    private ExtensionListBase createExtensionList() {
        // Once-only rule for building through the delegate: a second call throws BaseException
        // rather than replacing the existing list.
        if (this.extensionList != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        }
        this.extensionList = new ExtensionList();
        return this.extensionList;
    }

    private void setExtensionList(ExtensionListBase value) {
        // The cast accepts only an ExtensionList; any other ExtensionListBase subclass throws
        // ClassCastException here.
        this.extensionList = (ExtensionList) value;
    }

    private ExtensionListBase.Creator extensionListFactory;
    private ExtensionListBase.Setter extensionListSetter;

    public abstract static class Factory extends Delegate {
        public abstract ControlElement2 newControlElement();
    }

    /**
     * Calls to create on the returned factory end in createPicture, so they throw once this
     * element already has a picture.
     */
    public final AlternateContentPicture.Factory getPictureFactory() {
        return pictureFactory;
    }

    private AlternateContentPicture createPicture() {
        if (this.picture != null) {
            throw new BaseException("Only one <pic> element can be added.");
        }
        this.picture = new AlternateContentPicture();
        return this.picture;
    }

    private AlternateContentPicture.Factory pictureFactory;
    private AlternateContentPicture.Callback pictureSetter;

    public abstract static class Setter extends Delegate {
    }

    public final String getShapeId() {
        return this.shapeId;
    }

    public final void setShapeId(String value) {
        this.shapeId = value;
    }

    private String shapeId;

    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        this.name = value;
    }

    private String name;

    public final boolean getShowAsIcon() {
        return this.showAsIcon;
    }

    private boolean showAsIcon;

    public final String getRelationId() {
        return this.relationId;
    }

    public final void setRelationId(String value) {
        this.relationId = value;
    }

    private String relationId;

    public final double getImageWidth() {
        return this.imageWidth;
    }

    public final void setImageWidth(double value) {
        this.imageWidth = value;
    }

    /**
     * Width in points, the imgW EMU value divided by 12700; NaN when not given.
     */
    private double imageWidth;

    public final double getImageHeight() {
        return this.imageHeight;
    }

    public final void setImageHeight(double value) {
        this.imageHeight = value;
    }

    private double imageHeight;

    public final AlternateContentPicture getPicture() {
        return this.picture;
    }

    private AlternateContentPicture picture;

    // indexes into ATTRIBUTE_KEYS
    private static final int ExtLst = 0;
    /**
     * Each constant must equal its name's position in ATTRIBUTE_KEYS; reordering the names alone
     * would route, say, "pic" into another branch.
     */
    private static final int Pic = 1;
    private static final int Spid = 2;
    private static final int Name = 3;
    private static final int ShowAsIcon = 4;
    private static final int RId = 5;
    private static final int ImgW = 6;
    private static final int ImgH = 7;

    /**
     * One table serves both lookups: readXml matches child element names against it and
     * readAttributes matches attribute names.
     */
    private static final NameTable ATTRIBUTE_KEYS =
            new NameTable("extLst", "pic", "spid", "name", "showAsIcon", "r:id", "imgW", "imgH");

    private ExtensionList extensionList;
}
