/*
 * Walks the children of one element and sends each child, by local name, to the reader for that
 * kind of content. readChildren enters the element and loops handleElement while the reader is
 * still inside it. The default case calls readChildren again, so wrappers that are not recognized
 * are walked down to their children. The WriterContext given at construction handles one case, and
 * every handleElement call ends by flushing pending ends.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class RunContentHandler extends DocumentContext
{
    private WriterContext fieldHandler;

    RunContentHandler(WriterContext fieldHandler)
    {
        this.fieldHandler = fieldHandler;
    }

    @Override
    final void readChildren(AbstractNodeWriter context) throws Exception
    {
        WmlElementReader reader;
        (reader = context.getSettings()).enterElement();

        final String rootName = reader.getLocalName();
        while (reader.isElement(rootName))
        {
            handleElement(context);
        }
    }

    @Override
    final void handleElement(AbstractNodeWriter context) throws Exception
    {
        boolean flag = false;
        WmlElementReader reader = context.getSettings();
        // While a row is open, the element is not dispatched at all; an event with codes 1 and 13
        // is reported, and pending ends are still flushed below.
        if (context.isRowOpen())
        {
            context.reportEvent(1, 13, "Violation of i4i's patent #5,787,449. Custom xml will no longer be supported.");
        }
        else
        {
            // By table position, annotation maps to 2, sectPr to 3, binData to 4, pict to 5,
            // permStart to 6 and permEnd to 7. Cases 0, 1 and 8 use the table's other entries, and
            // any other position goes to readChildren.
            switch (runElementNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    // This is the only branch that sets flag, so writeDocumentStart runs only when
                    // readBlockContent returns true.
                    flag = ServiceRegistry.getBlockContentReader().readBlockContent(context);
                    break;

                case 1:
                    TableReader.readTable(context);
                    break;

                case 2:
                    AnnotationReader.readAnnotationElement(context);
                    break;

                case 3:
                    context.runWalker(true);
                    break;

                case 4:
                    context.clearNodes();
                    break;

                case 5:
                    // The current node is swapped for a fresh Paragraph2 so fieldHandler writes
                    // into it. Its first child is then queued as a pending start, and the saved
                    // node is put back.
                    CompositeNode node = context.getCurrentNode();
                    context.setCurrentNodeRaw(new Paragraph2(context.getStyles()));

                    fieldHandler.handleElement(context);

                    Node firstChild = context.getCurrentNode().getFirstChild();
                    context.addPendingStart(firstChild);
                    context.setCurrentNodeRaw(node);
                    break;

                case 6:
                    ShapeUtils.readTextFragment(context);
                    break;

                case 7:
                    ShapeUtils.readTextBox(context);
                    break;

                case 8:
                    TextNode textNode;
                    (textNode = new TextNode(context.getStyles())).setText(Character.toString(ElementReader.readSymbolChar(reader, textNode.getRunProperties())));
                    context.addPendingStart(textNode);
                    break;

                default:
                    readChildren(context);
                    break;
            }

            if (flag)
            {
                context.writeDocumentStart();
            }
        }

        // Placed outside both branches, so it runs after every dispatch and also in the open-row
        // case.
        context.flushPendingEnds();
    }

    private static final ElementNameTable runElementNames = new ElementNameTable("", "", "annotation", "sectPr", "binData", "pict", "permStart", "permEnd", "");

}
