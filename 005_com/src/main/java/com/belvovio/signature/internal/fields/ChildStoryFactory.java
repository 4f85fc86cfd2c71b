/*
 * Builds story nodes for the story inside a field span. Every kind-2 SpaceRun from the parent's
 * field start up to its field end is indexed by data node, so findSpan becomes a map lookup.
 * onSpanAdded keeps that index current as spans are added, and note spans come from the parent
 * span's owner note factory.
 */
package com.belvovio.signature.internal.fields;

import java.util.HashMap;

final class ChildStoryFactory extends StoryFactoryBase
{
    @Override
    final FootnoteSpan createNode(Footnote footnote)
    {
        return this.parentSpan.getOwnerNoteFactory().createNoteSpan(footnote);
    }

    @Override
    protected final SpaceRun findSpan(BinaryDataNode currentPart)
    {
        // A data node that was never indexed yields null.
        return ((SpaceRun)(this.spansByKey.get(currentPart)));
    }

    @Override
    protected final FrameBase getOwner()
    {
        return this.owner;
    }

    @Override
    final void onSpanAdded(LayoutItem span)
    {
        if ((span instanceof SpaceRun) && span.getKind() == 2)
            this.spansByKey.put(((SpaceRun)(span)).getDataNode(), span);
    }

    @Override
    protected final boolean isOwnStory()
    {
        return true;
    }


    ChildStoryFactory(SpaceRun span, UpdateContext context)
    {
        super(context);
        this.parentSpan = span;
        this.spansByKey = new HashMap();
        this.owner = span.getOwner();
        SpaceRun start = span.getFieldStart();
        SpaceRun end = span.getFieldEnd();
        LinkedCursor cur = start.getParagraphItem().getLine().createCursor();
        cur.moveTo(start);
        LayoutItem next = ((LayoutItem)(cur.getCurrentValid()));
        // The walk stops on reaching the field end, so the end span itself is not indexed. It
        // throws IllegalStateException if the line runs out before the end is found.
        while (cur.getCurrentValid() != end)
        {
            if (next instanceof SpaceRun && next.getKind() == 2)
                this.spansByKey.put(((SpaceRun)(next)).getDataNode(), next);
            if (!cur.moveNext())
                throw new IllegalStateException();
            next = ((LayoutItem)(cur.getCurrentValid()));
        }

    }

    private HashMap spansByKey;

    private SpaceRun parentSpan;

    private FrameBase owner;
}
