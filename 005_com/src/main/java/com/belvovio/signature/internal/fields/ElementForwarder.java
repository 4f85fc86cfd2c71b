/*
 * Walks a laid-out paragraph and forwards each visited element to a LayoutPainter that draws into
 * a graphics context stack built for one container. visitImage opens a line and leaveImage closes
 * it, and the element callbacks in between draw into that open line. Closing the line captures the
 * stack's current node as the result page.
 */
package com.belvovio.signature.internal.fields;

final class ElementForwarder extends RunVisitor
{
    private LayoutPainter renderer;
    private GraphicsContextStack contentSource;
    private com.belvovio.signature.internal.pdf.Page result;

    /**
     * Builds the context stack from the container and its options, then creates a painter over
     * that stack with a no-op listener and the owner's settings.
     */
    public ElementForwarder(ContainerBox container)
    {
        this.contentSource = ShapeUtils.createContextStack(container, ShapeUtils.getContextOptions(container));
        this.renderer = new LayoutPainter(this.contentSource, new NoOpListener(), container.getOwner().getSettings(), false);
    }

    @Override
    final void visitImage(ParagraphLayout layout) throws Exception
    {
        this.renderer.beginLine(layout);
    }

    @Override
    final void leaveImage(ParagraphLayout layout) throws Exception
    {
        this.renderer.endLine();
        // Read after endLine so the page holds what the line drew. getResult stays null until this
        // runs, and each later line overwrites it.
        this.result = this.contentSource.getCurrentNode();
    }

    @Override
    final void visitPlaceholder(CheckBoxLayout layout) throws Exception
    {
        this.renderer.drawBookmark(layout);
    }

    @Override
    final void visitSpacer(TabLayout layout)
    {
        this.renderer.addRun(layout);
    }

    @Override
    final void visitLineBreak(FieldCodeLayout layout) throws Exception
    {
        this.renderer.drawLineEnd(layout);
    }

    @Override
    final void visitTab(ShapeLayout layout) throws Exception
    {
        this.renderer.drawShape(layout);
    }

    @Override
    final void visitElementRun(ElementRun run)
    {
        this.renderer.addRun(run);
    }

    @Override
    final void visitWordRun(WordRun run)
    {
        this.renderer.addRun(run);
    }

    @Override
    final void visitNote(RunLayout layout) throws Exception
    {
        this.renderer.drawCheckBox(layout);
    }

    final com.belvovio.signature.internal.pdf.Page getResult()
    {
        return this.result;
    }
}
