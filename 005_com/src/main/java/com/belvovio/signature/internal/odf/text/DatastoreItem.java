/*
 * Models one custom-XML datastore item, made of an item identifier and an optional
 * schema-references child. readXml takes the identifier from the element's attributes, then walks
 * the children: it builds a DatastoreSchemaRefs for a schemaRefs child and skips every other
 * subtree. writeXml emits the same shape under the fixed "ds" prefix. The schema references are
 * set either by parsing or once through the factory that getSchemaRefsFactory returns. The
 * identifier object is allocated once per instance, and afterwards values are only copied into it.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.vendor.office.slides.impl.collections.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlWriter;

public class DatastoreItem extends ElementBase {
    /**
     * Assigned in each constructor and never reassigned after that. setDefaults and setItemId copy
     * values into this same object, so a reference obtained from getItemId points at the item's
     * live identifier.
     */
    private ClassIdentifier itemId;
    /**
     * Stays null until a schemaRefs child is parsed or addSchemaRefs runs; while it is null,
     * writeXml omits the child.
     */
    private DatastoreSchemaRefs schemaRefs;
    private DatastoreSchemaRefs.SchemaRefsFactory schemaRefsFactory;
    private DatastoreSchemaRefs.SchemaRefsAppender schemaRefsSetter;
    /**
     * Both lookups share this table: child elements are matched by local name and attributes by
     * qualified name. The switches pair case 0 with "schemaRefs" and case 1 with "ds:itemID".
     */
    private static final NameTable attributeTable;
    
    @Override
    protected void readXml(final XmlReader reader) {
        // Saved before the attributes are visited, so that the loop below can recognise this
        // element's own closing node.
        final String base = reader.getLocalName();
        this.readAttributes(reader);
        // A self-closing element has no children, so there is nothing more to read.
        if (reader.isEmptyElement()) {
            return;
        }
        // skip() leaves the reader on the node after the skipped subtree. While this flag is set,
        // the loop condition only checks for end of input instead of calling read(), so that node
        // is examined rather than passed over.
        boolean skipped = false;
    outer:
        while (skipped && !reader.isEof() || reader.read()) {
            // A node of type 15 that carries this element's local name ends the walk. Any node not
            // of type 1 is ignored.
            if (reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), base)) {
                return;
            }
            skipped = false;
            if (reader.getNodeType() != 1) {
                continue;
            }
            switch (DatastoreItem.attributeTable.lookup(reader.getLocalName())) {
                case 0: {
                    // Assigned directly, without the check in addSchemaRefs, so a second
                    // schemaRefs child replaces the first.
                    this.schemaRefs = new DatastoreSchemaRefs(reader);
                    continue;
                }
                default: {
                    // Any other child, including one named like the itemID attribute, is skipped
                    // together with its whole subtree.
                    reader.skip();
                    skipped = true;
                    continue outer;
                }
            }
        }
    }
    
    private void readAttributes(final XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations, not data for this item.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean matched = true;
            // This lookup matches only an attribute written exactly as "ds:itemID". An attribute
            // named "schemaRefs" reaches default in both switches and is ignored.
            switch (DatastoreItem.attributeTable.lookup(reader.getName())) {
                default: {
                    matched = false;
                    break;
                }
                case 1: {
                    this.itemId = new ClassIdentifier(reader.getValue());
                    break;
                }
            }
            // Not matched by its raw name: retry with the namespace-resolved name.
            if (!matched) {
                switch (DatastoreItem.attributeTable.lookup(this.resolveQualifiedName(reader))) {
                    case 1: {
                        this.itemId = new ClassIdentifier(reader.getValue());
                        continue;
                    }
                }
            }
        }
        // Moves the reader from the last attribute back to the element, so that readXml can test
        // isEmptyElement and go on to the children.
        reader.moveToElement();
    }
    
    public DatastoreItem(final XmlReader reader) {
        // Allocated before readFrom runs, so that setDefaults and the itemID parsing have an
        // object to work on.
        this.itemId = new ClassIdentifier();
        this.readFrom(reader);
    }
    
    public DatastoreItem() {
        this.itemId = new ClassIdentifier();
        this.resetState();
    }
    
    @Override
    protected void setDefaults() {
        // Copies the empty identifier into the existing object instead of replacing the field, so
        // references handed out by getItemId stay attached to this item.
        ClassIdentifier.EMPTY.copyTo(this.itemId);
    }
    
    @Override
    protected void initDelegates() {
        // createSchemaRefs forwards to addSchemaRefs, so callers that go through this factory are
        // subject to the one-child check. getDelegateId returns a fixed identifier string.
        this.schemaRefsFactory = new DatastoreSchemaRefs.SchemaRefsFactory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreItemElementData.AddSchemaRefsInternal()";
            }
            
            @Override
            public DatastoreSchemaRefs createSchemaRefs() {
                return DatastoreItem.this.addSchemaRefs();
            }
        };
        this.schemaRefsSetter = new DatastoreSchemaRefs.SchemaRefsAppender() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreItemElementData.SetSchemaRefsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ds_CT_DatastoreSchemaRefsElementData)";
            }
        };
    }
    
    @Override
    protected void initCollections() {
    }
    
    @Override
    public void writeXml(final String prefix, final XmlWriter xmlWriter, final String localName) {
        // The prefix argument is ignored. The element is always written with the "ds" prefix and
        // the custom-XML namespace.
        xmlWriter.writeStartElement("ds", localName, "http://schemas.openxmlformats.org/officeDocument/2006/customXml");
        // The identifier is formatted, upper-cased and wrapped in braces, so a formatted value
        // ab12… becomes {AB12…}. The attribute is written even when the identifier still holds the
        // empty default.
        xmlWriter.writeAttributeString("ds:itemID", StringUtils.concatAll("{", StringUtils.toUpper(XmlConvert.formatIdentifier(this.itemId.copy())), "}"));
        if (this.schemaRefs != null) {
            this.schemaRefs.writeXml("ds", xmlWriter, "schemaRefs");
        }
        xmlWriter.writeEndElement();
    }
    
    public final DatastoreSchemaRefs.SchemaRefsFactory getSchemaRefsFactory() {
        return this.schemaRefsFactory;
    }
    
    private DatastoreSchemaRefs addSchemaRefs() {
        // A second call throws BaseException, so at most one schemaRefs child can be created
        // through this path.
        if (this.schemaRefs != null) {
            throw new BaseException("Only one <schemaRefs> element can be added.");
        }
        return this.schemaRefs = new DatastoreSchemaRefs();
    }
    
    public final ClassIdentifier getItemId() {
        return this.itemId;
    }
    
    public final void setItemId(final ClassIdentifier classIdentifier) {
        // Copies into the identifier already held; a null argument throws NullPointerException.
        classIdentifier.copyTo(this.itemId);
    }
    
    public final DatastoreSchemaRefs getSchemaRefs() {
        return this.schemaRefs;
    }
    
    static {
        attributeTable = new NameTable("schemaRefs", "ds:itemID");
    }
}
