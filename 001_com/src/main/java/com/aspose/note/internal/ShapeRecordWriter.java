/*
 * Turns a ShapeRecord into a property list and writes it to the parent container as one object
 * under the record's id. Reference and metadata entries also collect items in a second list that
 * is passed along with the object. Optional values are written only when they are set.
 */
package com.aspose.note.internal;

import com.aspose.note.internal.properties.PropertyList;
import com.aspose.note.system.collections.Generic.List;

class ShapeRecordWriter extends RecordWriterBase<ShapeRecord> {
    public ShapeRecordWriter(RecordContainer parent) {
        super(parent);
    }

    @Override
    public void writeRecord(ShapeRecord record) {
        List metaDataAssociationList = new List();
        List props = new List();

        // The last-modified time is always written, as a copy.
        props.addItem(PropertyFactory.create(7546, record.getLastModifiedTime().copy()));

        // Each reference carries its own property id and type constant; the association list
        // collects the referenced containers.
        addReference(props, metaDataAssociationList, 7231,
                524345L, record.getPictureContainer());
        addReference(props, metaDataAssociationList, 7579,
                524342L, record.getFileContainer());
        addProperty(props, 7195, record.getMaxWidth());
        addProperty(props, 7196, record.getMaxHeight());
        addProperty(props, 13517, record.getPictureWidth());
        addProperty(props, 13518, record.getPictureHeight());
        addProperty(props, 7188, record.getHorizontalOffset());
        addProperty(props, 7189, record.getVerticalOffset());
        addProperty(props, 7357, record.getLayoutSizeSetByUser());
        addProperty(props, 7574, record.getBackground());
        addProperty(props, 7643, record.getPrintout());
        addProperty(props, 7300, record.getAlignmentSelf());
        addProperty(props, 7230, record.getAlignmentInParent());

        // A language id of 0 is treated as unset and is not written.
        if (record.getLanguageId() != 0)
            props.addItem(PropertyFactory.createInteger(7227, record.getLanguageId()));

        if (record.getAltText() != null)
            props.addItem(PropertyFactory.create(7580, record.getAltText()));

        if (record.getHyperlinkUrl() != null)
            props.addItem(PropertyFactory.create(7581, record.getHyperlinkUrl()));

        // The page number is written only together with a file name, so a page number on a record
        // without a file name is dropped.
        if (record.getFileName() != null) {
            props.addItem(PropertyFactory.create(7202, record.getFileName()));
            props.addItem(PropertyFactory.create(7422, record.getPageNumber()));
        }

        // Metadata is added last, after all plain properties.
        addMetaData(props, metaDataAssociationList, record.getMetaData());

        ((RecordContainer) getContainer()).writeObject(new PropertyList(props), record.getId(), 393269L,
                metaDataAssociationList);
    }
}
