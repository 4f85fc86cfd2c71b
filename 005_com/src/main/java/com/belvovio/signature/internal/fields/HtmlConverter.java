/*
 * Exports a layout context as HTML by assigning z-order first and then running an
 * HtmlExportVisitor over the context's owner, model, output path and save options, reporting
 * text/html; the cast requires the save options to be HtmlFormatOptions.
 */
package com.belvovio.signature.internal.fields;

final class HtmlConverter implements ResourceResolver
{
    @Override
    public final ContentTypeHolder convert(final ShapeLayoutContext shapeLayoutContext) throws Exception
    {
        shapeLayoutContext.assignZOrderFromBase();
        final HtmlExportVisitor htmlExportVisitor;
        (htmlExportVisitor = new HtmlExportVisitor(shapeLayoutContext.owner, shapeLayoutContext.documentModel, shapeLayoutContext.outputPath, (HtmlFormatOptions)shapeLayoutContext.saveOptions, shapeLayoutContext, null, null)).begin();
        return new ContentTypeHolder("text/html");
    }
}
