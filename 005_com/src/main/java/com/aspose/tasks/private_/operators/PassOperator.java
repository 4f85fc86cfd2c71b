/*
 * Wraps the record in slot 0 as an AlphaElement without reading anything, so the stream position
 * is left exactly where it was.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.elements.AlphaElement;
import com.aspose.tasks.private_.elements.Element2;
import com.aspose.tasks.private_.io.Stream;

public class PassOperator extends RecordHandler
{
    @Override
	public boolean apply(Element2[] records, Stream stream)
    {
        records[0] = new AlphaElement(records[0]);
        return true;
    }
}
