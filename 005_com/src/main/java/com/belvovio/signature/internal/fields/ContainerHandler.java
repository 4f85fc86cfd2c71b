/*
 * Routes layout callbacks for one container element into the element tree, delegating to the
 * innermost nested container while a field run has one open. Each paragraph region picks a task
 * handler. List paragraphs get a ListTargetHandler writing under the list tracker's current entry,
 * others get a DefaultHandler writing into a new OutlineElement, and the choice is cached per list
 * hash. Frame, block and item callbacks go to the NestedStateTracker, which builds nested cells,
 * each with its own ContainerHandler. Content reads go to the current handler of the deepest open
 * level, and removeRegion sets that handler back to the default one.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementBase;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.OutlineElement;
import com.belvovio.signature.internal.pdf.SinkListener;

final class ContainerHandler implements StoryHandler {
    private StoryContext context;
    private ElementBase sink;
    private ListLevelTracker listState;
    private NestedStateTracker nestedState;
    private TaskHandler current;
    private TaskHandler defaultHandler;
    /**
     * Task handlers keyed by paragraph list hash; this class only adds to it, so a hash seen again
     * reuses the same handler and its target elements.
     */
    private GlyphList handlerCache = new GlyphList();

    public ContainerHandler(StoryContext context, ElementBase sink) {
        this.context = context;
        this.sink = sink;
        listState = new ListLevelTracker(this.sink);
        nestedState = new NestedStateTracker(this.context, this.sink);
        defaultHandler = new DefaultHandler(this.context, this.sink);
        current = defaultHandler;
    }

    @Override
    public final void enterStory() {}

    @Override
    public final void exitStory() {}

    @Override
    public final void addRegion(ParagraphBox paragraph) {
        // descend to the innermost open nested handler
        ContainerHandler deepest;
        for (deepest = this; deepest.nestedState.hasOpenContainer(); deepest = deepest.nestedState.getChild()) {}
        TaskHandler handler;
        // On a cache miss the list tracker is advanced first, so its state decides between a list
        // handler and a plain outline handler; on a hit the tracker is not consulted and keeps its
        // previous levels.
        if ((handler = (TaskHandler) deepest.handlerCache.get(paragraph.getListHash())) == null) {
            deepest.listState.enterListItem(paragraph);
            if (deepest.listState.isActive()) {
                handler = new ListTargetHandler(deepest.context, deepest.listState.getCurrentList());
            } else {
                // Each new non-list hash gets its own OutlineElement carrying the paragraph's
                // outline level, appended to the deepest level's sink.
                OutlineElement outline = new OutlineElement(paragraph.getOutlineLevel());
                deepest.sink.appendChild(outline);
                handler = new DefaultHandler(deepest.context, outline);
            }
            deepest.handlerCache.add(paragraph.getListHash(), handler);
        }
        // Set on the deepest level, not on this one, so a paragraph inside an open cell changes
        // only that cell's handler.
        deepest.current = handler;
    }

    @Override
    public final void removeRegion(ParagraphBox paragraph) {
        ContainerHandler deepest;
        for (deepest = this; deepest.nestedState.hasOpenContainer(); deepest = deepest.nestedState.getChild()) {}
        // Ends the paragraph at the deepest open level by returning to the default handler, which
        // writes straight into that level's sink.
        deepest.current = deepest.defaultHandler;
    }

    @Override
    public final void addFrame(FieldRun field) {
        // Clears list nesting before the frame opens, so list levels built earlier are not
        // continued by later list paragraphs at this level.
        listState.reset();
        nestedState.beginRun(field);
    }

    @Override
    public final void removeFrame(FieldRun field) {
        nestedState.endRun(field);
    }

    @Override
    public final void addBlock(ShapeGroup group) {
        nestedState.beginTable(group);
    }

    @Override
    public final void removeBlock(ShapeGroup group) {
        nestedState.endTable(group);
    }

    @Override
    public final void addItem(MergedCellLayout h) {
        nestedState.beginCell(h);
    }

    @Override
    public final void removeItem(MergedCellLayout h) {
        nestedState.endCell(h);
    }

    @Override
    public final void setListener(SinkListener l) {
        // The open nested child and this level's current handler both receive the listener, so
        // each level down the chain makes its own footnote.
        if (nestedState.hasOpenContainer()) {
            nestedState.getChild().setListener(l);
        }
        current.setListener(l);
    }

    @Override
    public final void finish() {
        // Mirrors setListener: the nested levels finish first, then this level's current handler
        // finishes.
        if (nestedState.hasOpenContainer()) {
            nestedState.getChild().finish();
        }
        current.finish();
    }

    @Override
    public final ContentBlock processSecond(TextRun4 run) throws Exception {
        ContainerHandler deepest;
        for (deepest = this; deepest.nestedState.hasOpenContainer(); deepest = deepest.nestedState.getChild()) {}
        return deepest.current.processSecond(run);
    }

    @Override
    public final ContentBlock processFirst(ShapeLayout layout) throws Exception {
        ContainerHandler deepest;
        for (deepest = this; deepest.nestedState.hasOpenContainer(); deepest = deepest.nestedState.getChild()) {}
        return deepest.current.processFirst(layout);
    }

    @Override
    public final ContentBlock getResult() {
        // The result comes from the deepest level's current handler, so while a cell is open it
        // targets that cell's content.
        ContainerHandler deepest;
        for (deepest = this; deepest.nestedState.hasOpenContainer(); deepest = deepest.nestedState.getChild()) {}
        return deepest.current.getResult();
    }
}
