/*
 * Collects nodes of kinds 9 and 10 from the input, keeping a name only when no collected node
 * already has it. A second node with a name removes the first and is itself skipped. With three
 * nodes named A, the third is kept again, because by then none is collected.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;
import com.belvovio.signature.internal.pdf.StringHelper;

final class UniqueNameFilter extends NodeCollector
{
    static ArrayList collectUnique(BarcodeResult input)
    {
        UniqueNameFilter filter = new UniqueNameFilter(input);
        return filter.collect();
    }

    private UniqueNameFilter(BarcodeResult input)
    {
        super(input, new int[] {9, 10});
    }

    // Drops an already collected node with the same name and skips the current one
    @Override
    protected final boolean acceptCurrentNode()
    {
        NamedVisitable current = (NamedVisitable)((NamedVisitable)this.getCurrentNode());
        Iterator iterator = this.getCollected().iterator();

        while (iterator.hasNext())
        {
            NamedVisitable collected = (NamedVisitable)((NamedVisitable)iterator.next());

            if (StringHelper.equals(collected.getName(), current.getName()))
            {
                // Removing and returning at once ends the iteration right after the list changes.
                this.getCollected().remove(collected);

                return false;
            }
        }

        return true;
    }
}
