/*
 * Delegate list for page disposal; building it installs the chain that DjvuPage.notifyDisposed
 * uses to reach this list's handlers.
 */
package com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu;

import com.belvovio.signature.internal.runtime.system.DelegateList;

final class PageDisposedEvent extends DelegateList<PageDisposedHandler>
{
    PageDisposedEvent()
    {
        DjvuPage.pageDisposedChain = new PageDisposedChain(this);
    }
}
