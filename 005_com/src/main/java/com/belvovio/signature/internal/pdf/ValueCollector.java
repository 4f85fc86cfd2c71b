/*
 * Looks up a font group index in its ValueMap and adds it to the run list only when
 * ValueMap.isMissing does not flag it.
 */
package com.belvovio.signature.internal.pdf;

abstract class ValueCollector
{
    private ValueMap map;

    ValueCollector()
    {
    }

    void collect(int initialFontGroupIndex, FontRunList fontRuns)
    {
        int fontGroupIndex = map.get(initialFontGroupIndex);
        if (!ValueMap.isMissing(fontGroupIndex))
        {
            fontRuns.add(fontGroupIndex);
        }
    }

    protected ValueCollector(ValueMap valueMap)
    {
        this();
        this.map = valueMap;
    }
}
