/*
 * Handler stored in a page's pageNumberChangedHandler: each invoke forwards the sender and event
 * arguments to every handler in the owning PageNumberChangedEvent's list, in order.
 */
package com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu;

import com.belvovio.signature.internal.runtime.system.EventArgs;
import com.belvovio.signature.internal.runtime.system.EventHandler;

class PageNumberChangedChain extends EventHandler
{

    final PageNumberChangedEvent owner;

    PageNumberChangedChain(PageNumberChangedEvent pageNumberChangedEvent)
    {
        this.owner = pageNumberChangedEvent;
    }

    @Override
    public void invoke(Object sender, EventArgs e)
    {
        for (EventHandler handler : owner.invocationList)
        {
            handler.invoke(sender, e);
        }
    }
}
