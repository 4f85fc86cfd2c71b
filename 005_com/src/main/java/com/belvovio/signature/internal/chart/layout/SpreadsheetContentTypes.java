/*
 * Builds static lookup tables linking spreadsheet main-part content types, file extensions and
 * integer indexes taken from DocumentKind's values. The static block pairs the i-th content type
 * and the i-th extension with the i-th DocumentKind value, converted through TypeHelper.convertTo
 * with 11. getIndexByContentType resolves a content type through contentTypeToIndex and falls back
 * to a caller-supplied default.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Enum;
import com.belvovio.signature.internal.chart.layout.ms.System.IDisposable;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

import java.util.Iterator;

class SpreadsheetContentTypes
{
    private static Dictionary2<String, Integer> contentTypeToIndex = new Dictionary2<String, Integer>();
    private static Dictionary2<Integer, String> indexToContentType = new Dictionary2<Integer, String>();

    private static Dictionary2<Integer, String> indexToExtension = new Dictionary2<Integer, String>();
    private static Dictionary2<String, Integer> extensionToIndex = new Dictionary2<String, Integer>();

    private static Dictionary2<String, String> contentTypeToExtension = new Dictionary2<String, String>();

    /**
     * Parallel to contentTypes: entry i of each array describes the same document kind.
     */
    private static final String[] extensions =
            {
                    ".xlsx",
                    ".xlsm",
                    ".xltx",
                    ".xltm"
            };

    private static final String[] contentTypes =
            {
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml",

                    "application/vnd.ms-excel.sheet.macroEnabled.main+xml",

                    "application/vnd.openxmlformats-officedocument.spreadsheetml.template.main+xml",

                    "application/vnd.ms-excel.template.macroEnabled.main+xml",
            };

    static
    {
        // populate content types dictionaries
        GenericList indexes = new GenericList<>();
        // Collects DocumentKind values in enumeration order. The loop below needs at least as many
        // values, and as many extensions, as there are content types, or the indexed reads fail.
        Iterator iterator = Enum.getValues(TypeHelper.typeOf(DocumentKind.class)).getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                indexes.addItem(TypeHelper.convertTo(iterator.next(), 11));
            }
        }
        finally
        {
            if (TypeHelper.implementsType(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        // Each content type fills all five maps in one pass, so the forward and reverse maps stay
        // consistent.
        for (int i = 0; i < SystemArray.wrap(contentTypes).getDimensionLength(0); i++)
        {
            ((Dictionary2) contentTypeToIndex).addItem((Object) contentTypes[i], indexes.get_Item(i));
            ((Dictionary2) indexToContentType).addItem(indexes.get_Item(i), (Object) contentTypes[i]);
            ((Dictionary2) indexToExtension).addItem(indexes.get_Item(i), (Object) extensions[i]);
            ((Dictionary2) extensionToIndex).addItem((Object) extensions[i], indexes.get_Item(i));

            contentTypeToExtension.addItem(contentTypes[i], extensions[i]);
        }
    }

    /**
     * tryGetValue stores a hit in value[0]. On a miss the placeholder 0 is ignored and defval is
     * returned; for example, "text/plain" with defval -1 gives -1.
     */
    public static int getIndexByContentType(String contentType, int defval)
    {
        Integer[] value = new Integer[] { 0 };
        return contentTypeToIndex.tryGetValue(contentType, value) ? value[0].intValue() : defval;
    }

}
