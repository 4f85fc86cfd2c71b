package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StringHelper;

import java.util.HashMap;

/**
 * Represents a WordML XML element.
 */
final class WmlElement extends WmlElementReader
{
    private static HashMap namespaceMap;

    static
    {
        // The map is keyed by prefix, not by URI, so lookups depend on the prefix as written in
        // the document.
        namespaceMap = new HashMap();
        namespaceMap.put("aml", "http://schemas.microsoft.com/aml/2001/core");
        namespaceMap.put("wx", "http://schemas.microsoft.com/office/word/2003/auxHint");
        namespaceMap.put("dt", "uuid:C2F41010-65B3-11d1-A29F-00AA00C14882");
        namespaceMap.put("sl", "http://schemas.microsoft.com/schemaLibrary/2003/core");
        namespaceMap.put("w", "http://schemas.microsoft.com/office/word/2003/wordml");
        namespaceMap.put("wsp", "http://schemas.microsoft.com/office/word/2003/wordml/sp2");
        namespaceMap.put("o", "urn:schemas-microsoft-com:office:office");
        namespaceMap.put("v", "urn:schemas-microsoft-com:vml");
        namespaceMap.put("w10", "urn:schemas-microsoft-com:office:word");
    }

    /// <summary>
    /// Initializes new WmlElement.
    /// </summary>
    /// <param name="reader">The reader to be wrapped.</param>
    /// <param name="errorInfo">Error info.</param>
    /// <param name="wmlVersion">Ignored; version 13 is always used.</param>
    WmlElement(PageSource reader, ErrorHandler errorInfo, int wmlVersion) throws Exception {
        super(reader, errorInfo, 13);

    }

    /// <summary>
    /// Converts the element value to an integer.
    /// </summary>
    @Override
    protected final int readDefaultValue() {
        return IndexParser.parse(getValue());
    }

    /// <summary>
    /// Returns whether the element prefix is bound to its known WordML namespace.
    /// </summary>
    @Override
    final boolean readBoolean() {
        // True only when the prefix is one of the nine mapped here and is bound to exactly that
        // URI. A prefix bound to a different URI gives false, and so does a known namespace bound
        // under another prefix.
        return StringHelper.equals((String) namespaceMap.get(getPrefix()), getNamespaceURI());
    }
}
