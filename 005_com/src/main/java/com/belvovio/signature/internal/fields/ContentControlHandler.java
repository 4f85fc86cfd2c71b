package com.belvovio.signature.internal.fields;

/**
 * Reads/writes SDT content.
 */
final class ContentControlHandler extends BaseElementHandler
{
    /**
     * Creates a new instance of handler.
     * @param writer The AbstractNodeWriter to read/write.
     * @param propertyWriter The property element writer.
     * @param context The WriterContext to use.
     */
    ContentControlHandler(AbstractNodeWriter writer, PropertyElementWriter propertyWriter,
                          WriterContext context)
    {
        super(writer, propertyWriter, context);
    }

    /**
     * Should return true when given property should be skipped.
     * @param localName The name of a property element
     * @param element The property element.
     * @return true if the property should be skipped completely.
     */
    @Override
    protected final boolean skipProperty(String localName, Element2 element)
    {
        // No property is ever skipped; every SDT property element is processed.
        return false;
    }

    /**
     * Reads an SDT from a WordML document.
     * @param writer Current AbstractNodeWriter.
     */
    static void readContentControl(AbstractNodeWriter writer) throws Exception
    {
        // A fresh handler bound to this writer is created per call, using the registry's shared
        // writer context.
        ContentControlHandler reader = ServiceRegistry.createContentControlHandler(writer);
        SdtUtils.readSdt(reader);
    }

    /**
     * Writes a WordML sdt.
     * @param writer Current AbstractNodeWriter.
     */
    static void writeContentControl(AbstractNodeWriter writer) throws Exception
    {
        // As with reading, a new handler is created for each write.
        ContentControlHandler handler = ServiceRegistry.createContentControlHandler(writer);
        SdtUtils.writeSdt(handler);
    }

}
