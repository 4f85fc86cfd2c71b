/*
 * Builds a Title node from TitleData. It copies node id, modified time and alignments, and
 * converts offsets with halfInchToPoint. It then builds each stored outline through the model
 * factory. From each outline it detaches the first RichText flagged as title text, date and time
 * into the Title's own slots, and appends the outline as a child. getModel and buildModel each
 * build a new Title.
 */
package com.aspose.note;

import com.aspose.note.internal.CollectionHelper;
import com.aspose.note.internal.OutlineData;
import com.aspose.note.internal.TitleData;
import com.aspose.note.internal.core.Predicate;

class TitleNodeBuilder extends TagConverterBase {
    private final ModelFactory modelFactory;

    public TitleNodeBuilder(ModelFactory modelFactory, Document document, TitleData hierarchy) {
        super(document, hierarchy);
        this.modelFactory = modelFactory;
    }

    public Title buildTitle() {
        Title value = new Title(getDocument());
        value.setNodeId(((TitleData) getHierarchy()).getNodeId());
        value.setLastModifiedTimeInternal(((TitleData) getHierarchy()).getLastModified().toDateTime());
        value.setLayoutAlignmentInParent(((TitleData) getHierarchy()).getLayoutAlignmentInParent());
        value.setLayoutAlignmentSelf(((TitleData) getHierarchy()).getLayoutAlignmentSelf());
        value.setHorizontalOffset(DisplayUnitsConverter.halfInchToPoint(((TitleData) getHierarchy()).getHorizontalOffset()));
        value.setVerticalOffset(DisplayUnitsConverter.halfInchToPoint(((TitleData) getHierarchy()).getVerticalOffset()));

        for (OutlineData container : ((TitleData) getHierarchy()).getOutlines()) {
            Outline outline = (Outline) this.modelFactory.buildOutline(getDocument(), container).getModel();
            // Only the first flagged run per outline is taken. If several outlines carry one, the
            // last outline's run ends up in the slot.
            RichText titleRunLeft = CollectionHelper.firstOrDefault(outline.getChildNodesInternal(RichText.class), new Predicate<RichText>() {
                @Override
                public boolean test(RichText richText) {
                    return richText.isTitleText();
                }
            });
            if (titleRunLeft != null) {
                // The parent is cleared before the run is stored in the title slot, detaching it
                // from the outline.
                titleRunLeft.setParent(null);
                value.setTitleText(titleRunLeft);
            }

            // The date and time searches run on the outline after earlier runs were removed.
            RichText titleRunDate = CollectionHelper.firstOrDefault(outline.getChildNodesInternal(RichText.class), new Predicate<RichText>() {
                @Override
                public boolean test(RichText richText) {
                    return richText.isTitleDate();
                }
            });
            if (titleRunDate != null) {
                titleRunDate.setParent(null);
                value.setTitleDate(titleRunDate);
            }

            RichText titleRunTime = CollectionHelper.firstOrDefault(outline.getChildNodesInternal(RichText.class), new Predicate<RichText>() {
                @Override
                public boolean test(RichText richText) {
                    return richText.isTitleTime();
                }
            });
            if (titleRunTime != null) {
                titleRunTime.setParent(null);
                value.setTitleTime(titleRunTime);
            }

            // The outline is appended even when all of its runs were moved into slots.
            value.appendChildLast(outline);
        }

        return value;
    }

    @Override
    public Node buildModel() {
        return this.buildTitle();
    }

    @Override
    public Object getModel() {
        return this.buildTitle();
    }
}
