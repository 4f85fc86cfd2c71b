/*
 * Reads the child elements of section properties by name: header and footer references, footnote
 * and endnote properties, and section property change records go to their readers, and all other
 * names are left untouched here. Case 4 passes the record to the handler given through
 * setChangeHandler.
 */
package com.belvovio.signature.internal.fields;

final class SectionPropertiesReader2 extends ParagraphHandler {
   private RevisionWriter2 changeHandler;
   private static final com.belvovio.signature.internal.pdf.ElementNameTable elementNames = new com.belvovio.signature.internal.pdf.ElementNameTable(
         "headerReference", "footerReference", "footnotePr", "endnotePr", "sectPrChange");

   final void setChangeHandler(RevisionWriter2 changeHandler) {
      this.changeHandler = changeHandler;
   }

   @Override
   protected final void readElement(String s, AbstractNodeWriter vb, DocumentSettings documentSettings, boolean isChange, boolean skipReferences) throws Exception {
      switch (elementNames.indexOf(s)) {
      case 0:
      case 1:
         // References are read only for the live properties and only when the caller does not ask
         // to skip them; inside a change record, or when skipping, the case breaks without
         // reading.
         if (!isChange && !skipReferences) {
            HeaderReferenceReader.readHeaderReference(vb);
            return;
         }
         break;
      case 2:
      case 3:
         // The element name is passed on, so one call covers both footnote and endnote properties.
         RangeIterator.readNoteProperties((AbstractDocumentReader) vb, s, documentSettings);
         return;
      case 4:
         this.changeHandler.readSectPropChange(vb, documentSettings);
      }

   }
}
