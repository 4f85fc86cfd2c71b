/*
 * Event handler that passes each call on to every handler in a PropertyChangedEvent's invocation
 * list, in list order, with the sender and arguments unchanged.
 */
package com.belvovio.signature.internal.libs.imaging.drawing.fileformats.djvu;

import com.belvovio.signature.internal.runtime.system.EventArgs;
import com.belvovio.signature.internal.runtime.system.EventHandler;

class PageChangedChain extends EventHandler
{

    final PropertyChangedEvent owner;

    PageChangedChain(PropertyChangedEvent propertyChangedEvent)
    {
        this.owner = propertyChangedEvent;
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
