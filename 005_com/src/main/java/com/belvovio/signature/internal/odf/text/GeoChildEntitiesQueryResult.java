/*
 * Holds at most one geoChildEntitiesQuery child and one geoChildEntities child. readXml builds
 * each child from the shared reader when its name appears, and a repeated child replaces the
 * earlier one because each case assigns a field instead of adding to a list. writeXml writes
 * whichever children are non-null, always query before entities, under the cx prefix. The four
 * delegate fields are created in initDelegates and each only returns a fixed identifier string; no
 * method in this class calls them.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;

public class GeoChildEntitiesQueryResult extends ElementBase {
    /**
     * Null until a geoChildEntitiesQuery child is read; writeXml then leaves it out.
     */
    private GeoChildEntitiesQuery geoChildEntitiesQuery;
    /**
     * Null until a geoChildEntities child is read; writeXml then leaves it out.
     */
    private GeoChildEntitiesElement geoChildEntities;
    /**
     * Delegate objects built in initDelegates; each overrides only getDelegateId.
     */
    private GeoChildEntitiesQuery.Adder addGeoChildEntitiesQueryDelegate;
    private GeoChildEntitiesQuery.Setter setGeoChildEntitiesQueryDelegate;
    private GeoChildEntitiesElement.GeoChildEntitiesTypeA addGeoChildEntitiesDelegate;
    private GeoChildEntitiesElement.GeoChildEntitiesTypeB setGeoChildEntitiesDelegate;
    /**
     * Index 0 maps to the query child and index 1 to the entities child in the readXml switch.
     */
    private static final com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable childNames = new com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable("geoChildEntitiesQuery", "geoChildEntities");

    @Override
    protected void readXml(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader reader) {
        // Used to recognise this element's own end tag among nested end tags.
        java.lang.String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children to read.
        if (reader.isEmptyElement()) {
            return;
        }
        // Lets the loop look at the node skipElement left current instead of advancing past it.
        boolean reading = false;
        // Node type 1 is an element start, 15 is an element end.
        while ((reading && !reader.isDone()) || reader.readNext()) {
            reading = false;
            // The loop ends only at the end tag named like this element.
            if (reader.getNodeType() != 15 || !com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils.equalsNullSafe(reader.getName(), elementName)) {
                switch (reader.getNodeType()) {
                    case 1:
                        switch (childNames.indexOf(reader.getName())) {
                            case 0:
                                // The child constructor reads its content from the same reader, so
                                // the loop continues from wherever that constructor left the
                                // reader; a second query child overwrites the first.
                                geoChildEntitiesQuery = new GeoChildEntitiesQuery(reader);
                                break;
                            case 1:
                                // Same as the query case: the last geoChildEntities child read
                                // wins.
                                geoChildEntities = new GeoChildEntitiesElement(reader);
                                break;
                            default:
                                // Skips an unrecognised child with all its content.
                                reader.skipElement();
                                reading = true;
                                break;
                        }
                        break;
                }
            }
            else {
                break;
            }
        }
    }

    private void readAttributes(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader reader) {
    }

    /**
     * Fills this element from the reader through the base class readFrom.
     */
    public GeoChildEntitiesQueryResult(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an empty element through the base class resetState, leaving both children null.
     */
    public GeoChildEntitiesQueryResult() {
        resetState();
    }

    @Override
    protected void initCollections() {
    }

    @Override
    protected void initDelegates() {
        // Each anonymous delegate returns a constant identifier string and adds no other
        // behaviour.
        this.addGeoChildEntitiesQueryDelegate = new GeoChildEntitiesQuery.Adder() {
	            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultElementData.AddGeoChildEntitiesQueryInternal()";
            }
        };
        this.setGeoChildEntitiesQueryDelegate = new GeoChildEntitiesQuery.Setter() {
	            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultElementData.SetGeoChildEntitiesQueryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryElementData)";
            }
        };
        this.addGeoChildEntitiesDelegate = new GeoChildEntitiesElement.GeoChildEntitiesTypeA() {
	            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultElementData.AddGeoChildEntitiesInternal()";
            }
        };
        this.setGeoChildEntitiesDelegate = new GeoChildEntitiesElement.GeoChildEntitiesTypeB() {
	            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultElementData.SetGeoChildEntitiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesElementData)";
            }
        };
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    public void writeXml(java.lang.String prefix, XmlWriter writer, java.lang.String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Output order is fixed here, not taken from the input: a document with entities before
        // query is written back with query first.
        if (geoChildEntitiesQuery != null) {
            geoChildEntitiesQuery.writeXml("cx", writer, "geoChildEntitiesQuery");
        }
        if (geoChildEntities != null) {
            geoChildEntities.writeXml("cx", writer, "geoChildEntities");
        }
        writer.writeEndElement();
    }

    /**
     * Delegate type for adding this element.
     */
     
    abstract public static class AddDelegate extends Delegate {   
    }

    /**
     * Delegate type for appending this element.
     */
     
    abstract public static class SetDelegate extends Delegate {   
    }
}
