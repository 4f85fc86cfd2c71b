/*
 * Turns paragraph-level events into HTML output: text, tabs and character entities go straight to
 * the RelationshipWriter, while breaks open and close a br element through the context's style
 * sheet and then notify the writer with onLineBreak. Page and column breaks pass two gates checked
 * in order: the options' ignoresBreaks flag drops them entirely, and a skip counter raised by
 * incrementSkip swallows that many upcoming page or column breaks before any are written. writeRun
 * and writeBreak share the counter, so one pending skip is used up by whichever of them is called
 * first.
 */
package com.belvovio.signature.internal.fields;

final class BreakHandler implements ParagraphWriter2
{
    private RelationshipWriter output;
    private DocumentEventHandler context;
    private TableWriter2 options;
    /**
     * Count of upcoming page or column breaks still to be dropped; it cannot go negative because
     * it is decreased only while above zero.
     */
    private int skipCount;
    
    BreakHandler(final RelationshipWriter output, final DocumentEventHandler context, final TableWriter2 options)
    {
        this.output = output;
        this.context = context;
        this.options = options;
    }
    
    @Override
    public final void writeText(final CharacterFormat characterFormat, final String s, final int n)
    {
        this.output.writeChars(characterFormat, s, n);
    }
    
    public final void writeSpecialCharacter(final CharacterFormat characterFormat)
    {
        this.output.writeSpecial(characterFormat, 7);
    }
    
    @Override
    public final void writeStart(final CharacterFormat characterFormat)
    {
        // The br is opened and closed at once with nothing between, so it is written empty;
        // onLineBreak runs only after the element is closed.
        this.context.getStyleSheet().startElement("br", 1);
        this.context.getStyleSheet().endElement("br");
        this.output.onLineBreak();
    }
    
    @Override
    public final void writeEnd(final CharacterFormat characterFormat)
    {
        // An end event writes the same empty br as a start event.
        this.writeStart(characterFormat);
    }
    
    @Override
    public final void writeRun(final CharacterFormat characterFormat)
    {
        if (this.options.ignoresBreaks())
        {
            return;
        }
        // Example: after two incrementSkip calls, the next two page or column breaks return here
        // and the third is written.
        if (this.skipCount > 0)
        {
            --this.skipCount;
            return;
        }
        this.context.getStyleSheet().startElement("br", 1);
        final CssStyleBuilder cssStyleBuilder;
        (cssStyleBuilder = new CssStyleBuilder()).setKeyword("page-break-before", "always");
        cssStyleBuilder.setKeyword("clear", "both");
        this.context.getContentTree().applyStyle(cssStyleBuilder);
        this.context.getStyleSheet().endElement("br");
        this.output.onLineBreak();
    }
    
    @Override
    public final void writeBreak(final CharacterFormat characterFormat)
    {
        if (this.options.ignoresBreaks())
        {
            return;
        }
        if (this.skipCount > 0)
        {
            --this.skipCount;
            return;
        }
        this.context.getStyleSheet().startElement("br", 1);
        final CssStyleBuilder cssStyleBuilder;
        (cssStyleBuilder = new CssStyleBuilder()).setKeyword("mso-column-break-before", "always");
        cssStyleBuilder.setKeyword("clear", "both");
        this.context.getContentTree().applyStyle(cssStyleBuilder);
        this.context.getStyleSheet().endElement("br");
        this.output.onLineBreak();
    }
    
    @Override
    public final void writeTab(final CharacterFormat characterFormat)
    {
        this.output.writeTabChar(characterFormat);
    }
    
    @Override
    public final void writeImage(final CharacterFormat characterFormat)
    {
        this.output.writeEntity(characterFormat, "&#xa0;");
    }
    
    @Override
    public final void writeField(final CharacterFormat characterFormat)
    {
        this.output.writeEntity(characterFormat, "&#x2011;");
    }
    
    @Override
    public final void writeHyperlink(final CharacterFormat characterFormat)
    {
        this.output.writeEntity(characterFormat, "&#xad;");
    }
    
    @Override
    public final void writeOptional(final CharacterFormat characterFormat, final boolean b)
    {
        this.output.writeEntity(characterFormat, b ? "&#x200f;" : "&#x200e;");
    }
    
    final void incrementSkip()
    {
        ++this.skipCount;
    }
}
