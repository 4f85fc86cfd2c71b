/*
 * Connects the export visitors to user callbacks. Each of the four visitor roles calls one
 * callback with an args object built from the document and the options being visited. After the
 * callback returns, it passes both the args and the options to ResourceSavingArgs.copy. The as*
 * methods hand out this instance in a given role only when that role's callback was supplied, and
 * return null otherwise.
 */
package com.aspose.note;

import com.aspose.note.internal.html.DocumentLevelVisitor;
import com.aspose.note.internal.html.DocumentVisitor;
import com.aspose.note.internal.html.ImageResourceOptions;
import com.aspose.note.internal.html.ImageResourceOptionsVisitor;
import com.aspose.note.internal.html.PageOptions;
import com.aspose.note.internal.html.PageOptionsVisitor;
import com.aspose.note.internal.html.DocumentLevel;

class ResourceSavingHandler implements DocumentVisitor, ImageResourceOptionsVisitor, PageOptionsVisitor, DocumentLevelVisitor
{
    private final Document document;
    private final ICssSavingCallback cssCallback;
    private final IFontSavingCallback fontCallback;
    private final IImageSavingCallback imageCallback;
    private final IPageSavingCallback pageCallback;

    public ResourceSavingHandler(Document document, ICssSavingCallback cssCallback, IFontSavingCallback fontCallback, IImageSavingCallback imageCallback, IPageSavingCallback pageCallback)
    {
        this.document = document;
        this.cssCallback = cssCallback;
        this.fontCallback = fontCallback;
        this.imageCallback = imageCallback;
        this.pageCallback = pageCallback;
    }

    /**
     * visit(CssOptions) calls cssCallback without a null check; a null result here tells the
     * caller that this role is not available.
     */
    public final DocumentVisitor asCssSaver()
    {
        if (cssCallback != null)
        {
            return this;
        }

        return null;
    }

    /**
     * This role is the ImageResourceOptionsVisitor, whose visit raises the font callback;
     * likewise, asImageSaver pairs with page options and asPageSaver with document level.
     */
    public final ImageResourceOptionsVisitor asFontSaver()
    {
        if (fontCallback != null)
        {
            return this;
        }

        return null;
    }

    public final PageOptionsVisitor asImageSaver()
    {
        if (imageCallback != null)
        {
            return this;
        }

        return null;
    }

    public final DocumentLevelVisitor asPageSaver()
    {
        if (pageCallback != null)
        {
            return this;
        }

        return null;
    }

    @Override
    public final void visit(com.aspose.note.internal.html.CssOptions options)
    {
        final CssSavingArgs args = new CssSavingArgs(document, options);
        // The callback may change args, and the copy runs after it so that those changes are seen.
        cssCallback.cssSaving(args);
        ResourceSavingArgs.copy(args, options);
    }

    @Override
    public final void visit(ImageResourceOptions options)
    {
        final FontSavingArgs args = new FontSavingArgs(document, options);
        fontCallback.fontSaving(args);
        ResourceSavingArgs.copy(args, options);
    }

    @Override
    public final void visit(PageOptions options)
    {
        final ImageSavingArgs args = new ImageSavingArgs(document, options);
        imageCallback.imageSaving(args);
        ResourceSavingArgs.copy(args, options);
    }

    @Override
    public final void visit(DocumentLevel options)
    {
        final PageSavingArgs args = new PageSavingArgs(document, options);
        pageCallback.pageSaving(args);
        ResourceSavingArgs.copy(args, options);
    }
}
