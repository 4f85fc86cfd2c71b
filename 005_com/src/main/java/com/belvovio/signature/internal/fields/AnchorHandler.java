/*
 * Writes each hyperlink as an a element with an href, an optional title and an inline style that
 * turns off text decoration, adding -aw-ignore for links that come from a hyperlink field.
 * beginLink and endLink work as a pair. beginLink opens a deferred section on the bookmark link
 * writer and then the element, and endLink closes them in the opposite order. allowLink refuses
 * internal '#' links whose bookmark is absent, and resolveUrl maps each URL through the shared
 * event handler.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Writes hyperlinks as {@code <a>} elements and rejects internal links
 * whose bookmark cannot be found.
 */
final class AnchorHandler extends HyperlinkWriter2
{
    private DocumentEventHandler context;
    private DrawingDocument document;
    private BookmarkLinkWriter callbacks;
    private boolean allowInternalLinks;

    AnchorHandler(DrawingDocument document, boolean allowInternalLinks,
            DocumentEventHandler context, BookmarkLinkWriter callbacks)
    {
        this.document = document;
        this.allowInternalLinks = allowInternalLinks;
        this.context = context;
        this.callbacks = callbacks;
    }

    @Override
    protected final void beginLink(String url, String screenTip, boolean isHyperlinkField)
    {
        StringHelper2.hasText(url);
        // The deferred section is opened before the a element and closed after it, so the two stay
        // properly nested.
        this.callbacks.beginDeferred();
        this.context.getStyleSheet().addElement("a", 0);
        this.context.getStyleSheet().addAttribute("href", url);
        if (StringHelper2.hasText(screenTip))
        {
            this.context.getStyleSheet().addAttribute("title", screenTip);
        }

        CssStyleBuilder style = new CssStyleBuilder();
        style.setTextDecoration("none");
        if (isHyperlinkField)
        {
            style.setKeyword("-aw-ignore", "true");
        }
        this.context.getContentTree().addStyle(style);
    }

    @Override
    protected final void endLink() throws Exception
    {
        this.context.getStyleSheet().endElement("a");
        this.callbacks.endDeferred();
    }

    @Override
    protected final boolean allowLink(String url, boolean isHyperlinkField) throws Exception
    {
        // The check runs only for non-field links when internal links are allowed. For example,
        // "#intro" looks up bookmark "intro" and is refused if none exists, while a URL without a
        // leading '#' always passes.
        if (!isHyperlinkField && this.allowInternalLinks && url.startsWith("#"))
        {
            String anchor = url.substring(1);
            BaseGraphics bookmark = BookmarkResolver.find(this.document, anchor);
            if (bookmark == null)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    protected final String resolveUrl(String url)
    {
        return this.context.resolveName(url);
    }
}
