/*
 * Writes one list item's content under its ParagraphNode and creates the child targets on first
 * use. Text runs and rows normally go to a lazily created ListNode2. Text runs whose alternate
 * locale id is 5121 go instead to a TableNode kept at the front of the item. Between setListener
 * and finish, rows and text go to a footnote hung under the ListNode2.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementBase;
import com.belvovio.signature.internal.pdf.FootnoteElement;
import com.belvovio.signature.internal.pdf.ListNode2;
import com.belvovio.signature.internal.pdf.ParagraphNode;
import com.belvovio.signature.internal.pdf.RowElement;
import com.belvovio.signature.internal.pdf.SinkListener;
import com.belvovio.signature.internal.pdf.TableNode;

final class ListTargetHandler implements TaskHandler {
    private StoryContext context;
    private ParagraphNode parentSink;
    private TableNode pendingTarget;
    private ListNode2 baseTarget;
    /**
     * Set by setListener and cleared by finish; while set, it takes precedence over both other
     * targets.
     */
    private FootnoteElement overrideTarget;

    public ListTargetHandler(StoryContext context, ParagraphNode parentSink) {
        this.context = context;
        this.parentSink = parentSink;
    }

    @Override
    public final ContentBlock processFirst(ShapeLayout layout) throws Exception {
        // Rows never go to the front TableNode; only text runs are split by locale.
        RowElement row = ShapeUtils.createElement(layout);
        (overrideTarget != null ? overrideTarget : getBaseTarget()).appendChild(row);
        return new RelationshipPartFactory(context, row, "");
    }

    @Override
    public final ContentBlock processSecond(TextRun4 run) throws Exception {
        StoryContext storyContext = this.context;
        ElementBase target = resolveTarget(run);
        TextRun4 runCopy = run;
        return new RelationshipPartFactory(storyContext, target, LocaleHelper.getLocaleName(run.getRunFormat().getLocaleId(), true));
    }

    private ElementBase resolveTarget(TextRun4 run) throws Exception {
        if (overrideTarget != null) {
            return overrideTarget;
        }
        TextRun4 runCopy = run;
        // runs with this locale id go into a separate target inserted at the front
        if ((run.getRunFormat().getAlternateLocaleId() == 5121 ? 1 : 0) != 0) {
            ListTargetHandler self = this;
            if (self.pendingTarget == null) {
                self.pendingTarget = new TableNode();
                // Inserted at index 0 so it comes before the ListNode2 even when that node was
                // created earlier; it is created once and reused for later matching runs.
                self.parentSink.insertChild(0, self.pendingTarget);
            }
            return self.pendingTarget;
        }
        return getBaseTarget();
    }

    @Override
    public final ContentBlock getResult() {
        // The result targets the ListNode2 alone and creates it if no content has arrived yet.
        return new RelationshipPartFactory(context, getBaseTarget(), "");
    }

    @Override
    public final void setListener(SinkListener listener) {
        ElementBase target = getBaseTarget();
        FootnoteElement footnote = new FootnoteElement();
        target.appendChild(footnote);
        listener.setId(context.nextId());
        footnote.getReferences().add(listener.getReference());
        overrideTarget = footnote;
    }

    @Override
    public final void finish() {
        overrideTarget = null;
    }

    private ElementBase getBaseTarget() {
        // Because creation is lazy, an item that only receives matching-locale runs gets no
        // ListNode2 unless getResult or setListener asks for it.
        if (baseTarget == null) {
            baseTarget = new ListNode2();
            parentSink.appendChild(baseTarget);
        }
        return baseTarget;
    }
}
