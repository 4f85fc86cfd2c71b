/*
 * Decodes one located barcode region into text and acts as a rule condition. test reads the scan
 * settings, the shared result list, domain info, the bounding region and the sampled matrix from
 * the ObjectStack, turns the region into a quad plus an angle, and passes them to decode together
 * with a SessionState. decode picks a path by matrix size. Even widths go through SymbolReader and
 * extractText, and odd squares go through BitMatrixDecoder; only the even path attaches corner
 * positions and a size. A decoded run is appended to the shared TextRunList and its region is
 * marked excluded.
 */
package com.belvovio.signature.internal.thirdparty.barcode.reader.engine.decoding;

import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.collections.ObjectList;
import com.belvovio.signature.internal.c.a.b.i.decoding.BitMatrixDecoder;
import com.belvovio.signature.internal.detection.regions.BoundingRegion;
import com.belvovio.signature.internal.detection.regions.RegionContext;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.correction.InversionHelper;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.domains.DomainInfo;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.geometry.Point2;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.grid.DetectionInput;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.grid.RegionMatrix;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.grid.Sample;
import com.belvovio.signature.internal.components.barcode.core.impl.gs1.ApplicationIdentifierTable;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.imaging.Bitmap;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.lists.IntValue;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.Condition;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.ObjectStack;
import com.belvovio.signature.internal.barcode.detection.BitMatrix;
import com.belvovio.signature.internal.barcode.detection.SymbolReader;
import com.belvovio.signature.internal.barcode.detection.TextRun;
import com.belvovio.signature.internal.barcode.detection.TextRunList;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.regions.Quad;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.runtime.IntBits;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.system.Floats;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.text.TextBuilder;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.transform.Transform;
import com.belvovio.signature.internal.util.tuple.Pair;

public class DecodeCondition implements Condition {
    @Override
    public boolean test(ObjectStack snapshot) {

        snapshot.reset(this);

        ScanConfig config = (ScanConfig) snapshot.find(ScanConfig.class);
        TextRunList runs = (TextRunList) snapshot.find(TextRunList.class);
        DomainInfo domains = (DomainInfo) snapshot.find(DomainInfo.class);
        BoundingRegion warp = (BoundingRegion) snapshot.find(BoundingRegion.class);
        RegionMatrix matrix = (RegionMatrix) snapshot.find(RegionMatrix.class);

        // All five lookups are made after reset; when consumeFound reports false the condition
        // fails before any of the cast values is used.
        if(!snapshot.consumeFound())
            return false;

        // One-element array serves as an out parameter: toQuad receives it, and slot 0 is read
        // back as the angle.
        float[] angle = new float[]{0.0f};
        Quad region = warp.toQuad(angle);
        float size = angle[0];
        DetectionInput input = new DetectionInput(matrix, region, size);

        // decode reads its inversion flag, region, mapping and GS1 switches from this object
        // rather than from ScanConfig directly.
        SessionState session = new SessionState(warp, domains.domain, config.inverted, config.format, config.tryHarder, config.fastMode);

        TextRun run = decode(config.getImage(), input, session);


        // The condition returns true whether or not a run was decoded; only a successful decode
        // changes shared state.
        if (run != null) {
            // With a null context, mapToRegion returns the same run unchanged.
            TextRun result = mapToRegion(null, run);
            warp.setExcluded(true);
            runs.add(result);
        }
        return true;

    }

    /**
     * Returns null for a missing input or matrix, a size that neither branch accepts, a null bit
     * extraction or a failed odd-square decode. When inversion is requested,
     * InversionHelper.invert runs on the image, a copy of the region bounds and the matrix before
     * either path reads them.
     */
    public final TextRun decode(Bitmap image, DetectionInput input, SessionState context) {
        if (input == null)
            return null;

        BitMatrix matrix = input.matrix;

        if (matrix == null)
            return null;


        Point2[] region = input.points;
        float size = input.angle;

        if (context.inverted)
            InversionHelper.invert(image, context.region.getBounds().copy(), matrix);

        // Even widths from 10 to 144 take this path, for example 12. Odd square sides from 9 to 49
        // take the next one, for example 21x21. A 21x23 matrix or a width of 8 matches neither and
        // yields null.
        if (isEvenSize(matrix)) {
            ObjectList<Sample>[] samplesOut = new ObjectList[]{null};
            TextBuilder bits = SymbolReader.extract(matrix, samplesOut);

            // The sample list is stored on a RegionMatrix before the null check, so it is kept
            // even when extraction fails.
            if (IntBits.isInstance(matrix, RegionMatrix.class))
                ((RegionMatrix) matrix).items = samplesOut[0];

            if (bits == null)
                return null;

            String text = null;
            BarCodeType type = null;
            String[] textOut = new String[]{text};
            BarCodeType[] typeOut = new BarCodeType[]{type};

            // extractText returns its results through slot 0 of the two arrays; the initial nulls
            // are never read.
            extractText(bits, context.mapping, context.locked, textOut, typeOut, context.active);

            text = textOut[0];
            type = typeOut[0];

            TextRun result = new TextRun(text, type);

            // Without points from the input, the four axis-aligned corners of the session's
            // bounding region are used instead.
            if (region == null && context.region != null)
                region = getCorners(context);


            // Positions are replaced only when at least four points are present.
            applyCorners(region, result);


            if (size >= 0) {
                result.setFontSize(size);
            } else {
                // Default measurement is vertical (up-bottom) size in a square area
                if (region.length > 3)
                    size = angleBetween(region[0].copy(), region[3].copy());

                // size stays negative when there are fewer than four points or when angleBetween
                // returns a negative deviation, and then no size is set.
                if (size >= 0) {
                    result.setFontSize(size);
                }
            }


            return result;

        } else if (isOddSquare(matrix) && SymbolReader.isValidSymbol(matrix, false)) {
            try {
                String text = new BitMatrixDecoder().decode(matrix);

                if (text == null)
                    return null;


                // This path always reports the DEFAULT type and sets no positions or size.
                TextRun result = new TextRun(text, CodeConstants.DEFAULT);

                return result;
            } catch (RuntimeException ex) {
                // Runtime failures inside the decoder are printed and turned into a null result
                // instead of ending the rule run.
                ex.printStackTrace();
                return null;
            }
        }

        return null;
    }

    /**
     * When the mapping matches GS1, splitFnc1 may rewrite the text and sets the GS1 flag. Then, if
     * locked, any remaining "<FNC1>" markers are removed, so "<FNC1>0101" becomes "0101". The type
     * is GS1 only when the parse reported success and DEFAULT otherwise. Results go to slot 0 of
     * textOut and typeOut.
     */
    public static void extractText(TextBuilder bits, BarCodeTypeBase mapping, boolean locked, String[] textOut, BarCodeType[] typeOut, boolean active) {
        TextBuilder text = bits;
        BarCodeType type = null;

        boolean gs1Applied = false;
        if (mapping.matchesAny(new BarCodeTypeBase[]{CodeConstants.GS1})) {
            Pair<String, Boolean> result = splitFnc1(text.toString(), active);
            text = new TextBuilder(result.getFirst());
            gs1Applied = result.getSecond();
        }

        if (locked)
            text = text.replace("<FNC1>", "");

        type = (gs1Applied) ? CodeConstants.GS1 : CodeConstants.DEFAULT;

        textOut[0] = text.toString();
        typeOut[0] = type;
    }

    /**
     * When active, every "<FNC1>" marker becomes the single character from CharClass.valueOf, and
     * ApplicationIdentifierTable.parse returns both the corrected text and the GS1 flag. When
     * inactive, the text comes back untouched with the flag false.
     */
    private static Pair<String, Boolean> splitFnc1(String e, boolean active) {
        // Parse FNC1 entries and correct the string
        if (active) {
            e = StringUtils.replace(e, "<FNC1>", CharClass.valueOf('è'));
            return ApplicationIdentifierTable.parse(e);
        }

        return new Pair<>(e, false);
    }

    private static boolean isOddSquare(BitMatrix matrix) {
        // The width alone is tested for oddness and range; the height only has to equal it.
        return matrix.getWidth() == matrix.getHeight() && matrix.getWidth() % 2 == 1 && matrix.getWidth() >= 9 && matrix.getWidth() <= 49;
    }

    public static boolean isEvenSize(BitMatrix matrix) {
        // Only the width is tested, so the height plays no part in choosing this branch.
        return matrix.getWidth() > 9 && matrix.getWidth() < 145 && matrix.getWidth() % 2 == 0;
    }

    public static Point2[] getCorners(SessionState context) {
        Point2[] result = getRegionCorners(context.region);
        return result;
    }

    /**
     * Corners come out in the order (left, top), (right, top), (left, bottom), (right, bottom).
     */
    public static Point2[] getRegionCorners(BoundingRegion region) {
        Point2[] corners = (Point2[]) SystemArray.unwrap(SystemArray.newArray(IntBits.typeOf(Point2.class), 4));

        corners[0] = new Point2(region.left, region.top);
        corners[1] = new Point2(region.right, region.top);
        corners[2] = new Point2(region.left, region.bottom);
        corners[3] = new Point2(region.right, region.bottom);
        return corners;
    }

    /**
     * From getRegionCorners input this yields (right, top), (left, top), (left, bottom), (right,
     * bottom). Existing positions are cleared first and copies are stored, and arrays shorter than
     * four leave the positions untouched.
     */
    public static void applyCorners(Point2[] region, TextRun result) {
        // Reorder the corners of the code: 1, 0, 2, 3
        if (region.length > 3) {
            result.getPositions().clear();
            result.getPositions().add(region[1].copy());
            result.getPositions().add(region[0].copy());
            result.getPositions().add(region[2].copy());
            result.getPositions().add(region[3].copy());

        }
    }


    /**
     * third = (b.x, e.y) forms a right triangle. fs is the b–e side, fd the vertical leg and sd
     * the horizontal leg, and the law of cosines gives the angle at e in degrees. The function
     * returns 90 minus that angle. For b=(0,0) and e=(10,10), fs≈14.14, fd=sd=10 and the cosine is
     * 0.707, so the angle is 45 and the result is 45.
     */
    private static float angleBetween(Point2 b, Point2 e) {
        float deviation = 0;

        Point2 first = b.copy();
        Point2 second = e.copy();
        Point2 third = new Point2(first.getX(), second.getY());

        // Use triangulation
        float fs = (float) MathHelper.sqrt((first.getX() - second.getX()) * (first.getX() - second.getX()) + (first.getY() - second.getY()) * (first.getY() - second.getY()));
        float fd = (float) MathHelper.sqrt((first.getX() - third.getX()) * (first.getX() - third.getX()) + (first.getY() - third.getY()) * (first.getY() - third.getY()));
        float sd = (float) MathHelper.sqrt((second.getX() - third.getX()) * (second.getX() - third.getX()) + (second.getY() - third.getY()) * (second.getY() - third.getY()));
        float angle = (float) (((float) MathHelper.acos((fd * fd - sd * sd - fs * fs) / (-2 * sd * fs)) * 180f) / Math.PI);

        // Points in the same column give sd=0 and a 0/0 cosine, which is NaN, so a purely vertical
        // pair reports 0.
        if (Floats.isNaN(angle))
            deviation = 0;
        else
            deviation = 90 - angle;

        return deviation;
    }

    /**
     * Returns null for a null run and the same run when there is no context or no horizontal
     * profile. Otherwise it builds a new run whose corners are the first four positions passed
     * through the vertical profile's mapper.
     */
    public static TextRun mapToRegion(RegionContext region, TextRun result) {
        if (result == null)
            return null;


        if (region == null || region.getHorizontalProfile() == null)
            return result;


        Transform.Mapper transform = region.getVerticalProfile();

        IntValue corners = new IntValue();

        // The nested checks map positions 0 to 3 in order and stop at the first missing one; any
        // position beyond the fourth is dropped.
        if (result.getPositions().size() > 0) {
            corners.add(transform.map(result.getPositions().get(0)));

            if (result.getPositions().size() > 1) {
                corners.add(transform.map(result.getPositions().get(1)));

                if (result.getPositions().size() > 2) {
                    corners.add(transform.map(result.getPositions().get(2)));

                    if (result.getPositions().size() > 3) {
                        corners.add(transform.map(result.getPositions().get(3)));
                    }
                }
            }
        }

        // A new run is built rather than editing the input, and the font size is copied over
        // explicitly.
        TextRun recoded = new TextRun(result.getText(), result.getType(), corners);
        recoded.setFontSize(result.getFontSize());


        return recoded;
    }
}
