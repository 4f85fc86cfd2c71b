/*
 * Dispatcher stored as DjvuPage.pageDisposedChain: onDisposed hands the page to each handler in
 * the owning PageDisposedEvent's list, in order.
 */
package com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu;

class PageDisposedChain extends PageDisposedHandler
{

    final PageDisposedEvent owner;


    PageDisposedChain(PageDisposedEvent pageDisposedEvent)
    {
        this.owner = pageDisposedEvent;
    }

    @Override
    public void onDisposed(DjvuPage page)
    {
        for (PageDisposedHandler handler : owner.invocationList)
        {
            handler.onDisposed(page);
        }
    }
}
