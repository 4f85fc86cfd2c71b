/*
 * Builds story nodes for document-level notes through the page layout. Note spans come from its
 * note factory and field spans from its lookup. There is no owner frame, added spans are not
 * tracked, and isOwnStory reports false.
 */
package com.belvovio.signature.internal.fields;

final class FootnoteStoryFactory extends StoryFactoryBase
{
    @Override
    final FootnoteSpan createNode(Footnote footnote) throws Exception
    {
        return this.context.getPageLayout().getNoteFactory().createNoteSpan(footnote);
    }

    @Override
    protected final SpaceRun findSpan(BinaryDataNode currentPart) throws Exception
    {
        return this.context.getPageLayout().findFieldSpan(currentPart);
    }

    @Override
    protected final FrameBase getOwner()
    {
        return null;
    }

    @Override
    final void onSpanAdded(LayoutItem span)
    {
    }

    @Override
    protected final boolean isOwnStory()
    {
        return false;
    }


    FootnoteStoryFactory(Document2 document, UpdateContext context)
    {
        super(context);
        // The document is kept separately from the UpdateContext handed to the base class, and all
        // lookups go through its page layout.
        this.context = document;
    }

    private Document2 context;
}
