/*
 * Reads the block-level children of a WordprocessingML container and sends each one to the reader
 * for its element name, found by position in a fixed name table. readBody positions the shared
 * element reader on the current element and loops over that element's children, calling
 * readBlockElement for each. readBlockElement calls readBody again for any name not in the table,
 * so unknown wrappers are descended into and their children read as block content. Only a
 * paragraph can report a section break, and the break is applied after that paragraph has been
 * read.
 */
package com.belvovio.signature.internal.fields;

final class BodyContentReader extends DocumentContext {
   private ParagraphPropertiesParser paragraphReader;
   /**
    * The position of each name in this table is the case label used in readBlockElement, so
    * inserting or reordering a name shifts every case after it.
    */
   private static final com.belvovio.signature.internal.pdf.ElementNameTable elementNames = new com.belvovio.signature.internal.pdf.ElementNameTable(
         "p", "tbl", "bookmarkStart", "bookmarkEnd", "commentRangeStart", "commentRangeEnd", "permStart", "permEnd",
         "moveFromRangeStart", "moveFromRangeEnd", "moveToRangeStart", "moveToRangeEnd", "customXmlDelRangeStart",
         "customXmlInsRangeStart", "customXmlDelRangeEnd", "customXmlInsRangeEnd", "sdt", "customXml", "altChunk", "br",
         "pict");

   BodyContentReader(ParagraphPropertiesParser paragraphReader) {
      this.paragraphReader = paragraphReader;
   }

   @Override
   final void readBody(AbstractNodeWriter vb) throws Exception {
      WmlElementReader reader;
      (reader = vb.getSettings()).moveToElement();
      String localName = reader.getLocalName();

      // Passing the parent's local name lets readNextChild stop at that element's end tag, so only
      // its direct children are visited.
      while (reader.readNextChild(localName)) {
         this.readBlockElement(vb);
      }

   }

   @Override
   final void readBlockElement(AbstractNodeWriter vb) throws Exception {
      boolean hasSectionBreak = false;
      WmlElementReader reader = vb.getSettings();
      switch (elementNames.indexOf(reader.getLocalName())) {
      case 0:
         // Only a paragraph can set the flag; every other case leaves it false, so the section
         // break step below does nothing for them.
         hasSectionBreak = this.paragraphReader.read(vb);
         break;
      case 1:
         ElementCloser.readTable(vb);
         break;
      case 2:
    	  ShapeUtils.readBookmarkStart(vb);
         break;
      case 3:
    	  ShapeUtils.readBookmarkEnd(vb);
         break;
      case 4:
         CommentsReader.readRangeStart(vb);
         break;
      case 5:
         CommentsReader.readRangeEnd(vb);
         break;
      case 6:
    	  ShapeUtils.readPermStart(vb);
         break;
      case 7:
    	  ShapeUtils.readPermEnd(vb);
         break;
      case 8:
         RevisionWriter2.addRangeRevision(vb, true);
         break;
      case 9:
         RevisionWriter2.removeRangeRevision(vb, true);
         break;
      case 10:
         RevisionWriter2.addRangeRevision(vb, false);
         break;
      case 11:
         RevisionWriter2.removeRangeRevision(vb, false);
         break;
      case 12:
      // All four custom XML range start and end markers go through one handler.
      case 13:
      case 14:
      case 15:
         RevisionWriter2.readCustomXmlRangeMarker(vb);
         break;
      case 16:
         SdtReader sdtReader;
         (sdtReader = DocumentServices.createRelsWriter()).readSdt(vb);
         break;
      case 17:
         CustomXmlReader customXmlReader;
         (customXmlReader = DocumentServices.createRelsReader()).readCustomXml(vb);
         break;
      case 18:
         AltChunkReader.readAltChunk(vb);
         break;
      case 19:
         // A break element does not build a node; it appends a symbol character, read with fresh
         // default run properties, to the reader's text buffer.
         reader.getTextBuffer().append(ElementReader.readSymbolChar(reader, new RunProperties2()));
         break;
      case 20:
         // A picture outside a paragraph is wrapped into a temporary paragraph
         int wrapParagraph;
         // The check tries the current node against a throwaway TextRun8. wrapParagraph is 1 only
         // when that run is rejected, so endNode(8) below closes exactly the paragraph opened here
         // and nothing else.
         if ((wrapParagraph = !vb.getCurrentNode().canContain(new TextRun8(vb.getStyles())) ? 1 : 0) != 0) {
            vb.startNode(new Paragraph2(vb.getStyles()));
         }

         DocumentServices.getReaderFactory().readPicture(vb, new RunProperties2());
         if (wrapParagraph != 0) {
            vb.endNode(8);
         }
         break;
      default:
         // An unknown element is not skipped: its children are read as block content through
         // readBody, which can recurse again for nested unknown wrappers.
         this.readBody(vb);
      }

      if (hasSectionBreak) {
         // The break is applied only when the current node has type 3; in any other position it is
         // reported as a warning and dropped.
         if (vb.getCurrentNode().getNodeType() == 3) {
            vb.writeDocumentStart();
         } else {
            vb.reportWarning("Unexpected section break, ignored.");
         }
      }

   }
}
