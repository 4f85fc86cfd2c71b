/*
 * Represents an element with four show flags, written as sldNum, hdr, ftr and dt, and an optional
 * extLst child held as an ExtensionList2. readXml fills the flags from attributes, builds extLst
 * from a child element of that name and skips other children. writeXml writes each flag only when
 * it is false, since every flag defaults to true, and then writes the extLst child. initDelegates
 * prepares a Creator and a Setter that work on this instance's extLst through the CameraStateBase
 * types.
 */
package com.belvovio.signature.internal.odf.text;

public class HeaderFooterElement extends ElementBase {
    /**
     * Abstract delegate type whose update receives a HeaderFooterElement.
     */
    public static abstract class HeaderFooterUpdater extends com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Delegate{
        public abstract void update(HeaderFooterElement value);
    }

    /**
     * Abstract delegate type whose create returns a HeaderFooterElement.
     */
    public static abstract class HeaderFooterFactory extends com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Delegate{
        public abstract HeaderFooterElement create();
    }

    /**
     * Backs attribute sldNum; true by default and written only when false.
     */
    private boolean showSldNum;

    /**
     * Backs attribute hdr, with the same default and write rule as showSldNum.
     */
    private boolean showHdr;

    /**
     * Backs attribute ftr, with the same default and write rule.
     */
    private boolean showFtr;

    /**
     * Backs attribute dt, with the same default and write rule.
     */
    private boolean showDt;

    /**
     * Optional child element; while it is null, writeXml writes no extLst.
     */
    private ExtensionList2 extLst;

    @Override
    protected void readXml(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader xmlReader) {
        String end = xmlReader.getLocalName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // after skip() the reader already stands on the next node, so no read() is needed
        boolean repeat = false;
        while ((repeat && !xmlReader.isEof()) || xmlReader.read()) {
            repeat = false;
            // node type 1 is an element
            if (xmlReader.getNodeType() == 1) {
                // attrIndex holds both the child name (index 0) and the attribute names (1 to 4),
                // and only index 0 has a case here, so every other child is skipped.
                switch (attrIndex.indexOf(xmlReader.getLocalName())) {
                    case 0:
                        // repeat stays false here, so the next read() moves on from wherever the
                        // ExtensionList2 constructor left the reader; a second extLst child
                        // replaces the first.
                        extLst = new ExtensionList2(xmlReader);
                        break;
                    default:
                        xmlReader.skip();
                        repeat = true;
                        break;
                }
                continue;
            }
            // node type 15 is an end element
            if ((xmlReader.getNodeType() == 15) && com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils.equalsNullSafe(xmlReader.getLocalName(), end))
                break;
        }
    }

    private void readAttributes(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;
            boolean parsed = true;
            // There is no case 0, so an attribute named extLst is ignored.
            switch (attrIndex.indexOf(xmlReader.getName())) {
                case 1:
                    showSldNum = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 2:
                    showHdr = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 3:
                    showFtr = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 4:
                    showDt = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }
            // retry with the attribute's local name
            if (!parsed) {
                switch (attrIndex.indexOf(getAttributeLocalName(xmlReader))) {
                    case 1:
                        showSldNum = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 2:
                        showHdr = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 3:
                        showFtr = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 4:
                        showDt = com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Leaves the reader on the element node for readXml's isEmptyElement check.
        xmlReader.moveToElement();
    }

    public HeaderFooterElement(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader xmlReader) {
        readFrom(xmlReader);
    }

    public HeaderFooterElement() {
        resetState();
    }

    @Override
    protected void setDefaults() {
        // All four flags start true, the value writeXml treats as the default and does not write.
        showSldNum = true;
        showHdr = true;
        showFtr = true;
        showDt = true;
    }

    @Override
    protected void initDelegates() {
        // Creator whose create goes through createExtLst to make a new ExtensionList2;
        // getDelegateId returns a fixed identifier string.
        extLstAdder = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HeaderFooterElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return HeaderFooterElement.this.createExtLst();
            }
        };
        // Setter whose set passes its argument to setExtLst; getDelegateId returns a fixed
        // identifier string.
        extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HeaderFooterElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(CameraStateBase cameraStateBase) {
                HeaderFooterElement.this.setExtLst(cameraStateBase);
            }
        };
    }

    @Override
    protected void initCollections() {
    }

    @Override
    public void writeXml(String namespace, com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter xmlWriter, String tagName) {
        xmlWriter.writeStartElement(namespace, tagName, null);
        // The attribute is written only when the flag is false, so its value is always "0"; a true
        // flag is shown by leaving the attribute out, and the three lines below follow the same
        // rule.
        if (!showSldNum)
            xmlWriter.writeAttributeString("sldNum", showSldNum ? "1" : "0");
        if (!showHdr)
            xmlWriter.writeAttributeString("hdr", showHdr ? "1" : "0");
        if (!showFtr)
            xmlWriter.writeAttributeString("ftr", showFtr ? "1" : "0");
        if (!showDt)
            xmlWriter.writeAttributeString("dt", showDt ? "1" : "0");
        // Passes "p" as the namespace argument and "extLst" as the tag name, whatever arguments
        // this element was written with.
        if (extLst != null)
            extLst.writeXml("p", xmlWriter, "extLst");
        xmlWriter.writeEndElement();
    }

    /**
     * Set by initDelegates; its create calls createExtLst.
     */
    private CameraStateBase.Creator extLstAdder;

    private CameraStateBase.Setter extLstSetter;

    /**
     * Returns the Setter built by initDelegates; it is null if initDelegates has not run.
     */
    public final CameraStateBase.Setter getExtLstSetter() {
        return extLstSetter;
    }

    /**
     * Throws BaseException when extLst is already set, so this path creates at most one; otherwise
     * it stores a new empty ExtensionList2 and returns it.
     */
    private CameraStateBase createExtLst() {
        if (extLst != null) {
            throw new com.belvovio.signature.internal.animation.exceptions.BaseException("Only one <extLst> element can be added.");
        }
        this.extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * The cast is unchecked, so any CameraStateBase that is not an ExtensionList2 throws
     * ClassCastException; passing null clears the child.
     */
    private void setExtLst(CameraStateBase cameraStateBase) {
        this.extLst = (ExtensionList2)cameraStateBase;
    }

    /**
     * Index 0 is the child element name; indexes 1 to 4 are the attribute names matched in
     * readAttributes.
     */
    private static final com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable attrIndex = new com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable(
            "extLst",
            "sldNum",
            "hdr",
            "ftr",
            "dt"
    );

    public final boolean getShowSldNum() { return showSldNum; }

    public final void setShowSldNum(boolean value) { showSldNum = value; }

    public final boolean getShowHdr() { return showHdr; }

    public final void setShowHdr(boolean value) { showHdr = value; }

    public final boolean getShowFtr() { return showFtr; }

    public final void setShowFtr(boolean value) { showFtr = value; }

    public final boolean getShowDt() { return showDt; }

    public final void setShowDt(boolean value) { showDt = value; }

    /**
     * Returns the child typed as CameraStateBase, or null when there is none.
     */
    public final CameraStateBase getExtLst() { return extLst; }
}
