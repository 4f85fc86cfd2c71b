/*
 * Receives the document walk's callbacks and routes them to one active story handler while
 * building an output tree rooted at a DocumentNode. Story-starting effects choose the handler by
 * story type. Types 2, 3 and 4 each append a header, footer or note node to the root with a new
 * ContainerHandler writing into it. Types 6 to 16 other than 14 get a StoryBodyHandler that only
 * manages the graphics stack, and any other type keeps the root handler. reset, also triggered by
 * removeMarker, exits the active story and returns to the root handler. All handlers share one
 * StoryContext, so timed entries and footnote ids carry across stories.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.DocumentNode;
import com.belvovio.signature.internal.pdf.ElementBase;
import com.belvovio.signature.internal.pdf.ElementBuffer;
import com.belvovio.signature.internal.pdf.FooterNode;
import com.belvovio.signature.internal.pdf.HeaderNode;
import com.belvovio.signature.internal.pdf.NoteNode;
import com.belvovio.signature.internal.pdf.SinkListener;

final class StoryRouter implements ElementVisitor {
    private StoryContext context = new StoryContext();
    private ElementBase rootSink;
    private ContainerHandler rootHandler;
    /**
     * Receives every forwarded callback; it equals rootHandler when no story is open.
     */
    private StoryHandler activeHandler;

    public StoryRouter() {
        DocumentNode doc = new DocumentNode();
        rootSink = doc;
        rootHandler = new ContainerHandler(context, doc);
        activeHandler = rootHandler;
    }

    @Override
    public final void addTimedEntry(long offset, GraphicsContextStack story) {
        // Must come before addEffect for a body story, because StoryBodyHandler reads the offset
        // and the stack when it enters.
        context.setOffset(offset);
        context.setStory(story);
    }

    @Override
    public final void addMarker(ShapeBoundsBox marker) throws Exception {
        // The marker must be a LayoutElement3, or the cast throws ClassCastException.
        addEffect((LayoutElement3) marker);
    }

    @Override
    public final void removeMarker(ShapeBoundsBox marker) {
        reset();
    }

    @Override
    public final void addEffect(LayoutElement3 effect) throws Exception {
        LayoutElement3 layout = effect;
        StoryHandler handler;
        switch (layout.getStoryType()) {
            case 2:
                {
                    HeaderNode header = new HeaderNode();
                    // Example: a type 2 story appends a HeaderNode to the root, and its content
                    // flows through a fresh ContainerHandler into that header.
                    this.rootSink.appendChild(header);
                    handler = new ContainerHandler(this.context, header);
                    break;
                }
            case 3:
                {
                    FooterNode footer = new FooterNode();
                    this.rootSink.appendChild(footer);
                    handler = new ContainerHandler(this.context, footer);
                    break;
                }
            case 4:
                {
                    NoteNode note = new NoteNode();
                    this.rootSink.appendChild(note);
                    handler = new ContainerHandler(this.context, note);
                    break;
                }
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
            case 16:
                handler = new StoryBodyHandler(this.context, layout);
                break;
            default:
                handler = this.rootHandler;
                break;
        }
        StoryHandler resolved = handler;
        // Only non-root handlers are entered and made active; the root handler's enterStory is
        // never called here.
        if (handler != this.rootHandler) {
            resolved.enterStory();
            this.activeHandler = resolved;
        }
    }

    @Override
    public final void removeFrame(FieldRun frame) {
        activeHandler.removeFrame(frame);
    }

    @Override
    public final void addFrame(FieldRun frame) {
        activeHandler.addFrame(frame);
    }

    @Override
    public final void removeBlock(ShapeGroup block) {
        activeHandler.removeBlock(block);
    }

    @Override
    public final void addBlock(ShapeGroup block) {
        activeHandler.addBlock(block);
    }

    @Override
    public final void addRegion(ParagraphBox region) {
        activeHandler.addRegion(region);
    }

    @Override
    public final void removeRegion(ParagraphBox region) {
        activeHandler.removeRegion(region);
    }

    @Override
    public final void addItem(MergedCellLayout item) {
        activeHandler.addItem(item);
    }

    @Override
    public final void removeItem(MergedCellLayout item) {
        activeHandler.removeItem(item);
    }

    @Override
    public final ContentBlock readNode(ShapeLayout layout) throws Exception {
        // Layout nodes map to the active handler's processFirst, and text runs from readLink map
        // to its processSecond.
        return activeHandler.processFirst(layout);
    }

    @Override
    public final ContentBlock readLink(TextRun4 run) throws Exception {
        return activeHandler.processSecond(run);
    }

    @Override
    public final void setSink(SinkListener l) {
        activeHandler.setListener(l);
    }

    @Override
    public final void complete() {
        activeHandler.finish();
    }

    @Override
    public final void reset() {
        // The root handler is never exited, so calling reset again has no further effect.
        if (activeHandler != rootHandler) {
            activeHandler.exitStory();
            activeHandler = rootHandler;
        }
    }

    @Override
    public final ContentBlock getRoot() {
        // The result depends on the active handler: a body story yields a DefaultStateFactory, and
        // a container story yields its current content target.
        return activeHandler.getResult();
    }

    @Override
    public final ElementBuffer getBuffer() {
        // Always the root DocumentNode, whichever story is active.
        return rootSink;
    }

    @Override
    public final boolean isReady() {
        // Reports readiness unconditionally.
        return true;
    }
}
