/*
 * Writes content into one sink element, redirecting it into a footnote between setListener and
 * finish. Shape layouts become rows appended to the current target, and text runs write into the
 * current target tagged with the locale name of their run format.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementBase;
import com.belvovio.signature.internal.pdf.FootnoteElement;
import com.belvovio.signature.internal.pdf.RowElement;
import com.belvovio.signature.internal.pdf.SinkListener;

final class DefaultHandler implements TaskHandler {
    private ElementBase sink;
    private StoryContext context;
    /**
     * Where rows and text go; it equals sink except between setListener and finish.
     */
    private ElementBase currentSink;

    public DefaultHandler(StoryContext context, ElementBase sink) {
        this.sink = sink;
        this.context = context;
        currentSink = sink;
    }

    @Override
    public final ContentBlock processFirst(ShapeLayout layout) {
        RowElement row = ShapeUtils.createElement(layout);
        currentSink.appendChild(row);
        return new RelationshipPartFactory(context, row, "");
    }

    @Override
    public final ContentBlock processSecond(TextRun4 run) {
        StoryContext storyContext = this.context;
        ElementBase currentSink = this.currentSink;
        TextRun4 runCopy = run;
        return new RelationshipPartFactory(storyContext, currentSink, LocaleHelper.getLocaleName(run.getRunFormat().getLocaleId(), true));
    }

    @Override
    public final ContentBlock getResult() {
        // Uses the base sink and ignores any open footnote redirection.
        return new RelationshipPartFactory(context, sink, "");
    }

    @Override
    public final void setListener(SinkListener listener) {
        // The footnote always hangs on the base sink, so a second setListener before finish adds a
        // sibling footnote rather than a nested one; the listener gets its id before its reference
        // is recorded.
        FootnoteElement footnote = new FootnoteElement();
        sink.appendChild(footnote);
        listener.setId(context.nextId());
        footnote.getReferences().add(listener.getReference());
        currentSink = footnote;
    }

    @Override
    public final void finish() {
        currentSink = sink;
    }
}
