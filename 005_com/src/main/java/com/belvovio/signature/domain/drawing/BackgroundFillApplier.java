/*
 * Copies the background chosen in sign options onto the objects of several document engines: a
 * spreadsheet fill, a presentation text fill, a word-processing stamp, a PDF colour, and a barcode
 * or QR builder. Every apply method uses the same order of precedence. A non-null background brush
 * style decides alone; when it is null, a non-null sign appearance is tried by type; when both are
 * null, the plain background colour is used. A local configured flag lets only the first matching
 * branch act, and all methods are static with no shared state. Three converters map shape type
 * values between enums by matching constant names, and return a fixed default when no match is
 * found.
 */
package com.belvovio.signature.domain.drawing;

import com.aspose.pdf.H;
import com.belvovio.signature.pdf.signing.PdfSignHelper;
import com.belvovio.signature.domain.enums.CellsTextShapeType;
import com.belvovio.signature.domain.enums.SlidesTextShapeType;
import com.belvovio.signature.domain.enums.WordsTextShapeType;
import com.belvovio.signature.domain.extensions.LinearGradientBrush;
import com.belvovio.signature.domain.extensions.RadialGradientBrush;
import com.belvovio.signature.domain.extensions.SolidBrush;
import com.belvovio.signature.domain.extensions.TextureBrush;
import com.belvovio.signature.internal.barcode.a_2;
import com.belvovio.signature.internal.biff.records.R;
import com.belvovio.signature.internal.biff.records.bc;
import com.belvovio.signature.internal.c.a.ms.convert.E;
import com.belvovio.signature.internal.c.a.ms.convert.F;
import com.belvovio.signature.internal.c.a.ms.a.drawing.A;
import com.belvovio.signature.internal.c.a.ms.a.drawing.e;
import com.belvovio.signature.internal.c.a.ms.a.drawing.j;
import com.belvovio.signature.internal.c.a.ms.a.drawing.w;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.k;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.internal.chart.layout.eQ;
import com.belvovio.signature.internal.chart.layout.gU;
import com.belvovio.signature.internal.chart.layout.kX;
import com.belvovio.signature.internal.chart.layout.lE;
import com.belvovio.signature.internal.fields.cm;
import com.belvovio.signature.internal.fields.eA;
import com.belvovio.signature.options.barcodesignature.BarcodeSignOptions;
import com.belvovio.signature.options.qrcodesignature.QRCodeSignOptions;
import com.belvovio.signature.options.textsignature.CellsSignTextOptions;
import com.belvovio.signature.options.textsignature.PdfSignTextOptions;
import com.belvovio.signature.options.textsignature.SignTextOptions;
import com.belvovio.signature.options.textsignature.SlidesSignTextOptions;
import com.belvovio.signature.options.textsignature.WordsSignTextOptions;

import java.awt.TexturePaint;

/**
 * Copies the background specified in sign options into
 * the third-party objects.<br/>
 * Contains specific methods for every supported signing engine.
 */
public class BackgroundFillApplier {

    /**
     * Converts WordsTextShapeType value to the Words shape type value.<br/>
     * Enum values are translated into similar ones using their names.<br/>
     * If value is not found, 1 is used.
     *
     * @param shapeType specified shape type.
     * @return value from the Words shape type enum.
     */
    public static int toWordsShapeValue(int shapeType) {
        // The default stays in place whenever any step below throws or yields an undefined value.
        int result = 1;
        try {
            // F.toString turns the number into a constant name of WordsTextShapeType, and E.parse
            // looks that name up in eA. The result therefore depends on shared constant names, not
            // on equal numeric values.
            int shapeId = (int) E.parse(c.ar(eA.class), F.toString(WordsTextShapeType.class, shapeType));
            // Parsing alone is not trusted; the number must also be a defined member of eA before
            // it replaces the default.
            if (E.isDefined(c.ar(eA.class), shapeId)) {
                result =shapeId;
            }
        } catch (RuntimeException ig) {
            //just catch all errors
        }
        return result;
    }

    /**
     * Converts SlidesTextShapeType value to the Slides shape type value.<br/>
     * Enum values are translated into similar ones using their names.<br/>
     * If value is not found, 5 is used.
     *
     * @param shapeType specified shape type.
     * @return value from the Slides shape type enum.
     */
    public static int toSlidesShapeValue(int shapeType) {
        // Same scheme as the Words converter, but the fallback is 5 and the lookup target is lE.
        int result = 5;
        try {
            // The parsed value is held as a long and narrowed to int only after it passes the
            // isDefined check.
            long shapeId = E.parse(c.ar(lE.class),
                    F.toString(SlidesTextShapeType.class, shapeType));
            if (E.isDefined(c.ar(lE.class), shapeId)) {
                result = (int) shapeId;
            }
        } catch (RuntimeException ig) {
            //just catch all errors
        }
        return result;
    }

    /**
     * Converts CellsTextShapeType value to the Cells shape type value.<br/>
     * Enum values are translated into similar ones using their names.<br/>
     * If value is not found, 1 is used.
     *
     * @param shapeType specified shape type.
     * @return value from the Cells shape type enum.
     */
    public static int toCellsShapeValue(int shapeType) {
        // Same scheme as the Words converter, with fallback 1.
        int result = 1;
        try {
            // The Cells target enum is written with its full package name because the simple name
            // k is already imported from the geometry package.
            int shapeId = (int) E.parse(c.ar(com.belvovio.signature.internal.c.a.c.k.class),
                    F.toString(CellsTextShapeType.class, shapeType));
            if (E.isDefined(c.ar(com.belvovio.signature.internal.c.a.c.k.class), shapeId)) {
                result =shapeId;
            }
        } catch (RuntimeException ig) {
            //just catch all errors
        }
        return result;
    }


    /**
     * Copies background options to fill rectangle.
     *
     * @param fill rectangle fill.
     * @param options background options.
     */
    public static void applyCellsBackground(bc fill, CellsSignTextOptions options) {
        // Setup defaults
        boolean configured = false;
        // The fill type is reset to 1 first. If no branch below matches, for example a gradient
        // with fewer than two colours, the fill keeps type 1.
        fill.setFillType(1);
        //if user supplied backgroundColor
        if (options.getBackgroundBrushStyle() == null) {
            if (options.getSignAppearance() == null) {
                // The colour is written only when it differs from the default; the default is
                // boxed so equals compares it as an object. configured is set either way, so a
                // default colour still ends this branch with type 1.
                if (!options.getBackgroundColorValue().equals(c.boxing(SignTextOptions.DEFAULT_BACKGROUND_COLOR))) {
                    fill.setFillType(2);

                    // When dqA returns null, the type becomes 2 but no colour is stored.
                    if (fill.dqA() != null) {
                        // The option colour goes in as an ARGB int converted by R.Au.
                        fill.dqA().b(R.Au(options.getBackgroundColorValue().toArgb()));
                    }
                }

                configured = true;
            }
            //if drawing appearance supplied
            if (!configured && options.getSignAppearance() instanceof w) {
                final w brush = (w) options.getSignAppearance();

                fill.setFillType(2);

                if (fill.dqA() != null){
                    fill.dqA().b(R.Au(brush.flm().toArgb()));
                }

                configured = true;
            }

            if (!configured && options.getSignAppearance() instanceof k) {
                final k brush = (k) options.getSignAppearance();

                // Two colours are required because exactly the first two fill the gradient. A
                // shorter array leaves configured false and lets the A check run.
                if (brush.fkg().length >= 2) {

                    fill.setFillType(3);

                    if (fill.dqy() != null){
                        // Only fkg()[0] and fkg()[1] are used; any further colours are ignored.
                        // The trailing 4, 1 are the same constants used by both gradient brush
                        // branches below.
                        fill.dqy().a(
                                R.Au(brush.fkg()[0].toArgb()),
                                R.Au(brush.fkg()[1].toArgb()),
                                4, 1);

                    }

                    configured = true;
                }
            }



            if (!configured && options.getSignAppearance() instanceof A) {
                final A brush = (A) options.getSignAppearance();

                // A zero-width or zero-height image is skipped, so the fill keeps type 1.
                if (brush.fka().getWidth() > 0 && brush.fka().getHeight() > 0) {

                    // The appearance image is converted with BaseGraphics.toImageData; this branch
                    // does not change the fill type.
                    fill.setImageData(BaseGraphics.toImageData(brush.fka()));

                    if (fill.dqy() != null){
                    }

                    configured = true;
                }
            }

        } else {
            // Once a brush style is set, the appearance and the plain colour are ignored
            // completely. Each instanceof check is also guarded by configured, so only one brush
            // branch can apply.
            if (!configured && options.getBackgroundBrushStyle() instanceof SolidBrush) {
                final SolidBrush brush = (SolidBrush) options.getBackgroundBrushStyle();

                fill.setFillType(2);

                if (fill.dqA() != null){
                    fill.dqA().b(R.Au(brush.getFill().toArgb()));
                }

                configured = true;
            }

            if (!configured && options.getBackgroundBrushStyle() instanceof LinearGradientBrush) {
                // Start and end fills become the two gradient colours, in that order.
                final LinearGradientBrush brush = (LinearGradientBrush) options.getBackgroundBrushStyle();

                fill.setFillType(3);

                if (fill.dqy() != null){

                    fill.dqy().a(
                        R.Au(brush.getStartFill().toArgb()),
                        R.Au(brush.getEndFill().toArgb()),
                        4, 1);

                }

                configured = true;
            }

            if (!configured && options.getBackgroundBrushStyle() instanceof RadialGradientBrush) {
                // Inner and outer fills map to the same two slots and the same constants as the
                // linear case, so both gradient kinds produce identical fill settings.
                final RadialGradientBrush brush = (RadialGradientBrush) options.getBackgroundBrushStyle();

                fill.setFillType(3);

                if (fill.dqy() != null){

                    fill.dqy().a(
                            R.Au(brush.getInnerFill().toArgb()),
                            R.Au(brush.getOuterFill().toArgb()),
                            4, 1);

                }

                configured = true;
            }

            if (!configured && options.getBackgroundBrushStyle() instanceof TextureBrush) {
                final TextureBrush brush = (TextureBrush) options.getBackgroundBrushStyle();

                // The texture bitmap is built from the signature config and may be null; null or
                // empty bitmaps leave the fill at type 1.
                final j texture = brush.createBitmap(options.getSignatureConfig());

                if (texture != null && texture.getWidth() > 0 && texture.getHeight() > 0) {

                    fill.setImageData(BaseGraphics.toImageData(texture));


                    if (fill.dqy() != null){
                    }

                    configured = true;
                }
            }
        }
    }

    /**
     * Copies background options to fill rectangle.
     *
     * @param presentationDoc presentation document that we will fill in.
     * @param textFill text fill format.
     * @param options background options.
     */
    public static void applySlidesBackground(final kX presentationDoc, final eQ textFill, final SlidesSignTextOptions options) {
        // Setup defaults
        boolean configured = false;
        // The text fill starts at type 0, which remains whenever no branch applies.
        textFill.setFillType((byte) 0);
        //if user supplied backgroundColor
        if (options.getBackgroundBrushStyle() == null) {
            if (options.getSignAppearance() == null) {
                // A default background colour leaves type 0 but still marks the fill configured,
                // so no later branch runs.
                if (!options.getBackgroundColorValue().equals(c.boxing(SignTextOptions.DEFAULT_BACKGROUND_COLOR))) {

                    textFill.setFillType((byte) 1);
                    // Transparency from the options is merged into the colour by
                    // GraphicsCanvas.applyTransparency before e.l converts it. Every Slides colour
                    // goes through this step; the Cells method has no such step.
                    textFill.fOI().setColor(e.l(GraphicsCanvas.applyTransparency(
                            options.getBackgroundColorValue(),
                            options.getBackgroundTransparency())));
                }

                configured = true;
            }
            //if drawing appearance supplied
            if (!configured && options.getSignAppearance() instanceof w) {
                final w brush = (w) options.getSignAppearance();

                textFill.setFillType((byte) 1);
                textFill.fOI().setColor(e.l(GraphicsCanvas.applyTransparency(
                        brush.flm(), options.getBackgroundTransparency())));

                configured = true;
            }

            // Two colours are needed because stops are placed at positions 0f and 1f only.
            if (!configured && options.getSignAppearance() instanceof k) {
                final k brush = (k) options.getSignAppearance();

                if (brush.fkg().length >= 2) {
                    textFill.setFillType((byte) 2);
                    // Gradient shape 0 and direction 4 are set before the stops are added, and the
                    // brush branches below repeat the same values.
                    textFill.fOJ().setGradientShape((byte) 0);
                    textFill.fOJ().setGradientDirection(4);
                    textFill.fOJ().fPB().a(0f,
                            e.l(GraphicsCanvas.applyTransparency(brush.fkg()[0], options.getBackgroundTransparency())));
                    textFill.fOJ().fPB().a(1f,
                            e.l(GraphicsCanvas.applyTransparency(brush.fkg()[1], options.getBackgroundTransparency())));

                    configured = true;
                }
            }

            // Last fallback for appearances: an appearance that yields a TexturePaint with a
            // non-empty image becomes a picture fill of type 4.
            if (!configured) {
                final TexturePaint brush = c.as(options.getSignAppearance(), TexturePaint.class);

                if (brush != null && brush.getImage().getWidth() > 0 && brush.getImage().getHeight() > 0) {
                    textFill.setFillType((byte) 4);

                    // The AWT image is registered with the presentation through fRM().L, and the
                    // returned gU is what the picture fill refers to. For this reason the
                    // presentation document must be passed in.
                    final gU imageData = presentationDoc.fRM().L(brush.getImage());

                    textFill.fOL().fJE().a(imageData);
                    // Picture fill mode 1 is set after the image is attached; the texture brush
                    // branch below sets the same mode.
                    textFill.fOL().setPictureFillMode(1);

                    configured = true;
                }
            }


        } else {
            if (!configured && options.getBackgroundBrushStyle() instanceof SolidBrush) {
                final SolidBrush brush = (SolidBrush) options.getBackgroundBrushStyle();

                textFill.setFillType((byte) 1);
                // The solid brush colour is handed over through getNativeObject after transparency
                // is applied, unlike the e.l conversion used elsewhere.
                textFill.fOI().setColor(GraphicsCanvas.applyTransparency(brush.getFill(), options.getBackgroundTransparency()).getNativeObject());

                configured = true;
            }

            if (!configured && options.getBackgroundBrushStyle() instanceof LinearGradientBrush) {
                final LinearGradientBrush brush = (LinearGradientBrush) options.getBackgroundBrushStyle();

                textFill.setFillType((byte) 2);
                textFill.fOJ().setGradientShape((byte) 0);
                textFill.fOJ().setGradientDirection(4);
                textFill.fOJ().fPB().a(0f,
                        e.l(GraphicsCanvas.applyTransparency(brush.getStartFill(), options.getBackgroundTransparency())));
                // With direction 4 and shape 0, the start colour sits at stop 0f and the end
                // colour at stop 1f.
                textFill.fOJ().fPB().a(1f,
                        e.l(GraphicsCanvas.applyTransparency(brush.getEndFill(), options.getBackgroundTransparency())));

                configured = true;
            }

            if (!configured && options.getBackgroundBrushStyle() instanceof RadialGradientBrush) {
                final RadialGradientBrush brush = (RadialGradientBrush) options.getBackgroundBrushStyle();

                textFill.setFillType((byte) 2);
                textFill.fOJ().setGradientShape((byte) 0);
                textFill.fOJ().setGradientDirection(4);
                // The inner fill takes stop 0f and the outer fill takes stop 1f, so a radial brush
                // gives the same gradient layout as a linear one here.
                textFill.fOJ().fPB().a(0f,
                        e.l(GraphicsCanvas.applyTransparency(brush.getInnerFill(), options.getBackgroundTransparency())));
                textFill.fOJ().fPB().a(1f,
                        e.l(GraphicsCanvas.applyTransparency(brush.getOuterFill(), options.getBackgroundTransparency())));

                configured = true;
            }

            if (!configured && options.getBackgroundBrushStyle() instanceof TextureBrush) {
                final TextureBrush brush = (TextureBrush) options.getBackgroundBrushStyle();

                // Unlike the appearance texture above, this path turns the bitmap into image data,
                // then registers it through fRM().eK.
                final j texture = brush.createBitmap(options.getSignatureConfig());

                if (texture != null && texture.getWidth() > 0 && texture.getHeight() > 0) {

                    textFill.setFillType((byte) 4);

                    final gU imageData = presentationDoc.fRM().eK(BaseGraphics.toImageData(texture));

                    textFill.fOL().fJE().a(imageData);
                    textFill.fOL().setPictureFillMode(1);

                    configured = true;
                }
            }
        }
    }

    /**
     * Copies background options to words fill.
     *
     * @param stamp background fill.
     * @param options background options.
     */
    public static void applyWordsBackground(cm stamp, WordsSignTextOptions options) {
        // Setup defaults
        boolean configured = false;
        // The stamp starts switched off. Each branch that sets a colour also switches it on, so
        // unmatched options leave it off.
        stamp.setOn(false);
        //if user supplied backgroundColor
        if (options.getBackgroundBrushStyle() == null) {
            if (options.getSignAppearance() == null) {
                // With a default colour the stamp stays off, yet configured is set.
                if (!options.getBackgroundColorValue().equals(c.boxing(SignTextOptions.DEFAULT_BACKGROUND_COLOR))) {

                    stamp.setColor(options.getBackgroundColor());
                    stamp.setOn(true);
                }

                configured = true;
            }
            //if drawing appearance supplied
            if (!configured && options.getSignAppearance() instanceof w) {
                final w brush = (w) options.getSignAppearance();

                // Word stamps take a single colour, so each appearance or brush is reduced to one
                // colour here.
                stamp.setColor(e.l(brush.flm()));
                stamp.setOn(true);

                configured = true;
            }

            if (!configured && options.getSignAppearance() instanceof k) {
                final k brush = (k) options.getSignAppearance();

                // A single colour is enough, because only the first entry of fkg is used.
                if (brush.fkg().length >= 1) {

                    // For example, a two-colour fkg array gives the stamp its first colour and
                    // drops the second.
                    stamp.setColor(e.l(brush.fkg()[0]));
                    stamp.setOn(true);

                    configured = true;
                }
            }
        } else {
            // No TextureBrush branch exists in this method, so a texture brush style leaves the
            // stamp off.
            if (!configured && options.getBackgroundBrushStyle() instanceof SolidBrush) {
                final SolidBrush brush = (SolidBrush) options.getBackgroundBrushStyle();

                stamp.setColor(brush.getFill().getNativeObject());
                stamp.setOn(true);

                configured = true;
            }

            if (!configured && options.getBackgroundBrushStyle() instanceof LinearGradientBrush) {
                final LinearGradientBrush brush = (LinearGradientBrush) options.getBackgroundBrushStyle();

                // Only the start fill of a linear gradient is kept.
                stamp.setColor(brush.getStartFill().getNativeObject());
                stamp.setOn(true);

                configured = true;
            }

            if (!configured && options.getBackgroundBrushStyle() instanceof RadialGradientBrush) {
                final RadialGradientBrush brush = (RadialGradientBrush) options.getBackgroundBrushStyle();

                // Only the inner fill of a radial gradient is kept.
                stamp.setColor(brush.getInnerFill().getNativeObject());
                stamp.setOn(true);

                configured = true;
            }
        }
    }

    /**
     * Resolves the PDF background color from background options.
     *
     * @param options background options.
     * @return color instance from generic API.
     */
    public static H getPdfBackgroundColor(PdfSignTextOptions options) {
        // e.fjz() is the fallback colour that gets returned when nothing matches, for example a
        // TextureBrush style or an empty fkg array.
        e aColor = e.fjz();
        boolean configured = false;
        //if user supplied backgroundColor
        if (options.getBackgroundBrushStyle() == null) {
            if (options.getSignAppearance() == null) {

                // Unlike the other engines, the PDF path copies the background colour even when it
                // equals the default.
                aColor = options.getBackgroundColorValue();

                configured = true;
            }
            //if drawing appearance supplied
            if (!configured && options.getSignAppearance() instanceof w) {
                final w brush = (w) options.getSignAppearance();

                aColor = brush.flm();

                configured = true;
            }

            if (!configured && options.getSignAppearance() instanceof k) {
                final k brush = (k) options.getSignAppearance();

                // Only the first colour is taken, so one entry is enough.
                if (brush.fkg().length >= 1) {

                    aColor = brush.fkg()[0];

                    configured = true;
                }
            }
        } else {
            if (!configured && options.getBackgroundBrushStyle() instanceof SolidBrush) {
                final SolidBrush brush = (SolidBrush) options.getBackgroundBrushStyle();

                // Each brush style is reduced to one colour here: solid fill, start fill, or inner
                // fill.
                aColor = brush.getFill();

                configured = true;
            }

            if (!configured && options.getBackgroundBrushStyle() instanceof LinearGradientBrush) {
                final LinearGradientBrush brush = (LinearGradientBrush) options.getBackgroundBrushStyle();

                aColor = brush.getStartFill();

                configured = true;
            }

            if (!configured && options.getBackgroundBrushStyle() instanceof RadialGradientBrush) {
                final RadialGradientBrush brush = (RadialGradientBrush) options.getBackgroundBrushStyle();

                aColor = brush.getInnerFill();

                configured = true;
            }
        }


        // The chosen colour is wrapped into the PDF library's colour type H by PdfSignHelper
        // before it is returned.
        return PdfSignHelper.wrapNativeObject(aColor);
    }


    /**
     * Copies background options to barcode builder
     *
     * @param builder barcode (1D) builder.
     * @param options background options that we will use.
     */
    public static void applyBarcodeBackground(a_2 builder, BarcodeSignOptions options) {
        // No default is written to the builder first, so when no branch matches, the builder keeps
        // whatever back colour it already had.
        boolean configured = false;
        //if user supplied backgroundColor
        if (options.getBackgroundBrushStyle() == null) {
            if (options.getSignAppearance() == null) {
                // The option colour is copied only when e.a(colour, default) holds. Otherwise
                // configured stays false, and the appearance checks run on a null appearance,
                // which match nothing.
                if (e.a(options.getBackgroundColorValue(), SignTextOptions.DEFAULT_BACKGROUND_COLOR)) {
                    // The colour value is converted with e.l before it reaches the builder.
                    builder.setBackColor(e.l(options.getBackgroundColorValue()));
                    configured = true;
                }
            }
            //if drawing appearance supplied
            if (!configured && options.getSignAppearance() instanceof w) {
                final w brush = (w) options.getSignAppearance();

                builder.setBackColor(e.l(brush.flm()));

                configured = true;
            }

            // Only the first fkg colour is used, so an array of length one is enough.
            if (!configured && options.getSignAppearance() instanceof k) {
                final k brush = (k) options.getSignAppearance();

                if (brush.fkg().length >= 1) {

                    builder.setBackColor(e.l(brush.fkg()[0]));

                    configured = true;
                }
            }
        } else {
            if (!configured && options.getBackgroundBrushStyle() instanceof SolidBrush) {
                final SolidBrush brush = (SolidBrush) options.getBackgroundBrushStyle();

                // Brush styles pass their colours through getColor, getStartColor and
                // getInnerColor instead of the fill accessors used by the other engines.
                builder.setBackColor(brush.getColor());

                configured = true;
            }

            if (!configured && options.getBackgroundBrushStyle() instanceof LinearGradientBrush) {
                final LinearGradientBrush brush = (LinearGradientBrush) options.getBackgroundBrushStyle();

                builder.setBackColor(brush.getStartColor());

                configured = true;
            }

            if (!configured && options.getBackgroundBrushStyle() instanceof RadialGradientBrush) {
                final RadialGradientBrush brush = (RadialGradientBrush) options.getBackgroundBrushStyle();

                builder.setBackColor(brush.getInnerColor());

                configured = true;
            }
        }
    }

    /**
     * Copies background options to QR code builder
     *
     * @param builder qr (2d) barcode builder.
     * @param options specified qr options.
     */
    public static void applyQrCodeBackground(a_2 builder, QRCodeSignOptions options) {
        // Same flow as the barcode method, applied to the same a_2 builder type.
        boolean configured = false;
        //if user supplied backgroundColor
        if (options.getBackgroundBrushStyle() == null) {
            if (options.getSignAppearance() == null) {
                // The same e.a condition as the barcode case controls whether the option colour is
                // copied.
                if (e.a(options.getBackgroundColorValue(), SignTextOptions.DEFAULT_BACKGROUND_COLOR)) {
                    // Here the result of getBackgroundColor goes straight to the builder, while
                    // the barcode path converts getBackgroundColorValue with e.l.
                    builder.setBackColor(options.getBackgroundColor());
                    configured = true;
                }
            }
            //if drawing appearance supplied
            if (!configured && options.getSignAppearance() instanceof w) {
                final w brush = (w) options.getSignAppearance();

                builder.setBackColor(e.l(brush.flm()));

                configured = true;
            }

            if (!configured && options.getSignAppearance() instanceof k) {
                final k brush = (k) options.getSignAppearance();

                if (brush.fkg().length >= 1) {

                    // The first appearance colour becomes the QR back colour, and any later
                    // colours are ignored.
                    builder.setBackColor(e.l(brush.fkg()[0]));

                    configured = true;
                }
            }
        } else {
            if (!configured && options.getBackgroundBrushStyle() instanceof SolidBrush) {
                final SolidBrush brush = (SolidBrush) options.getBackgroundBrushStyle();

                // Only one colour from each brush style reaches the builder, because the builder
                // receives a single back colour.
                builder.setBackColor(brush.getColor());

                configured = true;
            }

            if (!configured && options.getBackgroundBrushStyle() instanceof LinearGradientBrush) {
                final LinearGradientBrush brush = (LinearGradientBrush) options.getBackgroundBrushStyle();

                builder.setBackColor(brush.getStartColor());

                configured = true;
            }

            if (!configured && options.getBackgroundBrushStyle() instanceof RadialGradientBrush) {
                final RadialGradientBrush brush = (RadialGradientBrush) options.getBackgroundBrushStyle();

                // The inner colour represents the whole radial brush, just as the start colour
                // represents a linear brush.
                builder.setBackColor(brush.getInnerColor());

                configured = true;
            }
        }
    }
}
