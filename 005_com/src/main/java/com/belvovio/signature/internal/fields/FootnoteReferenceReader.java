/*
 * Collects footnote and endnote elements from their parts while a document is read. The
 * constructor reads footnotes first, then endnotes. Each note with non-empty id text becomes one
 * of two things: a TextSpan filed in an id-keyed list for its kind when it has no type attribute,
 * or a NoteReference registered in the document's page settings when it has one. getReference
 * later hands out unattached spans from those lists by kind and id.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;

final class FootnoteReferenceReader
{
    private XmlReader2 owner;
    /**
     * Maps a note id to a list of TextSpan objects for endnotes, and footnotesById does the same
     * for footnotes. A list is created only when its first span is added, so every stored list
     * holds at least one span.
     */
    private GlyphList endnotesById = new GlyphList();
    private GlyphList footnotesById = new GlyphList();
    /**
     * Index 0 is the type attribute and index 1 the id attribute, which the attribute switch in
     * readNotes relies on.
     */
    private static final ElementNameTable attributeNames = new ElementNameTable("type", "id");
    
    FootnoteReferenceReader(XmlReader2 owner) throws Exception
    {
        this.owner = owner;
        this.readNotes(0);
        this.readNotes(1);
    }
    
    /**
     * Position 0 searches the footnote map and 1 the endnote map; any other value throws. The
     * method returns null when the id has no list, otherwise the first span whose parent node is
     * still null. For example, with two spans where the first is already placed, the second is
     * returned.
     */
    final TextSpan getReference(int position, int id)
    {
        ArrayList spansList;
        switch (position)
        {
            case 0:
            {
                spansList = (ArrayList) this.footnotesById.get(id);
                break;
            }
            case 1:
            {
                spansList = (ArrayList) this.endnotesById.get(id);
                break;
            }
            default:
            {
                throw new IllegalStateException("Unknown footnote type.");
            }
        }
        if (spansList == null)
        {
            return null;
        }
        for (TextSpan span : (Iterable<TextSpan>) spansList)
        {
            if (span.getParentNode() == null)
            {
                return span;
            }
        }
        // Reached only when every span for the id already has a parent, so no span is handed out
        // twice.
        throw new IllegalStateException(StringHelper.format("There are several references to the footnote with ID {0}.", Integer.valueOf(id)));
    }
    
    /**
     * The position selects the relationship type, element name, target map and endnote flag, so
     * one parsing loop serves both kinds.
     */
    private void readNotes(int position) throws Exception
    {
        String relType;
        String tagName;
        GlyphList tagsById;
        boolean isEndnote;
        switch (position)
        {
            case 0:
            {
                relType = this.owner.getNames().getFootnotesRelType();
                tagName = "footnote";
                tagsById = this.footnotesById;
                isEndnote = false;
                break;
            }
            case 1:
            {
                relType = this.owner.getNames().getEndnotesRelType();
                tagName = "endnote";
                tagsById = this.endnotesById;
                isEndnote = true;
                break;
            }
            default:
            {
                throw new IllegalStateException("Unknown footnote type.");
            }
        }
        // A null reader means nothing is read and the map for this kind stays empty.
        WmlElementReader partReader = this.owner.createPartReader(relType);
        if (partReader == null)
        {
            return;
        }
        partReader.moveToFirstChild();
        String wTagName = partReader.getLocalName();
        while (partReader.isElementStart(wTagName))
        {
            // Children other than the expected footnote or endnote element are skipped whole.
            if (!StringHelper.equals(partReader.getLocalName(), tagName))
            {
                partReader.skipElement();
                continue;
            }
            // id stays -1 unless a type attribute appears, in which case it holds the value parsed
            // from that type. refId holds the raw id attribute text.
            int id = -1;
            String refId = null;
            while (partReader.moveToNextAttribute())
            {
                switch (attributeNames.indexOf(partReader.getLocalName()))
                {
                    case 0:
                    {
                        id = Base64Encoder.parseNoteId(partReader.getValue(), isEndnote);
                        break;
                    }
                    case 1:
                    {
                        refId = partReader.getValue();
                        break;
                    }
                    default:
                    {
                        partReader.getLocalName();
                        break;
                    }
                }
            }
            // Notes with no id text, or empty id text, are dropped.
            if (StringHelper2.hasText(refId))
            {
                // Notes without a type attribute are kept as references grouped by their id
                if (id == -1)
                {
                	TextSpan reference = new TextSpan(this.owner.getDocument(), position);
                	DocumentServices.getPartFactory();
                	this.owner.withCurrentNode(reference);
                    // The id text is parsed to an int to serve as the map key, and several notes
                    // with the same id are appended to one list.
                    int intId = NumberFormatter.parseInt(refId);
                    ArrayList existingSpans;
                    if (tagsById.containsKey(intId))
                    {
                    	existingSpans = (ArrayList) tagsById.get(intId);
                    }
                    else
                    {
                        existingSpans = new ArrayList();
                        tagsById.set(intId, existingSpans);
                    }
                    Adapters.add(existingSpans, reference);
                }
                else
                {
                	// A typed note is built with the parsed type value and stored in page settings
                	// under that value.
                	NoteReference noteReference = new NoteReference(this.owner.getDocument(), id);
                	DocumentServices.getPartFactory();
                	this.owner.withCurrentNode(noteReference);
                    this.owner.getDocument().getPageSettings().addNote(id, noteReference);
                }
            }
        }
        // Pairs with createPartReader and is not reached when no reader was created.
        this.owner.popReader();
    }
}
