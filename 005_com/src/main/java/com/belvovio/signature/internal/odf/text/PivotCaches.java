/*
 * Collects PivotCache children read from XML and writes them back in the same order. The element
 * has no attributes, so readXml goes straight from the empty-element check to a loop that builds
 * one PivotCache per pivotCache child and skips all other children. writeXml writes each child
 * under the fixed ssml prefix between this element's own start and end tags.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.ms.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlWriter;

import java.util.Iterator;

public class PivotCaches extends ShapeElementBase {
    /**
     * Keeps document order; every pivotCache child is added, duplicates included.
     */
    private GenericList<PivotCache> pivotCacheList;
    private PivotCache.PivotCacheAdder addPivotCacheDelegate;
    private PivotCache.PivotCacheAppender appendPivotCacheDelegate;

    public static abstract class PivotCachesAdder extends Delegate {
    }

    /**
     * The only delegate type in this file with an abstract method; an implementation receives a
     * whole PivotCaches through applyTo.
     */
    public static abstract class PivotCachesAppender extends Delegate {
        public abstract void applyTo(PivotCaches iPivotCaches);
    }

    public PivotCaches(XmlReader reader) {
        load(reader);
    }


    public PivotCaches() {
        super();
        initialize();
    }


    @Override
    protected void initDefaults() {
        this.pivotCacheList = new GenericList<PivotCache>();
    }

    @Override
    protected void initDelegates() {
        this.addPivotCacheDelegate = new PivotCache.PivotCacheAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotCachesElementData.AddPivotCacheInternal()";
            }
        };
        this.appendPivotCacheDelegate = new PivotCache.PivotCacheAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotCachesElementData.AppendPivotCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_PivotCacheElementData)";
            }
        };
    }

    @Override
    protected void initComplete() {

    }


    @Override
    protected void readXml(XmlReader reader) {
        // Kept to detect this element's end tag after its children have been read.
        String elemName = reader.getName();
        readAttributes(reader);

        // An empty element has nothing inside it to read.
        if (reader.isEmptyElement())
            return;

        // Read child elements until the matching end element; after a skip the reader already stands on the next node
        for (boolean skipReader = false; (skipReader && !reader.isEof() || reader.readNext()) && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getName(), elemName)); ) {
            skipReader = false;
            if (reader.getNodeType() == 1) {
                // Any name other than pivotCache gives an index other than 0, so that child is
                // skipped.
                int localNameId = attributeNames.indexOf(reader.getName());


                switch (localNameId) {
                    case 0:
                    {
                        // The nested entry reads its own attributes and children from the shared
                        // reader.
                        PivotCache _pivotCache_local = new PivotCache(reader);
                        pivotCacheList.addItem(_pivotCache_local);
                    }
                    break;
                    default: {
                        reader.skip();
                        skipReader = true;
                    }
                }
            }
        }
    }

    // This element defines no attributes
    private void readAttributes(XmlReader reader) {
    }

    /**
     * A single entry that names the child element; there is no attribute entry.
     */
    private static final NameTable attributeNames = new NameTable("pivotCache");

    @Override
    public void writeXml(String writerPrefix, XmlWriter writer, String elementLocalName) {
        // Start and end tags are written even when the list is empty.
        writer.writeStartElement(writerPrefix, elementLocalName, null);


        Iterator<PivotCache> ienum0 = this.pivotCacheList.getEnumerator();
        try {
            while (ienum0.hasNext()) {
                PivotCache _pivotCache_local = ienum0.next();
                // Each entry's writeXml writes both cacheId and r:id, so every child carries those
                // attributes.
                _pivotCache_local.writeXml("ssml", writer, "pivotCache");
            }
        } finally {
            // Releases a Disposable iterator even if a child write throws.
            if (TypeHelper.isInstanceOf(ienum0, Disposable.class))
                ((Disposable) ienum0).dispose();

        }

        writer.writeEndElement();
    }
}
