/*
 * Replaces source[0] with an EmbeddedWrapper constructed around it; the stream parameter is not
 * read, so the stream position stays where it was.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.records.Element2;
import com.aspose.tasks.private_.records.EmbeddedWrapper;

public class EmbeddedObjectParser extends RecordHandler {
    @Override
    public boolean parse(Element2[] source, Stream stream) {
        EmbeddedWrapper record = new EmbeddedWrapper(source[0]);
        source[0] = record;
        return true;
    }
}
