/*
 * Wraps the top stack element in a ClassIdWrapper, stores on it a color read from the stream, and
 * puts the wrapper back in slot zero.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.parsing.ColorReader;
import com.aspose.tasks.private_.records.ClassIdWrapper;
import com.aspose.tasks.private_.records.Element2;

public class ClassIdParser extends RecordHandler {
    @Override
    public boolean parse(Element2[] dStack, Stream stream) {
        ClassIdWrapper record = new ClassIdWrapper(dStack[0]);
        BinaryReader reader = new BinaryReader(stream);
        record.setColor(ColorReader.readColor(reader));
        // Callers read the result from dStack[0], so the wrapper must replace the original element
        // there.
        dStack[0] = record;
        return true;
    }
}
