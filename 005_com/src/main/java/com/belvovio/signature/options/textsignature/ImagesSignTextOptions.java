package com.belvovio.signature.options.textsignature;

import com.belvovio.signature.domain.BorderSettings;
import com.belvovio.signature.domain.drawing.ImageSignature;
import com.belvovio.signature.domain.drawing.PageSelector;
import com.belvovio.signature.domain.drawing.TextValueFormatter;
import com.belvovio.signature.domain.extensions.Brush;
import com.belvovio.signature.domain.interfaces.IOpacity;
import com.belvovio.signature.internal.compat.runtime.ms.core.collections.generic.ArrayList2;
import com.belvovio.signature.internal.compat.runtime.ms.lang.TypeConverter;
import com.belvovio.signature.options.PagesSetup;
import com.belvovio.signature.options.appearances.ImageAppearance;
import com.belvovio.signature.utils.common.Public;

/**
 * Text signature options for image documents. This class keeps its own page selection state and
 * border values, and stores opacity as background transparency.
 */
public class ImagesSignTextOptions extends SignTextOptions implements IOpacity {
    /**
     * This defaults to 0 in initialize, unlike the cells options, and it is read through the
     * images dash-style mapping.
     */
    private int borderDashStyle;

    /**
     * Gets  border dash style
     *
     * @return The border dash style
     **/
    @Public
    public int getBorderDashStyle() {
        return this.borderDashStyle;
    }

    /**
     * Sets border dash style
     *
     * @param borderDashStyle The border dash style
     **/
    @Public
    public void setBorderDashStyle(int borderDashStyle) {
        this.borderDashStyle = borderDashStyle;
    }

    private double borderTransparency;

    /**
     * Gets image border transparency
     *
     * @return The image border transparency
     **/
    @Public
    public double getBorderTransparency() {
        return this.borderTransparency;
    }

    /**
     * Sets image border transparency
     *
     * @param borderTransparency The image border transparency
     **/
    @Public
    public void setBorderTransparency(double borderTransparency) {
        this.borderTransparency = borderTransparency;
    }

    private double borderWeight;

    /**
     * Gets image border weight
     *
     * @return The border weight
     **/
    @Public
    public double getBorderWeight() {
        return this.borderWeight;
    }

    /**
     * Sets image border weight
     *
     * @param borderWeight The image border weight
     **/
    @Public
    public void setBorderWeight(double borderWeight) {
        this.borderWeight = borderWeight;
    }

    private double backgroundTransparency;

    /**
     * Gets background transparency
     *
     * @return The background transparency
     **/
    @Public
    public double getBackgroundTransparency() {
        return this.backgroundTransparency;
    }

    /**
     * Sets background transparency
     *
     * @param backgroundTransparency The background transparency
     **/
    @Public
    public void setBackgroundTransparency(double backgroundTransparency) {
        this.backgroundTransparency = backgroundTransparency;
    }

    private int signatureImplementation;

    /**
     * Gets signature implementation
     *
     * @return The signature implementation
     **/
    @Public
    public int getSignatureImplementation() {
        return this.signatureImplementation;
    }

    /**
     * Sets signature implementation
     *
     * @param signatureImplementation The signature implementation
     **/
    @Public
    public void setSignatureImplementation(int signatureImplementation) {
        this.signatureImplementation = signatureImplementation;
    }

    /**
     * Gets Opacity.
     * Get image opacity. The values from 0 (transparent) to 1(visible) are allowed.
     */
    @Override
    @Public
    public double getOpacity() {
        // Opacity is derived, not stored: a transparency of 0.3 gives an opacity of 0.7. Values
        // outside 0 to 1 are not rejected.
        return 1 - getBackgroundTransparency();
    }

    /**
     * Sets Opacity.
     * Sets image opacity. The values from 0 (transparent) to 1(visible) are allowed.
     *
     * @param value The Opacity
     **/
    @Override
    @Public
    public void setOpacity(double value) {
        // Only the transparency is stored. setOpacity(0.6) stores about 0.4, subject to double
        // rounding.
        setBackgroundTransparency(1 - value);
    }

    private int documentPageNumber;

    /**
     * Gets DocumentPageNumber
     *
     * @return The documentPageNumber
     **/
    @Override
    @Public
    public int getDocumentPageNumber() {
        return this.documentPageNumber;
    }

    /**
     * Sets DocumentPageNumber of Document's page no.
     *
     * @param documentPageNumber The DocumentPageNumber of Document's page that going to be signed
     **/
    @Override
    @Public
    public void setDocumentPageNumber(int documentPageNumber) {
        this.documentPageNumber = documentPageNumber;
    }

    private PagesSetup pagesSetup;

    /**
     * Pages to sign setup. Will be used if SignAllPages property is not set.
     *
     * @return The pagesSetup
     **/
    @Override
    @Public
    public PagesSetup getPagesSetup() {
        return this.pagesSetup;
    }

    /**
     * Sets Pages to sign setup. Will be used if SignAllPages property is not set.
     *
     * @param pagesSetup The pagesSetup
     **/
    @Override
    @Public
    public void setPagesSetup(PagesSetup pagesSetup) {
        this.pagesSetup = pagesSetup;
    }

    private boolean signAllPages;

    /**
     * Sign all pages of document.
     * Specify this property as true if you wish to sign all pages.
     *
     * @return The sign all pages.
     */
    @Override
    @Public
    public boolean getSignAllPages() {
        return this.signAllPages;
    }

    /**
     * Sign all pages of document.
     * Specify this property as true if you wish to sign all pages.
     *
     * @param signAllPages The SignAllPages
     */
    @Override
    @Public
    public void setSignAllPages(boolean signAllPages) {
        this.signAllPages = signAllPages;
    }

    private Brush backgroundBrush;

    /**
     * Gets or sets BackgroundBrushStyle
     *
     * @return The backgroundBrushStyle
     **/
    @Override
    @Public
    public Brush getBackgroundBrushStyle() {
        return this.backgroundBrush;
    }

    /**
     * Sets BackgroundBrushStyle
     *
     * @param backgroundBrush The BackgroundBrushStyle
     **/
    @Override
    @Public
    public void setBackgroundBrushStyle(Brush backgroundBrush) {
        this.backgroundBrush = backgroundBrush;
    }

    /**
     * Initializes a new instance of the ImagesSignTextOptions class
     */
    @Public
    public ImagesSignTextOptions() {
        initialize();
    }

    /**
     * Initializes a new instance of the ImagesSignTextOptions class
     *
     * @param text The text
     */
    @Public
    public ImagesSignTextOptions(String text) {
        super(text);
        // The text is passed to the base first. initialize does not touch the text, so the value
        // given here is kept.
        initialize();
    }

    /**
     * Initializes this instance and sets default parameters
     */
    void initialize() {
        // Sets the defaults: dash style 0, weight 1.0, zero border and background transparency
        // (full opacity), page 1, a non-null empty PagesSetup, and sign-all off.
        setBorderDashStyle(0);
        setBorderTransparency(0);
        setBorderWeight(1.0);
        setBackgroundTransparency(0);
        setSignatureImplementation(0);
        setDocumentPageNumber(1);
        setPagesSetup(new PagesSetup());
        setSignAllPages(false);
    }

    /**
     * Gets extra signature options.
     * Creates the border settings on first use; they are taken from an image appearance
     * if one is set, otherwise from the border properties of these options.
     */
    @Override
    public BorderSettings getOrCreateExtraOptions() {
        // Border settings are built once and then cached. Border properties or an appearance set
        // after the first call have no effect on the cached settings.
        if (getExtraOptions() == null) {
            setExtraOptions(new BorderSettings());
            // Unlike the cells options, there is no border-visibility check here, so the settings
            // are always filled from one of the two sources.
            if ((getAppearance() != null) && TypeConverter.is(getAppearance(), ImageAppearance.class)) {
                ImageSignature.applyBorder(TypeConverter.as(getAppearance(), ImageAppearance.class),
                        getExtraOptions());
            } else {
                getExtraOptions().setBorderColor(getBorderColorValue());
                // The dash style goes through the images-specific mapping, not the cells one.
                getExtraOptions().setDashPattern(
                        TextValueFormatter.fromImagesDashStyle(getBorderDashStyle()));
                // The weight is stored as an integer, so a fractional border weight loses its
                // fraction.
                getExtraOptions().setBorderWeight(
                        TypeConverter.castToInt32(getBorderWeight(), 14));
            }
        }
        return getExtraOptions();
    }

    /**
     * Gets page positions to sign.
     *
     * @param pageCount Total number of pages
     * @return Positions(indexes) of the pages to be signed.
     */
    @Override
    public ArrayList2<Integer> getPagePositions(int pageCount) {
        // Selection reads this class's own sign-all flag, pages setup and page number through the
        // overridden accessors.
        return PageSelector.selectPages(getSignAllPages(), getPagesSetup(), getDocumentPageNumber(), pageCount);
    }
}
