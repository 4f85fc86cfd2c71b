/*
 * Reads an ExternalLink out of a text tree: write pulls three child texts through ReaderUtils and
 * stores them as the link's name, index and value, in that order. It overwrites the shared
 * context[0] slot before each read.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.ms.text.tree.TextReader;

class CalendarFieldReader extends AbstractPropertyWriter
{
    public CalendarFieldReader(ProjectContext project, ErrorHandler handler)
    {
        super(project, handler);
    }

    @Override
    public void write(TextReader cursor, Object target, String[] context)
    {
        String tip = context[0];
        // A target of any other type throws ClassCastException.
        ExternalLink link = (ExternalLink)target;
        context[0] = StringHelper.concatStrings(new String[] {});
        link.setName(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {})));
        context[0] = StringHelper.concatStrings(new String[] {});
        // The index text is parsed to an int before it is stored.
        link.setIndex(ReaderUtils.parseInt(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {}))));
        context[0] = StringHelper.concatStrings(new String[] {});
        link.setValue(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {})));
    }
}
