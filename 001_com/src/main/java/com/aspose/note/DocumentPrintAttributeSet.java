/*
 * Holds print settings as javax.print attributes keyed by category, so each setter replaces the
 * earlier value of its category instead of adding a second one. Every constructor ends up in the
 * int constructor, which stores a Copies attribute and a page range of 1 to Integer.MAX_VALUE.
 * getCopies relies on that stored Copies. The boolean setters map true and false onto the two
 * standard values of one category.
 */
package com.aspose.note;

import java.util.Locale;

import javax.print.attribute.HashAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PageRanges;
import javax.print.attribute.standard.PrinterName;
import javax.print.attribute.standard.SheetCollate;
import javax.print.attribute.standard.Sides;

public final class DocumentPrintAttributeSet extends HashAttributeSet
{
  public DocumentPrintAttributeSet(int copies)
  {
    // Copies rejects values below 1 with IllegalArgumentException, so new
    // DocumentPrintAttributeSet(0) fails here.
    setCopies(copies);
    setPrintRange(1, Integer.MAX_VALUE);
  }

  public DocumentPrintAttributeSet(String printerName, int copies)
  {
    this(copies);
    setPrinterName(printerName);
  }

  public DocumentPrintAttributeSet(String printerName)
  {
    this(printerName, 1);
  }

  public DocumentPrintAttributeSet()
  {
    this(1);
  }

  public void setCollate(boolean value)
  {
    if (value)
      super.add(SheetCollate.COLLATED);
    else
      super.add(SheetCollate.UNCOLLATED);
  }

  public int getCopies()
  {
    return ((Copies)super.get(Copies.class)).getValue();
  }

  public void setCopies(int value)
  {
    super.add(new Copies(value));
  }

  public void setDuplex(boolean value)
  {
    if (value)
      super.add(Sides.DUPLEX);
    else
      super.add(Sides.ONE_SIDED);
  }

  public String getPrinterName()
  {
    if (super.containsKey(PrinterName.class))
      return ((PrinterName)super.get(PrinterName.class)).getValue();
    // When no printer name has been set, the result comes from ResourceStrings instead of an
    // exception.
    return ResourceStrings.decode(new byte[0]);
  }

  public void setPrinterName(String printerName, Locale locale)
  {
    super.add(new PrinterName(printerName, locale));
  }

  public void setPrinterName(String printerName)
  {
    // A null locale is passed on to PrinterName, which then uses the default locale.
    setPrinterName(printerName, null);
  }

  public boolean getLandscape()
  {
    // setLandscape(false) stores PORTRAIT in the same category and so removes LANDSCAPE, which
    // makes this return false.
    return super.containsValue(OrientationRequested.LANDSCAPE);
  }

  public void setLandscape(boolean value)
  {
    if (value)
      super.add(OrientationRequested.LANDSCAPE);
    else
      super.add(OrientationRequested.PORTRAIT);
  }

  public void setPrintRange(int from, int to)
  {
    super.add(new PageRanges(from, to));
  }

  public void setPrintRange(int page)
  {
    super.add(new PageRanges(page));
  }
}
