/*
 * Base class for handlers that try a token against a fixed word table first and a lookup second.
 * The disabled flag is read once from the document's context at construction and stays false when
 * there is no context. When it is set, process skips applyLookup, so only applyWord can accept the
 * token.
 */
package com.belvovio.signature.internal.fields;

abstract class RtfHandler2
{
    private DocumentState document;
    private boolean disabled = false;

    protected RtfHandler2(DocumentState document)
    {
        this.document = document;
        if (document.getContext() != null)
        {
            disabled = document.getContext().isDisabled();
        }
    }

    final boolean process(RtfToken token) throws Exception
    {
        if (this.applyWord(token))
        {
            return true;
        }
        if (disabled == true)
        {
            return false;
        }
        return this.applyLookup(token);
    }

    final boolean isDisabled()
    {
        return this.disabled;
    }

    protected abstract boolean applyWord(RtfToken tk) throws Exception;

    protected abstract boolean applyLookup(RtfToken tk) throws Exception;

    protected final DocumentState getDocument()
    {
        return document;
    }
}
