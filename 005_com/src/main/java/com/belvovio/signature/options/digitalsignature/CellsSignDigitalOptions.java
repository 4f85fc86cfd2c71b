package com.belvovio.signature.options.digitalsignature;

import com.belvovio.signature.domain.Padding;
import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.internal.core.api.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.core.api.ms.convert.io.DataStream;
import com.belvovio.signature.utils.common.Public;

import java.io.InputStream;

/**
 * Sign and verification options for Microsoft Excel document format
 */
public class CellsSignDigitalOptions extends SignDigitalOptions {
    /**
     * applyDefaults does not set the measure types, left or top, so they start at 0.
     */
    private int locationMeasureType;

    @Override
    public int getLocationMeasureType() {
        return locationMeasureType;
    }

    @Override
    public void setLocationMeasureType(int measureType) {
        this.locationMeasureType = measureType;
    }

    private int sizeMeasureType;

    @Override
    public int getSizeMeasureType() {
        return sizeMeasureType;
    }

    @Override
    public void setSizeMeasureType(int measureType) {
        this.sizeMeasureType = measureType;
    }

    private int marginMeasureType;

    /**
     * Gets value of the measure unit at document margins
     *
     * @return value of the measure unit at document margins
     */
    @Override
    public int getMarginMeasureType() {
        return marginMeasureType;
    }

    @Override
    public void setMarginMeasureType(int measureType) {
        this.marginMeasureType = measureType;
    }

    private int left;

    @Override
    public int getLeft() {
        return left;
    }

    @Override
    public void setLeft(int value) {
        left = value;
    }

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
     * Set to a new Padding by applyDefaults, so it is non-null after construction unless set to
     * null later.
     */
    private Padding margin;

    /**
     * Gets the margin around an image to be added
     *
     * @return an instance of {@link Padding}.
     */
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
     * A primitive int here, so it can never be null, unlike the search options. The sheet number
     * is the same field.
     */
    private int documentPageNumber;

    /**
     * Gets or sets the Sheet number where signature should be inserted to
     *
     * @return an instance of {@code int}.
     */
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
     * Sheet number and document page number read and write the same field, so setting one changes
     * the other.
     */
    @Public
    public int getSheetNumber() {
        return getDocumentPageNumber();
    }

    @Public
    public void setSheetNumber(int value) {
        setDocumentPageNumber(value);
    }

    /**
     * Row and column start at 0 through applyDefaults.
     */
    private int rowNumber;

    /**
     * Gets or sets the row number to insert signature into
     *
     * @return an instance of {@code int}.
     */
    @Public
    public int getRowNumber() {
        return rowNumber;
    }

    @Public
    public void setRowNumber(int value) {
        rowNumber = value;
    }

    private int columnNumber;

    /**
     * Gets or sets the column number to insert signature into
     *
     * @return an instance of {@code int}.
     */
    @Public
    public int getColumnNumber() {
        return columnNumber;
    }

    @Public
    public void setColumnNumber(int value) {
        columnNumber = value;
    }

    /**
     * Initializes a new instance of the {@link CellsSignDigitalOptions} class.
     */
    @Public
    public CellsSignDigitalOptions() {
        // The implicit super() creates the certificate holder first, then the Excel defaults are
        // applied.
        this.applyDefaults();
    }

    /***
     * Initializes a new instance of the {@link CellsSignDigitalOptions} class.
     * @param certificateGuid The certificate GUID or file path.
     */
    @Public
    public CellsSignDigitalOptions(String certificateGuid) {
        super(certificateGuid);
        this.applyDefaults();
    }

    /***
     * Initializes a new instance of the {@link CellsSignDigitalOptions} class.
     * @param certificateStream The certificate data stream.
     */
    @Public
    public CellsSignDigitalOptions(InputStream certificateStream) {
        // The stream is wrapped as a DataStream and sent to the package-private constructor.
        this(DataStream.fromStream(certificateStream));
    }

    /**
     * Package-private form for callers that already hold a DataStream.
     */
    CellsSignDigitalOptions(DataStream certificate){
        super(certificate);
        applyDefaults();
    }

    /***
     * Initializes a new instance of the {@link CellsSignDigitalOptions} class. Sign document with image.
     * @param certificateGuid The certificate GUID.
     * @param imageGuid The image GUID or file path.
     */
    @Public
    public CellsSignDigitalOptions(String certificateGuid, String imageGuid) {
        super(certificateGuid);
        // The image guid is set before applyDefaults; the defaults do not touch image fields.
        this.setImageGuid(imageGuid);
        this.applyDefaults();
    }

    /***
     * Initializes a new instance of the {@link CellsSignDigitalOptions} class. Sign document with image.
     * @param certificateGuid The certificate GUID.
     * @param imageStream The image data stream.
     */
    @Public
    public CellsSignDigitalOptions(String certificateGuid, InputStream imageStream) {
        // The image stream is wrapped and sent to the package-private constructor.
        this(certificateGuid, DataStream.fromStream(imageStream));
    }

    CellsSignDigitalOptions(String certificateGuid, DataStream image)
    {
        super(certificateGuid);
        // The image bytes are applied after super has stored the certificate, and before the
        // defaults.
        this.applyImageBytes(image);
        this.applyDefaults();
    }

    /***
     * Initializes a new instance of the {@link CellsSignDigitalOptions} class. Sign document with image.
     * @param certificateStream The certificate data stream.
     * @param imageGuid The image GUID or file path.
     */
    @Public
    public CellsSignDigitalOptions(InputStream certificateStream, String imageGuid) {
        // The certificate stream is wrapped and sent to the package-private constructor.
        this(DataStream.fromStream(certificateStream), imageGuid);
    }

    CellsSignDigitalOptions(DataStream certificate, String imageGuid)
    {
        super(certificate);
        this.setImageGuid(imageGuid);
        this.applyDefaults();
    }

    /***
     * Initializes a new instance of the {@link CellsSignDigitalOptions} class. Sign document with image.
     * @param certificateStream The certificate data stream.
     * @param imageStream The image data stream.
     */
    @Public
    public CellsSignDigitalOptions(InputStream certificateStream, InputStream imageStream) {
        // Both streams are wrapped so one package-private constructor handles them.
        this(DataStream.fromStream(certificateStream), DataStream.fromStream(imageStream));
    }

    CellsSignDigitalOptions(DataStream certificate, DataStream image)
    {
        super(certificate);
        this.applyImageBytes(image);
        this.applyDefaults();
    }

    /**
     * Return all pages that has to be processed
     *
     * @param pageCount Worksheets pages count.
     * @return Returns array of pages to process.
     */
    @Override
    public ArrayList2<Integer> getPagePositions(int pageCount) {
        // Uses the sheet number as the page. The all-pages flag and pages setup are also passed to
        // the selector.
        return PageSelector.selectPages(getSignAllPages(), getPagesSetup(),
                getDocumentPageNumber(), pageCount);
    }

    /**
     * Runs last in every constructor, so it overrides any sheet, row, column or margin value set
     * earlier in construction.
     */
    private void applyDefaults() {
        this.setSheetNumber(1);
        this.setColumnNumber(0);
        this.setRowNumber(0);
        // A new Padding per instance, so instances never share a margin object.
        this.setMargin(new Padding());
    }
}
