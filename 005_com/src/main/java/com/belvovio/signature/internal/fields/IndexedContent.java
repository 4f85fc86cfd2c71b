/*
 * A content-based element context that carries a sequence number and its ContentList; its begin
 * and end types both answer CssStyleDeclaration.EMPTY, getIndex gives the sequence and
 * getOwnerList gives the list.
 */
package com.belvovio.signature.internal.fields;

final class IndexedContent extends ElementContext2
{
    private int sequence;
    private ContentList contentList;
    
    IndexedContent(final FeatureFlags featureFlags, final CssStyleDeclaration cssStyleDeclaration, final int sequence, final ContentList contentList) {
        super(featureFlags, cssStyleDeclaration);
        this.sequence = sequence;
        this.contentList = contentList;
    }
    
    @Override
    final CssStyleDeclaration getBeginType() {
        return CssStyleDeclaration.EMPTY;
    }
    
    @Override
    final CssStyleDeclaration getEndType() {
        return CssStyleDeclaration.EMPTY;
    }
    
    @Override
    final int getIndex() {
        return this.sequence;
    }
    
    @Override
    final ContentList getOwnerList() {
        return this.contentList;
    }
}
