/*
 * A Java2D-backed drawing canvas that maps integer-coded smoothing and text-rendering modes onto
 * the RenderingHints of its native graphics object, and replays metafile records into a
 * destination parallelogram. Each hint setter reads the native hints, edits them, then writes them
 * back in one call, so the setters share no state beyond the native object and a few cached
 * fields. drawRecords builds a unit-converted, DPI-scaled transform and a parallelogram clip,
 * saves the clip, replays every record through a ClipFilter under the combined transform, then
 * restores the clip and the previous transform. Static helpers handle box-blurring a downscaled
 * bitmap, mapping text for pictorial fonts and substituting the Calibri font, and
 * measureIndicGlyph sizes single Indic characters.
 */
package com.belvovio.signature.internal.common.compat.ms.system.drawing;

import com.belvovio.signature.internal.common.compat.ms.core.imaging.metafile.ImageResampler;
import com.belvovio.signature.internal.ms.core.emf.EmfElement;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.common.compat.ms.system.collections.ObjectIterator;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.Matrix;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.VectorPath;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.MetafileImage;
import com.belvovio.signature.internal.common.compat.ms.util.Ref;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

class GraphicsCanvas extends BaseGraphics {

    /**
     * Only stored by the setter here; nothing shown reads it back.
     */
    private int pixelOffsetMode = 0;

    /**
     * Starts at (0, 0) and is replaced whole by setFormatObject, which rejects null.
     */
    private IntPoint formatLocation = new IntPoint(0, 0);

    // Line records: list of text runs with tab widths and the total width.
    class Line {
        List<TextRun> scripts = new ArrayList<TextRun>();
        List<Float> tabsWidth = new ArrayList<Float>();
        TextRun lastScript = null;
        float width = 0;

        @Override
        public String toString() {
            // Debug text only: it lists the width and each tab width by index, not the runs.
            String sLine = "line: width=" + width + " tabs widthes: ";
            for (int i = 0; i < tabsWidth.size(); i++)
                sLine += i + "-" + tabsWidth.get(i) + " ";
            return sLine;
        }
    }

    @Override
    public void setPixelOffsetMode(int pixelOffsetMode) {
        this.pixelOffsetMode = pixelOffsetMode;
    }

    @Override
    public int getSmoothingMode()
    {
        // Decodes the native hints into a mode number: antialiasing on gives 2 for quality
        // rendering, 1 for speed rendering and 4 otherwise; antialiasing default gives 0; anything
        // else, including a missing key or antialiasing off, gives 3. Example: ON plus
        // RENDER_QUALITY returns 2.
        RenderingHints renderHints = getNativeObject().getRenderingHints();
        if (renderHints.containsKey(RenderingHints.KEY_ANTIALIASING))
        {
            Object value = renderHints.get(RenderingHints.KEY_ANTIALIASING);
            if (value == RenderingHints.VALUE_ANTIALIAS_ON)
            {
                if (renderHints.containsKey(RenderingHints.KEY_RENDERING))
                {
                    value = renderHints.get(RenderingHints.KEY_RENDERING);
                    if (value == RenderingHints.VALUE_RENDER_QUALITY)
                        return 2;
                    else if (value == RenderingHints.VALUE_RENDER_SPEED)
                        return 1;
                }

                return 4;
            }

            if (value == RenderingHints.VALUE_ANTIALIAS_DEFAULT)
                return 0;
        }

        return 3;
    }

    @Override
    public void setSmoothingMode(int value)
    {
        // The first switch sets or clears the rendering key, the second sets the antialiasing key,
        // so one mode can touch both keys. -1 throws before any change; values outside -1..4 leave
        // the hints as they were.
        RenderingHints renderHints = getNativeObject().getRenderingHints();
        switch (value)
        {
            case -1:
                throw new ArgumentException2("Invalid parameter used.");
            case 0:
                renderHints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_DEFAULT);
                break;
            // Mode 1 sets RENDER_SPEED and then runs the case 3 code, which removes both the
            // antialiasing and the rendering key.
            case 1:
                renderHints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
                // falls through
            case 3:
                if (renderHints.containsKey(RenderingHints.KEY_ANTIALIASING))
                    renderHints.remove(RenderingHints.KEY_ANTIALIASING);
                if (renderHints.containsKey(RenderingHints.KEY_RENDERING))
                    renderHints.remove(RenderingHints.KEY_RENDERING);
                break;
            case 2:
                renderHints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
                break;
        }

        switch (value)
        {
            case 0:
                renderHints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
                break;
            case 2:
            case 4:
                renderHints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                break;
        }

        // setRenderingHints replaces the whole hint set, so edits to the local map take effect
        // only here.
        getNativeObject().setRenderingHints(renderHints);
    }

    /**
     * @return the textContrast
     */
    @Override
    public int getTextContrast() {
        return textContrast;
    }

    /**
     * @param textContrast the textContrast to set
     */
    @Override
    public void setTextContrast(int textContrast) {
        this.textContrast = textContrast;
    }

    /**
     * Stored and returned as is; nothing shown passes it to the native graphics.
     */
    private int textContrast = 4;

    /**
     * @return the text rendering hint
     */
    @Override
    public int getTextRenderingHint() {
        return textRenderingHint;
    }

    /**
     * Holds the raw value last passed to setTextRenderingHint (or 0 after resetTextHints), even
     * for values the switch does not map.
     */
    private int textRenderingHint;

    @Override
    public void setTextRenderingHint(int value) {
        textRenderingHint = value;
        RenderingHints renderHints = getNativeObject().getRenderingHints();
        // Mapping: 0 turns text antialiasing on and fractional metrics off; 1 sets text
        // antialiasing to default; 2, 4 and 5 turn both on; 3 turns only text antialiasing on.
        // Other values change no hint but are still stored.
        switch (value) {
            case 0:
                renderHints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                renderHints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
                break;
            case 1:
                renderHints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT);
                break;
            case 2:
            case 5:
                renderHints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                renderHints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
                break;
            case 3:
                renderHints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                break;
            case 4:
                renderHints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
                renderHints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
                break;
        }
        getNativeObject().setRenderingHints(renderHints);
    }

    /**
     * Resets the text and antialiasing rendering hints to their default values.
     */
    private void resetTextHints() {
        // Puts text antialiasing and general antialiasing to default and fractional metrics on,
        // and records 0 as the cached text hint.
        textRenderingHint = 0;
        RenderingHints renderHints = getNativeObject().getRenderingHints();
        renderHints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT);
        renderHints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_DEFAULT);
        renderHints.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        getNativeObject().setRenderingHints(renderHints);
    }

    @Override
    public Matrix getBrushObject() {
        // Returns a copy of the current transform, which SavedState also uses to capture the
        // transform when it saves state.
        return getTransform3().copy();
    }

    @Override
    public void setMatrix(Matrix matrix) {
        // Null and non-invertible matrices are rejected before any change, so the canvas transform
        // is never left singular by this setter.
        if (matrix == null)
            throw new NullPointerException(
                    "Value of 'value' cannot be null");

        if (!(matrix.isInvertible()))
            throw new ArgumentException2("Value of 'value' is invalid");

        // Writes the values into the Matrix returned by getTransform3 instead of storing the
        // caller's object.
        matrix.copyTo(getTransform3());
    }

    @Override
    public Shape getVisibleShape() {
        // Returns clipBounds as is; it is null until something assigns it.
        return this.clipBounds;
    }

    Rectangle clipBounds;

    /**
     * Softens a bitmap that is about to be shrunk by averaging each pixel over a box sized by the
     * inverse scale; if neither axis shrinks (both |scale| at least 1) the input is returned
     * unchanged. Example: scaleX 0.25 becomes 4, and floor(1.5 * 4 / 1.25) = floor(4.8) gives
     * HSize 4.
     */
    static Bitmap applyBoxBlur(Bitmap image, float scaleX, float scaleY) {
        scaleX = Math.abs(scaleX);
        scaleY = Math.abs(scaleY);
        if (scaleX >= 1 && scaleY >= 1)
            return image;

        scaleX = 1 / scaleX;
        scaleY = 1 / scaleY;
        float sigma = 1.5f;
        // at least one pixel in each direction, so every average has samples
        int HSize = Math.max(1, (int) Math.floor(sigma * scaleX / 1.25f));
        int VSize = Math.max(1, (int) Math.floor(sigma * scaleY / 1.25f));

        Bitmap oImgOut;
        // Indexed images are first drawn into a new bitmap so the output can hold any averaged
        // ARGB colour; other formats are deep-cloned.
        if (RasterImage.isIndexedPixelFormat(image.getPixelFormat())) {
            oImgOut = new Bitmap(image.getWidth(), image.getHeight(), 2498570);
            BaseGraphics oGr = BaseGraphics.create(oImgOut);
            oGr.drawImageRegion(image, new IntPoint(0, 0));
        } else
            oImgOut = (Bitmap) image.deepClone();

        int iWidth = image.getWidth(), iHeight = image.getHeight();
        // All channels are copied out first so each average reads only original pixels, not ones
        // already blurred in this pass.
        int[][][] dataIn = new int[iWidth][iHeight][4];
        for (int x0 = 0; x0 < iWidth; x0++) {
            for (int y0 = 0; y0 < iHeight; y0++) {
                Color2 c2 = image.getPixel(x0, y0);
                dataIn[x0][y0][0] = c2.getA() & 0xFF;
                dataIn[x0][y0][1] = c2.getR() & 0xFF;
                dataIn[x0][y0][2] = c2.getG() & 0xFF;
                dataIn[x0][y0][3] = c2.getB() & 0xFF;
            }
        }
        for (int x0 = 0; x0 < iWidth; x0++) {
            for (int y0 = 0; y0 < iHeight; y0++) {
                int sA = 0, sR = 0, sG = 0, sB = 0;
                int iItem = 0, x2, y2;

                // The window runs from x0 - HSize up to x0 + HSize - 1, clipped to the image. With
                // HSize 4 an inner pixel averages 8 columns, while x0 = 0 averages only columns 0
                // to 3.
                for (x2 = Math.max(0, x0 - HSize); x2 >= 0 && x2 < iWidth && x2 < (x0 + HSize); x2++)
                    for (y2 = Math.max(0, y0 - VSize); y2 >= 0 && y2 < iHeight && y2 < (y0 + VSize); y2++) {
                        sA += dataIn[x2][y2][0];
                        sR += dataIn[x2][y2][1];
                        sG += dataIn[x2][y2][2];
                        sB += dataIn[x2][y2][3];
                        iItem++;
                    }
                // Integer division truncates each channel average; iItem is at least 1 because x0
                // and y0 always lie inside their own window.
                sA /= iItem;
                sR /= iItem;
                sG /= iItem;
                sB /= iItem;

                oImgOut.setPixel(x0, y0, Color2.fromArgb(sA, sR, sG, sB));
            }
        }

        return oImgOut;
    }

    /**
     * One measured piece of text: its box, text, position index, whether it follows a tab, and
     * whether it has been drawn.
     */
    class TextRun {
        float x = 0;
        float y = 0;
        float width = 0;
        float height = 0;
        String text = "";
        int position = 0;
        boolean tabbed = false;
        boolean printed = false;

        /**
         * Records where the run was drawn and marks it done.
         */
        public void markPrinted(float currX, float currY) {
            x = currX;
            y = currY;
            printed = true;
        }

        @Override
        public String toString() {
            return "(" + x + ", " + y + ", " + width + ", " + height + "), pos=" + position + ", text=[" + text + "], tabbed=" + tabbed;
        }
    }

    /**
     * When the family matches a pictorial font name, ignoring case, each char is ORed with 0xF000,
     * so 'A' (0x41) becomes 0xF041; chars already at or above 0xF000 are unchanged. Other families
     * return the text untouched.
     */
    private static String applyPictorialFont(String fontFamily, String subject) {
        String[] names = FontFamily.getPictorialFontsNames();
        boolean found = false;
        for (String name : names) {
            if (name.equalsIgnoreCase(fontFamily)) {
                found = true;
                break;
            }
        }
        if (found) {
            char[] chars = subject.toCharArray();
            for (int i = 0; i < chars.length; i++)
                // Set Unicode private region.
                chars[i] |= 0xF000;
            subject = new String(chars);
        }

        return subject;
    }

    private static String stripNulChars(String text) {
        final String nul = "\0";
        // replaceAll treats its first argument as a regex, and a lone NUL char matches itself, so
        // every NUL is removed.
        return text.replaceAll(nul, "");
    }

    /**
     * Returns true or false for an exact, case-insensitive match with the java.version property,
     * and null when reading the property throws.
     */
    private static Boolean isJavaVersion(String version) {
        try {
            String javaVersion = System.getProperty("java.version");
            return version.equalsIgnoreCase(javaVersion);
        } catch (Exception ex) { // catching security exception
            return null;
        }
    }

    private static Font2 setFontObject(Font2 font_obj) {
        // Only Calibri is considered; any other font is returned as is.
        if (!"Calibri".equalsIgnoreCase(font_obj.getName()))
            return font_obj; // nothing to do...

        Boolean is16 = isJavaVersion("1.6.0_45");
        Boolean is17 = isJavaVersion("1.7.0_21");
        // Calibri is replaced by Times New Roman on these Java versions,
        // and when the Java version cannot be read.
        if (is16 == null && is17 == null
                || is16 != null && is16
                || is17 != null && is17) {
            // The replacement keeps size, style, unit, GDI charset and vertical flag and changes
            // only the family name.
            Font2 oFont = new Font2("Times New Roman", font_obj.getSize(),
                    font_obj.getStyle(), font_obj.getUnit(), font_obj.getGdiCharSet(), font_obj.getGdiVerticalFont());
            return oFont;
        }

        return font_obj;
    }

    private static String fixCalibriSpacing(String fontName, String text) {
        // For Calibri text longer than one char that ends in a space, the space becomes "i", so
        // "ab " turns into "abi"; a lone " " stays as is.
        if ("Calibri".equalsIgnoreCase(fontName) && text != null && text.length() > 1 && text.endsWith(" "))
            return text.substring(0, text.length() - 1) + "i";
        return text;
    }

    /**
     * Returns true and sets extSpace.value only when extSpace is given, text is exactly one char,
     * the font name is in fontsLoadable, the char lies in a range of a script with that font, and
     * the char is listed in that font's table. Otherwise returns false and leaves extSpace alone.
     */
    private boolean measureIndicGlyph(String text, Font2 font, StringFormat f, float cumulative, float totalWidth, int[] positions,
                                      boolean ltr, boolean secondary, boolean fStrip, Ref<SizeF> extSpace) {
        if (extSpace == null)
            return false;

        if (text.length() > 1)
            return false; // process single indic symbols only

        if (!(text.length() > 0))
            return false;

        // Additional spaces depend on the symbol
        double looksLikeASpace = (new double[]{text.charAt(0)})[0];
        String fontLoaded = font.getName();

        // lookFont[j] holds the fontsLoadable column matching the font for script j, or -1. The
        // break leaves only the inner loop, so a name listed for several scripts is recorded for
        // each.
        int[] lookFont = {-1, -1, -1};
        FontFamily.Script scripts[] = {FontFamily.Script.HINDI, FontFamily.Script.TAMIL, FontFamily.Script.TELUGU};
        String[][] fontsLoadable = {{"Mangal", "Arial Unicode MS"}, {"Latha", "Arial Unicode MS"}, {"Gautami", "Arial Unicode MS"}};
        // Each row is flat triples: the char code to match, the char to measure instead, and the
        // width multiplier. Rows are indexed by script and then by font column.
        double multi[][][] = {
                {{2366, 2346, .427, 2367, 2346, .509, 2381, 0, 0, 2375, 0, 0, 2306, 0, 0, 2368, 2346, .427},
                        {2366, 2346, .565, 2367, 2346, .565, 2381, 0, 0, 2375, 0, 0, 2306, 0, 0, 2368, 2346, .565}}, // Hindi
                {{3021, 0, 0, 3007, 2975, .2, 3006, 2994, .555, 3014, 2970, 1.15, 3015, 3015, .5, 3016, 3016, .605},
                        {3021, 0, 0, 3016, 2985, .944, 3015, 2986, .980, 3007, 2975, .230, 3006, 2994, .666, 3014, 2970, 1.27}}, // Tamil
                {{3149, 0, 0, 3147, 0, 0, 3135, 0, 0},
                        {3149, 3114, 1.09, 3147, 3114, 1.39, 3135, 3114, .490}} // Telugu
        };
        boolean fFound = false;
        for (int j = 0; j < fontsLoadable.length; j++)
            for (int k = 0; k < fontsLoadable[j].length; k++)
                if (fontsLoadable[j][k].equalsIgnoreCase(fontLoaded)) {
                    fFound = true;
                    lookFont[j] = k;
                    break;
                }
        if (!fFound)
            return false;

        for (int i = 0; i < scripts.length; i++) {
            if (lookFont[i] == -1)
                continue; // no matching font for this script

            int[][] ranges = FontFamily.getRanges(scripts[i]);
            for (int j = 0; j < text.length(); j++) {
                char chr = text.charAt(j);
                for (int k = 0; k < ranges.length; k++)
                    if (chr >= ranges[k][0] && chr <= ranges[k][1]) {
                        if (fontsLoadable[i][lookFont[i]].equalsIgnoreCase(fontLoaded)) {
                            for (int k0 = 0; k0 < multi[i][lookFont[i]].length; k0 += 3) {
                                // Example: a triple (c, r, 0.5) matching c measures r with
                                // measureCluster and reports half its width with r's height; a
                                // multiplier of 0 reports zero width but keeps the height.
                                if (multi[i][lookFont[i]][k0] == looksLikeASpace) {
                                    double curr = multi[i][lookFont[i]][k0 + 1];
                                    double currMult = multi[i][lookFont[i]][k0 + 2];
                                    SizeF space = measureCluster("" + (char) curr, font, f, cumulative, totalWidth, positions, ltr, secondary, false);
                                    if (currMult == 0)
                                        extSpace.value = new SizeF(0, space.getHeight());
                                    else
                                        extSpace.value = new SizeF((float) (space.getWidth() * currMult), space.getHeight());
                                    return true;
                                }
                            } // for multi
                        }

                        // A char inside the script's range but absent from the table stops the
                        // search with false instead of trying later scripts.
                        return false;
                    } // if in glyph range
            } // for glyph
        }

        return false;
    }

    private void multiplyTransform(AffineTransform transform, int i) {
        // Combines the given transform into the native object of the current transform; the order
        // flag i is passed straight to Matrix.multiply.
        Matrix.multiply(getTransform3().getNativeObject(), transform, i);
    }

    private void playRecords(MetafileImage img, ClipFilter m, AffineTransform transform) {
        // The current device transform is saved and pre-concatenated onto the record transform, so
        // records draw in the caller's space and the old transform is put back afterwards.
        AffineTransform oldForm = getNativeObject().getTransform();
        ObjectIterator aRecords = img.getRecords();
        if (oldForm != null)
            transform.preConcatenate(oldForm);
        getNativeObject().setTransform(transform);
        img.beforePlayRecord(getNativeObject());
        // Each record goes through the filter, which draws on this canvas, between the image's
        // before and after hooks.
        while (aRecords.hasNext())
            m.apply(img, (EmfElement) aRecords.next(), this, null);
        img.afterPlayRecord(getNativeObject());
        getNativeObject().setTransform(oldForm);
    }

    public void drawRecords(MetafileImage img, FloatPoint[] destPoints, RectangleF destRect, int graphicsUnit, BaseGraphics.ClipFilter m) {
        int pixelUnit = 2;
        // The destination rectangle is converted from graphicsUnit into pixelUnit so the matrix
        // that maps it onto destPoints works in one unit.
        RectangleF rectTransformed = new RectangleF(ImageResampler.unitConversion(graphicsUnit, pixelUnit, destRect.getX()),
                ImageResampler.unitConversion(graphicsUnit, pixelUnit, destRect.getY()),
                ImageResampler.unitConversion(graphicsUnit, pixelUnit, destRect.getWidth()),
                ImageResampler.unitConversion(graphicsUnit, pixelUnit, destRect.getHeight()));
        Matrix matTransform = new Matrix(rectTransformed, destPoints);

        // Ratio of image resolution to canvas DPI, e.g. 96 / 96 = 1; only non-EMF images apply it.
        float dx = img.getHorizontalResolution() / getDpiX(), dy = img.getVerticalResolution() / getDpiY();
        float zoomX, zoomY;
        // when the unit is not pixels, the image is rescaled by the ratio
        // of the graphics DPI to the image resolution

        AffineTransform ctm = new AffineTransform(); // fixing incoming coordinates only
        // For non-pixel units the records are prescaled by canvas DPI over image resolution, e.g.
        // 96 / 72 = 1.333 on each axis. w_px / width reduces to that ratio.
        if (graphicsUnit != pixelUnit) {
            float w_px = img.getWidth() * (getDpiX() / img.getHorizontalResolution());
            float h_px = img.getHeight() * (getDpiY() / img.getVerticalResolution());
            ctm = AffineTransform.getScaleInstance(w_px / img.getWidth(), h_px / img.getHeight());
        }
        // Parallelogram clip through destPoints 0, 1 and 2; the fourth corner is p1 + p2 - p0,
        // e.g. (0,0), (10,0), (0,5) give (10,5).
        VectorPath clip = new VectorPath(
                new FloatPoint[]{
                        destPoints[0],
                        destPoints[1],
                        new FloatPoint(destPoints[1].getX() + destPoints[2].getX() - destPoints[0].getX(),
                                destPoints[1].getY() + destPoints[2].getY() - destPoints[0].getY()),
                        destPoints[2]
                },
                new byte[]{
                        0,
                        1,
                        1,
                        1
                }
        );
        // For non-EMF metafiles the scale is at least 1:1; when the bounds differ
        // from the destination, the records are stretched to fit it.

        if (!img.getHeaderInfo().isEmf()) {
            // Ratios below 1 are raised to 1, so these images are never shrunk by resolution
            // alone.
            dx = dx < 1f ? 1f : dx;
            dy = dy < 1f ? 1f : dy;
            zoomX = img.getBounds().getWidth();
            zoomY = img.getBounds().getHeight();
            if (zoomX != zoomY
                    && !(zoomX == rectTransformed.getWidth() && zoomY == rectTransformed.getHeight())
                    && dx == 1 && dy == 1)
            {
                // Example: bounds 100 x 50, destination 200 x 100 at (0, 0) and dx = dy = 1 give
                // dx = 200 / 100 = 2 and dy = 100 / 50 = 2. Square bounds never take this branch.
                dx *= (rectTransformed.getWidth() + rectTransformed.getX()) / zoomX;
                dy *= (rectTransformed.getHeight() + rectTransformed.getY()) / zoomY;
            }
            matTransform.scale(dx, dy);
        }

        AffineTransform transform = matTransform.getNativeObject();

        // The clip is saved before setPath narrows it and is restored after playback.
        Region savedClip = getClipState();
        setPath(clip);
        // final transformation
        ctm.preConcatenate(transform);
        playRecords(img, m, ctm);
        restoreClip(savedClip);
    }

    @Override
    public IntPoint getFormatObject() {
        return formatLocation;
    }

    @Override
    public void setFormatObject(IntPoint formatObject) {

        if (formatObject == null)
            throw new ArgumentNullException2("Argument cannot be null");

        formatLocation = formatObject;
    }

    /**
     * Holds clip regions, transform, page unit and page scale. The constructors chain down to the
     * five-argument one, and the one given a graphics object reads transform, page unit and page
     * scale from it.
     */
    private static final class SavedState {
        Region start;
        Region end;
        Matrix transform;
        int pageUnit;
        float pageScale;

        public SavedState(BaseGraphics currGr) {
            this(new Region(), new Region(), currGr);
        }

        public SavedState(Region savedClip, Region originClip, BaseGraphics currGr) {
            // This constructor passes two new empty Regions on, not the ones given to it.
            this(new Region(), new Region(), currGr.getBrushObject(), currGr.getPageUnit(), currGr.getPageScale());
        }

        public SavedState(Region savedClip, Region measureClip, Matrix transform, int pageUnit, float pageScale) {
            this.start = savedClip;
            this.end = measureClip;
            setState(transform, pageUnit, pageScale);
        }

        public void setState(Matrix transform, int pageUnit, float pageScale) {
            this.transform = transform;
            this.pageUnit = pageUnit;
            this.pageScale = pageScale;
        }

        public Region getEnd() {
            return end;
        }

        public int getClipPageUnit() {
            return pageUnit;
        }

        public Region getStart() {
            return start;
        }

        public SavedState copy() {
            // Copies both regions and the transform, so the copy can be changed without touching
            // the original.
            return new SavedState(start.copy(), end.copy(), transform.copy(), pageUnit, pageScale);
        }
    }
}
