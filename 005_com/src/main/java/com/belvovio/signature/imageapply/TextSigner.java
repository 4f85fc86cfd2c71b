/*
 * Draws a signature's text onto a raster image, either on the whole image or on the frames
 * selected in the options. sign reads the font, color and angle from the options and builds the
 * font, brush and string format once. It reuses them for every target. For each target,
 * applyRotation first measures the text and installs a matrix that moves the origin to the image
 * centre plus a small angle-dependent offset. The text is then drawn at 0,0, so it lands around
 * that point.
 */
package com.belvovio.signature.imageapply;

import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.dispatch.Signer;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.DrawingUtils;
import com.belvovio.signature.internal.drawing.aA;
import com.belvovio.signature.internal.drawing.ac;
import com.belvovio.signature.internal.drawing.av;
import com.belvovio.signature.internal.drawing.t;
import com.belvovio.signature.internal.drawing.x;
import com.belvovio.signature.internal.c.a.ms.a.drawing.b_2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.e;
import com.belvovio.signature.internal.c.a.ms.a.drawing.f;
import com.belvovio.signature.internal.c.a.ms.a.drawing.i;
import com.belvovio.signature.internal.c.a.ms.a.drawing.v;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.ImagesSignTextOptions;
import com.belvovio.signature.options.textsignature.SignTextOptions;

/**
 * Text signer
 */
public class TextSigner extends ResourceHolder<TextSigner> implements Signer {

    /**
     * Passed as the first candidate to chooseChangedValue when the fore color is picked below.
     */
    static final e defaultColor = e.fjD();
    static final e transparentColor = e.ay(0, 0, 0, 0);

    @SuppressWarnings("Duplicates")
    @Override
    public void sign(SignHandler inputAdapter, SignOptions options) {
        final ImagesSignTextOptions signTextOptions = c.as(options, ImagesSignTextOptions.class);
        final com.belvovio.signature.internal.drawing.T rasterImage = c.as(inputAdapter.getResult(), com.belvovio.signature.internal.drawing.T.class);

        // If either lookup gives null, nothing is drawn and no progress is reported.
        if (rasterImage != null && signTextOptions != null) {
            e foreColor
                    = signTextOptions.chooseChangedValue(defaultColor, signTextOptions.getForeColorValue(), SignTextOptions.DEFAULT_FORE_COLOR);

            // The font settings are read from the options' font object, with the shown literals
            // offered alongside each value.
            String fontFamily = signTextOptions.chooseChangedValue("Arial",
                    signTextOptions.getFont().getFontFamily(), "Times New Roman");
            int fontSize = signTextOptions.chooseChangedValue(14,
                    c.castToInt32(signTextOptions.getFont().getFontSize(), 13),
                    c.castToInt32(14.0F, 13)).intValue();
            boolean strikeout = signTextOptions.selectValue(false,
                    signTextOptions.getFont().getStrikeout(), false).booleanValue();
            boolean underlined = signTextOptions.selectValue(false,
                    signTextOptions.getFont().getUnderline(), false).booleanValue();
            boolean bold = signTextOptions.selectValue(false,
                    signTextOptions.getFont().getBold(), false).booleanValue();
            boolean italic = signTextOptions.selectValue(false,
                    signTextOptions.getFont().getItalic(), false).booleanValue();
            // The angle reaches applyRotation as an int. The offset there uses the angle reduced
            // modulo 360, while the rotation itself uses this unreduced value.
            int rotationAngle
                    = c.castToInt32(signTextOptions.selectValue(
                    signTextOptions.isValidated(), Double.valueOf(45.0), Double.valueOf(signTextOptions.getRotationAngle())
            ), 14);
            // Font, brush and format are built once here and shared by every frame drawn below.
            t font = DrawingUtils.createFont(fontFamily, fontSize, bold, italic, underlined, strikeout);
            com.belvovio.signature.internal.c.a.i.brushes.h brush = new com.belvovio.signature.internal.c.a.i.brushes.h();
            brush.g(DrawingUtils.toColorWithAlpha(foreColor, 1.0f));
            // The text is drawn at 0,0, so its position on the image comes from the matrix set in
            // applyRotation, not from these format values.
            aA sf = new aA();
            sf.setAlignment(1);
            sf.setTrimming(1);
            sf.setFormatFlags(4096);

            // TIFF images are signed frame by frame
            if (inputAdapter.getProcessId() == 29 || inputAdapter.getProcessId() == 30) {
                // The cast requires that, for these process ids, the result is this tiff class;
                // any other type raises ClassCastException here.
                final com.belvovio.signature.internal.c.a.i.fileformats.tiff.c tiffImage = (com.belvovio.signature.internal.c.a.i.fileformats.tiff.c) rasterImage;
                int count = 0;
                // The page selection is computed from the frame count. Membership is tested with
                // 1-based page numbers, while count is 0-based, so the first frame is checked as
                // page 1.
                com.belvovio.signature.internal.c.a.ms.a.a.a.n sign_page_numbers = SignDrawing.findSignItems(signTextOptions, tiffImage.eyo().length);
                for (com.belvovio.signature.internal.c.a.i.fileformats.tiff.b frame : tiffImage.eyo()) {
                    if (sign_page_numbers.containsItem(count + 1)) {
                        tiffImage.a(frame);
                        com.belvovio.signature.internal.c.a.i.g[] colors = tiffImage.e(frame.erW());

                        // Each selected frame gets its own temporary image with the frame's width
                        // and height at 24 bits per pixel.
                        final com.belvovio.signature.internal.c.a.i.imageoptions.a createImageOptions = new com.belvovio.signature.internal.c.a.i.imageoptions.a();
                        createImageOptions.setBitsPerPixel(24);
                        createImageOptions.a(new com.belvovio.signature.internal.c.a.i.sources.a(new com.belvovio.signature.internal.c.a.ms.a.f.n().toInputStream()));
                        com.belvovio.signature.internal.c.a.i.fileformats.bmp.e graphicsImage = (com.belvovio.signature.internal.c.a.i.fileformats.bmp.e) com.belvovio.signature.internal.drawing.T.a(createImageOptions, frame.getWidth(), frame.getHeight());
                        com.belvovio.signature.internal.c.a.i.fileformats.bmp.e frameImage = graphicsImage;
                        try {
                            // The colors read from the frame are handed to graphicsImage, and all
                            // drawing happens on that copy.
                            graphicsImage.a(frame.erW(), colors);
                            x graphics = new x(graphicsImage);

                            // The matrix must be set on this graphics before the draw call,
                            // because the draw at 0,0 depends on it for placement.
                            applyRotation(graphics, graphics.erQ().esa(), font, signTextOptions, rotationAngle);

                            graphics.a(signTextOptions.getText(), font, brush, 0.0F, 0.0F, sf);
                            // Hands graphicsImage's colors back to the frame; the copy is closed
                            // right after, so this is where the drawn text reaches the frame.
                            frame.a(frame.erW(), graphicsImage.e(graphicsImage.erW()));
                        } finally {
                            if (frameImage != null) {
                                try {
                                    frameImage.close();
                                } catch (Exception ex) {
                                    // A close failure is printed and swallowed, so signing goes on
                                    // with the next frame.
                                    System.out.print(ex.getMessage());
                                }
                            }
                        }
                    }
                    // count advances for every frame, signed or not, so it stays the zero-based
                    // frame index.
                    count++;
                }
            } else {
                // Any other image is drawn on directly, without a temporary copy.
                x graphics = new x(rasterImage);
                applyRotation(graphics, graphics.erQ().esa(), font, signTextOptions, rotationAngle);
                graphics.a(signTextOptions.getText(), font, brush, 0.0F, 0.0F, sf);
            }

            // Reported once per call, after all frames, not once per frame.
            inputAdapter.notifyProgress();
        }
    }

    /**
     * Measures the text with the chosen font and sets on graphics a transform: a translation to
     * the centre of size plus an offset, then a rotation by rotationAngle. Only the measured
     * height is used. The offset's magnitudes along x and y always sum to half that height, and
     * are shared between the axes linearly within each 90-degree quadrant.
     */
    private void applyRotation(x graphics, av size, t font, ImagesSignTextOptions signOptions, int rotationAngle) {
        // This initial value is replaced by the measurement. If measuring throws, the exception
        // leaves the method after disposal, so it never drives the shift.
        v textSize = v.ocO;
        // A temporary bitmap the size of the target exists only to host the measuring context.
        // Both the bitmap and the context are disposed in finally, even when measuring fails.
        b_2 bitmap = new b_2(size.getWidth(), size.getHeight(), 2498570);
        try {
            final i renderContext = i.c(bitmap);
            try {
                final f font2 = DrawingUtils.toFontFormat(font);
                textSize = renderContext.a(signOptions.getText(), font2);
            } finally {
                if (renderContext != null) {
                    renderContext.dispose();
                }
            }
        } finally {
            if (bitmap != null) {
                bitmap.dispose();
            }
        }
        int textX = 0;
        int textY = 0;
        // The remainder keeps the sign of rotationAngle. A negative angle such as -30 matches none
        // of the ranges below, so textX and textY stay 0 and the origin sits exactly at the
        // centre.
        int angle = rotationAngle % 360;
        float stepPercent = 0.0f;

        // shift the text origin by a share of the text height depending on the rotation quadrant
        if (angle != 0 && angle != 360) {
            // Example with a text height of 20 and an angle of 45: stepPercent is 0.5, textY is
            // -(10 - 5) = -5 and textX is 5. On a 200 by 100 image, the origin moves to 105, 45.
            if (angle > 0 && angle < 90) {
                stepPercent = angle / (float) 90;
                textY = -c.castToInt32((textSize.getHeight() / (float) 2 - textSize.getHeight() / (float) 2 * stepPercent), 13);
                textX = c.castToInt32((textSize.getHeight() / (float) 2 * stepPercent), 13);
            } else if (angle == 90) {
                // At the quarter angles the whole half-height goes to one axis: 90 shifts right,
                // 180 down and 270 left.
                textY = 0;
                textX = c.castToInt32((textSize.getHeight() / (float) 2), 13);
            } else if (angle > 90 && angle < 180) {
                stepPercent = (angle - 90) / (float) 90;
                textY = c.castToInt32((textSize.getHeight() / (float) 2 * stepPercent), 13);
                textX = c.castToInt32((textSize.getHeight() / (float) 2 - textSize.getHeight() / (float) 2 * stepPercent), 13);
            } else if (angle == 180) {
                textY = c.castToInt32((textSize.getHeight() / (float) 2), 13);
                textX = 0;
            } else if (angle > 180 && angle < 270) {
                stepPercent = (angle - 180) / (float) 90;
                textY = c.castToInt32((textSize.getHeight() / (float) 2 - textSize.getHeight() / (float) 2 * stepPercent), 13);
                textX = -c.castToInt32((textSize.getHeight() / (float) 2 * stepPercent), 13);
            } else if (angle == 270) {
                textY = 0;
                textX = -c.castToInt32((textSize.getHeight() / (float) 2), 13);
            } else if (angle > 270 && angle < 360) {
                stepPercent = (angle - 270) / (float) 90;
                textY = -c.castToInt32((textSize.getHeight() / (float) 2 * stepPercent), 13);
                textX = -c.castToInt32((textSize.getHeight() / (float) 2 - textSize.getHeight() / (float) 2 * stepPercent), 13);
            }
        } else {
            // With no rotation the origin moves up by half the text height, e.g. -10 for a height
            // of 20, so the line is centred vertically on the image centre.
            textY = c.castToInt32((-textSize.getHeight() / (float) 2), 13);
            textX = 0;
        }
        ac matrix = new ac();
        // Translation comes before rotation, so the text turns around the shifted centre point,
        // not around the image corner.
        matrix.translate(size.getWidth() / 2 + textX, (size.getHeight() / 2) + textY);
        matrix.rotate(rotationAngle);
        graphics.b(matrix);
    }

    /**
     * Supplies the concrete class to ResourceHolder.
     */
    @Override
    protected Class<TextSigner> getClazz() {
        return TextSigner.class;
    }

    /**
     * Returns the instance from ResourceHolder's getOrCreate instead of calling a constructor.
     */
    public static TextSigner createSigner() {
        return getOrCreate(TextSigner.class);
    }

}
