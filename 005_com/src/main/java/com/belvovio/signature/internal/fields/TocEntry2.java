/*
 * Table-of-contents entry: its level, title, paragraph, page-number omission flag, page field, and
 * page references looked up by name.
 */
package com.belvovio.signature.internal.fields;

interface TocEntry2 {
   BarcodeResult getPageRef(String name) throws Exception;

   int getLevel();

   boolean getOmitPageNumber() throws Exception;

   Paragraph2 getParagraph() throws Exception;

   String getEntryTitle() throws Exception;

   BarcodeResult getPageField() throws Exception;
}
