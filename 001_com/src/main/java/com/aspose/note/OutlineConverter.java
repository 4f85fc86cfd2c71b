/*
 * Converts an in-memory Outline into an outline record for writing. Sizes and offsets are
 * converted from points to half-inch units, and layout and flag values are copied across. Each
 * child is then converted through the writer factory and appended in iteration order. Groups use
 * the group writer and elements use the element writer; children of any other type are skipped.
 * The record's children are whatever each child provider's getValue returns, cast to Operation.
 */
package com.aspose.note;

import com.aspose.note.internal.Operation;
import com.aspose.note.internal.OutlineRecord;
import com.aspose.note.internal.types.TypeHelper;

class OutlineConverter implements Provider
{
    private final Outline outline;
    private final NodeWriterFactory converters;

    public OutlineConverter(Outline outline, NodeWriterFactory nodeWriterFactory)
    {
        this.outline = outline;
        this.converters = nodeWriterFactory;
    }

    public OutlineRecord convert()
    {
        OutlineRecord legacyOutline = new OutlineRecord(this.outline.getNodeId());
        // The outline's last modified time is stored as a timestamp.
        legacyOutline.setLastModifiedTime(this.outline.getLastModifiedTimeInternal().toTimestamp());
        // These six dimensions are converted from points to half-inch units; the indent position
        // and indent distances below pass through unconverted.
        legacyOutline.setMaxWidth(DisplayUnitsConverter.pointToHalfInch(this.outline.getMaxWidth()));
        legacyOutline.setMinWidth(DisplayUnitsConverter.pointToHalfInch(this.outline.getMinWidth()));
        legacyOutline.setMaxHeight(DisplayUnitsConverter.pointToHalfInch(this.outline.getMaxHeight()));
        legacyOutline.setHorizontalOffset(DisplayUnitsConverter.pointToHalfInch(this.outline.getHorizontalOffset()));
        legacyOutline.setVerticalOffset(DisplayUnitsConverter.pointToHalfInch(this.outline.getVerticalOffset()));
        legacyOutline.setReservedWidth(DisplayUnitsConverter.pointToHalfInch(this.outline.getReservedWidth()));
        legacyOutline.setIndentPosition(this.outline.getIndentPosition());
        legacyOutline.setOutlineIndentDistances(this.outline.getRgOutlineIndentDistance());
        legacyOutline.setLayoutAlignmentSelf(this.outline.getLayoutAlignmentSelf());
        legacyOutline.setLayoutAlignmentInParent(this.outline.getLayoutAlignmentInParent());
        legacyOutline.setDescendantsCannotBeMoved(this.outline.getDescendantsCannotBeMoved());
        legacyOutline.setCannotBeSelected(this.outline.getCannotBeSelected());
        legacyOutline.setTitleText(this.outline.isTitleText());
        legacyOutline.setTitleDate(this.outline.isTitleDate());
        // Inserted and editable are always written as true, whatever the outline holds.
        legacyOutline.setInserted(true);
        legacyOutline.setEditable(true);
        legacyOutline.setSizeSetByUser(this.outline.isSizeSetByUser());

        for(IOutlineChildNode groupChild : this.outline)
        {
            // The group check comes first, and the continue keeps a group from also being tested
            // as an element.
            OutlineGroup groupChildAsGroup = TypeHelper.castOrNull(groupChild, OutlineGroup.class);
            if(groupChildAsGroup != null)
            {
                Provider childProvider = this.converters.createGroupWriter(groupChildAsGroup);
                legacyOutline.getChildren().add((Operation)childProvider.getValue());
                continue;
            }

            OutlineElement groupChildAsElement = TypeHelper.castOrNull(groupChild, OutlineElement.class);
            if(groupChildAsElement != null)
            {
                Provider childProvider = this.converters.createElementWriter(groupChildAsElement);
                // If a provider returns something that is not an Operation, this cast throws
                // ClassCastException.
                legacyOutline.getChildren().add((Operation)childProvider.getValue());
            }
        }

        return legacyOutline;
    }

    /**
     * Each call builds a new record.
     */
    @Override
    public Object getValue()
    {
        return this.convert();
    }
}
