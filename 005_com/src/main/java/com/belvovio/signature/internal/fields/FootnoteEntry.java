/*
 * Holds one queued note for FootnoteWriter2: its bracketed label, the id of the note's own anchor,
 * the href back to its reference, and the note itself, all set once by the constructor.
 */
package com.belvovio.signature.internal.fields;

final class FootnoteEntry {
   private String label;
   private String anchorId;
   private String href;
   private Footnote note;

   FootnoteEntry(String label, String anchorId, String href, Footnote note) {
      this.label = label;
      this.anchorId = anchorId;
      this.href = href;
      this.note = note;
   }

   final String getLabel() {
      return this.label;
   }

   final String getAnchorId() {
      return this.anchorId;
   }

   final String getHref() {
      return this.href;
   }

   final Footnote getNote() {
      return this.note;
   }
}
