package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class AudioFile extends ElementBase {
    /**
     * The relationship id taken from r:link, null until it is read or set.
     */
    private String relId;
    private ExtListElement extLst;
    private CameraStateBase.Setter extLstSetter;
    private CameraStateBase.Creator extLstFactory;
    /**
     * One table serves two roles. Index 0, "extLst", is matched against child tags, and index 1,
     * "r:link", against attribute names. An attribute named extLst or a child tag named r:link is
     * therefore ignored.
     */
    private static final NameTable ATTR_NAMES = new NameTable("extLst", "r:link");

    @Override
    protected void readXml(XmlReader xmlReader) {
        String localName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        if (!xmlReader.isEmptyElement()) {
            boolean needMoveNext = false;

            // After skip() the reader already stands on the next node, so read() is not called then.
            while ((needMoveNext && !xmlReader.isEof() || xmlReader.read())
                    && (xmlReader.getNodeType() != 15
                    || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), localName))) {
                needMoveNext = false;
                if (xmlReader.getNodeType() == 1) {
                    switch (ATTR_NAMES.lookup(xmlReader.getLocalName())) {
                        case 0:
                            // A second extLst child replaces the first without the error that
                            // createExtLst raises.
                            this.extLst = new ExtListElement(xmlReader);
                            continue;
                        default:
                            xmlReader.skip();
                            needMoveNext = true;
                            continue;
                    }
                }
            }

        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if (!"xmlns".equals(xmlReader.getPrefix())) {
                boolean isProcessed = true;
                // The qualified name is tried first, so an attribute written literally as r:link
                // matches at once. Other spellings go to resolveAttributeName below.
                switch (ATTR_NAMES.lookup(xmlReader.getName())) {
                    case 1:
                        this.relId = xmlReader.getValue();
                        break;
                    default:
                        isProcessed = false;
                }

                if (!isProcessed) {
                    // Only a resolved name equal to "r:link" is stored. Every other attribute is
                    // dropped.
                    switch (ATTR_NAMES.lookup(this.resolveAttributeName(xmlReader))) {
                        case 1:
                            this.relId = xmlReader.getValue();
                    }
                }
            }
        }

        // Puts the reader back on the element so readXml can test isEmptyElement and read its
        // children.
        xmlReader.moveToElement();
    }

    public AudioFile(XmlReader xmlReader) {
        super();
        this.readFrom(xmlReader);
    }

    public AudioFile() {
        super();
        this.resetState();
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initDelegates() {
        // Creation goes through createExtLst and throws if a list exists. The setter assigns
        // directly, so it can replace or clear the list.
        this.extLstFactory = new CameraStateBase.Creator() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AudioFileElementData.AddExtLstInternal()";
            }

            @Override
            public CameraStateBase create() {
                return AudioFile.this.createExtLst();
            }
        };
        this.extLstSetter = new CameraStateBase.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AudioFileElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void apply(CameraStateBase value) {
                AudioFile.this.setExtLst(value);
            }
        };
    }

    @Override
    protected void initChildElements() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // The relationship id is written every time, before the optional list.
        xmlWriter.writeAttributeString("r:link", this.relId);
        if (this.extLst != null) {
            this.extLst.writeXml("a", xmlWriter, "extLst");
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Adds and returns an empty extension list. It throws BaseException if one is already present,
     * for example after an extLst child was read.
     */
    private CameraStateBase createExtLst() {
        if (this.extLst != null) {
            throw new BaseException("Only one <extLst> element can be added.");
        } else {
            this.extLst = new ExtListElement();
            return this.extLst;
        }
    }

    private void setExtLst(CameraStateBase value) {
        // A non-ExtListElement argument fails the cast. Null removes the list from the output.
        this.extLst = (ExtListElement) value;
    }

    public final String getRelId() {
        return this.relId;
    }

    public final void setRelId(String value) {
        this.relId = value;
    }
}
