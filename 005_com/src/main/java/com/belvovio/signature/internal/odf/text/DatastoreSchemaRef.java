/*
 * Holds one schema reference element with a single uri attribute, read from an XML reader and
 * written back as a "ds:uri" attribute. The reader constructor hands off to the inherited
 * readFrom. The readXml override first collects attributes through readAttributes, then steps over
 * every child element.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.Delegate;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.slides.dotnet.System.Xml.XmlWriter;

public class DatastoreSchemaRef extends ShapeElementBase {
    private String uri;
    /**
     * Maps names to indexes by position; its only entry, "ds:uri" at index 0, is used for
     * attribute matching.
     */
    private static final NameTable nameTable;

    @Override
    protected void readXml(XmlReader r) {
        // Kept so the loop can recognise the closing node of this element by its name.
        String endNodeName = r.getName();
        this.readAttributes(r);
        // An empty element has no children and no closing node, so parsing ends once the
        // attributes are read.
        if (r.isEmptyElement())
            return;
        boolean isEndNode = false;
        // after a skip the reader already stands on the next node, so no read is needed then
        while ((isEndNode && !r.isEOF()) || r.read()) {
            isEndNode = false;
            if (r.getNodeType() == 15 && StringUtils.equalsNullSafe(r.getName(), endNodeName)) {
                break;
            }
            if (r.getNodeType() == 1) {
                // The switch has only a default branch, so every child element is skipped with its
                // subtree, whatever index its name gets.
                switch (DatastoreSchemaRef.nameTable.getIndex(r.getName())) {
                    default: {
                        r.skip();
                        isEndNode = true;
                        continue;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader r) {
        boolean f = false;
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getAttributePrefix())) {
                continue;
            }
            // f records whether the plain name matched; the default branch clears it so the
            // fallback lookup below runs.
            f = true;
            switch (DatastoreSchemaRef.nameTable.getIndex(r.getAttributeName())) {
                case 0: {
                    this.uri = r.getValue();
                    break;
                }
                default: {
                    f = false;
                    break;
                }
            }
            // not matched by its plain name: retry with the resolved qualified name
            if (!f) {
                // A name that still matches nothing is ignored, and the loop goes on to the next
                // attribute.
                switch (DatastoreSchemaRef.nameTable.getIndex(this.resolveQualifiedName(r))) {
                    case 0: {
                        this.uri = r.getValue();
                        continue;
                    }
                }
            }
        }
        // Moves the reader from the last attribute back to the element, which readXml then checks
        // with isEmptyElement.
        r.moveToElement();
    }

    public DatastoreSchemaRef(final XmlReader r) {
        this.readFrom(r);
    }

    public DatastoreSchemaRef() {
        this.resetState();
    }

    @Override
    protected void initDefaults() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initRequiredChildren() {
    }

    @Override
    public void writeXml(final String prefix, final XmlWriter w, final String name) {
        w.writeStartElement(prefix, name, null);
        // The attribute name is fixed as "ds:uri", whatever prefix the element itself is written
        // with.
        w.writeAttributeString("ds:uri", this.uri);
        w.writeEndElement();
    }

    public final String getUri() {
        return this.uri;
    }

    public final void setUri(final String value) {
        this.uri = value;
    }

    static {
        nameTable = new NameTable(new String[]{ "ds:uri" });
    }

    /**
     * Delegate whose createSchemaRef returns a schema reference; DatastoreSchemaRefs supplies one
     * that also adds it to its own list.
     */
    public static abstract class SchemaRefFactory extends Delegate {
        public abstract DatastoreSchemaRef createSchemaRef();
    }

    public static abstract class SchemaRefAppender extends Delegate {
    }
}
