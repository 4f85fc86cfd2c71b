package com.aspose.note;

import com.aspose.note.internal.layout.PaperFormat;

/** Provides common options for pdf save operation. */
public final class PdfSaveOptions extends SaveOptions
{
    /** Document raster compression type. */
    private int imageCompression;

    /** Quality of jpeg-compressed raster objects in document. */
    private int jpegQuality;

    /** Provides an access to algorithm that splits a page into parts. It ensures that the line would not be broken when saving to paged format. */
    private PageSplittingAlgorithm pageSplittingAlgorithm;

    private PageSetup pageSettings;

    public PdfSaveOptions()
    {
        setSaveFormat(6);
        setPageCount(Integer.MAX_VALUE);

        setPageSettings(StyleSelector.selectStyle(PaperFormat.getDefault()));
        setPageSplittingAlgorithm(new KeepSolidObjectsAlgorithm(getPageSettings().getPageSize().getHeight()));

        setJpegQuality(90);
        setImageCompression(PdfImageCompression.Auto);
    }

    /** Defines page count that should be converted. Calculated pages start from zero page. */
    public int getPageCount()
    {
        return getInternalPageCount();
    }

    public void setPageCount(int value)
    {
        setInternalPageCount(value);
    }

    /**
     Gets image compression type.
    */
    public final int getImageCompression()
    {
        return imageCompression;
    }

    /**
     Sets image compression type.
    */
    public final void setImageCompression(int value)
    {
        imageCompression = value;
    }

    /**
     Gets image compression quality.
    */
    public final int getJpegQuality()
    {
        return jpegQuality;
    }

    /**
     Sets image compression quality.
    */
    public final void setJpegQuality(int value)
    {
        jpegQuality = value;
    }

    /** Defines page number from which converting should be started. Calculated pages start from zero page. */
    public int getPageIndex()
    {
        return getInternalPageIndex();
    }

    public void setPageIndex(int value)
    {
        setInternalPageIndex(value);
    }

    /**
     Provides an access to algorithm that splits a page into parts. It ensures that the line would not be broken when saving to paged format.
    */
    public PageSplittingAlgorithm getPageSplittingAlgorithm()
    {
        return pageSplittingAlgorithm;
    }

    /**
     Provides an access to algorithm that splits a page into parts. It ensures that the line would not be broken when saving to paged format.
    */
    public void setPageSplittingAlgorithm(PageSplittingAlgorithm value)
    {
        pageSplittingAlgorithm = value;
    }

    PageSetup getPageSettings()
    {
        return pageSettings;
    }

    void setPageSettings(PageSetup value)
    {
        pageSettings = value;
    }

}
