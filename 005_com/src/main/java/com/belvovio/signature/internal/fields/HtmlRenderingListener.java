/*
 * Gathers the content produced while pages render. Each addTimedEntry updates the shared
 * StoryContext with the entry's offset and story, then starts a fresh DocumentNode and a
 * ContainerHandler writing into it. readNode and getRoot delegate to that handler, so they rely on
 * addTimedEntry having run first. Most other callbacks do nothing, getBuffer returns null and
 * isReady returns false. getOutput exposes the node of the latest entry, which HtmlDocumentWriter
 * attaches to its content writer before writing each page.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.DocumentNode;
import com.belvovio.signature.internal.pdf.Sink;
import com.belvovio.signature.internal.pdf.ResultBuffer;

final class HtmlRenderingListener implements ElementVisitor
{
    /**
     * One context is reused for every entry; only its offset and story change.
     */
    private StoryContext context;

    private DocumentNode output;

    private ContainerHandler layoutBuilder;

    HtmlRenderingListener()
    {
        this.context = new StoryContext();
    }

    @Override
    public final void addTimedEntry(final long pTick, final GraphicsContextStack pStory)
    {
        this.context.setOffset(pTick);
        this.context.setStory(pStory);
        // The node is replaced for each entry, so getOutput must be read before the next entry to
        // reach this content.
        this.output = new DocumentNode();
        this.layoutBuilder = new ContainerHandler(this.context, this.output);
    }

    @Override
    public final ContentBlock readNode(final ShapeLayout pArt) throws Exception
    {
        return this.layoutBuilder.readNode(pArt);
    }

    @Override
    public final ContentBlock getRoot()
    {
        return this.layoutBuilder.getRoot();
    }

    @Override
    public final void addMarker(final ShapeBoundsBox pGlyph)
    {
    }

    @Override
    public final void removeMarker(final ShapeBoundsBox pGlyph)
    {
    }

    @Override
    public final void addRegion(final ParagraphBox pPara)
    {
    }

    @Override
    public final void removeRegion(final ParagraphBox pPara)
    {
    }

    @Override
    public final ContentBlock readLink(final TextRun4 pRun)
    {
        // Each link gets a new DefaultStateFactory instead of going through the layout builder.
        return new DefaultStateFactory();
    }

    @Override
    public final void addFrame(final FieldRun pFrame)
    {
    }

    @Override
    public final void removeFrame(final FieldRun pFrame)
    {
    }

    @Override
    public final void addBlock(final DrawingGroup2 pBlock)
    {
    }

    @Override
    public final void removeBlock(final DrawingGroup2 pBlock)
    {
    }

    @Override
    public final void addItem(final MergedCellLayout pItem)
    {
    }

    @Override
    public final void removeItem(final MergedCellLayout pItem)
    {
    }

    @Override
    public final void addEffect(final LayoutElement3 pArt)
    {
    }

    @Override
    public final void reset()
    {
    }

    @Override
    public final void setSink(final Sink value)
    {
    }

    @Override
    public final void complete()
    {
    }

    @Override
    public final ResultBuffer getBuffer()
    {
        return null;
    }

    @Override
    public final boolean isReady()
    {
        return false;
    }

    public final DocumentNode getOutput()
    {
        return this.output;
    }
}
