/*
 * Groups font faces under one family name and picks the best face for a requirement value. Faces
 * are keyed by their ascent, so adding a second face with the same ascent replaces the first.
 * findFace then looks requirement values up against those keys.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import java.util.Iterator;

public class FontFamily
{
    private final String name;

    private final Dictionary2<Integer, FontInfo> faces;

    public FontFamily(String name)
    {
        this.name = name;
        faces = new Dictionary2<Integer, FontInfo>();
    }


    public final void addFace(FontInfo face)
    {
        faces.set_Item(face.getAscent(), face);
    }


    /**
     * Tries the exact key first, then the key with bit 4, 8, 2 or 1 cleared one at a time, then 0,
     * and finally whichever face the enumerator yields first. It returns null only when an exact
     * match was demanded and missing, or when the family is empty. For requirements 6 the keys
     * tried are 6, 2, 6, 4, 6 and 0.
     */
    public final FontInfo findFace(int requirements, boolean requireExactRequirements)
    {
        FontInfo result[] = new FontInfo[]{null};
        if (faces.tryGetValue(requirements, result))
        {
            // Perfect match
            return result[0];
        }
        else if (requireExactRequirements)
        {
            // Didn't match, but that's ok.
            return null;
        }

        // Retry with single requirement bits cleared
        if (faces.tryGetValue(requirements & ~4, result))
        {
            return result[0];
        }

        if (faces.tryGetValue(requirements & ~8, result))
        {
            return result[0];
        }

        if (faces.tryGetValue(requirements & ~2, result))
        {
            return result[0];
        }

        if (faces.tryGetValue(requirements & ~1, result))
        {
            return result[0];
        }

        if (faces.tryGetValue(0, result))
        {
            return result[0];
        }

        // Just return the first face we find.
        Iterator iterator = faces.getValues().getValueEnumerator();
        try
        {
            if (!iterator.hasNext())
            {
                return null;
            }
            return (FontInfo) iterator.next();
        }
        finally
        {
            // Disposes the enumerator on every exit path, including the early null return.
            if (TypeHelper.canCast(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
    }
}
