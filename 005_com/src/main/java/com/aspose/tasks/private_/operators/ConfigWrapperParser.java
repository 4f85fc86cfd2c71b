/*
 * Wraps the top stack element in a ConfigWrapper without reading any bytes, so the stream position
 * is left unchanged; the method always returns true.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.records.ConfigWrapper;
import com.aspose.tasks.private_.records.Element2;

public class ConfigWrapperParser extends RecordHandler {
    @Override
    public boolean parse(Element2[] dStack, Stream stream) {
        ConfigWrapper record = new ConfigWrapper(dStack[0]);
        dStack[0] = record;
        return true;
    }
}
