/*
 * Reads the children of the current section element into the document. It pushes a cursor and a
 * container, sends sectPr children to the section walker and all other children to the textbox
 * handler, then stores the section attributes and closes both pushed nodes in reverse order.
 */
package com.belvovio.signature.internal.fields;

/// <summary>
/// Reads section properties in a Word document.
/// </summary>
final class SectionPropertiesReader
{
    private static final com.belvovio.signature.internal.pdf.ElementNameTable knownAttributeNames = new com.belvovio.signature.internal.pdf.ElementNameTable("sectPr");

    /// <summary>
    /// Reads section properties from the children of the current element.
    /// </summary>
    /// <param name="settings">The Section's NodeWriter context.</param>
    static void readSectionProperties(AbstractNodeWriter settings) throws Exception
    {
        Document2 document = (Document2)settings.getStyles();
        settings.pushNode(new NodeCursor(document));
        // These two pushes are balanced by the endNode(3) and endNode(2) calls at the end of the
        // method.
        settings.pushNode(new NodeContainer(document));

        WmlElementReader reader = settings.getSettings();
        reader.moveToElement();
        String sectionPropertyName = reader.getLocalName();

        // The loop ends at the closing tag of the element that was current on entry, whatever its
        // local name.
        while (reader.nextChild(sectionPropertyName))
        {
            switch (knownAttributeNames.getIndex(reader.getLocalName()))
            {
                case 0:
                    NodeContainer s = (NodeContainer)settings.getCurrentNode();
                    // When the container's last child is not of node type 8, a new Paragraph2 is
                    // pushed, filled with the pending runs and closed, before the section
                    // properties are walked.
                    if (s.getLastChild() != null && s.getLastChild().getNodeType() != 8)
                    {
                        settings.pushNode(new Paragraph2(s.getOwnerContainer()));

                        settings.flushPendingRuns();

                        settings.endNode(8);
                    }
                    settings.runWalker(true);
                    break;

                default:
                    ServiceRegistry.getTextboxHandler().handleElement(settings);
                    break;
            }
        }

        NodeContainer s = (NodeContainer)settings.getCurrentNode();

        // Collected section attributes take priority; if none were collected, the page counter
        // value is stored instead.
        if (settings.pendingSectionAttrs.getCount() > 0)
            s.getParentSection().setSectionAttrs(settings.pendingSectionAttrs);
        else
            s.getParentSection().setSectionAttrs(settings.getPageCounter());

        settings.endNode(3);
        settings.endNode(2);
    }
}
