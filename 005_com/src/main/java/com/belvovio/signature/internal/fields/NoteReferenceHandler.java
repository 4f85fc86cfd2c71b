/*
 * Handles note-related property elements by their position in noteElementNames. The first two
 * names build a header or footer and attach it to the enclosing section, unless the section is
 * already marked. The footnote and endnote property names go to DocumentSettingsReader. The
 * annotation name goes to the AnnotationReader stored by setParser, so setParser must be called
 * before an annotation element is handled.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;

final class NoteReferenceHandler extends ParagraphHandler
{
    private AnnotationReader parser;

    @Override
    protected final void handleNoteProperties(String name, AbstractNodeWriter context, DocumentSettings settings, boolean inject, boolean rem) throws Exception
    {
        // A name whose position matches none of the cases falls out of the switch and nothing is
        // done.
        switch (noteElementNames.indexOf(name))
        {
            case 0:
            case 1:
                // Once the section is marked, this branch adds nothing, so a marked section never
                // gets a second header or footer here.
                if (!context.isSectionMarked())
                {
                    Paragraph2 paragraph2;
                    SectionNode2 sectionNode;
                    Body body;
                    // The section is found through the current paragraph when the current node is
                    // one; otherwise the current node itself is taken as the Body.
                    if ((paragraph2 = Adapters.tryCast(context.getCurrentNode(), Paragraph2.class)) != null)
                    {
                        body = (Body)paragraph2.getSection();
                    }
                    else
                    {
                        body = (Body)context.getCurrentNode();
                    }

                    sectionNode = body.getParentSection();

                    WmlElementReader elementReader;
                    // The section type comes from the type attribute, and the check on the
                    // reader's local name is passed along as the second argument of
                    // parseSectionType.
                    boolean equals = "".equals((elementReader = context.getSettings()).getLocalName());
                    int sectionType = SectionTypeConverter.parseSectionType(elementReader.readString("type", ""), equals);

                    HeaderFooter headerFooter = new HeaderFooter(sectionNode.getStyles(), sectionType);

                    // Front-shape mode is on only while the header or footer is made the current
                    // node, and it is switched off before the part is attached to the section.
                    context.setFrontShapeMode(true);

                    RunContentHandler handler = ServiceRegistry.getTextboxHandler();
                    HeaderFooter current = headerFooter;
                    AbstractNodeWriter target = context;
                    RunContentHandler handler1 = handler;
                    target.withCurrentNode(current);

                    // Called with false on the new header or footer before it is attached, and
                    // before front-shape mode ends.
                    headerFooter.isLinkedToPrevious(false);
                    context.setFrontShapeMode(false);

                    context.addHeaderFooter(sectionNode, headerFooter);
                }

                break;

            case 2:
            case 3:
                DocumentSettingsReader.readNotePr(context, name, settings);
                break;

            case 4:
                parser.readFormattingAnnotation(settings, context);
                break;
        }
    }

    final void setParser(AnnotationReader parser)
    {
        this.parser = parser;
    }

    private static final ElementNameTable noteElementNames = new ElementNameTable("", "", "footnotePr", "endnotePr", "annotation");

}
