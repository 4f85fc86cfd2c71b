/*
 * Base options for signing with a QR code. To SignTextOptions they add an encode type, colors, a
 * border, opacity, inner margins, a text alignment, a data object and a logo that is created when
 * first needed. The constructors call applyDefaults after the superclass has run. validate
 * requires either text or data, and an encode type. getOrCreateExtraOptions builds the border
 * settings only once. createRenderer2 copies these settings into a QRCodeRenderer and its a_2
 * builder, using getCodeText so that a data object takes the place of the text.
 */
package com.belvovio.signature.options.qrcodesignature;

import com.belvovio.signature.domain.BorderSettings;
import com.belvovio.signature.domain.Padding;
import com.belvovio.signature.domain.drawing.BackgroundFillApplier;
import com.belvovio.signature.domain.drawing.BarcodeSignatureRenderer;
import com.belvovio.signature.domain.drawing.CodeTextLayout;
import com.belvovio.signature.domain.drawing.ImageHolder;
import com.belvovio.signature.domain.drawing.ImageSignature;
import com.belvovio.signature.domain.drawing.QRCodeRenderer;
import com.belvovio.signature.domain.drawing.TextValueFormatter;
import com.belvovio.signature.domain.extensions.Brush;
import com.belvovio.signature.domain.interfaces.IOpacity;
import com.belvovio.signature.domain.qrcodes.QRCodeType;
import com.belvovio.signature.domain.qrcodes.QRCodeTypes;
import com.belvovio.signature.domain.serialization.SerializationHelper;
import com.belvovio.signature.internal.barcode.a_2;
import com.belvovio.signature.internal.barcode.l;
import com.belvovio.signature.internal.c.a.ms.convert.am;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.a.drawing.e;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.appearances.ImageAppearance;
import com.belvovio.signature.options.textsignature.SignTextOptions;
import com.belvovio.signature.utils.common.Public;

import java.awt.Color;
import java.io.InputStream;

/**
 * Base class for signing document with QR Code.
 */
public abstract class QRCodeSignOptions extends SignTextOptions implements IOpacity {
    /**
     * This may become null through setEncodeType(null); validate rejects that state, and
     * createRenderer2 dereferences it.
     */
    private QRCodeType encodeType;

    /**
     * These initial values are replaced by applyDefaults during construction. Only the e form of
     * each color is stored, and the Color accessors convert on every call.
     */
    private e foreColor = new e();
    private e borderColor = new e();
    private e backgroundColor = new e();
    private Brush backgroundBrushStyle;

    private boolean borderVisible;
    private int borderDashStyle;
    private double borderWeight;
    private double opacity;
    private Padding innerMargins;
    private int codeTextAlignment;
    /**
     * When this is non-null, data replaces the text as the encoded content (see getCodeText).
     */
    private Object data;
    /**
     * This is created on first use by ensureLogo and stays null if no logo accessor was ever
     * called.
     */
    private ImageHolder logo;

    /**
     * Initializes a new instance of the QRCodeSignOptions class.
     */
    @Public
    public QRCodeSignOptions() {
        applyDefaults();
    }

    /**
     * Initializes a new instance of the QRCodeSignOptions class.
     *
     * @param text QR Code text
     */
    @Public
    public QRCodeSignOptions(String text) {
        super(text);
        applyDefaults();
    }

    /**
     * Gets QR Code type.
     */
    @Public
    public QRCodeType getEncodeType() {
        return encodeType;
    }

    /**
     * Sets QR Code type.
     */
    @Public
    public void setEncodeType(QRCodeType value) {
        encodeType = value;
    }

    /**
     * Gets the color of the text.
     */
    @Override
    @Public
    public Color getForeColor() {
        // The Color is built from the stored e through e.l. setForeColor stores the e.r form of
        // its argument, while setForeColorValue stores an e unchanged.
        return e.l(getForeColorValue());
    }

    @Override
    public e getForeColorValue() {
        return foreColor;
    }

    @Override
    @Public
    public void setForeColor(Color value) {
        setForeColorValue(e.r(value));
    }

    /**
     * applyDefaults uses this to store DEFAULT_FORE_COLOR directly, without going through e.r.
     */
    void setForeColorValue(e value) {
        foreColor = value;
    }

    @Override
    @Public
    public Color getBorderColor() {
        return e.l(getBorderColorValue());
    }

    @Override
    public e getBorderColorValue() {
        return borderColor;
    }

    @Override
    @Public
    public void setBorderColor(Color value) {
        setBorderColorValue(e.r(value));
    }

    void setBorderColorValue(e value) {
        borderColor = value;
    }

    /**
     * Gets background color of the QR Code.
     */
    @Override
    @Public
    public Color getBackgroundColor() {
        return e.l(getBackgroundColorValue());
    }

    @Override
    public e getBackgroundColorValue() {
        return backgroundColor;
    }

    /**
     * Sets background color of the QR Code.
     */
    @Override
    @Public
    public void setBackgroundColor(Color value) {
        setBackgroundColorValue(e.r(value));
    }

    void setBackgroundColorValue(e value) {
        backgroundColor = value;
    }

    /**
     * Gets brush style to fill the QR Code background.
     */
    @Override
    @Public
    public Brush getBackgroundBrushStyle() {
        return backgroundBrushStyle;
    }

    /**
     * Sets brush style to fill the QR Code background.
     */
    @Override
    @Public
    public void setBackgroundBrushStyle(Brush value) {
        backgroundBrushStyle = value;
    }

    /**
     * Gets a value indicating whether border is visible.
     */
    @Public
    public boolean getBorderVisiblity() {
        return borderVisible;
    }

    /**
     * Sets a value indicating whether border is visible.
     */
    @Public
    public void setBorderVisiblity(boolean value) {
        borderVisible = value;
    }

    /**
     * Gets style of lines making a dashed border.
     */
    @Public
    public int getBorderDashStyle() {
        return borderDashStyle;
    }

    /**
     * Sets style of lines making a dashed border.
     */
    @Public
    public void setBorderDashStyle(int value) {
        borderDashStyle = value;
    }

    /**
     * Gets width of the dashed border.
     */
    @Public
    public double getBorderWeight() {
        return borderWeight;
    }

    /**
     * Sets width of the dashed border.
     */
    @Public
    public void setBorderWeight(double value) {
        borderWeight = value;
    }

    /**
     * Gets opacity of the QR Code.
     */
    @Override
    @Public
    public double getOpacity() {
        return opacity;
    }

    /**
     * Sets opacity of the QR Code.
     */
    @Override
    @Public
    public void setOpacity(double value) {
        opacity = value;
    }

    /**
     * Gets inner margins.
     */
    @Public
    public Padding getInnerMargins() {
        return innerMargins;
    }

    /**
     * Sets inner margins.
     */
    @Public
    public void setInnerMargins(Padding value) {
        innerMargins = value;
    }

    /**
     * Gets code text alignment.
     */
    @Public
    public int getCodeTextAlignment() {
        return codeTextAlignment;
    }

    /**
     * Sets code text alignment.
     */
    @Public
    public void setCodeTextAlignment(int value) {
        codeTextAlignment = value;
    }

    @Public
    public String getLogoGuid() {
        // ensureLogo creates an empty ImageHolder if none exists, so even reading the guid leaves
        // a logo object behind, and createRenderer2 then passes that object on to the renderer.
        return ensureLogo().getGuid();
    }

    @Public
    public void setLogoGuid(String value) {
        ensureLogo().setGuid(value);
    }

    /**
     * Gets stream containing logo image.
     */
    @Public
    public InputStream getLogoStream() {
        // This asks the holder for its image bytes through getLogoData and passes the result to
        // q.j.
        return q.j(getLogoData());
    }

    q getLogoData() {
        return ensureLogo().loadImageBytes();
    }

    /**
     * Sets stream containing logo image.
     */
    @Public
    public void setLogoStream(InputStream value) {
        // The stream goes through q.Y before the result is stored on the holder.
        setLogoStreamData(q.Y(value));
    }

    void setLogoStreamData(q value) {
        ensureLogo().setImageBytes(value);
    }

    /**
     * Gets object class to set bar code value from.
     */
    @Public
    public Object getData() {
        return data;
    }

    /**
     * Sets object class to set bar code value from.
     */
    @Public
    public void setData(Object value) {
        data = value;
    }

    @Override
    protected ImageSignature createRendererFactory() {
        return new BarcodeSignatureRenderer();
    }

    @Override
    public void validate() {
        // Text and data are alternatives: when ay.isNullOrEmpty holds for the text, the check
        // still passes as long as data is set, which matches getCodeText preferring data.
        if (ay.isNullOrEmpty(getText()) && (getData() == null)) {
            throwError("BELVOVIO.SIGNATURE.QRCODE.VALIDATION.TEXTDATAISMISSING");
        }

        if (getEncodeType() == null) {
            throwError("BELVOVIO.SIGNATURE.QRCODE.VALIDATION.NOENCODETYPE");
        }

        // After both checks, the encode type applies its own rules to this whole options object,
        // so type-specific limits are enforced by QRCodeType and not here.
        getEncodeType().validate(this);
    }

    @Override
    public BorderSettings getOrCreateExtraOptions() {
        // The settings are built only once, so later changes to border visibility, color, dash
        // style or weight do not reach a BorderSettings that already exists.
        if (getExtraOptions() == null) {
            setExtraOptions(new BorderSettings());

            // When the border is hidden, the new settings keep whatever BorderSettings holds by
            // default.
            if (getBorderVisiblity()) {
                // An ImageAppearance supplies the border itself; in every other case, including a
                // null appearance, the border fields of this object are copied.
                if ((getAppearance() != null) && c.is(getAppearance(), ImageAppearance.class)) {
                    ImageSignature.applyBorder(c.as(getAppearance(), ImageAppearance.class), getExtraOptions());
                } else {
                    getExtraOptions().setBorderColor(getBorderColorValue());
                    getExtraOptions().setDashPattern(TextValueFormatter.getDashPattern(getBorderDashStyle()));
                    getExtraOptions().setBorderWeight(c.castToInt32(getBorderWeight(), 14));
                }
            }
        }

        return getExtraOptions();
    }

    void applyDefaults() {
        // This runs after the superclass constructor, so these values replace any that it set. The
        // inner margins start null and are passed as null to CodeTextLayout.applyInnerMargins
        // unless they are set later.
        setEncodeType(QRCodeTypes.QR);
        setOpacity(1.0);
        setInnerMargins(null);
        setCodeTextAlignment(0);
        setBackgroundColorValue(DEFAULT_BACKGROUND_COLOR);
        setBorderColorValue(e.fjz());
        setForeColorValue(DEFAULT_FORE_COLOR);
    }

    ImageHolder getLogo() {
        return logo;
    }

    void setLogo(ImageHolder value) {
        logo = value;
    }

    ImageHolder ensureLogo() {
        // Creating the holder on demand means the guid and stream accessors never work on a null
        // holder.
        if (getLogo() == null) {
            setLogo(new ImageHolder());
        }

        return getLogo();
    }



    /**
     * Creates bar code renderer.
     */
    public QRCodeRenderer createRenderer2() {
        // Each call builds a new renderer with a new a_2 builder, so one call's configuration does
        // not carry into renderers returned by other calls.
        QRCodeRenderer qrCodeRenderer = new QRCodeRenderer();
        qrCodeRenderer.setBorderVisiblity(getBorderVisiblity());
        qrCodeRenderer.setBorderWeight(getBorderWeight());

        // The builder must be set before the getBarCodeBuilder calls below, because all of them
        // configure this same instance.
        qrCodeRenderer.setBarCodeBuilder(new a_2());
        // getEncodeType must be non-null here, and validate is the method that checks this.
        qrCodeRenderer.getBarCodeBuilder().a(getEncodeType().getEncodingType());
        // getCodeText is used instead of getText, so when a data object is present it is encoded
        // in place of the text.
        qrCodeRenderer.getBarCodeBuilder().setCodeText(getCodeText());
        qrCodeRenderer.getBarCodeBuilder().setForeColor(getForeColor());
        qrCodeRenderer.getBarCodeBuilder().setCodeLocation(CodeTextLayout.toCodeLocation(getCodeTextAlignment()));
        qrCodeRenderer.getBarCodeBuilder().a(new l(288.0F, 288.0F, 0));

        // The background is taken from this object after the encoding, text, fore color, text
        // location and size have been set on the builder.
        BackgroundFillApplier.applyQrCodeBackground(qrCodeRenderer.getBarCodeBuilder(), this);

        CodeTextLayout.applyInnerMargins(getInnerMargins(), qrCodeRenderer.getBarCodeBuilder());

        // The raw field is used here, so the logo is null unless a logo accessor or setLogo
        // created one.
        qrCodeRenderer.setLogo(getLogo());

        return qrCodeRenderer;
    }

    String getCodeText() {
        // Example: text "Hello" with null data gives "Hello". With any non-null data the text is
        // ignored and the serialized data is returned instead.
        String codeText = getText();
        if (getData() != null) {
            codeText = SerializationHelper.serialize(getData());
        }
        return codeText;
    }

    @Public
    @Override
    public String toString() {
        // Example: text "abc", left 10, top 20, width 100, height 50, page 1 and signAllPages
        // false produce "Text=abc.Area=(10,20,100,50).Page=1(false)." followed by the two
        // alignments.
        String result = ay.format(
                "{0}:Text={1}.Area=({2},{3},{4},{5}).Page={6}({7}).Alignment = {8}/{9}.",
                am.dL(this),
                getText(), c.boxing(getLeft()), c.boxing(getTop()), c.boxing(getWidth()), c.boxing(getHeight()),
                c.boxing(getDocumentPageNumber()),
                c.boxing(getSignAllPages()),
                c.boxing(getHorizontalAlignment()), c.boxing(getVerticalAlignment()));

        // getMargin must be non-null here. The margin text is appended only when isSet reports
        // that the margin is set.
        if (getMargin().isSet()) {
            result = ay.plusEqOperator(result, ay.format("M:{0}", getMargin()));
        }
        return result;

    }
}
