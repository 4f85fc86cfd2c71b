/*
 * Supplies the element-specific hooks that the shared ElementReader calls. No element name is
 * claimed as custom, and a custom node is read as a table. A new section is a Footnote that
 * becomes the writer's current node. Comment content is read by AnnotationReader.
 */
package com.belvovio.signature.internal.fields;

final class ContentElementHandler extends ElementReader
{
    ContentElementHandler(DocumentContext documentModel, RunPropertiesReader operation, ParagraphReader line, RenderOptions renderSettings, ParserState state, ContextBuilder style, ListProvider resources)
    {
        super(documentModel, operation, line, renderSettings, state, style, resources);
    }

    @Override
    protected final boolean readCustomElement(String elementName, AbstractNodeWriter context, RunProperties2 containerStyle)
    {
        // Returning false tells the base reader that no element name is handled here, so every
        // element takes the base path.
        return false;
    }

    @Override
    protected final void readCustomNode(AbstractNodeWriter context) throws Exception
    {
        TableReader.readTable(context);
    }

    @Override
    protected final Footnote createSection(AbstractNodeWriter context, int behavior, int index, RunProperties2 containerStyle) throws Exception
    {
        // The index and container style go straight into the new Footnote, which is built over the
        // writer's styles.
        Footnote footnote = new Footnote(context.getStyles(), index, true, null, containerStyle);

        RunContentHandler handler = ServiceRegistry.getTextboxHandler();
        Footnote current = footnote;
        AbstractNodeWriter target = context;
        RunContentHandler handler1 = handler;
        // Making the footnote the current node means content read next is written into it; the
        // same footnote is then returned to the caller.
        target.withCurrentNode(current);

        return footnote;
    }

    @Override
    protected final Comment readContent(AbstractNodeWriter context, RunProperties2 containerStyle) throws Exception
    {
        return AnnotationReader.readComment(containerStyle, context);
    }
}
