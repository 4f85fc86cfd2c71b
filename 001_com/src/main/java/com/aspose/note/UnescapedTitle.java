/*
 * Formats an ordinal as the parent formatter does, then changes its case.
 */
package com.aspose.note;

class UnescapedTitle extends AlphabeticFormatter
{
    @Override
    public String getText(int ordinal)
    {
        return com.aspose.note.internal.util.StringHelper.changeCase(super.getText(ordinal));
    }
}
