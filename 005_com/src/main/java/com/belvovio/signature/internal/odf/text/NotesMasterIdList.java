/*
 * Holds at most one notesMasterId entry. readXml reads no attributes, builds the entry from a
 * matching child and skips the other children. writeXml writes the entry only when one is set. The
 * factory delegate from initDelegates, returned by getNotesMasterIdFactory, creates the entry
 * through addNotesMasterId, which shares the notesMasterId field with reading and writing.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class NotesMasterIdList extends ShapeElementBase {
    private NotesMasterIdListEntry notesMasterId;
    private NotesMasterIdListEntry.NotesMasterIdListEntryFactory
        notesMasterIdFactory;
    private NotesMasterIdListEntry.NotesMasterIdListEntryBase notesMasterIdSetter;

    private static final NameTable ATTRIBUTE_NAMES =
        new NameTable("notesMasterId");

	@Override
	protected void readXml(XmlReader reader) {
        // The child loop ends at the end tag carrying this saved local name; end tags of nested
        // children with other names do not stop it.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // skipped stops the loop from calling read() right after reader.skip() has already
        // advanced the reader, unless the reader is at end of file.
        boolean skipped = false;
        // Node type 15 is an end element, 1 is an element.
        while (((skipped) && !reader.isEof() || reader.read())
            && ((reader.getNodeType() != 15)
                || !StringUtils.equalsNullSafe(reader.getLocalName(), elementName))) {

                skipped = false;
                if ((reader.getNodeType() == 1)) {

                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {

                        case 0: {
                                // A repeated notesMasterId child in the XML replaces the previous
                                // entry, whereas addNotesMasterId throws in that case.
                                notesMasterId =
                                    new NotesMasterIdListEntry(reader);
                                continue;
                            }
                        default: {
                                reader.skip();
                                skipped = true;
                                break;
                            }
                    }
                }
        }
    }

    /**
     * No attributes are read, so the reader stays on the element node for the isEmptyElement check
     * that follows.
     */
    private void readAttributes(XmlReader reader) {
    }

	public NotesMasterIdList(XmlReader reader) {
		readFrom(reader); 
	}

	public NotesMasterIdList() {
		resetState(); 
	}

	@Override
	protected void initDefaults() {
        
    }

    @Override
    protected void initDelegates() {
        // create in this factory goes to addNotesMasterId, so a second create on the same list
        // throws BaseException.
        notesMasterIdFactory =
            new NotesMasterIdListEntry.NotesMasterIdListEntryFactory() {
                @Override
                public String getDelegateId() {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesMasterIdListElementData.AddNotesMasterIdInternal()";
                }

                @Override
                public NotesMasterIdListEntry
                createNotesMasterIdListEntry() {
                    return addNotesMasterId();
                }
            };
        notesMasterIdSetter =
            new NotesMasterIdListEntry.NotesMasterIdListEntryBase() {
                @Override
                public String getDelegateId() {
                    return
                        "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesMasterIdListElementData.SetNotesMasterIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_NotesMasterIdListEntryElementData)";
                }
            };
    }

	@Override
	protected void initChildren() {
        
    }

    @Override
    public void writeXml(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);
        // With no entry set, the element is written with no children.
        if (notesMasterId != null) {
            notesMasterId.writeXml("p", writer, "notesMasterId");
        }
        writer.writeEndElement();
    }

    public final NotesMasterIdListEntry.NotesMasterIdListEntryFactory
    getNotesMasterIdFactory() {
        return notesMasterIdFactory;
    }

    /**
     * Creates the single entry on demand; the check stops the factory from replacing an entry that
     * already exists.
     */
    private NotesMasterIdListEntry addNotesMasterId() {
        if (notesMasterId != null) {
            throw new BaseException("Only one <notesMasterId> element can be added.");
        }
        notesMasterId = new NotesMasterIdListEntry();
        return notesMasterId;
    }

    public final NotesMasterIdListEntry getNotesMasterId() {
        return notesMasterId;
    }


    public static abstract class NotesMasterIdListBase extends Delegate {
    }

    public static abstract class NotesMasterIdListFactory extends
        Delegate {
        public abstract NotesMasterIdList
        createNotesMasterIdList();
    }

}
