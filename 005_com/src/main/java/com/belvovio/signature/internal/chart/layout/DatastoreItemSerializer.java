package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.odf.text.DatastoreItem;
import com.belvovio.signature.internal.odf.text.DatastoreSchemaRef;

/**
 * Serializer for the datastore item part used by OpenXML documents.
 *
 * This small helper reads/writes the {@code datastoreItem} XML fragment
 * that describes schema namespaces and the data store identifier for
 * custom XML parts.
 */
class DatastoreItemSerializer extends ResourceCacheItemBase
{
    /**
     * Reads datastore information from the XML stream and populates
     * the provided {@link NamespaceSchemas} instance.
     *
     * @param namespaceSchemas The namespace/schema container to populate with
     *        schema namespace URIs and the datastore id.
     */
    final void readDatastore(NamespaceSchemas namespaceSchemas) {
        startReading();

        while (getReader().read()) {
            // Only elements are of interest (node type 1)
            if (getReader().getNodeType() != 1) {
                continue;
            }

            // Only the local name is compared, so a datastoreItem element in any namespace is
            // accepted.
            if (!"datastoreItem".equals(getReader().getLocalName())) {
                continue;
            }

            // A fresh list is built for each datastoreItem element. With several such elements,
            // the id and namespaces of the last one win.
            GenericList<String> namespaceList = new GenericList<String>();

            DatastoreItem db = new DatastoreItem(getReader());
            // Missing schema references produce an empty namespace array rather than null.
            if (db.getSchemaRefs() != null && db.getSchemaRefs().getItems() != null) {
                for (DatastoreSchemaRef se : db.getSchemaRefs().getItems()) {
                    namespaceList.addItem(se.getUri());
                }
            }

            ((SchemaDocument) namespaceSchemas).copyMs(db.getItemId().cloneValue());
            ((SchemaDocument) namespaceSchemas).setNamespaceSchemas(namespaceList.toArray(new String[]{}));
        }

        endReading();
    }

    /**
     * Writes a datastore item XML fragment using the namespaces and
     * datastore id from the supplied {@link NamespaceSchemas}.
     *
     * @param namespaceSchemas The namespace schemas container to serialize.
     */
    final void writeDatastore(NamespaceSchemas namespaceSchemas) {
        startWriting();

        DatastoreItem db = new DatastoreItem();
        db.setItemId(((SchemaDocument) namespaceSchemas).getMs().cloneValue());

        // The schema reference container must exist before the loop below adds entries to it.
        if (db.getSchemaRefs() == null) {
            db.getSchemaRefsFactory().create();
        }

        // getNamespaceSchemas must not return null, because iterating a null array throws.
        for (String ns : namespaceSchemas.getNamespaceSchemas()) {
            db.getSchemaRefs().getAddSchemaRefDelegate().invoke().setUri(ns);
        }

        db.writeXml(null, getWriter(), "datastoreItem");

        endWriting();
    }

    /**
     * @param part The package part to read/write the datastore item to.
     * @param resourceCache The cache holding related resource items.
     */
    public DatastoreItemSerializer(PackagePart part, ResourceCache resourceCache) {
        super(part, resourceCache);
    }

    /**
     * @param part The package part to read/write the datastore item to.
     * @param context The presentation export context used for serialization.
     */
    public DatastoreItemSerializer(PackagePart part, PresentationExportContext context) {
        super(part, context);
    }
}
