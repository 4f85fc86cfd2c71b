/*
 * Layout settings for a cell. matchesLayout counts two states as equal when maxWidth, indent and
 * wrapped agree, ignoring alignment, level, font and visibility.
 */
package com.belvovio.signature.internal.biff.records;

class LayoutState
{
    int alignment = 0;
    int level = 1;
    int indent = 0;
    boolean wrapped = false;
    int maxWidth = 15;
    CellStyle fontInfo = null;
    boolean visible = false;

    boolean matchesLayout(LayoutState other)
    {
        if (maxWidth != other.maxWidth)
            return false;
        if (indent != other.indent)
            return false;
        if (wrapped != other.wrapped)
            return false;
        return true;
    }
}
