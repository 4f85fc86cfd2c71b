package com.belvovio.signature.options.saveoptions;

import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.convert.am;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.a.drawing.e;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.PagesSetup;
import com.belvovio.signature.options.saveoptions.imagessaveoptions.ImagesSaveOptions;
import com.belvovio.signature.utils.common.Public;

/**
 * Export document to image format save options.
 */
public class ExportImageSaveOptions extends ImagesSaveOptions {

    /**
     * Number of page to render.
     */
    private Integer documentPageNumber;

    /**
     * Get the number of page to render.
     * @return The number of page to render.
     */
    @Public
    public Integer getDocumentPageNumber() {
        return documentPageNumber;
    }

    /**
     * Set the number of page to render.
     * @param documentPageNumber The number of page .
     */
    @Public
    public void setDocumentPageNumber(Integer documentPageNumber) {
        // null is accepted here and is later passed unchanged to PageSelector by selectPages.
        this.documentPageNumber = documentPageNumber;
    }

    /**
     * Flag indicating that all the pages in the document should be exported.
     */
    private boolean exportAllPages;

    /**
     * Get the flag that indicates that all the pages in the document should be exported.
     * @return ExportAllPages flag.
     */
    @Public
    public boolean getExportAllPages() {
        return exportAllPages;
    }

    /**
     * Set the flag that indicates that all the pages in the document should be exported.
     * @param exportAllPages ExportAllPages flag to set.
     */
    @Public
    public void setExportAllPages(boolean exportAllPages) {
        this.exportAllPages = exportAllPages;
    }

    /**
     * Pages set up.
     */
    private PagesSetup pagesSetup;

    /**
     * Get the pages set up.
     * @return Returns PagesSetup.
     */
    @Public
    public PagesSetup getPagesSetup() {
        return pagesSetup;
    }

    /**
     * Set the pages set up.
     * @param pagesSetup PagesSetup to set.
     */
    @Public
    public void setPagesSetup(PagesSetup pagesSetup) {
        this.pagesSetup = pagesSetup;
    }

    /**
     * Number of page columns.
     */
    private int pageColumns;

    /**
     * Gets a number of page columns.
     * @return Number of page columns.
     */
    @Public
    public int getPageColumns() {
        return pageColumns;
    }

    /**
     * Sets the number of page columns.
     * @param pageColumns PageColumns to set.
     */
    @Public
    public void setPageColumns(int pageColumns) {
        this.pageColumns = pageColumns;
    }

    /**
     * Border color.
     */
    private java.awt.Color borderColor;

    /**
     * Get the border color.
     * @return The border color.
     */
    @Public
    public java.awt.Color getBorderColor() {
        return borderColor;
    }

    /**
     * Set the border color.
     * @param borderColor The border color to set.
     */
    @Public
    public void setBorderColor(java.awt.Color borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * Border dash style.
     */
    private int borderDashStyle;

    /**
     * Get the border dash style.
     * @return Returns BorderDashStyle.
     */
    @Public
    public int getBorderDashStyle() {
        return borderDashStyle;
    }

    /**
     * Set the border dash style.
     * @param borderDashStyle BorderDashStyle to set.
     */
    @Public
    public void setBorderDashStyle(int borderDashStyle) {
        this.borderDashStyle = borderDashStyle;
    }

    /**
     * Border weight.
     */
    private int borderWeight;

    /**
     * Get the border weight.
     * @return Returns BorderWeight.
     */
    @Public
    public int getBorderWeight() {
        return borderWeight;
    }

    /**
     * Set the border weight.
     * @param borderWeight BorderWeight to set.
     */
    @Public
    public void setBorderWeight(int borderWeight) {
        this.borderWeight = borderWeight;
    }

    /**
     * Multipage flag to export TIFF document
     * from other supported document types.
     */
    private boolean tiffMultipage;

    /**
     * Get the multipage flag to export TIFF document.
     * @return Returns MultiPage flag.
     */
    @Public
    public boolean getTiffMultipage() {
        return tiffMultipage;
    }

    /**
     * Set the multipage flag to export TIFF document.
     * @param tiffMultipage MultiPage flag to set.
     */
    @Public
    public void setTiffMultipage(boolean tiffMultipage) {
        this.tiffMultipage = tiffMultipage;
    }

    /**
     * Initializes a new instance of the <see cref="ExportImageSaveOptions"/> class.
     */
    @Public
    public ExportImageSaveOptions() {
        // The no-argument constructor keeps the default file format 4 set by initialize.
        super();
        initialize();
    }

    /**
     * Initializes a new instance of the <see cref="ExportImageSaveOptions"/> class.
     * @param fileFormat Result file format.
     */
    @Public
    public ExportImageSaveOptions(int fileFormat) {
        super();
        initialize();
        // setFileFormat must follow initialize, or the default format 4 would overwrite the
        // argument.
        setFileFormat(fileFormat);
    }

    /**
     * These fields back the overridden password accessors, so a password set on this class is kept
     * here. Callers using the base getters see these values.
     */
    private String password;
    private boolean useOriginalPassword;

    @Override
    public String getPassword(){
        return password;
    }

    @Override
    public void setPassword(String password){
        this.password = password;
    }

    @Override
    public boolean getUseOriginalPassword(){
        return useOriginalPassword;
    }

    @Override
    public void setUseOriginalPassword(boolean useOriginalPassword){
        this.useOriginalPassword = useOriginalPassword;
    }

    /**
     * Options initialization implementation
     */
    void initialize() {
        // This goes through the overridden setter, so it writes the field declared in this class.
        setPassword(ay.Empty);
        setFileFormat(4);

        setPagesSetup(new PagesSetup());
        // With ExportAllPages false and an empty PagesSetup, page 1 is the page number passed to
        // PageSelector by default.
        setDocumentPageNumber(1);
        // The defaults are 0 columns, dash style 0 and border weight 0.
        setPageColumns(0);

        setBorderColor(e.fjz().getNativeObject());

        setBorderDashStyle(0);
        setBorderWeight(0);

    }

    /**
     * Select concrete pages according to user specified data or by default template.
     *
     * @param maxPage Maximum page number.
     */
    public n<Integer> selectPages(int maxPage)
    {
        // The stored flag and page number are passed directly. Unlike VerifyQRCodeOptions, there
        // is no fallback to all pages when the page number is null.
        return PageSelector.selectPages(getExportAllPages(), getPagesSetup(), getDocumentPageNumber(), maxPage);
    }

    @Override
    @Public
    public String toString(){
        // Only the type name and FileFormat are shown, so the output stays the same whatever the
        // page settings.
        return ay.format("{0}:Format={1}", am.dL(this), c.boxing(getFileFormat()));
    }
}
