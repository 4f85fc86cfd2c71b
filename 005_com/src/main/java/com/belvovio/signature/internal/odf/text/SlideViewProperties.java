/*
 * Reads and writes a slide view element with three boolean attributes, snapToGrid, snapToObjects
 * and showGuides, a required cViewPr child and an optional guideLst child. readXml parses the
 * attributes and then builds a CommonViewProperties or GuideList for each matching child; writeXml
 * emits only attributes that differ from their defaults, then the children in that order with the
 * "p" prefix. Indices 0 and 1 of elementNames are the children and 2 to 4 the attributes.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.core.office.slides.pptx.collections.NameTable;

public class SlideViewProperties extends ElementBase {
    /**
     * Parses attributes first, then children until the closing node with the remembered opening
     * name; unknown children, and a child named like one of the attributes (index 2 to 4), are
     * skipped.
     */
    @Override
    protected void readXml(XmlReader xmlReader) {
        final String strInitName = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean isChildReaded;
        // After skipping an unknown child the reader already stands on the next node, so no read is done then.
        for (boolean bFlag2 = false; bFlag2 && !xmlReader.isEof() || xmlReader.read(); bFlag2 = isChildReaded) {
            isChildReaded = false;
            if (xmlReader.getNodeType() == 1) {
                switch (SlideViewProperties.elementNames.indexOf(xmlReader.getName())) {
                    case 0:
                        commonViewProperties = new CommonViewProperties(xmlReader);
                        break;
                    case 1:
                        guideList = new GuideList(xmlReader);
                        break;
                    default:
                        xmlReader.skip();
                        isChildReaded = true;
                        break;
                }
            }
            if (xmlReader.getNodeType() == 15 && StringUtils.equals(xmlReader.getName(), strInitName)) {
                break;
            }
        }
    }

    /**
     * Each non-xmlns attribute is matched by local name, then by the resolveQualifiedName result,
     * and its value goes through XmlConvert.toBoolean. Unmatched attributes are ignored, and
     * moveToElement returns the reader to the element for readXml.
     */
    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean isAttributeReaded = true;
            switch (SlideViewProperties.elementNames.indexOf(xmlReader.getLocalName())) {
                case 2:
                    snapToGrid = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 3:
                    snapToObjects = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                case 4:
                    showGuides = XmlConvert.toBoolean(xmlReader.getValue());
                    break;
                default:
                    isAttributeReaded = false;
                    break;
            }
            if (!isAttributeReaded) {
                switch (SlideViewProperties.elementNames.indexOf(this.resolveQualifiedName(xmlReader))) {
                    case 2:
                        snapToGrid = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 3:
                        snapToObjects = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                    case 4:
                        showGuides = XmlConvert.toBoolean(xmlReader.getValue());
                        break;
                }
            }
        }
        xmlReader.moveToElement();
    }

    public SlideViewProperties(final XmlReader xmlReader) {
        this.load(xmlReader);
    }

    public SlideViewProperties() {
        this.resetState();
    }

    /**
     * snapToGrid defaults to true while the other two default to false; writeXml relies on these
     * values to decide which attributes can be left out.
     */
    @Override
    protected void initAttributeDefaults() {
        snapToGrid = true;
        snapToObjects = false;
        showGuides = false;
    }

    /**
     * Both guide-list callbacks only supply an identifying string; nothing in this class adds or
     * sets the guide list through them.
     */
    @Override
    protected void initDelegates() {
        guideListAdder = new GuideList.GuideListAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideViewPropertiesElementData.AddGuideLstInternal()";
            }
        };
        guideListSetter = new GuideList.GuideListAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_CommonSlideViewPropertiesElementData.SetGuideLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GuideListElementData)";
            }
        };
    }

    /**
     * Only cViewPr is created because it is written without a null check; guideLst stays optional.
     */
    @Override
    protected void initRequiredElements() {
        commonViewProperties = new CommonViewProperties();
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String name) {
        xmlWriter.writeStartElement(prefix, name, null);
        // snapToGrid is written only when false, so it always comes out as "0", for example after
        // parsing snapToGrid="0".
        if (!snapToGrid) {
            xmlWriter.writeAttributeString("snapToGrid", snapToGrid ? "1" : "0");
        }
        // snapToObjects and showGuides are written only when true, so each appears as "1" or not
        // at all.
        if (snapToObjects) {
            xmlWriter.writeAttributeString("snapToObjects", snapToObjects ? "1" : "0");
        }
        if (showGuides) {
            xmlWriter.writeAttributeString("showGuides", showGuides ? "1" : "0");
        }
        commonViewProperties.writeXml("p", xmlWriter, "cViewPr");
        if (guideList != null) {
            guideList.writeXml("p", xmlWriter, "guideLst");
        }
        xmlWriter.writeEndElement();
    }

    private static final NameTable elementNames;

    /**
     * No accessor exposes the three flags; they are set by parsing or defaults and read only by
     * writeXml.
     */
    private boolean snapToGrid;

    private boolean snapToObjects;

    private boolean showGuides;
    public final CommonViewProperties getCommonViewProperties() {
        return commonViewProperties;
    }

    private CommonViewProperties commonViewProperties;
    private GuideList guideList;
    private GuideList.GuideListAddDelegate guideListAdder;
    private GuideList.GuideListAppendDelegate guideListSetter;

    static {
        elementNames = new NameTable("cViewPr", "guideLst", "snapToGrid", "snapToObjects", "showGuides");
    }
}
