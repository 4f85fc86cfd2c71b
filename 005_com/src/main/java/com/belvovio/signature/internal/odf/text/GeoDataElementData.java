package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.presentation.ms.System.Delegate;
import com.belvovio.signature.internal.common.office.presentation.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.common.office.presentation.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.common.office.presentation.serialization.util.NameTable;

/**
 * Geographic data of an element: entity name and id, bounding coordinates, polygons and copyrights.
 */
public class GeoDataElementData extends ElementBase {
    /**
     * Null unless the entityName attribute is read.
     */
    private String entityName;

    private String entityId;

    /**
     * The four bounds start as NaN in initDefaults, so a bound whose attribute is missing stays
     * NaN and can be told apart from a real 0.
     */
    private double east;

    private double west;

    private double north;

    private double south;

    /**
     * Null until a geoPolygons child is read; a second such child replaces the first.
     */
    private GeoPolygonsSerializer geoPolygons;

    private CopyrightListElement copyrights;

    /**
     * The four delegates set in initDelegates only override getDelegateId; none of them reads or
     * writes the child fields.
     */
    private GeoPolygonsSerializer.AddDelegate addGeoPolygonsDelegate;

    private GeoPolygonsSerializer.AppendDelegate setGeoPolygonsDelegate;

    private CopyrightListElement.CopyrightAddHandler addCopyrightsDelegate;

    private CopyrightListElement.CopyrightSetHandler setCopyrightsDelegate;

    @Override
    protected void readXml(XmlReader reader) {
        // Kept so the loop ends on the end node that carries this element's own name.
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        boolean flag = false;
        // after skip() the reader already stands on the next node
        while ((flag && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != 15 || !StringUtils.equalsNullSafe(reader.getName(), name))) {
            flag = false;
            if (reader.getNodeType() == 1) {
                switch (elementNames.indexOf(reader.getLocalName())) {
                    // <cx:geoPolygons> 0
                    case 0:
                        // Built from the reader while it stands on the child's start node.
                        geoPolygons = new GeoPolygonsSerializer(reader);
                        break;
                    // <cx:copyrights> 1
                    case 1:
                        copyrights = new CopyrightListElement(reader);
                        break;
                    default:
                        reader.skip();
                        flag = true;
                }

            }
        }
    }

    private void readAttributes(XmlReader reader) {
        boolean flag = false;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }

            flag = false;
            // Example: an attribute north has local name north at position 6, so case 6 parses its
            // value into the north field.
            switch (elementNames.indexOf(reader.getAttributeLocalName())) {
                // entityName 2
                case 2:
                    entityName = reader.getValue();

                    break;
                // entityId 3
                case 3:
                    entityId = reader.getValue();

                    break;
                // east 4
                case 4:
                    // The parsed result replaces the NaN default.
                    east = parseDoubleValue(reader.getValue());

                    break;
                // west 5
                case 5:
                    west = parseDoubleValue(reader.getValue());

                    break;
                // north 6
                case 6:
                    north = parseDoubleValue(reader.getValue());

                    break;
                // south 7
                case 7:
                    south = parseDoubleValue(reader.getValue());

                    break;
                default:
                    flag = true;
            }
            // When the local name matches nothing, the name from resolveQualifiedName gets one
            // more try with the same case numbers; if that also fails, the attribute is ignored.
            if (flag) {
                switch (elementNames.indexOf(resolveQualifiedName(reader))) {
                    // entityName 2
                    case 2:
                        entityName = reader.getValue();

                        break;
                    // entityId 3
                    case 3:
                        entityId = reader.getValue();

                        break;
                    // east 4
                    case 4:
                        east = parseDoubleValue(reader.getValue());

                        break;
                    // west 5
                    case 5:
                        west = parseDoubleValue(reader.getValue());

                        break;
                    // north 6
                    case 6:
                        north = parseDoubleValue(reader.getValue());

                        break;
                    // south 7
                    case 7:
                        south = parseDoubleValue(reader.getValue());

                        break;
                }
            }
        }

        // Moves back from the attributes to the element so the empty-element test and read loop in
        // readXml start from the element node.
        reader.moveToElement();
    }

    public GeoDataElementData(XmlReader reader) {
        load(reader);

    }

    public GeoDataElementData() {
        resetState();

    }

    @Override
    protected void initDefaults() {
        // NaN marks a bound that was not read.
        this.east = Double.NaN;
        this.west = Double.NaN;
        this.north = Double.NaN;
        this.south = Double.NaN;
    }

    @Override
    protected void initDelegates() {
        addGeoPolygonsDelegate = new GeoPolygonsSerializer.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataElementData.AddGeoPolygonsInternal()";
            }
        };
        setGeoPolygonsDelegate = new GeoPolygonsSerializer.AppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataElementData.SetGeoPolygonsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoPolygonsElementData)";
            }
        };
        addCopyrightsDelegate = new CopyrightListElement.CopyrightAddHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataElementData.AddCopyrightsInternal()";
            }
        };
        setCopyrightsDelegate = new CopyrightListElement.CopyrightSetHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoDataElementData.SetCopyrightsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_CopyrightsElementData)";
            }
        };
    }

    @Override
    protected void finishInit() {
    }

    @Override
    public void writeXml(String pr_XmlSerializerNamespacePrefix, XmlWriter xmlWriter,
            String pr_XmlSerializerElementName) {
        xmlWriter.writeStartElement(pr_XmlSerializerNamespacePrefix, pr_XmlSerializerElementName, null);
        // Both text attributes are written even when they were never read.
        xmlWriter.writeAttributeString("entityName", entityName);
        xmlWriter.writeAttributeString("entityId", entityId);
        xmlWriter.writeAttributeString("east", XmlConvert.toDoubleString(east));
        xmlWriter.writeAttributeString("west", XmlConvert.toDoubleString(west));
        xmlWriter.writeAttributeString("north", XmlConvert.toDoubleString(north));
        xmlWriter.writeAttributeString("south", XmlConvert.toDoubleString(south));
        // Each child is written only when present, and always in this order.
        if (geoPolygons != null) {
            geoPolygons.writeXml("cx", xmlWriter, "geoPolygons");
        }
        if (copyrights != null) {
            copyrights.writeXml("cx", xmlWriter, "copyrights");
        }
        xmlWriter.writeEndElement();
    }

    private static final NameTable elementNames = new NameTable("geoPolygons", "copyrights", "entityName", "entityId",
            "east", "west", "north", "south");

    /** The delegate base class. */
    public abstract static class GeoDataChildAddDelegate extends Delegate {
    }

    /** The delegate base class. */
    public abstract static class GeoDataChildSetDelegate extends Delegate {
    }
}
