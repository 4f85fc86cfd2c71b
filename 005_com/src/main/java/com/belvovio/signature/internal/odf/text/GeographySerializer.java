/*
 * Reads and writes a geography element made of five attributes plus an optional geoCache child.
 * readAttributes fills the projection and region codes by name parsing through MapProjectionType
 * and GeographyLevel, and copies the three text attributes as they are. readXml then builds a
 * GeoCacheDataElement from a geoCache child and skips any other child. writeXml reverses this: it
 * turns the two codes back into names with formatName, writes the text attributes, then the cache.
 * A code of 0 means unset: initFields starts both codes at 0, and writeXml leaves out any
 * attribute whose code is still 0.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.serialization.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

/// <summary>
/// Represents the &lt;geography&gt; element in PowerPoint charts.
/// It is an equivalent of the CT_GeographyElementData class.
/// </summary>
public class GeographySerializer extends ElementBase {
    public abstract static class AddDelegate extends Delegate {

    }

    public abstract static class SetDelegate extends Delegate {

    }

    /**
     * Code from MapProjectionType.parseName; 0 is treated as unset, so if parsing yields 0 the
     * attribute is dropped on write.
     */
    private int projectionType;
    private int viewedRegionType;
    private String cultureLanguage;
    private String cultureRegion;
    private String attribution;
    private GeoCacheDataElement geoCache;
    private GeoCacheDataElement.AddDelegate addDelegate;
    private GeoCacheDataElement.SetDelegate setDelegate;
    /**
     * One table serves both children and attributes: geoCache is 0 and is used only by readXml,
     * while projectionType through attribution are 1 to 5 and are used only by readAttributes.
     */
    private static final NameTable elementNames = new NameTable("geoCache", "projectionType", "viewedRegionType",
            "cultureLanguage", "cultureRegion", "attribution");

    @Override
    protected void readXml(XmlReader xmlReader) {
        boolean isEmptyElement_1 = false;
        String endElement_1 = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Walks the child nodes up to this element's end tag; after a skip the reader already stands on the next node.
        while (((isEmptyElement_1 && !xmlReader.isEof()) || xmlReader.read())
                && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getName(),
                endElement_1))) {
            isEmptyElement_1 = false;
            if (xmlReader.getNodeType() == 1) {
                // Only index 0 is handled here, so a child element named like an attribute, such
                // as projectionType, is skipped rather than read.
                switch (elementNames.get(xmlReader.getName())) {
                    case 0:
                        // A second geoCache child replaces the first, so only the last one is
                        // kept.
                        geoCache = new GeoCacheDataElement(xmlReader);
                        break;
                    default:
                        xmlReader.skipElement();
                        isEmptyElement_1 = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if (!("xmlns".equals(xmlReader.getAttributeName()))) {
                boolean matched = true;
                // There is no case 0 here, so an attribute named geoCache finds no match in either
                // switch and is ignored.
                switch (elementNames.get(xmlReader.getLocalName())) {
                    case 1:
                        projectionType = MapProjectionType.parseName(xmlReader.getValue());
                        break;
                    case 2:
                        viewedRegionType = GeographyLevel.parseName(xmlReader.getValue());
                        break;
                    case 3:
                        cultureLanguage = xmlReader.getValue();
                        break;
                    case 4:
                        cultureRegion = xmlReader.getValue();
                        break;
                    case 5:
                        attribution = xmlReader.getValue();
                        break;
                    default:
                        matched = false;
                        break;
                }
                // Fallback lookup by the name from resolveQualifiedName, with the same cases 1 to
                // 5; a miss here is dropped.
                if (!matched) {
                    switch (elementNames.get(resolveQualifiedName(xmlReader))) {
                        case 1:
                            projectionType = MapProjectionType.parseName(xmlReader.getValue());
                            break;
                        case 2:
                            viewedRegionType = GeographyLevel.parseName(xmlReader.getValue());
                            break;
                        case 3:
                            cultureLanguage = xmlReader.getValue();
                            break;
                        case 4:
                            cultureRegion = xmlReader.getValue();
                            break;
                        case 5:
                            attribution = xmlReader.getValue();
                            break;
                    }
                }
            }
        }
        // Puts the reader back on the element so readXml's empty-element test and child loop work
        // from there.
        xmlReader.moveToElement();
    }

    public GeographySerializer(XmlReader xmlReader)

    {
        readFrom(xmlReader);
    }

    public GeographySerializer()

    {
        resetState();
    }

    @Override
    protected void initFields()

    {
        // 0 marks both codes as unset; a document without these attributes keeps 0, and writeXml
        // then omits them.
        projectionType = 0;
        viewedRegionType = 0;
    }

    @Override
    protected void initDelegates()

    {
        this.addDelegate = new GeoCacheDataElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeographyElementData.AddGeoCacheInternal()";
            }
        };
        this.setDelegate = new GeoCacheDataElement.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeographyElementData.SetGeoCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoCacheElementData)";
            }
        };
    }

    @Override
    protected void initCustom() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null /*ns*/);
        // Output order is fixed: projectionType, viewedRegionType, the three text attributes, then
        // the geoCache child, which has to follow every attribute because it opens a nested
        // element.
        if (projectionType != 0) {
            writer.writeAttributeString("projectionType", MapProjectionType.formatName(projectionType));
        }
        if (viewedRegionType != 0) {
            writer.writeAttributeString("viewedRegionType", GeographyLevel.formatName(viewedRegionType));
        }
        writer.writeAttributeString("cultureLanguage", cultureLanguage);
        writer.writeAttributeString("cultureRegion", cultureRegion);
        writer.writeAttributeString("attribution", attribution);
        if (geoCache != null) {
            geoCache.writeXml("cx", writer, "geoCache");
        }
        writer.writeEndElement();
    }
}
