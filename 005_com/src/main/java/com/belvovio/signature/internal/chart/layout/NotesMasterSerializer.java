/*
 * Reads and writes a notes master part. Reading scans the XML stream for notesMaster elements and
 * applies shapes, colour map and notes text style to the master. It then stores the header/footer
 * and extension data in the master's style holder and registers the colour map. Writing builds a
 * fresh element, registers the part, fills the same pieces in the same order and writes it under
 * the notesMaster name. Each direction is wrapped in its begin and end calls.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.odf.text.NotesMasterElementData;
import com.belvovio.signature.internal.odf.text.TextListStyle;

class NotesMasterSerializer extends SlideTreeBuilder {

    final void readNotesMaster(MasterSlide part) {
        beginRead();
        while (getReader().read()) {
            // Every node of type 1 named notesMaster is applied in turn, so a later one overwrites
            // what an earlier one set.
            if (getReader().getNodeType() == 1 && "notesMaster".equals(getReader().getLocalName())) {
                NotesMasterElementData notesMaster = new NotesMasterElementData(getReader());
                SlideShapeWriter.synchronizeShapes(part, notesMaster.getCommonSlideData(), getShapeReadContext());
                ClrMapSerializer.readClrMap(part.getColorMapping(), notesMaster.getColorMap());

                TextListStyle notesStyle = notesMaster.getNotesStyle();
                StyleApplier3.applyStyle(part.getNotesTextStyle(), notesStyle, getReadContext());

                // Runs after the notes style is applied and before the colour mapping is
                // registered with the reader.
                applyNotesMaster(part, notesMaster);
                registerColorMapping(part.getColorMapping());
            }
        }
        endRead();
    }

    private void applyNotesMaster(MasterSlide part, NotesMasterElementData notesMaster) {
        // The cast requires part to be a MasterSlideImpl.
        SlideStyleHolder styleHolder = ((MasterSlideImpl) part).getStyleHolder();
        // Header/footer data goes into the text-style slot and the extension list into the
        // body-style slot. writeNotesMasterParts reads the same slots back, so the two methods
        // must stay paired.
        styleHolder.setTextStyle(notesMaster.getHeaderFooter());
        styleHolder.setBodyStyle(notesMaster.getExtLst());
    }

    final void writeNotesMaster(MasterSlide part) {
        beginWrite();
        NotesMasterElementData notesMaster = new NotesMasterElementData();
        // The part is registered under its part name before any content is written into the
        // element.
        getWriteContext().getParts().addItem(part, getPartName());
        SlideShapeWriter.writeSlideShapes(part, notesMaster.getCommonSlideData(), getShapeWriteContext());

        ClrMapSerializer.writeClrMap(part.getColorMapping(), notesMaster.getColorMap());

        StyleApplier3.applyStyleAttributes(part.getNotesTextStyle(), notesMaster.getNotesStyleAdder(), getWriteContext());

        writeNotesMasterParts(part, notesMaster);
        notesMaster.writeXml(null, getWriter(), "notesMaster");
        endWrite();
    }

    private void writeNotesMasterParts(MasterSlide part, NotesMasterElementData notesMaster) {
        // Reverses applyNotesMaster, taking values from the same two style-holder slots.
        final SlideStyleHolder styleHolder = ((MasterSlideImpl) part).getStyleHolder();
        notesMaster.getHeaderFooterSetter().setValue(styleHolder.getTextStyle());
        notesMaster.getExtLstSetter().assign(styleHolder.getBodyStyle());
    }

    public NotesMasterSerializer(PackagePart part, ResourceCache cache) {
        super(part, cache);
    }

    public NotesMasterSerializer(PackagePart holder, SerializationContext2 context, ISlide slide) {
        super(holder, context, slide);
    }
}
