/*
 * Writes either the footnotes or the endnotes part, with type 1 selecting endnotes and 0
 * footnotes. The constructor opens the part and its root element. writeNote wraps each note's
 * content in a numbered element and then writes a reference carrying that same number, and close
 * ends the document.
 */
package com.belvovio.signature.internal.fields;

final class FootnoteWriter3 extends NoteWriterBase
{
    private WriterContext2 owner;
    private XmlWriter2 xmlWriter;
    /**
     * The id given to the next note; it starts at 0 and rises by one for each finished note.
     */
    private int nextId;
    
    FootnoteWriter3(int type, WriterContext2 owner) throws Exception
    {
        super(type, (type == 1) ? owner.getContext().endnoteRelType : owner.getContext().footnoteRelType, owner);
        this.owner = owner;
        // When the base reports that the writer is not open, no part is created and xmlWriter
        // stays null, which close checks for.
        if (!this.isOpen())
        {
            return;
        }
        String partName;
        String contentType;
        String relType;
        String rootElement;
        switch (type)
        {
            case 0:
            {
                partName = "footnotes.xml";
                contentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.footnotes+xml";
                relType = owner.getNames().getFootnotesRelType();
                rootElement = "w:footnotes";
                break;
            }
            case 1:
            {
                partName = "endnotes.xml";
                contentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.endnotes+xml";
                relType = owner.getNames().getEndnotesRelType();
                rootElement = "w:endnotes";
                break;
            }
            default:
            {
                throw new IllegalStateException("Unknown footnote type.");
            }
        }
        this.xmlWriter = this.owner.createPart(partName, contentType, relType);
        this.xmlWriter.writeDocumentRoot(rootElement);
    }
    
    final void close()
    {
        if (this.xmlWriter != null)
        {
            this.xmlWriter.endDocument();
        }
    }
    
    final void startNote(int position)
    {
        this.xmlWriter.startElement(this.isEndnote() ? "w:endnote" : "w:footnote");
        // The type attribute is left out when the formatted type equals "normal".
        this.xmlWriter.writeAttributeIfChanged("w:type", Base64Encoder.formatNoteType(position, this.isEndnote()), "normal");
        this.xmlWriter.writeIntAttribute("w:id", this.nextId);
        this.owner.attach(this.xmlWriter);
    }
    
    /**
     * Must follow startNote: it pops the writer attached there and returns the id just used before
     * incrementing it, so consecutive notes get 0, 1, 2.
     */
    final int endNote()
    {
        this.xmlWriter.endElement();
        this.owner.popWriter();
        return this.nextId++;
    }
    
    @Override
    protected final void writeNote(NoteReference note) throws Exception
    {
        if (note == null)
        {
            return;
        }
        this.startNote(note.getPosition());
        note.write(this.owner);
        int id = this.endNote();
        // Written after endNote has popped the notes writer, so the reference element with the
        // same id goes to the writer that was active before startNote.
        this.owner.writeIdElement(this.isEndnote() ? "w:endnote" : "w:footnote", id);
    }
    
    @Override
    protected final String noteTypeName(int position)
    {
        return Base64Encoder.formatNoteTypeName(position);
    }
}
