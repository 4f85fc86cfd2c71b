/*
 * Per-page delegate list for page number changes. Its constructor wires the page's
 * pageNumberChangedHandler to a chain over this list, so setPageNumber reaches each added handler.
 */
package com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu;

import com.belvovio.signature.internal.runtime.system.DelegateList;
import com.belvovio.signature.internal.runtime.system.EventHandler;

class PageNumberChangedEvent extends DelegateList<EventHandler>
{
    final DjvuPage page;

    PageNumberChangedEvent(DjvuPage page)
    {
        this.page = page;
        this.page.pageNumberChangedHandler = new PageNumberChangedChain(this);
    }
}
