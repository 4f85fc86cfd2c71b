/*
 * Statement created with code 1 for an import at-rule. It holds the href token and the media
 * tokens that CssParser collects; the media list starts empty and is filled in place.
 */
package com.belvovio.signature.internal.fields;

final class ImportRule extends CssStatement
{
    private TokenList mediaList;
    private Token href;
    
    ImportRule() {
        super(1);
        this.mediaList = new TokenList();
    }
    
     final TokenList getMediaList() {
        return this.mediaList;
    }
    
     final Token getHref() {
        return this.href;
    }
    
     final void setHref(final Token value) {
        this.href = value;
    }
}
