/*
 * Turns 24-bit RGB pixels into 4-bit values and writes them into a byte array at two pixels per
 * byte. transformPixel splits a packed int into red, green and blue, buckets each channel into one
 * of 13 levels, and reads the result from a fixed 13 by 13 by 13 lookup cube whose entries all lie
 * between 0 and 15. copyRows picks between two paths. Even widths are copied as whole bytes from
 * the image's own byte buffer. Odd widths are visited sample by sample through a NibbleCursor,
 * which createRasterData supplies over the shared rowbytes layout.
 */
package com.belvovio.signature.internal.c.a.s.i.raster;

import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.bitmap.ImageInfo;
import com.belvovio.signature.internal.pixelcursor.ByteCursor;
import com.belvovio.signature.internal.pixelcursor.GridScanner;
import com.belvovio.signature.internal.pixelcursor.NibbleCursor;

import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

/**
 * Only the pixel-handling hooks of PixelReaderBase are overridden here. All lookup data is static
 * and final, so instances share it, and nothing in this class changes after construction.
 */
public class ColorCubeEncoder extends PixelReaderBase {

    /**
     * Lower edge of each channel level, in ascending order. Level n covers values from
     * levelBounds[n] up to one below levelBounds[n + 1], and the last level covers everything from
     * 240 upward. The first band (0 to 63) is four times wider than every later band, each of
     * which spans 16 values.
     */
    private static final int levelBounds[] = { 0, 64, 80, 96, 112, 128, 144, 160, 176, 192, 208, 224, 240 };
    /**
     * Every rowPattern array holds 13 entries indexed by the blue level, and every entry in all of
     * them is between 0 and 15, so a result always fits in one nibble. Some rows have identical
     * contents, but each is a separate array.
     */
    private static final int rowPattern001[] = { 0, 4, 4, 4, 4, 4, 4, 4, 4, 12, 12, 12, 12 };
    private static final int rowPattern002[] = { 2, 6, 6, 6, 6, 6, 6, 6, 6, 12, 12, 12, 12 };
    private static final int rowPattern003[] = { 2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 12, 12, 12 };
    private static final int rowPattern004[] = { 2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 12, 12 };
    private static final int rowPattern005[] = { 2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 12 };
    private static final int rowPattern006[] = { 2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 14 };
    private static final int rowPattern007[] = { 2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 14, 14 };
    private static final int rowPattern008[] = { 2, 6, 6, 6, 6, 6, 6, 6, 6, 6, 14, 14, 14 };
    private static final int rowPattern009[] = { 2, 6, 6, 6, 6, 6, 6, 6, 6, 14, 14, 14, 14 };
    private static final int rowPattern010[] = { 10, 10, 6, 6, 6, 6, 6, 6, 14, 14, 14, 14, 14 };
    private static final int rowPattern011[] = { 10, 10, 10, 6, 6, 6, 6, 14, 14, 14, 14, 14, 14 };
    private static final int rowPattern012[] = { 10, 10, 10, 10, 6, 6, 14, 14, 14, 14, 14, 14, 14 };
    private static final int rowPattern013[] = { 10, 10, 10, 10, 10, 14, 14, 14, 14, 14, 14, 14, 14 };
    private static final int rowPattern014[] = { 1, 5, 5, 5, 5, 5, 5, 5, 5, 12, 12, 12, 12 };
    private static final int rowPattern015[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12, 12, 12 };
    private static final int rowPattern016[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12, 12 };
    private static final int rowPattern017[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12 };
    private static final int rowPattern018[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12 };
    private static final int rowPattern019[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 14 };
    private static final int rowPattern020[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 14, 14 };
    private static final int rowPattern021[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 14, 14, 14 };
    private static final int rowPattern022[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 14, 14, 14, 14 };
    private static final int rowPattern023[] = { 10, 10, 7, 7, 7, 7, 7, 7, 14, 14, 14, 14, 14 };
    private static final int rowPattern024[] = { 10, 10, 10, 7, 7, 7, 7, 14, 14, 14, 14, 14, 14 };
    private static final int rowPattern025[] = { 10, 10, 10, 10, 7, 7, 14, 14, 14, 14, 14, 14, 14 };
    private static final int rowPattern026[] = { 10, 10, 10, 10, 10, 14, 14, 14, 14, 14, 14, 14, 14 };
    private static final int rowPattern027[] = { 1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 12, 12, 12 };
    private static final int rowPattern028[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12, 12 };
    private static final int rowPattern029[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12 };
    private static final int rowPattern030[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12 };
    private static final int rowPattern031[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7 };
    private static final int rowPattern032[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7 };
    private static final int rowPattern033[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8 };
    private static final int rowPattern034[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 14 };
    private static final int rowPattern035[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 14, 14 };
    private static final int rowPattern036[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 14, 14, 14 };
    private static final int rowPattern037[] = { 10, 10, 7, 7, 7, 7, 7, 7, 8, 14, 14, 14, 14 };
    private static final int rowPattern038[] = { 10, 10, 10, 7, 7, 7, 7, 8, 14, 14, 14, 14, 14 };
    private static final int rowPattern039[] = { 10, 10, 10, 10, 7, 7, 8, 14, 14, 14, 14, 14, 14 };
    private static final int rowPattern040[] = { 1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 12, 12 };
    private static final int rowPattern041[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12, 12 };
    private static final int rowPattern042[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12 };
    private static final int rowPattern043[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7 };
    private static final int rowPattern044[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7 };
    private static final int rowPattern045[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8 };
    private static final int rowPattern046[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8 };
    private static final int rowPattern047[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8 };
    private static final int rowPattern048[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8 };
    private static final int rowPattern049[] = { 3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8 };
    private static final int rowPattern050[] = { 3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 14 };
    private static final int rowPattern051[] = { 10, 10, 7, 7, 7, 7, 8, 8, 8, 8, 8, 14, 14 };
    private static final int rowPattern052[] = { 10, 10, 10, 7, 7, 8, 8, 8, 8, 8, 14, 14, 14 };
    private static final int rowPattern053[] = { 1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 12 };
    private static final int rowPattern054[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 12 };
    private static final int rowPattern055[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7 };
    private static final int rowPattern056[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7 };
    private static final int rowPattern057[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8 };
    private static final int rowPattern058[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8 };
    private static final int rowPattern059[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8 };
    private static final int rowPattern060[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8 };
    private static final int rowPattern061[] = { 3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8 };
    private static final int rowPattern062[] = { 3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern063[] = { 3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern064[] = { 3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern065[] = { 10, 10, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern066[] = { 1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 13 };
    private static final int rowPattern067[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 13 };
    private static final int rowPattern068[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7 };
    private static final int rowPattern069[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8 };
    private static final int rowPattern070[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8 };
    private static final int rowPattern071[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8 };
    private static final int rowPattern072[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8 };
    private static final int rowPattern073[] = { 3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8 };
    private static final int rowPattern074[] = { 3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern075[] = { 3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern076[] = { 3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern077[] = { 3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern078[] = { 11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern079[] = { 1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 13, 13 };
    private static final int rowPattern080[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 13, 13 };
    private static final int rowPattern081[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8 };
    private static final int rowPattern082[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8 };
    private static final int rowPattern083[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8 };
    private static final int rowPattern084[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8 };
    private static final int rowPattern085[] = { 3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8 };
    private static final int rowPattern086[] = { 3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern087[] = { 3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern088[] = { 3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern089[] = { 3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern090[] = { 11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern091[] = { 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern092[] = { 1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 13, 13, 13 };
    private static final int rowPattern093[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 13, 13, 13 };
    private static final int rowPattern094[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 13 };
    private static final int rowPattern095[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8 };
    private static final int rowPattern096[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8 };
    private static final int rowPattern097[] = { 3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8 };
    private static final int rowPattern098[] = { 3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern099[] = { 3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern100[] = { 3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern101[] = { 3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern102[] = { 11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern103[] = { 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern104[] = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15 };
    private static final int rowPattern105[] = { 1, 5, 5, 5, 5, 5, 5, 5, 5, 13, 13, 13, 13 };
    private static final int rowPattern106[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 13, 13, 13, 13 };
    private static final int rowPattern107[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 7, 8, 13, 13 };
    private static final int rowPattern108[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8 };
    private static final int rowPattern109[] = { 3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8 };
    private static final int rowPattern110[] = { 3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern111[] = { 3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern112[] = { 3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern113[] = { 3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern114[] = { 11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern115[] = { 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern116[] = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15 };
    private static final int rowPattern117[] = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15 };
    private static final int rowPattern118[] = { 9, 9, 5, 5, 5, 5, 5, 5, 13, 13, 13, 13, 13 };
    private static final int rowPattern119[] = { 9, 9, 7, 7, 7, 7, 7, 7, 13, 13, 13, 13, 13 };
    private static final int rowPattern120[] = { 3, 7, 7, 7, 7, 7, 7, 7, 7, 8, 13, 13, 13 };
    private static final int rowPattern121[] = { 3, 7, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8 };
    private static final int rowPattern122[] = { 3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern123[] = { 3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern124[] = { 3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern125[] = { 3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern126[] = { 11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern127[] = { 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern128[] = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15 };
    private static final int rowPattern129[] = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15 };
    private static final int rowPattern130[] = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15 };
    private static final int rowPattern131[] = { 9, 9, 9, 5, 5, 5, 5, 13, 13, 13, 13, 13, 13 };
    private static final int rowPattern132[] = { 9, 9, 9, 7, 7, 7, 7, 13, 13, 13, 13, 13, 13 };
    private static final int rowPattern133[] = { 9, 9, 7, 7, 7, 7, 7, 7, 8, 13, 13, 13, 13 };
    private static final int rowPattern134[] = { 3, 7, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 13 };
    private static final int rowPattern135[] = { 3, 7, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern136[] = { 3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern137[] = { 3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern138[] = { 11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern139[] = { 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern140[] = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15 };
    private static final int rowPattern141[] = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15 };
    private static final int rowPattern142[] = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15 };
    private static final int rowPattern143[] = { 11, 11, 11, 11, 8, 8, 8, 8, 8, 15, 15, 15, 15 };
    private static final int rowPattern144[] = { 9, 9, 9, 9, 5, 5, 13, 13, 13, 13, 13, 13, 13 };
    private static final int rowPattern145[] = { 9, 9, 9, 9, 7, 7, 13, 13, 13, 13, 13, 13, 13 };
    private static final int rowPattern146[] = { 9, 9, 9, 7, 7, 7, 7, 8, 13, 13, 13, 13, 13 };
    private static final int rowPattern147[] = { 9, 9, 7, 7, 7, 7, 8, 8, 8, 8, 8, 13, 13 };
    private static final int rowPattern148[] = { 3, 7, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern149[] = { 3, 7, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern150[] = { 11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern151[] = { 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern152[] = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15 };
    private static final int rowPattern153[] = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15 };
    private static final int rowPattern154[] = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15 };
    private static final int rowPattern155[] = { 11, 11, 11, 11, 8, 8, 8, 8, 8, 15, 15, 15, 15 };
    private static final int rowPattern156[] = { 11, 11, 11, 11, 8, 8, 8, 8, 15, 15, 15, 15, 15 };
    private static final int rowPattern157[] = { 9, 9, 9, 9, 9, 13, 13, 13, 13, 13, 13, 13, 13 };
    private static final int rowPattern158[] = { 9, 9, 9, 9, 9, 13, 13, 13, 13, 13, 13, 13, 13 };
    private static final int rowPattern159[] = { 9, 9, 9, 9, 7, 7, 8, 13, 13, 13, 13, 13, 13 };
    private static final int rowPattern160[] = { 9, 9, 9, 7, 7, 8, 8, 8, 8, 8, 13, 13, 13 };
    private static final int rowPattern161[] = { 9, 9, 7, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern162[] = { 11, 11, 7, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern163[] = { 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8 };
    private static final int rowPattern164[] = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 8, 15 };
    private static final int rowPattern165[] = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 8, 15, 15 };
    private static final int rowPattern166[] = { 11, 11, 11, 8, 8, 8, 8, 8, 8, 8, 15, 15, 15 };
    private static final int rowPattern167[] = { 11, 11, 11, 11, 8, 8, 8, 8, 8, 15, 15, 15, 15 };
    private static final int rowPattern168[] = { 11, 11, 11, 11, 8, 8, 8, 8, 15, 15, 15, 15, 15 };
    private static final int rowPattern169[] = { 11, 11, 11, 11, 8, 8, 8, 15, 15, 15, 15, 15, 15 };
    /**
     * Each planeTable stacks 13 rowPattern arrays, indexed by the green level. The rows appear in
     * declaration order, so planeTable00 holds rowPattern001 through rowPattern013, planeTable01
     * holds rowPattern014 through rowPattern026, and so on.
     */
    private static final int planeTable00[][] = { rowPattern001, rowPattern002, rowPattern003, rowPattern004, rowPattern005, rowPattern006, rowPattern007, rowPattern008, rowPattern009, rowPattern010, rowPattern011, rowPattern012, rowPattern013 };
    private static final int planeTable01[][] = { rowPattern014, rowPattern015, rowPattern016, rowPattern017, rowPattern018, rowPattern019, rowPattern020, rowPattern021, rowPattern022, rowPattern023, rowPattern024, rowPattern025, rowPattern026 };
    private static final int planeTable02[][] = { rowPattern027, rowPattern028, rowPattern029, rowPattern030, rowPattern031, rowPattern032, rowPattern033, rowPattern034, rowPattern035, rowPattern036, rowPattern037, rowPattern038, rowPattern039 };
    private static final int planeTable03[][] = { rowPattern040, rowPattern041, rowPattern042, rowPattern043, rowPattern044, rowPattern045, rowPattern046, rowPattern047, rowPattern048, rowPattern049, rowPattern050, rowPattern051, rowPattern052 };
    private static final int planeTable04[][] = { rowPattern053, rowPattern054, rowPattern055, rowPattern056, rowPattern057, rowPattern058, rowPattern059, rowPattern060, rowPattern061, rowPattern062, rowPattern063, rowPattern064, rowPattern065 };
    private static final int planeTable05[][] = { rowPattern066, rowPattern067, rowPattern068, rowPattern069, rowPattern070, rowPattern071, rowPattern072, rowPattern073, rowPattern074, rowPattern075, rowPattern076, rowPattern077, rowPattern078 };
    private static final int planeTable06[][] = { rowPattern079, rowPattern080, rowPattern081, rowPattern082, rowPattern083, rowPattern084, rowPattern085, rowPattern086, rowPattern087, rowPattern088, rowPattern089, rowPattern090, rowPattern091 };
    private static final int planeTable07[][] = { rowPattern092, rowPattern093, rowPattern094, rowPattern095, rowPattern096, rowPattern097, rowPattern098, rowPattern099, rowPattern100, rowPattern101, rowPattern102, rowPattern103, rowPattern104 };
    private static final int planeTable08[][] = { rowPattern105, rowPattern106, rowPattern107, rowPattern108, rowPattern109, rowPattern110, rowPattern111, rowPattern112, rowPattern113, rowPattern114, rowPattern115, rowPattern116, rowPattern117 };
    private static final int planeTable09[][] = { rowPattern118, rowPattern119, rowPattern120, rowPattern121, rowPattern122, rowPattern123, rowPattern124, rowPattern125, rowPattern126, rowPattern127, rowPattern128, rowPattern129, rowPattern130 };
    private static final int planeTable10[][] = { rowPattern131, rowPattern132, rowPattern133, rowPattern134, rowPattern135, rowPattern136, rowPattern137, rowPattern138, rowPattern139, rowPattern140, rowPattern141, rowPattern142, rowPattern143 };
    private static final int planeTable11[][] = { rowPattern144, rowPattern145, rowPattern146, rowPattern147, rowPattern148, rowPattern149, rowPattern150, rowPattern151, rowPattern152, rowPattern153, rowPattern154, rowPattern155, rowPattern156 };
    private static final int planeTable12[][] = { rowPattern157, rowPattern158, rowPattern159, rowPattern160, rowPattern161, rowPattern162, rowPattern163, rowPattern164, rowPattern165, rowPattern166, rowPattern167, rowPattern168, rowPattern169 };
    /**
     * The outer index is the red level, giving 13 * 13 * 13 = 2197 cells. Every index runs from 0
     * to 12, which matches the levels levelOf returns for inputs from 0 to 255.
     */
    private static final int colorCube[][][] = { planeTable00, planeTable01, planeTable02, planeTable03, planeTable04, planeTable05, planeTable06, planeTable07, planeTable08, planeTable09, planeTable10, planeTable11, planeTable12 };

    /**
     * Has no state of its own; the bitmap and image info are handed straight to the base class,
     * which owns the width, height, rowbytes and pixelFormat fields used below.
     */
    public ColorCubeEncoder(
        RasterBitmap bitmap,
        ImageInfo info
    )
    {
        super( bitmap, info );
    }

    /**
     * Fills target with the image's packed 4-bit rows, taking one of two paths depending on
     * whether width is even.
     */
    @Override
    protected void copyRows( byte[] target )
    {
        // Even widths take the bulk byte-copy path, because each row then ends on a whole byte.
        // Odd widths fall through to the per-sample scan, which writes one nibble at a time.
        if ( width % 2 == 0 )
        {
            // The arguments are passed in the order listed. copyPackedRows reads them as target,
            // rowbase, dataSetOffset, width and height.
            copyPackedRows(
                    target,
                    width,
                    height,
                    pixelFormat,
                    bitDepth
            );
        }
        else
        {
            // The raster is fetched once, before the scan starts, and then captured as a final
            // local by the anonymous visitor below.
            final WritableRaster raster = getRaster3();

            // The cursor built from target is passed to visit for each grid position. The scan
            // decides the visiting order and where each write lands.
            createPixelBuffer(
                target
            ).scan( new GridScanner.GridVisitor()
            {
                // Only sampleX and sampleY are used to read the source. blockX and blockY are
                // ignored in this visitor.
                @Override
                public void visit(
                    int blockX,
                    int blockY,
                    int sampleX,
                    int sampleY,
                    ByteCursor cursor
                )
                {
                    // Band 0 is read as the sample, so only the first band of a multi-band raster
                    // reaches the output.
                    final int sample = raster.getSample( sampleX, sampleY, 0 );

                    // The raw sample goes to writePixel without passing through transformPixel.
                    // This path therefore assumes the raster already holds index values rather
                    // than RGB.
                    writePixel( sample, cursor );
                }
            } );
        }
    }

    // Copies rows of two-pixels-per-byte data; an odd-width span that ends inside
    // the image keeps only the high nibble of its last byte.
    private void copyPackedRows(
        byte[] target,
        int rowbase,
        int dataSetOffset,
        int width,
        int height
    )
    {
        // Reads straight from the backing array of the image's byte buffer, without copying it.
        // The cast throws ClassCastException if that buffer is not a DataBufferByte.
        byte[] sourceBytes = ((DataBufferByte) getDataBuffer3()).getData();

        // Bytes per source row at two pixels per byte, rounded up. For example, an image 7 pixels
        // wide gives ceil(3.5) = 4 bytes per row.
        int stride = (int) Math.ceil( getBufferedImage().getWidth() / 2.0f );
        // Bytes needed for the requested span. For example, width 5 gives ceil(2.5) = 3, and width
        // 1 gives 1.
        int packedWidth = (int) Math.ceil( width / 2.0f );

        // True when the span's last pixel shares its byte with a pixel outside the span.
        boolean ro = width % 2 != 0;

        // True when the span reaches or passes the image's right edge. In that case the trailing
        // byte is copied unmasked, even when the span width is odd.
        boolean bo = rowbase + width >= getBufferedImage().getWidth();

        // Converts the starting column to a byte offset by halving it, then adds whole source
        // rows. For example, rowbase 4, dataSetOffset 2 and stride 4 give 2 + 8 = 10. An odd
        // rowbase is truncated by the integer division.
        int srcOffset = rowbase / 2 + dataSetOffset * stride;

        // Output always starts at the beginning of target, whatever the source offset is.
        int tgtOffset = 0;

        // The masked path is used only for an odd width that ends inside the image. All other
        // cases copy whole bytes.
        if ( ro && !bo )
        {
            // With height 0 or less, neither loop runs and target is left untouched.
            for ( int row = 0; row < height; row++ )
            {
                // Copies every byte except the last. For width 1, packedWidth - 1 is 0, so nothing
                // is copied here and only the masked byte below is written.
                System.arraycopy( sourceBytes, srcOffset, target, tgtOffset, packedWidth - 1 );
                // The & 0xFF followed by the cast back to byte leaves the byte's bits unchanged.
                byte lastByte = (byte) (sourceBytes[ srcOffset + packedWidth - 1 ] & 0xFF);
                // Clears the low four bits, so the target byte carries no bits from the source
                // byte's other half.
                target[ tgtOffset + packedWidth - 1 ] = (byte) (lastByte & 0xF0);
                // Moves to the same column one source row down. The stride comes from the full
                // image width, not from the span width.
                srcOffset += stride;
                // Each target row advances by rowbytes plus packedWidth. For example, rowbytes 2
                // and packedWidth 3 move the target offset by 5 per row.
                tgtOffset += rowbytes + packedWidth;
            }
        }
        else
        {
            // Used for even widths, and for odd widths whose span reaches the right edge.
            for ( int row = 0; row < height; row++ )
            {
                // Copies the full packed span, including any partly used final byte, exactly as it
                // sits in the source.
                System.arraycopy( sourceBytes, srcOffset, target, tgtOffset, packedWidth );
                // Source and target advance by the same rules as in the masked loop above, so both
                // paths produce the same target layout.
                srcOffset += stride;
                tgtOffset += rowbytes + packedWidth;
            }
        }

    }

    /**
     * Writes one value through the cursor supplied by the scan.
     */
    @Override
    protected void writePixel(
        int value,
        ByteCursor cursor
    )
    {
        // The int is narrowed to a byte, which keeps only its low 8 bits. For cube results, which
        // range from 0 to 15, nothing is lost.
        cursor.put( (byte) value );
    }

    /**
     * Supplies a nibble-level cursor over target, laid out with the pixelFormat and rowbytes
     * values taken from the base class.
     */
    @Override
    protected ByteCursor createRasterData(
        byte[] target
    )
    {
        // A new cursor is created on each call, so it does not carry position state between calls.
        return new NibbleCursor(
            pixelFormat,
            rowbytes,
            target
        );
    }

    /**
     * Maps one packed RGB int to its 4-bit cube value.
     */
    @Override
    protected int transformPixel(
        int pixel
    )
    {
        // Shifting and masking keep only bits 0 to 23. Anything above them, such as an alpha byte,
        // has no effect on the result.
        final int sr = (pixel >> 16) & 0xFF;
        final int sg = (pixel >> 8) & 0xFF;
        // The & 0xFF limits every channel to the range 0 to 255, so levelOf never receives a
        // negative value from this method.
        final int sb = (pixel >> 0) & 0xFF;

        // For example, 0x406080 gives red 64, green 96 and blue 128, which lookupIndex maps to the
        // value 7.
        return lookupIndex( sr, sg, sb );
    }

    // Quantizes each channel to a level and reads the palette index from the cube.
    private int lookupIndex(
        int red,
        int green,
        int blue
    )
    {
        // The index order matters: red picks the plane, green the row and blue the entry. Worked
        // example: red 64 gives level 1, green 96 gives level 3, and blue 128 gives level 5 (128
        // is below 144).
        final int i = levelOf( red );
        final int j = levelOf( green );
        final int k = levelOf( blue );

        // The example above reads colorCube[1][3][5], which is planeTable01, then rowPattern017,
        // then entry 5, giving 7. Swapping any two indices would read a different cell.
        return colorCube[ i ][ j ][ k ];
    }

    /**
     * Linearly scans levelBounds for the first bound above value and returns the index one below
     * it. Examples: 0 to 63 give 0, 100 gives 3 (the first bound above it is 112, at index 4), and
     * 240 to 255 give 12.
     */
    private int levelOf(
        int value
    )
    {
        // The scan starts at index 0. Because levelBounds[0] is 0, any value of 0 or more passes
        // the first test.
        for ( int level = 0; level < levelBounds.length; level++ )
        {
            // Because the bounds ascend, the first bound greater than value marks the level that
            // value falls in.
            if ( value < levelBounds[ level ] )
            {
                // For a negative value this returns -1, which would be out of range as a colorCube
                // index. transformPixel never passes a negative value.
                return level - 1;
            }
        }

        // Reached when no bound exceeds value, which means value is 240 or more, so it falls in
        // the top level, 12.
        return levelBounds.length - 1;
    }
}
