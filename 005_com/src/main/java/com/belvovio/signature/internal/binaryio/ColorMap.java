/*
 * Holds color substitutions: mapColor returns the stored replacement for a color, or the color
 * itself when none is stored. Mappings arrive one at a time through putMapping or in bulk through
 * putAll, which checks that each key and value is a Color first. Two public static RenderingHints
 * keys start out as the same RenderingKey object.
 */
package com.belvovio.signature.internal.binaryio;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.common.graphics.shared.imaging.rendering.RenderingKey;

import java.awt.Color;
import java.awt.RenderingHints;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ColorMap
{
    public static RenderingHints.Key hintKey =
                            new RenderingKey(1, "");

    /**
     * Public and non-final, so either key can be reassigned on its own after both start equal.
     */
    public static RenderingHints.Key defaultHintKey = hintKey;

    private HashMap colors;
    private HashMap reverseColors = null;


    public ColorMap(int initialCapacity)
    {
        // The capacity argument is not passed on, so the map starts at HashMap's default size.
        colors = new HashMap();
    }

    public ColorMap(Map colorMap) throws MetafileException
    {
        this(16);
        putAll(colorMap);
    }

    public void putAll(Map colorMap) throws MetafileException
    {
        for (Iterator i = colorMap.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry item = (Map.Entry)i.next();
            // A bad entry stops the loop with an exception, but entries added before it stay in
            // the map, since nothing is rolled back.
            if (!(item.getKey() instanceof Color)
             || !(item.getValue() instanceof Color) )
            {
                throw new MetafileException("colorMap must contain Color to Color entries only.");
            }
            putMapping((Color)item.getKey(),
                                                   (Color)item.getValue());
        }
    }

    public void putMapping(Color from, Color to)
                          throws MetafileException
    {
        if (from == null)
        {
            throw new MetafileException("key can't be null");
        }

        if (to == null)
        {
            throw new MetafileException("value can't be null");
        }

        // Mapping a color to itself removes any existing mapping.
        if (from.equals(to))
        {
            colors.remove(from);
        }
        else
        {
            colors.put(from, to);
        }
    }

    public Color mapColor(Color color)
    {
        // A null lookup finds nothing because putMapping rejects null keys, so null is returned
        // unchanged.
        Color res = (Color)colors.get(color);

        if (res != null)
        {
            return res;
        }
        return color;
    }
}
