/*
 * Contract for processing one record element against a render context and options. HandlerRegistry
 * picks the implementation by type code, and an implementation may throw ParsingException.
 */
package com.aspose.tasks.private_.handlers;

import com.aspose.tasks.private_.rendering.RenderContext;
import com.aspose.tasks.private_.elements.Element2;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.exceptions.ParsingException;

public interface RecordHandler {
    void process(Element2 element, RenderContext context, ProcessOptions options) throws ParsingException;
}
