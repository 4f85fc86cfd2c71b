/*
 * A list of TextRun3 pieces with typed access, joined text and copying.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;

final class RunList extends ArrayList
{

    RunList()
    {
    }
    public final TextRun3 getRunAt(int index)
    {
        return (TextRun3)(TextRun3)super.get(index);
    }
    /**
     * Copies each piece with a deep copy of its properties; the text string is shared.
     */
    final RunList cloneRuns()
    {
        RunList cloned = new RunList();
        for(Iterator iterator = ((Iterable)this).iterator(); iterator.hasNext();)
        {
            TextRun3 textRun = (TextRun3)iterator.next();
            TextRun3 newRun = new TextRun3();
            newRun.text = textRun.text;
            newRun.props = (RunProperties2)textRun.props.deepCopy();
            Adapters.addItem(cloned, newRun);
        }

        return cloned;
    }
    /**
     * Joins the pieces in order; an empty list gives an empty string.
     */
    final String getText()
    {
        StringBuilder contentBuilder = new StringBuilder();
        for(Iterator iterator = iterator(); iterator.hasNext();)
        {
            TextRun3 run = (TextRun3)iterator.next();
            Adapters.append(contentBuilder, run.text);
        }

        return contentBuilder.toString();
    }

    /**
     * get goes through getRunAt, so any element that is not a TextRun3 fails with
     * ClassCastException.
     */
    @Override
    public final Object get(int index)
    {
        return getRunAt(index);
    }
}
