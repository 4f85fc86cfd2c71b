/*
 * Builds a ShapeRecord from the stored property set of one node by sending each known property id
 * to a setter. Properties that refer to other objects take ids from the node's referenced-id list
 * in queue order. This means the order in which reference properties appear decides which object
 * each one resolves to. readTree returns the same record through readRecord.
 */
package com.aspose.note.internal;

import com.aspose.note.internal.nodes.NodeId;
import com.aspose.note.internal.properties.Property;
import com.aspose.note.system.collections.Generic.Queue;

class ShapeRecordReader extends RecordReaderBase {
    public ShapeRecordReader(DocumentContext context, Document document, NodeId id) {
        super(context, document, id);
    }

    public ShapeRecord readRecord() {
        // Each reference property dequeues the next id, so this queue is shared state across the
        // whole loop.
        Queue<NodeId> oids = new Queue<NodeId>(getObjectData().getReferencedIds());
        ShapeRecord shapeRecord = new ShapeRecord(getObjectData().getId());

        for (Property property : getObjectData().getPropertySet().getProperties()) {
            // With no default case, unknown ids are skipped, and a repeated id overwrites the
            // earlier value.
            switch (property.getPropertyId().getValue()) {
                case 7188:
                    shapeRecord.setHorizontalOffset(PropertyValues.readFloat(property));
                    break;
                case 7189:
                    shapeRecord.setVerticalOffset(PropertyValues.readFloat(property));
                    break;
                case 7195:
                    shapeRecord.setMaxWidth(PropertyValues.readFloat(property));
                    break;
                case 7196:
                    shapeRecord.setMaxHeight(PropertyValues.readFloat(property));
                    break;
                case 7202:
                    shapeRecord.setFileName(PropertyValues.readString(property));
                    break;
                case 7227:
                    shapeRecord.setLanguageId(PropertyValues.readInt(property));
                    break;
                case 7230:
                    shapeRecord.setAlignmentInParent(PropertyReader.readAlignment(property));
                    break;
                case 7231:
                    // When no ids are left, the container stays unset instead of the read failing.
                    if (oids.size() > 0)
                        shapeRecord.setPictureContainer(getDocument().resolve(oids.dequeue()));
                    break;
                case 7300:
                    shapeRecord.setAlignmentSelf(PropertyReader.readAlignment(property));
                    break;
                case 7357:
                    shapeRecord.setLayoutSizeSetByUser(PropertyValues.readBoolean(property));
                    break;
                case 7422:
                    shapeRecord.setPageNumber(PropertyValues.readInt(property));
                    break;
                case 7460:
                    shapeRecord.setTextIndex(PropertyValues.readInt(property));
                    break;
                case 7546:
                    // Stores a copy of the time that was read, not the returned instance.
                    shapeRecord.setLastModifiedTime(PropertyValues.readTime(property).copy());
                    break;
                case 7574:
                    shapeRecord.setBackground(PropertyValues.readBoolean(property));
                    break;
                case 7579:
                    if (oids.size() > 0)
                        shapeRecord.setFileContainer(getDocument().resolve(oids.dequeue()));
                    break;
                case 7580:
                    shapeRecord.setAltText(PropertyValues.readString(property));
                    break;
                case 7581:
                    shapeRecord.setHyperlinkUrl(PropertyValues.readString(property));
                    break;
                case 7643:
                    shapeRecord.setPrintout(PropertyValues.readBoolean(property));
                    break;
                case 7724:
                    shapeRecord.setTightLayout(PropertyValues.readBoolean(property));
                    break;
                case 13449:
                    // The child parser receives the same queue, so any ids it takes are no longer
                    // available to reference properties that come later.
                    shapeRecord.setMetaData(new ChildParser(property, getDocument(), oids, getContext()).parse());
                    break;
                case 13517:
                    shapeRecord.setPictureWidth(PropertyValues.readFloat(property));
                    break;
                case 13518:
                    shapeRecord.setPictureHeight(PropertyValues.readFloat(property));
                    break;
            }
        }

        return shapeRecord;
    }

    @Override
    public Operation readTree() {
        return readRecord();
    }
}
