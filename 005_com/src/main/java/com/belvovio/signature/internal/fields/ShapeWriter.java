/*
 * Single shared run-properties writer. It writes run properties only for a WordMlExporter context
 * with math enabled, and it hands format changes to ShapeUtils.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class ShapeWriter extends RunPropertiesWriter
{
    private ShapeWriter()
    {
    }

    @Override
    protected final boolean shouldWriteRunProperties(ElementContext elementContext)
    {
        WordMlExporter exporter;
        // Any other context type, or an exporter with math disabled, gives false.
        if ((exporter = Adapters.tryCast(elementContext, WordMlExporter.class)) != null && exporter.isMathEnabled())
        {
            return true;
        }

        return false;
    }

    @Override
    protected final void writeFormatChange(StyleTarget formatChange, OoxmlWriter writer)
    {
        ShapeUtils.applyFormatChange(formatChange, writer);
    }

    static ShapeWriter getInstance()
    {
        // Created on first use; every later call returns the same instance.
        if (instance == null)
        {
            instance = new ShapeWriter();
        }

        return instance;
    }

    private static ShapeWriter instance;

}
