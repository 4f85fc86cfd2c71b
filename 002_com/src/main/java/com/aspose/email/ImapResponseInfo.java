/*
 * Declares a parsed server response: tagged and continuation status, tag, text and raw line, a
 * stream and buffer, attributes, status code, keyword and lookup of a parameter by key.
 */
package com.aspose.email;

import com.aspose.email.internal.b.ContentDisposition;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.io.Stream;

interface ImapResponseInfo
{
    boolean isTagged();
    String getTag();
    boolean isContinuation();

    String getText();

    String getRawLine();

    Stream getStream();

    ContentDisposition getBuffer();

    IGenericDictionary<String, String> getAttributes();

    int getStatusCode();

    String getKeyword();

    String getParameter(String key);
}
