package com.aspose.note;

import com.aspose.note.internal.ShapeRecord;
import com.aspose.note.internal.PropertyReader;
import com.aspose.note.internal.FileDataObject;
import com.aspose.note.internal.ids.NodeId;

/**
 * Builds the ShapeRecord that represents an AttachedFile. The file bytes and extension go into a
 * new FileDataObject with a fresh id. Max size, size and offsets are converted from points through
 * DisplayUnitsConverter.pointToHalfInch. Name, path, text, the user-size flag and a copy of the
 * last-modified time are copied across. Both layout alignments take the PropertyReader defaults.
 * Tags are written through the factory's tag writer, keyed by the node id. An icon data object is
 * attached only when both the icon bytes and the icon extension are non-null. getValue builds a
 * new record on each call, so repeated calls produce records with different generated ids.
 */
class NodeConverter implements Provider {
    private final AttachedFile attachedFile;
    private final NodeWriterFactory tagRegistry;

    public NodeConverter(AttachedFile attachedFile, NodeWriterFactory tagRegistry) {
        this.attachedFile = attachedFile;
        this.tagRegistry = tagRegistry;
    }

    public ShapeRecord createNode() {
        FileDataObject content = new FileDataObject();
        content.setId(NodeId.create());
        content.setExtension(this.attachedFile.getExtension());
        content.setData(this.attachedFile.getBytes());
        ShapeRecord shape = new ShapeRecord(this.attachedFile.getNodeId());
        shape.setLastModifiedTime(this.attachedFile.getLastModifiedTimeInternal().copy());
        shape.setMaxWidth(DisplayUnitsConverter.pointToHalfInch(this.attachedFile.getMaxWidth()));
        shape.setMaxHeight(DisplayUnitsConverter.pointToHalfInch(this.attachedFile.getMaxHeight()));
        shape.setWidth(DisplayUnitsConverter.pointToHalfInch(this.attachedFile.getWidth()));
        shape.setHeight(DisplayUnitsConverter.pointToHalfInch(this.attachedFile.getHeight()));
        shape.setHorizontalOffset(DisplayUnitsConverter.pointToHalfInch(this.attachedFile.getHorizontalOffset()));
        shape.setVerticalOffset(DisplayUnitsConverter.pointToHalfInch(this.attachedFile.getVerticalOffset()));
        shape.setFileName(this.attachedFile.getFileName());
        shape.setFilePath(this.attachedFile.getFilePath());
        shape.setSizeSetByUser(this.attachedFile.isSizeSetByUser());
        shape.setLayoutAlignmentInParent(PropertyReader.defaultLayoutAlignmentInParent());
        shape.setLayoutAlignmentSelf(PropertyReader.defaultLayoutAlignmentSelf());
        shape.setText(this.attachedFile.getText());
        // 1033 is the en-US language identifier
        shape.setLanguageId(1033);
        shape.setTags(this.tagRegistry.getTagWriter().write(this.attachedFile.getNodeId(), this.attachedFile.getTagsInternal()));
        shape.setFileData(content);
        if (this.attachedFile.getIcon() != null && this.attachedFile.getIconExtension() != null) {
            shape.setIconData(new FileDataObject());
            shape.getIconData().setId(NodeId.create());
            shape.getIconData().setExtension(this.attachedFile.getIconExtension());
            shape.getIconData().setData(this.attachedFile.getIcon());
        }

        return shape;
    }

    @Override
    public Object getValue() {
        return this.createNode();
    }
}
