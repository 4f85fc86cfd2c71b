/*
 * Mutable holder for a document, a ColorEntry, page content, a Shape2 and a NameListReader set by
 * callers; only the sheet can be read back.
 */
package com.belvovio.signature.internal.visio.model;

class VisioPartHolder 
{
  private VisioDocument styleSheet;
  private ColorEntry pageList;
  private PageContent pageContent;
  private Shape2 sheet;
  private NameListReader theme;

  public void setStyleSheet(VisioDocument value)
  {
    this.styleSheet = value;
  }

  public void setPageList(ColorEntry value)
  {
    this.pageList = value;
  }

  public void setPageContent(PageContent value)
  {
    this.pageContent = value;
  }

  public Shape2 getSheet()
  {
    return this.sheet;
  }

  public void setSheet(Shape2 value)
  {
    this.sheet = value;
  }

  public void setTheme(NameListReader value)
  {
    this.theme = value;
  }
}
