/*
 * Holds two boolean flags for a ParagraphFormat4 owner and asks the owner's helper to refresh
 * whenever a setter actually changes a value.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;

class ParagraphFlags extends AttributeBase
{
    public ParagraphFlags(ParagraphFormat4 owner)
    {
        this.owner = owner;
    }

    private ParagraphFormat4 owner;

    private boolean enabled;

    public final boolean getEnabled()
    {
        return this.enabled;
    }

    public final void setEnabled(boolean value)
    {
        // Setting the current value again does nothing and triggers no refresh.
        if (!ArrayHelper.objectEquals(enabled, value))
        {
            enabled = value;
            notifyOwner();
        }
    }

    private boolean visible;

    final boolean getVisible()
    {
        return this.visible;
    }

    final void setVisible(boolean value)
    {
        if (!ArrayHelper.objectEquals(visible, value))
        {
            visible = value;
            notifyOwner();
        }
    }

    private void notifyOwner()
    {
        // Owners that are not a PresentationComponent get no notification.
        if (TypeHelper.isInstance(owner, PresentationComponent.class))
        {
            ((PresentationComponent)owner).getHelper().refresh();
        }
    }
}
