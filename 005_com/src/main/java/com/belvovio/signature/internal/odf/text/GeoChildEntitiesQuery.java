/*
 * Reads and writes an XML element that has an entityId attribute and an optional geoChildTypes
 * child, which is parsed into EntityTypes. readAttributes picks up entityId and returns the reader
 * to the element. readXml then keeps only the geoChildTypes child and skips every other child.
 * writeXml emits the attribute first, then the child with the "cx" prefix. The adder and setter
 * delegates built in initDelegates carry only identifier strings.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.api.slides.impl.names.NameTable;
import com.belvovio.signature.internal.core.api.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.api.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.api.slides.ms.System.Xml.XmlWriter;

public class GeoChildEntitiesQuery extends ElementBase {
    private EntityTypes geoChildTypes;
    private String entityId;
    private EntityTypes.AddDelegate geoChildTypesAdder;
    private EntityTypes.SetDelegate geoChildTypesSetter;
    /**
     * Index 0 is handled only for child elements and index 1 only for the attribute. An attribute
     * named geoChildTypes is ignored, and a child element named entityId is skipped.
     */
    private static final NameTable childNames = new NameTable("geoChildTypes", "entityId");

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) continue;
            boolean matched = true;
            // Matches the raw attribute name first. For example, entityId="42" gives index 1 and
            // sets entityId on this pass, so the resolved-name lookup below is not needed.
            switch (childNames.indexOf(xmlReader.getName())) {
                case 1: {
                    this.entityId = xmlReader.getValue();
                    break;
                }
                default: {
                    matched = false;
                }
            }
            if (matched) continue;
            // Runs only when the raw name matched no case, for example when a prefix keeps the raw
            // name from matching. The name produced by resolveQualifiedName is then tried against
            // entityId again.
            switch (childNames.indexOf(this.resolveQualifiedName(xmlReader))) {
                case 1: {
                    this.entityId = xmlReader.getValue();
                }
            }
        }
        // Returns the reader from the last attribute to the element itself, so that readXml's
        // isEmptyElement check and read loop start on the element node.
        xmlReader.moveToElement();
    }

    @Override
    protected void readXml(XmlReader xmlReader) {
        String elementName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            // A self-closing element has no end tag, so the loop below would run past it;
            // returning here keeps the reader on the element.
            return;
        }
        boolean skipped = false;
        // after a skip the reader already stands on the next node, so no further read is needed
        while ((skipped && !xmlReader.isEof() || xmlReader.read()) && (xmlReader.getNodeType() != 15 || !StringUtils.equalsNullSafe(xmlReader.getLocalName(), elementName))) {
            skipped = false;
            // Nodes whose type is not 1 are passed over, and only the rest are matched by local
            // name.
            if (xmlReader.getNodeType() != 1) {
                continue;
            }
            switch (childNames.indexOf(xmlReader.getLocalName())) {
                case 0: {
                    // Assigned directly, so a second geoChildTypes child replaces the first and no
                    // duplicate check is made.
                    this.geoChildTypes = new EntityTypes(xmlReader);
                    break;
                }
                default: {
                    // Unrecognised children, an entityId element among them, are skipped together
                    // with all their content.
                    xmlReader.skip();
                    skipped = true;
                }
            }
        }
    }

    public GeoChildEntitiesQuery(XmlReader xmlReader) {
        this.readFrom(xmlReader);
    }

    public GeoChildEntitiesQuery() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
        // Both delegates only return a fixed identifier string; neither one overrides a create or
        // apply method here.
        this.geoChildTypesAdder = new EntityTypes.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryElementData.AddGeoChildTypesInternal()";
            }
        };
        this.geoChildTypesSetter = new EntityTypes.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryElementData.SetGeoChildTypesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildTypesElementData)";
            }
        };
    }

    @Override
    protected void initChildren() {
    }

    @Override
    public void writeXml(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        // entityId is written even when it was never read. In that case its value reaches
        // writeAttributeString as null.
        xmlWriter.writeAttributeString("entityId", this.entityId);
        if (this.geoChildTypes != null) {
            // The child is always written with the "cx" prefix and the name geoChildTypes,
            // whatever prefix it had on input.
            this.geoChildTypes.writeXml("cx", xmlWriter, "geoChildTypes");
        }
        xmlWriter.writeEndElement();
    }

    public static abstract class Setter extends Delegate {
    }

    public static abstract class Adder extends Delegate {
    }

}
