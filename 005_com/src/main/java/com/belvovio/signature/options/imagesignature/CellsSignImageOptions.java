package com.belvovio.signature.options.imagesignature;

import com.belvovio.signature.domain.Padding;
import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.internal.core.runtime.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.runtime.ms.convert.io.Cell;
import com.belvovio.signature.internal.core.runtime.ms.convert.io.GraphicsCanvas;
import com.belvovio.signature.internal.core.runtime.ms.types.TypeConverter;
import com.belvovio.signature.utils.common.Public;

import java.io.InputStream;

/**
 * Cells signature options class
 */
@SuppressWarnings({"WeakerAccess", "unused", "UnusedDeclaration"})
public class CellsSignImageOptions extends SignImageOptions {

    /// Location measure type
    private int locationMeasureType;

    /**
     * Image location measure type.
     */
    @Override
    public int getLocationMeasureType() {
        // These accessors override the base ones with fields of their own, so the base fields for
        // location, size, margin, left, top, stretch and page are never read for this class.
        return locationMeasureType;
    }

    @Override
    public void setLocationMeasureType(int value) {
        // These fields must stay without initializers: the base constructor already writes through
        // the overridden setters, and an initializer would overwrite those values once super()
        // returns.
        locationMeasureType = value;
    }


    /**
     * Image size measure type.
     */
    private int sizeMeasureType;

    @Override
    public int getSizeMeasureType() {
        return sizeMeasureType;
    }

    @Override
    public void setSizeMeasureType(int value) {
        sizeMeasureType = value;
    }


    /**
     * Image margin measure type. Includes only left and top margin.
     */
    private int marginMeasureType;

    @Override
    public int getMarginMeasureType() {
        return marginMeasureType;
    }

    @Override
    public void setMarginMeasureType(int value) {
        marginMeasureType = value;
    }


    /**
     * Rectangle left coordinate
     */
    private int left;

    @Override
    public int getLeft() {
        return left;
    }

    @Override
    public void setLeft(int value) {
        left = value;
    }


    /**
     * Rectangle top coordinate
     */
    private int top;

    @Override
    public int getTop() {
        return top;
    }

    @Override
    public void setTop(int value) {
        top = value;
    }

    /**
     * Gets and sets stretch degree for stamp
     */
    private int stretch;

    @Override
    public int getStretch() {
        return stretch;
    }

    @Override
    public void setStretch(int value) {
        stretch = value;
    }


    /**
     * Gets and sets extra top-left-right-bottom margin for image
     */
    private Padding margin;

    @Override
    @Public
    public Padding getMargin() {
        return margin;
    }

    @Override
    @Public
    public void setMargin(Padding value) {
        margin = value;
    }


    /**
     * Gets or sets the target document page on which the signature will be added.
     * By default the first page (1-based numbering) of the document is used.
     */
    private int documentPageNumber;

    @Override
    @Public
    public int getDocumentPageNumber() {
        return documentPageNumber;
    }

    @Override
    @Public
    public void setDocumentPageNumber(int value) {
        documentPageNumber = value;
    }

    /**
     * Get or sets the target sheet on which the signature are added.
     */
    @Public
    public int getSheetNumber() {
        // Sheet number and document page number are one value; setting either changes both.
        return getDocumentPageNumber();
    }

    @Public
    public void setSheetNumber(int value) {
        setDocumentPageNumber(value);
    }

    /**
     * Row number
     */
    private int rowNumber;

    @Public
    public int getRowNumber() {
        return rowNumber;
    }

    @Public
    public void setRowNumber(int value) {
        rowNumber = value;
    }

    /**
     * Column number
     */
    private int columnNumber;

    @Public
    public int getColumnNumber() {
        return columnNumber;
    }

    @Public
    public void setColumnNumber(int value) {
        columnNumber = value;
    }

    /**
     * Initializes a new instance of the {@link CellsSignImageOptions} class.
     */
    @Public
    public CellsSignImageOptions() {
        // Runs after the base constructor, so these values replace what the base set through the
        // overridden setters.
        applyDefaults();
    }

    /**
     * Initializes a new instance of the {@link CellsSignImageOptions} class.
     */
    @Public
    public CellsSignImageOptions(InputStream stream) {
        this(GraphicsCanvas.fromInputStream(stream));
    }

    /**
     * Initializes a new instance of the {@link CellsSignImageOptions} class.
     */
    CellsSignImageOptions(GraphicsCanvas data) {
        super(data);
        applyDefaults();
    }

    /**
     * Initializes a new instance of the {@link CellsSignImageOptions} class.
     */
    @Public
    public CellsSignImageOptions(String key) {
        super(key);
        applyDefaults();
    }

    /**
     * Determines the pages this signature should be applied to.
     */
    @Override
    public ArrayList2<Integer> getPagePositions(int documentPageCount) {
        // Same selection as the base class; getDocumentPageNumber resolves to the sheet number
        // kept here.
        return PageSelector.selectPages(
                getSignAllPages(),
                getPagesSetup(),
                getDocumentPageNumber(),
                documentPageCount);
    }

    private void applyDefaults() {
        // Sheet 1 is the first sheet, matching the 1-based page numbering.
        setSheetNumber(1);
        setColumnNumber(0);
        setRowNumber(0);
        // Replaces the Padding the base constructor already stored in this class's margin field.
        setMargin(new Padding());
    }

    /**
     * Converts this instance to string.
     */
    @Override
    @Public
    public String toString() {
        // Area lists column and row, and R/C lists row then column. With defaults it reads
        // Area=(0,0,100,100).R/C=(0/0), width and height coming from the base 100 by 100.
        return Strings.format("{0}:File={1}.Area=({2},{3},{4},{5}).R/C=({6}/{7}).Alignment = {8}/{9}.",
                ObjectHelper.getType(this),
                Cell.getFileName(getImageGuid()),
                TypeConverter.boxing(getColumnNumber()), TypeConverter.boxing(getRowNumber()),
                TypeConverter.boxing(getWidth()), TypeConverter.boxing(getHeight()),
                TypeConverter.boxing(getRowNumber()), TypeConverter.boxing(getColumnNumber()),
                TypeConverter.boxing(getHorizontalAlignment()), TypeConverter.boxing(getVerticalAlignment()));
    }
}
