/*
 * Handles a story by pushing one page state onto the shared graphics stack when the story starts
 * and popping it when it ends. Every structure callback is ignored, and each content read returns
 * a new DefaultStateFactory, so this handler writes no story content into the element tree.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.PageState;
import com.belvovio.signature.internal.pdf.SinkListener;
import com.belvovio.signature.internal.pdf.StoryPageState;
import com.belvovio.signature.internal.pdf.StoryPosition;

final class StoryBodyHandler implements StoryHandler {
    private StoryContext context;
    private LayoutElement3 story;

    public StoryBodyHandler(StoryContext context, LayoutElement3 story) {
        this.context = context;
        this.story = story;
    }

    @Override
    public final void enterStory() throws Exception {
        GraphicsContextStack stack = context.getStory();
        StoryBodyHandler self = this;
        PageState state;
        // Each StoryPageState is positioned from the story's bounds and the offset of the last
        // timed entry, so addTimedEntry must run before enterStory for the offset to apply; other
        // story types push a ClipGroup, so exitStory always has a node to pop.
        switch (story.getStoryType()) {
            case 6:
            case 7:
            case 10:
                state = new StoryPageState(0,
                        new StoryPosition(self.story.getBounds(), self.context.getOffset()), 1);
                break;
            case 8:
            case 9:
            case 11:
                state = new StoryPageState(0,
                        new StoryPosition(self.story.getBounds(), self.context.getOffset()), 2);
                break;
            case 12:
            case 13:
            case 15:
            case 16:
                state = new StoryPageState(1,
                        new StoryPosition(self.story.getBounds(), self.context.getOffset()), 0);
                break;
            default:
                state = new ClipGroup();
                break;
        }
        stack.appendNode(state);
    }

    @Override
    public final void exitStory() {
        // Pops one node, matching the single push in enterStory; the two calls must be paired.
        context.getStory().popNode();
    }

    @Override
    public final void addRegion(ParagraphBox region) {}

    @Override
    public final void removeRegion(ParagraphBox region) {}

    @Override
    public final void addFrame(FieldRun frame) {}

    @Override
    public final void removeFrame(FieldRun frame) {}

    @Override
    public final void addBlock(ShapeGroup block) {}

    @Override
    public final void removeBlock(ShapeGroup block) {}

    @Override
    public final void addItem(MergedCellLayout item) {}

    @Override
    public final void removeItem(MergedCellLayout item) {}

    @Override
    public final void setListener(SinkListener l) {}

    @Override
    public final void finish() {}

    @Override
    public final ContentBlock processSecond(TextRun4 run) {
        // A fresh factory for each call, so reads share no state.
        return new DefaultStateFactory();
    }

    @Override
    public final ContentBlock processFirst(ShapeLayout layout) {
        return new DefaultStateFactory();
    }

    @Override
    public final ContentBlock getResult() {
        return new DefaultStateFactory();
    }
}
