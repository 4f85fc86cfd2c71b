/*
 * Converts a Title node back into TitleData. It copies id, modified time and alignments, and
 * converts offsets with pointToHalfInch. When none of the text, date and time slots is set, the
 * Title's child outlines are written through the outline writer. Otherwise the children are not
 * written; new outlines are made instead, one wrapping the title text and one holding date and
 * time. These are written in that order and appended to the data's outlines.
 */
package com.aspose.note;

import com.aspose.note.internal.TitleData;
import com.aspose.note.internal.core.DateTime;
import com.aspose.note.internal.drawing.SizeF;
import com.aspose.note.system.collections.Generic.IGenericList;

class TitleWriter implements Provider {
    private final Title title;
    private final NodeWriterFactory outlineFactory;

    public TitleWriter(Title title, NodeWriterFactory outlineFactory) {
        this.title = title;
        this.outlineFactory = outlineFactory;

    }

    public TitleData toInternal() {
        TitleData value = new TitleData(title.getNodeId());
        value.setLastModified(title.getLastModifiedTimeInternal());
        value.setLayoutAlignmentInParent(title.getLayoutAlignmentInParent());
        value.setLayoutAlignmentSelf(title.getLayoutAlignmentSelf());
        value.setHorizontalOffset(DisplayUnitsConverter.pointToHalfInch(title.getHorizontalOffset()));
        value.setVerticalOffset(DisplayUnitsConverter.pointToHalfInch(title.getVerticalOffset()));

        if (title.getTitleText() == null && title.getTitleDate() == null
                && title.getTitleTime() == null) {
            this.addOutlines(value);
        } else {
            this.addTitleText(value);
            this.addTitleDateTime(value);
        }

        return value;
    }

    private void addOutlines(TitleData value) {
        for (Outline child : title) {
            Provider outlineInternalWriter = outlineFactory.createOutlineWriter(child);
            ((IGenericList) value.getOutlines()).addItem(outlineInternalWriter.getValue());
        }
    }

    private void addTitleText(TitleData value) {
        if (title.getTitleText() != null) {
            // Setting the flag lets TitleNodeBuilder's isTitleText search find this run again when
            // the data is read back.
            title.getTitleText().setTitleText(true);

            title.getTitleText().setParentNode(null);

            OutlineElement textContainer = new OutlineElement(title.getDocument());
            textContainer.setLastModifiedTimeInternal(title.getTitleText().getLastModifiedTimeInternal());
            // Both times of the wrapper come from the run's last-modified time.
            textContainer.setCreationTimeInternal(title.getTitleText().getLastModifiedTimeInternal());
            textContainer.appendChildLast(title.getTitleText());
            textContainer.setTitleText(true);

            // Runs before getInnerSize is read below, which sizes the outline.
            title.getTitleText().actualizeSize(new SizeF());

            Outline outline = new Outline(title.getDocument());
            outline.setTitleText(true);
            outline.setCannotBeSelected(true);
            // Reserved width is the text width plus 1; for example, 120.5 gives 121.5.
            outline.setReservedWidth(title.getTitleText().getInnerSize().getWidth()
                    + 1);
            outline.setLastModifiedTimeInternal(title.getTitleText().getLastModifiedTimeInternal());
            SizeF size = title.getTitleText().getInnerSize();
            outline.setMaxHeight(size.getHeight());
            outline.setMaxWidth(size.getWidth());
            outline.appendChildLast(textContainer);

            Provider outlineWriter = outlineFactory.createOutlineWriter(outline);
            ((IGenericList) value.getOutlines()).addItem(outlineWriter.getValue());
        }
    }

    private void addTitleDateTime(TitleData value) {
        if (title.getTitleDate() == null && title.getTitleTime() == null) {
            return;
        }

        Outline outline = new Outline(title.getDocument());
        outline.setTitleDate(true);
        outline.setCannotBeSelected(true);
        // Stays the current time when only a time run exists; a date run replaces it with the
        // date's modified time.
        outline.setLastModifiedTimeInternal(DateTime.now());
        if (title.getTitleDate() != null) {
            outline.setLastModifiedTimeInternal(title.getTitleDate().getLastModifiedTimeInternal());
            title.getTitleDate().setParentNode(null);
            // The date flag lets TitleNodeBuilder's isTitleDate search pick the run out again.
            title.getTitleDate().setTitleDate(true);

            OutlineElement titleDate = new OutlineElement(title.getDocument());
            titleDate.setLastModifiedTimeInternal(title.getTitleDate().getLastModifiedTimeInternal());
            titleDate.setCreationTimeInternal(title.getTitleDate().getLastModifiedTimeInternal());
            titleDate.appendChildLast(title.getTitleDate());
            outline.appendChildLast(titleDate);
        }

        if (title.getTitleTime() != null) {
            title.getTitleTime().setParentNode(null);
            // The time flag lets TitleNodeBuilder's isTitleTime search pick the run out again.
            title.getTitleTime().setTitleTime(true);
            OutlineElement titleTime = new OutlineElement(title.getDocument());
            titleTime.setLastModifiedTimeInternal(title.getTitleTime().getLastModifiedTimeInternal());
            titleTime.setCreationTimeInternal(title.getTitleTime().getLastModifiedTimeInternal());
            titleTime.appendChildLast(title.getTitleTime());
            outline.appendChildLast(titleTime);
        }

        Provider outlineWriter = outlineFactory.createOutlineWriter(outline);
        ((IGenericList) value.getOutlines()).addItem(outlineWriter.getValue());
    }

    @Override
    public Object getValue() {
        return this.toInternal();
    }
}
