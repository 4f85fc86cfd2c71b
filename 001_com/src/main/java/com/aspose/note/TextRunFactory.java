/*
 * Declares building styled text data from content, applied styles and a default style.
 */
package com.aspose.note;

import com.aspose.note.system.collections.Generic.IGenericList;

interface TextRunFactory
{
    public abstract StyledTextData createTextRun(String content, IGenericList<TextStyle> appliedStyles, TextStyle defaultStyle);
}
