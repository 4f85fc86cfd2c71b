/*
 * Holds a nesting level and a title; the constructor rejects a negative level with
 * IllegalArgumentException and a null title with NullPointerException.
 */
package com.belvovio.signature.internal.fields;

final class OutlineEntry
{
    private int level;
    private String title;

    OutlineEntry(int aLevel, String aTitle)
    {
        if (aLevel < 0)
            throw new IllegalArgumentException("Parameter name: value");
        this.level = aLevel;
        if (aTitle == null)
            throw new NullPointerException("value");
        this.title = aTitle;
    }

    final int getLevel()
    {
        return level;
    }

    final String getTitle()
    {
        return title;
    }
}
