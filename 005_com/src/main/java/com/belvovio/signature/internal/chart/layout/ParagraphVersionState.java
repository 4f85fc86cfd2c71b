/*
 * Tracks a changed flag and a version counter for a ParagraphFormat4 owner.
 * extractParagraphProperties reads the flag to decide whether an all-unset paragraph still resets
 * its default run properties.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.odf.text.TextCharacterProperties;

class ParagraphVersionState extends ObjectBase2
{
    public ParagraphVersionState(ParagraphFormat4 owner)
    {
        this.owner = owner;
    }

    private ParagraphFormat4 owner;
    private long version;

    private boolean changed;

    public final boolean getChanged()
    {
        return changed;
    }

    public final void setChanged(boolean value)
    {
        // Only a real change of the flag bumps the version; setting the same value again does
        // nothing.
        if (!ArrayHelper.objectEquals(changed, value))
        {
            changed = value;
            bumpVersion();
        }
    }

    private TextCharacterProperties stateData;

    public final TextCharacterProperties getStateData()
    {
        return this.stateData;
    }

    /**
     * Replacing stateData neither bumps the version nor refreshes the owner.
     */
    public final void setStateData(TextCharacterProperties value)
    {
        stateData = value;
    }

    private void bumpVersion()
    {
        // The version rises by one per flag change, and the owner's helper is refreshed only when
        // the owner is a PresentationComponent.
        version++;
        if (TypeHelper.isInstance(owner, PresentationComponent.class))
        {
            ((PresentationComponent)owner).getHelper().refresh();
        }
    }

    final long getVersion()
    {
        return version;
    }
}
