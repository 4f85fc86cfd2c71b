/*
 * Turns footnote and endnote references into numbered HTML links, then writes the collected notes
 * after a horizontal rule. Outside a flush, writeReference emits a bookmark at the reference,
 * queues a FootnoteEntry and links to the note's anchor. flushNotes then writes each queued note
 * in its own div. While a flush runs, writeReference takes out a repeated custom mark and
 * restoreReference puts it back. finishManualNote or finishAutoNote writes the back-link to the
 * reference once per note.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

final class FootnoteWriter2 {
   private DocumentEventHandler markupWriter;
   private AnchorHandler bodyWriter;
   private BookmarkLinkWriter contentWriter;
   private RelationshipWriter relationshipWriter;
   /**
    * 0 for footnotes and 1 for endnotes, as set by the factories; it is written only as round-trip
    * style info.
    */
   private int noteType;
   /**
    * Supplies the number style and start number for the round-trip info; footnotes take it from
    * the document's styles, endnotes from its lists.
    */
   private ListFormat numbering;
   private int numberingKind;
   /**
    * Starts at 1 and rises by one per body reference, auto or custom, so it numbers the bookmark,
    * anchor and link ids; it is never reset, so ids stay distinct across flushes.
    */
   private int noteCounter;
   /**
    * Advances only for auto-numbered notes and feeds their visible label, so custom marks don't
    * use up numbers.
    */
   private int autoCounter;
   private boolean writeRoundtripInfo;
   /**
    * Entries queued by writeReference in reference order; flushNotes writes them and then clears
    * the list.
    */
   private ArrayList notes;
   /**
    * True while flushNotes runs; writeReference and restoreReference check it to tell a reference
    * in note text from one in the body.
    */
   private boolean flushing;
   private FootnoteEntry currentNote;
   /**
    * Set as each note's div starts and cleared by the first matching finish call, so the back-link
    * is written only once.
    */
   private boolean pendingNote;
   /**
    * Custom mark taken out of the note text during a flush, held until restoreReference inserts it
    * again.
    */
   private TextRun8 pendingRef;

   private FootnoteWriter2(DocumentEventHandler markupWriter, AnchorHandler bodyWriter, BookmarkLinkWriter contentWriter, RelationshipWriter relationshipWriter, int noteType, ListFormat numbering, int numberingKind, int autoCounter, boolean writeRoundtripInfo) {
      this.markupWriter = markupWriter;
      this.bodyWriter = bodyWriter;
      this.contentWriter = contentWriter;
      this.relationshipWriter = relationshipWriter;
      this.noteType = noteType;
      this.numbering = numbering;
      this.numberingKind = numberingKind;
      this.noteCounter = 1;
      this.autoCounter = autoCounter;
      this.writeRoundtripInfo = writeRoundtripInfo;
      this.notes = new ArrayList<>();
   }

   static FootnoteWriter2 createFootnote(Document2 document, DocumentEventHandler markupWriter, AnchorHandler bodyWriter, BookmarkLinkWriter contentWriter, RelationshipWriter relationshipWriter, int numberingKind, int autoCounter, boolean writeRoundtripInfo) {
      return new FootnoteWriter2(markupWriter, bodyWriter, contentWriter, relationshipWriter, 0, document.getStyles(), numberingKind, autoCounter, writeRoundtripInfo);
   }

   static FootnoteWriter2 createEndnote(Document2 document, DocumentEventHandler markupWriter, AnchorHandler bodyWriter, BookmarkLinkWriter contentWriter, RelationshipWriter relationshipWriter, int numberingKind, int autoCounter, boolean writeRoundtripInfo) {
      return new FootnoteWriter2(markupWriter, bodyWriter, contentWriter, relationshipWriter, 1, document.getLists(), numberingKind, autoCounter, writeRoundtripInfo);
   }

   /**
    * With no queued notes nothing is written, though the flushing flag is still set and cleared.
    */
   final void flushNotes() throws Exception {
      this.flushing = true;
      if (this.notes.size() != 0) {
         this.markupWriter.getStyleSheet().addElement("hr", 1);
         CssStyleBuilder rule;
         (rule = new CssStyleBuilder()).setScalar("width", 33.0D);
         rule.setNumberWithPrecision("height", 1.0D, 6);
         rule.setKeyword("text-align", "left");
         if (this.writeRoundtripInfo) {
            rule.setNumber("-aw-footnote-type", this.noteType);
            rule.setNumber("-aw-footnote-numberstyle", this.numbering.getNumberStyle());
            rule.setNumber("-aw-footnote-startnumber", this.numbering.getStartNumber());
         }

         this.markupWriter.getContentTree().addStyle(rule);
         this.markupWriter.getStyleSheet().endElement("hr");

         // Each note's div gets its anchor id, so the body link such as #_ftn1 lands on it;
         // currentNote and pendingNote let finishManualNote or finishAutoNote write this entry's
         // back-link.
         for (FootnoteEntry note : (ArrayList<FootnoteEntry>) this.notes) {
            this.currentNote = note;
            this.pendingNote = true;
            this.markupWriter.getStyleSheet().addElement("div", 0);
            this.markupWriter.getStyleSheet().addAttribute("id", note.getAnchorId());
            if (this.writeRoundtripInfo) {
               CssStyleBuilder noteRule;
               (noteRule = new CssStyleBuilder()).setNumber("-aw-footnote-isauto", com.belvovio.signature.internal.pdf.Adapters.toInt(note.getNote().isAuto()));
               this.markupWriter.getContentTree().addStyle(noteRule);
            }

            this.markupWriter.applyFormat(note.getNote());
            this.markupWriter.getStyleSheet().endElement("div");
            this.currentNote = null;
         }

         // Clearing lets later references start a new batch, while noteCounter keeps counting, so
         // ids are not reused.
         this.notes.clear();
      }

      this.flushing = false;
   }

   /**
    * Returns 0 during a flush and 1 after writing a body reference.
    */
   final int writeReference(Footnote note) throws Exception {
      if (this.flushing) {
         Footnote footnote = note;
         FootnoteWriter2 writer = this;

         // A custom mark repeated at the start of the note text is taken out while the note is written
         Paragraph2 paragraph;
         if (!footnote.isAuto() && (paragraph = footnote.getParagraph()).getRowEnd() != null && com.belvovio.signature.internal.pdf.StringHelper.equals(paragraph.getRowEnd().getText(), footnote.getReferenceMark())) {
            writer.pendingRef = paragraph.getRowEnd();
            paragraph.getRowEnd().remove();
         }

         return 0;
      } else {
         // Example: the first reference, auto, with autoCounter 1, writes bookmark _ftnref1 and
         // queues an entry with anchor _ftn1 and href #_ftnref1. It then links to #_ftn1 with a
         // label built as [n] from autoCounter formatted by numberingKind.
         BookmarkLinkWriter contentWriter = this.contentWriter;
         int footnoteType = note.getFootnoteType();
         FootnoteWriter2 writer = this;
         // Prefixes follow the note's own footnote type: 0 gets the footnote prefixes and any
         // other value the endnote ones, whatever this writer's noteType.
         String refPrefix = footnoteType == 0 ? "_ftnref" : "_ednref";
         contentWriter.writeBoth(com.belvovio.signature.internal.pdf.StringHelper.concat(new Object[]{refPrefix, Integer.valueOf(writer.noteCounter)}), 20);
         Footnote footnote = note;
         FootnoteWriter2 owner = this;
         Footnote footnoteRef = footnote;
         FootnoteWriter2 sourceOwner = this;
         String label;
         // Auto notes show the running autoCounter and custom notes show their reference mark,
         // both in square brackets.
         if (footnoteRef.isAuto()) {
            String number = NumberFormatUtil.formatNumber(sourceOwner.autoCounter, sourceOwner.numberingKind, true);
            label = com.belvovio.signature.internal.pdf.StringHelper.format("[{0}]", number);
         } else {
            label = com.belvovio.signature.internal.pdf.StringHelper.format("[{0}]", footnoteRef.getReferenceMark());
         }

         String refLabel = label;
         int footnoteType1 = footnote.getFootnoteType();
         FootnoteWriter2 labelOwner = owner;
         String notePrefix = footnoteType1 == 0 ? "_ftn" : "_edn";
         String anchorId = com.belvovio.signature.internal.pdf.StringHelper.concat(new Object[]{notePrefix, Integer.valueOf(labelOwner.noteCounter)});
         int footnoteType2 = footnote.getFootnoteType();
         FootnoteWriter2 refOwner = owner;
         String refAnchor = footnoteType2 == 0 ? "#_ftnref" : "#_ednref";
         // The href points back at the bookmark just written, so the note can link back to its
         // reference.
         FootnoteEntry entry = new FootnoteEntry(refLabel, anchorId, com.belvovio.signature.internal.pdf.StringHelper.concat(new Object[]{refAnchor, Integer.valueOf(refOwner.noteCounter)}), footnote);
         com.belvovio.signature.internal.pdf.Adapters.addToList(owner.notes, entry);
         AnchorHandler bodyLink = owner.bodyWriter;
         int footnoteType3 = footnote.getFootnoteType();
         FootnoteWriter2 anchorOwner = owner;
         String noteAnchor = footnoteType3 == 0 ? "#_ftn" : "#_edn";
         bodyLink.startLink(com.belvovio.signature.internal.pdf.StringHelper.concat(new Object[]{noteAnchor, Integer.valueOf(anchorOwner.noteCounter)}), "", true, false);
         owner.relationshipWriter.writeText(footnote.getCharacterFormat(), refLabel);
         owner.bodyWriter.endLink();
         // Both counters advance only after the ids and label are built, so all of them share this
         // reference's number.
         ++owner.noteCounter;
         if (footnote.isAuto()) {
            ++owner.autoCounter;
         }

         return 1;
      }
   }

   /**
    * Puts the held mark back before the paragraph's row end; it always returns 0.
    */
   final int restoreReference(Footnote note) {
      // Acts only while flushing and only when a mark is held; clearing it makes the reinsertion
      // happen once.
      if (this.flushing && this.pendingRef != null) {
         note.getParagraph().insertBefore(this.pendingRef, note.getParagraph().getRowEnd());
         this.pendingRef = null;
      }

      return 0;
   }

   /**
    * Writes the back-link for a custom-mark note in the note's own character format; it does
    * nothing for auto notes or once the link is written. It needs currentNote, which is set only
    * inside flushNotes.
    */
   final void finishManualNote() throws Exception {
      if (this.pendingNote && !this.currentNote.getNote().isAuto()) {
         this.writeNoteBody(this.currentNote.getNote().getCharacterFormat());
         this.pendingNote = false;
      }

   }

   /**
    * Counterpart for auto notes: the back-link takes its format from the given node instead of
    * from the note.
    */
   final void finishAutoNote(CharNode node) throws Exception {
      if (this.pendingNote && this.currentNote.getNote().isAuto()) {
         this.writeNoteBody(node.getCharacterFormat());
         this.pendingNote = false;
      }

   }

   /**
    * Writes currentNote's label as a link to its href, for example [1] pointing at #_ftnref1.
    */
   private void writeNoteBody(CharacterFormat format) throws Exception {
      this.bodyWriter.startLink(this.currentNote.getHref(), "", true, false);
      this.relationshipWriter.writeText(format, this.currentNote.getLabel());
      this.bodyWriter.endLink();
   }
}
