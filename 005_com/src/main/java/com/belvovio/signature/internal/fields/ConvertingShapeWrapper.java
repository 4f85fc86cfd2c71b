/*
 * Appends the stroked outlines of a path to the caller's list through PathStroker2, and when the
 * inherited wrapped flag is set, swaps those new entries for copies made by PathHelper.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.PathHelper;
import java.util.ArrayList;

final class ConvertingShapeWrapper extends ShapeWrapper3
{
    ConvertingShapeWrapper(EmfPlusPathData emfPlusPathData, ShapeEffects effects)
    {
        super(emfPlusPathData, effects);
    }

    @Override
    protected final void arrange(ArrayList arrayList, EmfPlusPathData emfPlusPathData) throws Exception
    {
        // Entries already in the list before this call keep their place and are never copied,
        // because only indexes from here on are revisited.
        int startIndex = arrayList.size();
        PathStroker2.appendStroked(arrayList, emfPlusPathData);
        if (super.wrapped)
        {
            // Replaces each newly appended path with its copy.
            for (int i = startIndex; i < arrayList.size(); i++)
            {
                EmfPlusPathData emfPlusPathData3 = (EmfPlusPathData) arrayList.get(i);
                arrayList.set(i, PathHelper.copyPath(emfPlusPathData3));
            }
        }
    }
}
