/*
 * Collects HTML export settings and callbacks, which toHtml5BuilderOptions then turns into an
 * HtmlExportOptions. Page count and page index live in the inherited SaveOptions fields. The
 * export, font face and per-page settings and the four callbacks are plain fields here. The
 * callbacks reach the exporter only through a ResourceSavingHandler built for the target document.
 */
package com.aspose.note;

import com.aspose.note.internal.html.HtmlExportOptions;

public class HtmlSaveOptions extends SaveOptions
{
  private int exportFonts;
  private int exportCss;
  private int exportImages;
  private int fontFaceTypes;
  private boolean documentPerPageGeneration;
  private boolean cssPerPageGeneration;
  private ICssSavingCallback cssSavingCallback;
  private IFontSavingCallback fontSavingCallback;
  private IImageSavingCallback imageSavingCallback;
  private IPageSavingCallback pageSavingCallback;

  public HtmlSaveOptions()
  {
    // Defaults are save format 8, the largest int as page count, CSS and image export set to 1 and
    // font export set to 0. The callbacks stay null until they are set.
    setSaveFormat(8);
    setPageCount(Integer.MAX_VALUE);
    setExportCss(1);
    setExportFonts(0);
    setExportImages(1);
  }

  public final int getPageCount()
  {
    return getInternalPageCount();
  }

  public final void setPageCount(int value)
  {
    setInternalPageCount(value);
  }

  public final int getPageIndex()
  {
    return getInternalPageIndex();
  }

  public final void setPageIndex(int value)
  {
    setInternalPageIndex(value);
  }

  public final int getExportFonts()
  {
    return exportFonts;
  }

  public final void setExportFonts(int value)
  {
    exportFonts = value;
  }

  public final int getExportCss()
  {
    return exportCss;
  }

  public final void setExportCss(int value)
  {
    exportCss = value;
  }

  public final int getExportImages()
  {
    return exportImages;
  }

  public final void setExportImages(int value)
  {
    exportImages = value;
  }

  public final int getFontFaceTypes()
  {
    return fontFaceTypes;
  }

  public final void setFontFaceTypes(int value)
  {
    fontFaceTypes = value;
  }

  public final boolean getDocumentPerPageGeneration()
  {
    return documentPerPageGeneration;
  }

  public final void setDocumentPerPageGeneration(boolean value)
  {
    documentPerPageGeneration = value;
  }

  public final boolean getCssPerPageGeneration()
  {
    return cssPerPageGeneration;
  }

  public final void setCssPerPageGeneration(boolean value)
  {
    cssPerPageGeneration = value;
  }

  public final ICssSavingCallback getCssSavingCallback()
  {
    return cssSavingCallback;
  }

  public final void setCssSavingCallback(ICssSavingCallback value)
  {
    cssSavingCallback = value;
  }

  public final IFontSavingCallback getFontSavingCallback()
  {
    return fontSavingCallback;
  }

  public final void setFontSavingCallback(IFontSavingCallback value)
  {
    fontSavingCallback = value;
  }

  public final IImageSavingCallback getImageSavingCallback()
  {
    return imageSavingCallback;
  }

  public final void setImageSavingCallback(IImageSavingCallback value)
  {
    imageSavingCallback = value;
  }

  public final IPageSavingCallback getPageSavingCallback()
  {
    return pageSavingCallback;
  }

  public final void setPageSavingCallback(IPageSavingCallback value)
  {
    pageSavingCallback = value;
  }

  final HtmlExportOptions toHtml5BuilderOptions(Document document)
  {
    // Each call builds a new handler that takes all four callbacks as they are, including any left
    // null. HtmlExportOptions receives the saver views of this handler, not the callbacks
    // themselves.
    ResourceSavingHandler savingHandler = new ResourceSavingHandler(document, getCssSavingCallback(), getFontSavingCallback(), getImageSavingCallback(), getPageSavingCallback());

    HtmlExportOptions options = new HtmlExportOptions();
    // The int and boolean settings are copied at call time, so later setter calls on this object
    // do not change the returned options. Page count and page index are not copied into it.
    options.setExportCss(getExportCss());
    options.setExportFonts(getExportFonts());
    options.setExportImages(getExportImages());
    options.setFontFaceTypes(getFontFaceTypes());
    options.setCssSaver(savingHandler.asCssSaver());
    options.setFontSaver(savingHandler.asFontSaver());
    options.setImageSaver(savingHandler.asImageSaver());
    options.setPageSaver(savingHandler.asPageSaver());
    options.setDocumentPerPageGeneration(getDocumentPerPageGeneration());
    options.setCssPerPageGeneration(getCssPerPageGeneration());
    return options;
  }
}
