/*
 * Dispatches each child element of a WordprocessingML content container to the routine that builds
 * the matching document nodes. readChildren walks the children of the current element and calls
 * readElement for each one. readElement looks the local name up in ELEMENT_NAMES and switches on
 * its position, so the array order and the case numbers must stay in step. Hyperlinks, smart tags
 * and several revision elements go to injected collaborators; most other elements go to static
 * helpers or DocumentServices factories. Elements the table does not list are offered to the
 * reader factory and, if it refuses them, are unwrapped by reading their children.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.UriUtils;

final class ContentElementHandler2 extends BaseContentReader
{
    /**
     * Set only through setRevisionWriter, and it must be set before any del, ins, moveFrom or
     * moveTo element is read; otherwise those cases call a method on null.
     */
    private RevisionWriter2 revisionWriter;
    private HyperlinkHandler2 hyperlinkHandler;
    private SmartTagReader smartTagHandler;
    /**
     * Name-to-index table whose positions are the case numbers in readElement; for example
     * "hyperlink" sits at index 8.
     */
    private static final ElementNameTable ELEMENT_NAMES;
    
    ContentElementHandler2(final HyperlinkHandler2 hyperlinkHandler, final SmartTagReader smartTagHandler) {
        this.hyperlinkHandler = hyperlinkHandler;
        this.smartTagHandler = smartTagHandler;
    }
    
    @Override
    final void readChildren(final AbstractNodeWriter abstractNodeWriter) throws Exception {
        final WmlElementReader settings = abstractNodeWriter.getSettings();
        // Goes back to the container element itself, then passes its local name to
        // moveToNextChild, which the loop relies on to tell when this container ends; each
        // successful move triggers one readElement call in the loop update.
        settings.moveToElement();
        for (final String localName = settings.getLocalName(); settings.moveToNextChild(localName); this.readElement(abstractNodeWriter)) {}
    }
    
    @Override
    final void readElement(final AbstractNodeWriter abstractNodeWriter) throws Exception {
        final WmlElementReader settings = abstractNodeWriter.getSettings();
        // Any name that matches no case reaches the default branch.
        switch (ContentElementHandler2.ELEMENT_NAMES.indexOf(settings.getLocalName())) {
            case 0: {
                ShapeUtils.readBookmarkStart(abstractNodeWriter);
                break;
            }
            case 1: {
                ShapeUtils.readBookmarkEnd(abstractNodeWriter);
                break;
            }
            case 2: {
                CommentsReader.readRangeStart(abstractNodeWriter);
                break;
            }
            case 3: {
                CommentsReader.readRangeEnd(abstractNodeWriter);
                break;
            }
            case 4: {
                ShapeUtils.readPermStart(abstractNodeWriter);
                break;
            }
            case 5: {
                ShapeUtils.readPermEnd(abstractNodeWriter);
                break;
            }
            case 6: {
                // For subDoc, the id attribute (empty when absent) is resolved through the part
                // relationships, converted to a path and combined with the document's original
                // file name. getStyles must return a Document2 here.
                final String id = abstractNodeWriter.getSettings().getAttribute("id", "");
                final String originalFileName = ((Document2)abstractNodeWriter.getStyles()).getOriginalFileName();
                abstractNodeWriter.insertBefore(new FileNameNode2(abstractNodeWriter.getStyles(), UriUtils.combinePath(originalFileName, UriUtils.uriToPath(abstractNodeWriter.resolveUri(id)))));
                break;
            }
            case 7: {
                DocumentServices.getReaderFactory().readRun(abstractNodeWriter);
                break;
            }
            case 8: {
                this.hyperlinkHandler.readHyperlink(abstractNodeWriter);
                break;
            }
            case 9: {
                this.smartTagHandler.readSmartTag(abstractNodeWriter);
                break;
            }
            case 10: {
                this.revisionWriter.writeInsertedRun(abstractNodeWriter);
                break;
            }
            case 11: {
                this.revisionWriter.writeDeletedRun(abstractNodeWriter);
                break;
            }
            case 12: {
                RevisionWriter2.addRangeRevision(abstractNodeWriter, true);
                break;
            }
            case 13: {
                RevisionWriter2.removeRangeRevision(abstractNodeWriter, true);
                break;
            }
            case 14: {
                RevisionWriter2.addRangeRevision(abstractNodeWriter, false);
                break;
            }
            case 15: {
                RevisionWriter2.removeRangeRevision(abstractNodeWriter, false);
                break;
            }
            case 16: {
                this.revisionWriter.writeRunPropRevision(abstractNodeWriter, false);
                break;
            }
            case 17: {
                this.revisionWriter.writeRunPropRevision(abstractNodeWriter, true);
                break;
            }
            case 18:
            case 19:
            case 20:
            case 21: {
                RevisionWriter2.readCustomXmlRangeMarker(abstractNodeWriter);
                break;
            }
            case 22: {
                DocumentServices.createContentTypesWriter().readSdt(abstractNodeWriter);
                break;
            }
            case 23: {
                DocumentServices.createContentTypesReader().readCustomXml(abstractNodeWriter);
                break;
            }
            case 24: {
                InsDelElementHandler.processIns(abstractNodeWriter);
                break;
            }
            case 25: {
                InsDelElementHandler.processDel(abstractNodeWriter);
                break;
            }
            case 26: {
                AltChunkReader.readAltChunk(abstractNodeWriter);
                break;
            }
            case 27: {
                // numPr is applied only when the current node has type 8, which is then cast to
                // Paragraph2; on any other node it is ignored.
                if (abstractNodeWriter.getCurrentNode().getNodeType() != 8) {
                    break;
                }
                DocumentServices.getRelationships().readNumbering(abstractNodeWriter, ((Paragraph2)abstractNodeWriter.getCurrentNode()).getParaAttrs());
                break;
            }
            case 28: {
                FieldParser.readFieldData(abstractNodeWriter);
                break;
            }
            case 29:
            case 30: {
                // Wrap the content in a Unicode embedding (dir) or override (bdo) mark, closed by U+202C.
                final String localName = abstractNodeWriter.getSettings().getLocalName();
                // A missing val counts as "ltr", and any other value selects right to left. For
                // example, dir with val="rtl" gives 8235 (U+202B), while bdo with val="ltr" gives
                // 8237 (U+202D).
                final boolean equals = "ltr".equals(settings.getAttribute("val", "ltr"));
                char c;
                if ("dir".equals(localName)) {
                    c = (char)(equals ? 8234 : 8235);
                }
                else {
                    c = (char)(equals ? 8237 : 8238);
                }
                abstractNodeWriter.insertBefore(new TextNode(abstractNodeWriter.getStyles(), Character.toString(c), new RunProperties2()));
                // The children are read with the same loop as readChildren, between the opening
                // mark and the closing U+202C, so the two marks bracket exactly this element's
                // content.
                settings.moveToElement();
                while (settings.moveToNextChild(localName)) {
                    this.readElement(abstractNodeWriter);
                }
                abstractNodeWriter.insertBefore(new TextNode(abstractNodeWriter.getStyles(), Character.toString('\u202c'), new RunProperties2()));
                break;
            }
            default: {
                // Unlisted elements are first offered to the reader factory with fresh run
                // properties. If the factory does not take one, only its children are read, so its
                // content is kept while the element adds no node of its own here.
                if (!DocumentServices.getReaderFactory().tryReadElement(abstractNodeWriter, new RunProperties2())) {
                    this.readChildren(abstractNodeWriter);
                    break;
                }
                break;
            }
        }
    }
    
    final void setRevisionWriter(final RevisionWriter2 revisionWriter) {
        this.revisionWriter = revisionWriter;
    }
    
    static {
        // This order defines the case numbers in readElement, so inserting or reordering a name
        // shifts every later case.
        ELEMENT_NAMES = new ElementNameTable(new String[] { "bookmarkStart", "bookmarkEnd", "commentRangeStart", "commentRangeEnd", "permStart", "permEnd", "subDoc", "r", "hyperlink", "smartTag", "del", "ins", "moveFromRangeStart", "moveFromRangeEnd", "moveToRangeStart", "moveToRangeEnd", "moveFrom", "moveTo", "customXmlDelRangeStart", "customXmlInsRangeStart", "customXmlDelRangeEnd", "customXmlInsRangeEnd", "sdt", "customXml", "oMath", "oMathPara", "altChunk", "numPr", "fldData", "bdo", "dir" });
    }
}
