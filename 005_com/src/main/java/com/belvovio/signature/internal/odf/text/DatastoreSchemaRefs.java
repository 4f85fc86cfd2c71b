/*
 * Keeps an ordered list of schema references, read from "schemaRef" child elements and written
 * back as "ds:schemaRef" children in list order. Reading adds one DatastoreSchemaRef per matching
 * child and skips any other child. Code can build the list through the factory delegate from
 * getSchemaRefFactory, which creates an empty reference and appends it to the same list.
 * getSchemaRefs returns the list's content as an array.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.Xml.XmlWriter;

import java.util.Iterator;

public class DatastoreSchemaRefs extends ShapeElementBase {
    /**
     * Created in initDefaults. Both readXml and createSchemaRef append to it, so entries keep the
     * order in which they were read or created.
     */
    private GenericList<DatastoreSchemaRef> schemaRefs;
    private DatastoreSchemaRef.SchemaRefFactory schemaRefFactory;
    /**
     * The appender delegate overrides only getDelegateId, and no accessor in this class returns
     * it.
     */
    private DatastoreSchemaRef.SchemaRefAppender schemaRefAppender;
    private static final NameTable nameTable;

    @Override
    protected void readXml(XmlReader r) {
        String endNodeName = r.getName();
        this.readAttributes(r);
        if (r.isEmptyElement())
            return;

        boolean isEndNode = false;
        // after a skip the reader already stands on the next node, so no read is needed then
        while ((isEndNode && !r.isEOF()) || r.read()) {
            isEndNode = false;
            if (r.getNodeType() == 15 && StringUtils.equalsNullSafe(r.getName(), endNodeName)) {
                // The closing node of this element ends the loop, and the reader is left on it.
                break;
            }

            if (r.getNodeType() == 1) {
                switch (DatastoreSchemaRefs.nameTable.getIndex(r.getName())) {
                    case 0: {
                        // Index 0 ("schemaRef") parses the child in place from the reader; the
                        // loop then reads on to the next node.
                        DatastoreSchemaRef child = new DatastoreSchemaRef(r);
                        this.schemaRefs.addItem(child);
                        continue;
                    }
                    default: {
                        // Any other element name is skipped with its subtree.
                        r.skip();
                        isEndNode = true;
                        continue;
                    }
                }
            }
        }
    }

    /**
     * No attributes are read for this element, so any it carries are left unvisited.
     */
    private void readAttributes(XmlReader r) {
    }

    public DatastoreSchemaRefs(final XmlReader r) {
        this.readFrom(r);
    }

    public DatastoreSchemaRefs() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
        this.schemaRefs = new GenericList<DatastoreSchemaRef>();
    }

    @Override
    protected void initDelegates() {
        this.schemaRefFactory = new DatastoreSchemaRef.SchemaRefFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreSchemaRefsElementData.AddSchemaRefInternal()";
            }

            @Override
            public DatastoreSchemaRef createSchemaRef() {
                // Calls back into this instance, so every reference the factory makes lands in
                // this object's schemaRefs list.
                return DatastoreSchemaRefs.this.createSchemaRef();
            }
        };
        this.schemaRefAppender = new DatastoreSchemaRef.SchemaRefAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreSchemaRefsElementData.AppendSchemaRefInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreSchemaRefElementData)";
            }
        };
    }

    @Override
    protected void initRequiredChildren() {
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter w, final String name) {
        w.writeStartElement(prefix, name, null);
        DatastoreSchemaRef child = null;
        Iterator<DatastoreSchemaRef> iterator = this.schemaRefs.iterator();
        try {
            while (iterator.hasNext()) {
                child = iterator.next();
                // Each child is written with prefix "ds" and local name "schemaRef", independent
                // of the prefix and name given for this element.
                child.writeXml("ds", w, "schemaRef");
            }
        } finally {
            // A Disposable iterator is disposed even if writing a child throws.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        w.writeEndElement();
    }

    public final DatastoreSchemaRef.SchemaRefFactory getSchemaRefFactory() {
        return this.schemaRefFactory;
    }

    /**
     * Unlike the single-child create methods of DiagramPoint2, there is no limit here: each call
     * adds another entry and returns it for the caller to fill in.
     */
    private DatastoreSchemaRef createSchemaRef() {
        DatastoreSchemaRef result = new DatastoreSchemaRef();
        this.schemaRefs.addItem(result);
        return result;
    }

    public final DatastoreSchemaRef[] getSchemaRefs() {
        DatastoreSchemaRef[] datastoreSchemaRefArray = new DatastoreSchemaRef[0];
        return this.schemaRefs.toArray(datastoreSchemaRefArray);
    }

    static {
        nameTable = new NameTable(new String[]{"schemaRef"});
    }

    /**
     * Delegate whose createSchemaRefs returns a DatastoreSchemaRefs.
     */
    public static abstract class SchemaRefsFactory extends Delegate {
        public abstract DatastoreSchemaRefs createSchemaRefs();
    }

    /**
     * Declares no members beyond those of Delegate.
     */
    public static abstract class SchemaRefsAppender extends Delegate {
    }
}
