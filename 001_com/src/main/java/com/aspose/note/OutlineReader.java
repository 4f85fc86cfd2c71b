/*
 * Builds an Outline model node from an OutlineRecord. The size and position fields pass through
 * halfInchToPoint: max and min width, max height, both offsets and the reserved width. The indent,
 * title, alignment, indent-distance and size flags are copied unchanged. The child records are
 * then walked in order: groups (type 1) and outline elements (type 3) are built through the
 * ModelFactory and appended, and other types are skipped. buildModel and getModel both do the full
 * build and return a new outline each time.
 */
package com.aspose.note;

import com.aspose.note.internal.Operation;
import com.aspose.note.internal.OutlineElementRecord;
import com.aspose.note.internal.OutlineGroupRecord;
import com.aspose.note.internal.OutlineRecord;

class OutlineReader extends TagConverterBase {

    private final ModelFactory modelFactory;

    public OutlineReader(ModelFactory modelFactory, Document document, OutlineRecord object) {
        super(document, object);
        this.modelFactory = modelFactory;
    }

    public Outline buildOutline() {
        Outline outline = new Outline(this.getDocument());

        outline.setNodeId(((OutlineRecord) this.getHierarchy()).getNodeId());
        outline.setLastModifiedTimeInternal(((OutlineRecord) this.getHierarchy()).getLastModifiedTime().copy());

        // Each width, height and offset is stored in halfInchToPoint's output unit, not in the
        // record's unit.
        outline.setMaxWidth(
                DisplayUnitsConverter.halfInchToPoint(
                        ((OutlineRecord) this.getHierarchy()).getMaxWidth()));

        outline.setMinWidth(
                DisplayUnitsConverter.halfInchToPoint(
                        ((OutlineRecord) this.getHierarchy()).getMinWidth()));

        outline.setMaxHeight(
                DisplayUnitsConverter.halfInchToPoint(
                        ((OutlineRecord) this.getHierarchy()).getMaxHeight()));

        outline.setHorizontalOffset(
                DisplayUnitsConverter.halfInchToPoint(
                        ((OutlineRecord) this.getHierarchy()).getHorizontalOffset()));

        outline.setVerticalOffset(
                DisplayUnitsConverter.halfInchToPoint(
                        ((OutlineRecord) this.getHierarchy()).getVerticalOffset()));

        outline.setReservedWidth(
                DisplayUnitsConverter.halfInchToPoint(
                        ((OutlineRecord) this.getHierarchy()).getReservedWidth()));

        outline.setIndentPosition(((OutlineRecord) this.getHierarchy()).getIndentPosition());
        outline.setTitleText(((OutlineRecord) this.getHierarchy()).getTitleText());
        outline.setTitleDate(((OutlineRecord) this.getHierarchy()).getTitleDate());

        outline.setDescendantsCannotBeMoved(((OutlineRecord) this.getHierarchy()).getDescendantsCannotBeMoved());
        // The indent distances are passed on exactly as the record holds them.
        outline.setRgOutlineIndentDistance(((OutlineRecord) this.getHierarchy()).getOutlineIndentDistances());
        outline.setLayoutAlignmentInParent(((OutlineRecord) this.getHierarchy()).getLayoutAlignmentInParent());
        outline.setLayoutAlignmentSelf(((OutlineRecord) this.getHierarchy()).getLayoutAlignmentSelf());
        outline.setSizeSetByUser(((OutlineRecord) this.getHierarchy()).isSizeSetByUser());

        // The outline's child list keeps the order of the child records.
        for (Operation child : ((OutlineRecord) this.getHierarchy()).getChildren()) {
            switch (child.getRecordType()) {
                case 1:
                    outline
                            .appendChildLast((INode)
                                    this.modelFactory.buildOutlineGroup(
                                            this.getDocument(),
                                            (OutlineGroupRecord) child)
                                            .getModel());
                    break;

                case 3:
                    outline
                            .appendChildLast((INode)
                                    this.modelFactory.buildOutlineElement(
                                            this.getDocument(), (OutlineElementRecord) child).getModel());
                    break;
            }
        }

        return outline;
    }

    @Override
    public Node buildModel() {
        return this.buildOutline();
    }

    @Override
    public Object getModel() {
        return buildOutline();
    }
}
