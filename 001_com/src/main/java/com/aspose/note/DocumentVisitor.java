/*
 * Defines paired start and end callbacks for each kind of document node, each with an empty body.
 * A subclass overrides only the hooks it needs and inherits no-ops for the rest. The class itself
 * calls none of these hooks, so the order of the calls is set by whatever walks the document.
 */
package com.aspose.note;

public abstract class DocumentVisitor
{
  public void visitDocumentStart(Document document)
  {
  }

  public void visitDocumentEnd(Document document)
  {
  }

  public void visitImageStart(Image image)
  {
  }

  public void visitImageEnd(Image image)
  {
  }

  public void visitOutlineStart(Outline outline)
  {
  }

  public void visitOutlineEnd(Outline outline)
  {
  }

  public void visitOutlineElementStart(OutlineElement outlineElement)
  {
  }

  public void visitOutlineElementEnd(OutlineElement outlineElement)
  {
  }

  public void visitOutlineGroupStart(OutlineGroup outlineGroup)
  {
  }

  public void visitOutlineGroupEnd(OutlineGroup outlineGroup)
  {
  }

  public void visitPageStart(Page page)
  {
  }

  public void visitPageEnd(Page page)
  {
  }

  public void visitRichTextStart(RichText richText)
  {
  }

  public void visitRichTextEnd(RichText richText)
  {
  }

  public void visitTitleStart(Title title)
  {
  }

  public void visitTitleEnd(Title title)
  {
  }

  public void visitAttachedFileStart(AttachedFile attachedFile)
  {
  }

  public void visitAttachedFileEnd(AttachedFile attachedFile)
  {
  }

  public void visitTableStart(Table table)
  {
  }

  public void visitTableEnd(Table table)
  {
  }

  public void visitTableCellStart(TableCell tableCell)
  {
  }

  public void visitTableCellEnd(TableCell tableCell)
  {
  }

  public void visitTableRowStart(TableRow tableRow)
  {
  }

  public void visitTableRowEnd(TableRow tableRow)
  {
  }

  /**
   * These four hooks are package-private, unlike the public ones above, so subclasses outside this
   * package cannot override the page series or section visits.
   */
  void visitPageSeriesStart(PageSeries pageSeries)
  {
  }

  void visitPageSeriesEnd(PageSeries pageSeries)
  {
  }

  void visitSectionStart(SectionNode section)
  {
  }

  void visitSectionEnd(SectionNode section)
  {
  }
}
