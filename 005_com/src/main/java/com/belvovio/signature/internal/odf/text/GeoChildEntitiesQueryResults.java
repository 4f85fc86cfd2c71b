/*
 * Reads and writes an ordered list of GeoChildEntitiesQueryResult children. readXml builds a
 * result from the reader for each geoChildEntitiesQueryResult child and appends it to results,
 * skipping any other child. writeXml writes the results back in list order as
 * cx:geoChildEntitiesQueryResult elements. The list is created in initCollections, and the two
 * delegate fields only report fixed identifier strings.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.thirdparty.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.thirdparty.office.slides.impl.util.Casts;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlWriter;
import java.util.Iterator;

public class GeoChildEntitiesQueryResults extends ElementBase {
    /**
     * Results in the order they were read; any number of them, including none, is kept. The field
     * is null until initCollections runs.
     */
    private com.belvovio.signature.internal.thirdparty.office.slides.collections.Generic.GenericList<GeoChildEntitiesQueryResult> results;
    /**
     * Delegates built in initDelegates that only override getDelegateId.
     */
    private GeoChildEntitiesQueryResult.AddDelegate addResultDelegate;
    private GeoChildEntitiesQueryResult.SetDelegate appendResultDelegate;
    /**
     * Only one name is known, so every other child takes the default branch in readXml.
     */
    private static final com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable childNames = new com.belvovio.signature.internal.thirdparty.office.slides.impl.util.NameTable("geoChildEntitiesQueryResult");

    @Override
    protected void readXml(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader reader) {
        // Used to stop at this element's own end tag.
        java.lang.String elementName = reader.getName();
        readAttributes(reader);
        // Nothing follows a self-closing element, so there is nothing to read.
        if (reader.isEmptyElement()) {
            return;
        }
        // After skipElement, the loop inspects the node that is now current without calling
        // readNext.
        boolean reading = false;
        // Node type 1 is an element start, 15 is an element end.
        while ((reading && !reader.isDone()) || reader.readNext()) {
            reading = false;
            // End tags of nested children do not stop the loop, only the one named like this
            // element.
            if (reader.getNodeType() != 15 || !com.belvovio.signature.internal.thirdparty.office.slides.ms.System.StringUtils.equalsNullSafe(reader.getName(), elementName)) {
                switch (reader.getNodeType()) {
                    case 1:
                        switch (childNames.indexOf(reader.getName())) {
                            case 0:
                                // The new result reads its own subtree from the shared reader, and
                                // then the loop continues after it.
                                GeoChildEntitiesQueryResult result = new GeoChildEntitiesQueryResult(reader);
                                results.addItem(result);
                                break;
                            default:
                                // An unknown child is skipped with its whole subtree.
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
     * Fills this element through the base class readFrom.
     */
    public GeoChildEntitiesQueryResults(com.belvovio.signature.internal.thirdparty.office.slides.ms.System.Xml.XmlReader reader) {
        readFrom(reader);
    }

    /**
     * Builds an empty element through the base class resetState.
     */
    public GeoChildEntitiesQueryResults() {
        resetState();
    }

    @Override
    protected void initCollections() {
        // Both readXml and writeXml use this list without a null check.
        this.results = new GenericList<GeoChildEntitiesQueryResult>();
    }

    @Override
    protected void initDelegates() {
        // Each delegate returns a constant identifier string and does nothing else.
        this.addResultDelegate = new GeoChildEntitiesQueryResult.AddDelegate() {
	            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultsElementData.AddGeoChildEntitiesQueryResultInternal()";
            }
        };
        this.appendResultDelegate = new GeoChildEntitiesQueryResult.SetDelegate() {
	            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultsElementData.AppendGeoChildEntitiesQueryResultInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoChildEntitiesQueryResultElementData)";
            }
        };
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    public void writeXml(java.lang.String prefix, XmlWriter writer, java.lang.String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Writes one child per stored result in list order; with no results only the start and end
        // of the element are written.
        Iterator iterator = results.iterator();
        try {
            while (iterator.hasNext()) {
                ((GeoChildEntitiesQueryResult) iterator.next()).writeXml("cx", writer, "geoChildEntitiesQueryResult");
            }
        } finally {
            // Runs in finally, so an iterator that implements Disposable is disposed even if a
            // child's writeXml throws.
            if (Casts.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Delegate type for adding this element.
     */
     
    abstract public static class AddDelegate extends Delegate {   
    }

    /**
     * Delegate type for setting this element.
     */
     
    abstract public static class SetDelegate extends Delegate {   
    }
}
