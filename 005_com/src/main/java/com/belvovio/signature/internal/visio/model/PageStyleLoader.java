/*
 * Thin IsciiEncodingBase subclass that forwards every constructor argument to its base and also
 * keeps the document in styleSheet.
 */
package com.belvovio.signature.internal.visio.model;

class PageStyleLoader extends IsciiEncodingBase 
{
  private VisioDocument styleSheet;

  public PageStyleLoader(VisioDocument styleSheet, PageContent pageContent, ChunkList chunks, VisioDocumentParser context, MasterResolver masterResolver, TextResolver textResolver) throws Exception
  {
    super(styleSheet, pageContent, chunks, context, masterResolver, textResolver);
    this.styleSheet = styleSheet;
  }
}
