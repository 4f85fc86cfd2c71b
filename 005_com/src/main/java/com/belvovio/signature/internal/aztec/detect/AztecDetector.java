/*
 * Turns image regions that may hold an Aztec symbol into decoded text runs. Candidates come from a
 * Detector, from the caller or from a subclass, and decodeCandidates skips any already marked
 * found. For each remaining candidate, findBullsEye grows a square around its centre until a
 * stable band of one shade appears, then trims the square to a region. detectCodes binarizes that
 * region three ways and keeps each matrix that AztecCode accepts. Duplicate matrices are dropped,
 * the rest are decoded, and each non-blank result becomes a run carrying the region corners,
 * rotation and scale, after which the candidate is flagged found.
 */
package com.belvovio.signature.internal.aztec.detect;

import com.belvovio.signature.internal.aztec.code.AztecCode;
import com.belvovio.signature.internal.aztec.code.BitExtractor;
import com.belvovio.signature.internal.aztec.code.Candidate;
import com.belvovio.signature.internal.aztec.code.RegionCalc;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.detection.Detector;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.detection.AztecDecoder;
import com.belvovio.signature.internal.barcode.detection.ChannelSet;
import com.belvovio.signature.internal.barcode.detection.CharTextRun;
import com.belvovio.signature.internal.barcode.detection.TextRunList;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.binarization.AdaptiveBinarizer;
import com.belvovio.signature.internal.binarization.Binarizer;
import com.belvovio.signature.internal.binarization.BandBinarizer;
import com.belvovio.signature.internal.binarization.BullsEye;
import com.belvovio.signature.internal.binarization.ScaledBinarizer;
import com.belvovio.signature.internal.imaging.ImageFrame;
import com.belvovio.signature.internal.collections.ObjectList;
import com.belvovio.signature.internal.geometry.Point2;
import com.belvovio.signature.internal.numeric.IntBits;
import com.belvovio.signature.internal.matrix.FillFormat;
import com.belvovio.signature.internal.matrix.Quad;
import com.belvovio.signature.internal.geometry.Rect;
import com.belvovio.signature.internal.primitives.IntList;

public class AztecDetector {
    protected ImageFrame image;
    /**
     * Fixed at 128. In the shade test, pixels whose low byte is below it count as dark, and the
     * same value goes to every tracer and binarizer.
     */
    protected final int blackPoint;

    public AztecDetector(ImageFrame image) {
        this.image = image;
        blackPoint = 128;
    }

    public TextRunList detect(ChannelSet channels) {
        // Returns an empty list without decoding when the detector yields no candidates.
        Detector detector = new Detector(image, blackPoint);
        ObjectList<Candidate> candidates = detector.findCandidates(channels);
        if (candidates.size() == 0) {
            return new TextRunList();
        }

        return decodeCandidates(candidates);
    }

    /**
     * Works like detect but with candidates the caller supplies; those decoded here get their
     * found flag set, so the caller's objects are changed.
     */
    public TextRunList detectCandidates(ObjectList<Candidate> candidates) {
        if (candidates.size() == 0) {
            return new TextRunList();
        }

        return decodeCandidates(candidates);
    }

    protected final TextRunList decodeCandidates(ObjectList<Candidate> candidates) {
        TextRunList result = new TextRunList();

        // check candidates
        for (Candidate candidate : candidates) {

            // The found flag is shared state: a candidate decoded in an earlier call, or by
            // another detector, is not tried again.
            if (candidate.isFound()) {
                continue;
            }

            // get codes by candidate
            ObjectList<AztecCode> codes = detectCodes(candidate);
            ObjectList<AztecCode> uniqueCodes = new ObjectList<AztecCode>();
            // Keeps the first of each group of codes whose matrices are equal by sameAs and whose
            // modes match; the first code always goes in because the unique list starts empty.
            for (int i = 0; i < codes.size(); i++) {
                boolean present = true;
                for (AztecCode arr : uniqueCodes) {
                    if (codes.get(i) != null && (codes.get(i).getBitMatrix().sameAs(arr.getBitMatrix())) && codes.get(i).getMode() == arr.getMode()) {
                        present = false;
                        break;
                    }
                }

                if (present) {
                    uniqueCodes.add(codes.get(i));
                }
            }
            if (uniqueCodes.size() == 0) {
                continue;
            }
            // append them to run
            for (AztecCode code : uniqueCodes) {
                try {
                    String text = "";
                    // Corrupted codes carry only the fallback number, so their text comes from it
                    // instead of from bit extraction and decoding.
                    if (code.isCorrupted()) {
                        text = CharStringUtils.fromFallbackCode(code.getFallbackCode());
                    } else {
                        text = AztecDecoder.decode(BitExtractor.extract(code));
                    }
                    // Blank or whitespace-only text is skipped and does not mark the candidate
                    // found.
                    if ((text == null) || ("".equals(StringUtils.trim(text)))) {
                        continue;
                    }
                    CharTextRun textRun = new CharTextRun(StringUtils.toCharArray(text), CodeConstants.encodingType);
                    // An empty quad adds no positions; otherwise each corner is added in the order
                    // getCorners returns.
                    if (!code.getQuad().isEmpty()) {
                        Point2[] points = code.getQuad().getCorners();
                        for (int i = 0; i < points.length; ++i) {
                            textRun.getPositions().add(points[i].toPoint());
                        }
                    }
                    // aztec-specific data
                    textRun.setFontSize(code.getRotation());
                    textRun.setSpacing(code.getModuleSize());

                    result.add(textRun);
                    // The loop continues after a success, so several distinct codes from one
                    // candidate each add a run.
                    candidate.setFound(true);
                } catch (RuntimeException ex) {
                    // we've lost this one.
                }
            }
        }

        return result;
    }

    // detectCodes specific candidate. there can be many codes in it candidate
    private ObjectList<AztecCode> detectCodes(Candidate candidate) {
        ObjectList<AztecCode> codes = new ObjectList<AztecCode>();

        // find "bull's eye" first
        BullsEye bullsEye = findBullsEye(candidate);
        // Returns an empty list when no bull's eye is found.
        if (bullsEye == null) {
            return codes;
        }

        Quad region = bullsEye.getRegion();
        ObjectList<FillFormat> fillFormats = new ObjectList<FillFormat>();
        float maxScale = 0;
        // The three binarizers run in this order and all their matrices are pooled, so one
        // candidate can yield several codes.
        ObjectList<Binarizer> binarizers = new ObjectList<Binarizer>();
        binarizers.add(new AdaptiveBinarizer(image, blackPoint));
        binarizers.add(new BandBinarizer(image, blackPoint));
        binarizers.add(new ScaledBinarizer(image, blackPoint, candidate.getMode()));

        for (Binarizer binarizer : binarizers) {
            ObjectList<FillFormat> tmp = binarizer.binarize(bullsEye);
            // maxScale is the largest scale any binarizer reports after binarizing; every code
            // from this candidate gets that value and the same region.
            if (maxScale < binarizer.getScale()) {
                maxScale = binarizer.getScale();
            }
            for (FillFormat ff : tmp) {
                fillFormats.add(ff);
            }
        }
        for (FillFormat ff : fillFormats) {
            // Null matrices are skipped. A matrix that fails the size, target, mode or correction
            // checks throws inside AztecCode and is dropped.
            if (ff == null) {
                continue;
            }

            try {
                codes.add(new AztecCode(ff, candidate.getMode(), region, maxScale));
            } catch (RuntimeException ex) { /* looks like it was not fully correct */ }
        }
        return codes;
    }

    private BullsEye findBullsEye(Candidate candidate) {
        // maxSize matches the largest matrix side AztecCode accepts; the ring search gives up once
        // the radius passes that many module sizes.
        int maxSize = 151;
        int step = 2;

        Quad region = new Quad();

        // approximate module size
        float moduleEstimate = RegionCalc.estimateModuleSize(candidate.getSecondChannel().toPoint(), image, blackPoint);
        int moduleSize = IntBits.roundScaled(moduleEstimate, 13);
        int tmp = IntBits.roundScaled(moduleEstimate + 0.5, 14);
        // When the value rounded from estimate + 0.5 at 14 exceeds the one at 13, moduleSize goes
        // up by one.
        if (tmp > moduleSize) {
            moduleSize++;
        }

        // search for shades
        int radius = 0;
        int count = 0;
        // binary shade ends at 3 steps
        int countMax = 3;
        int shade = -1;
        int lastShade = -1;
        Point2 center;
        center = candidate.getSecondChannel().toPoint();
        // Compact candidates (mode 0) start at 6 module sizes from the centre and others at 8, so
        // a module size of 4 gives a start radius of 24 or 32.
        radius = candidate.getMode() == 0 ? (moduleSize * 6) : (moduleSize * 8);
        int fakeRadius = radius;

        // draw line until it hits something
        while (true) {
            // Each pass traces the top, right and left sides of a square with half-side radius;
            // the bottom side is not traced. A side with at most two entries counts as uniform.
            Point2 p0 = new Point2(center.getX() - radius, center.getY() - radius);
            Point2 p1 = new Point2(center.getX() + radius, center.getY() - radius);
            Point2 p2 = new Point2(center.getX() + radius, center.getY() + radius);
            Point2 p3 = new Point2(center.getX() - radius, center.getY() + radius);

            if (radius > maxSize * moduleSize) {
                radius = -1;
                break;
            }

            // A corner at coordinate 0 stops the search with the current radius as fakeRadius
            // instead of failing.
            if (p0.getX() == 0 || p0.getY() == 0 ||
                    p1.getX() == 0 || p1.getY() == 0 ||
                    p2.getX() == 0 || p2.getY() == 0 ||
                    p3.getX() == 0 || p3.getY() == 0) {
                fakeRadius = radius;
                break;
            }

            new Rect(0, 0, image.width, image.height);

            IntList e0 = RegionCalc.traceLine(p0.toPoint(), p1.toPoint(), blackPoint, image);
            IntList e1 = RegionCalc.traceLine(p1.toPoint(), p2.toPoint(), blackPoint, image);
            IntList e2 = RegionCalc.traceLine(p3.toPoint(), p0.toPoint(), blackPoint, image);

            boolean isBlack0 = e0.size() <= 2;
            boolean isBlack1 = e1.size() <= 2;
            boolean isBlack2 = e2.size() <= 2;

            // A non-uniform square resets the run. A uniform one samples the top-left corner
            // pixel: 0 if below blackPoint, else 255. A new shade starts a run of 1 and records
            // its radius in fakeRadius; the same shade extends the run.
            if (!(isBlack0 && isBlack1 && isBlack2)) {
                count = 0;
            } else {
                shade = (image.getPixel(p0) & 0xff) < blackPoint ? 0 : 255;

                if (lastShade != shade) {
                    lastShade = shade;
                    count = 1;
                    fakeRadius = radius;
                } else {
                    count++;
                }
            }

            // Three uniform squares of one shade end the search, e.g. a new shade at radius 40
            // followed by uniform squares at 41 and 42 stops at 42 with fakeRadius 40.
            if (count == countMax) {
                radius -= 2;
                break;
            }

            radius++;
        }

        // Only the size limit yields -1; from here on fakeRadius, not radius, sets the starting
        // half-sides.
        if (radius == -1) {
            return null;
        }

        // verify shapes enclosing the candidate
        int r0 = fakeRadius;
        int r1 = fakeRadius;
        int r2 = fakeRadius;
        int r3 = fakeRadius;

        Point2 b0 = RegionCalc.findEdge(candidate.getSecondChannel().toPoint(), 0, image, blackPoint).toPoint();
        Point2 b2 = RegionCalc.findEdge(candidate.getSecondChannel().toPoint(), 2, image, blackPoint).toPoint();
        // Example: centre x 100, b0.x 90 and b2.x 114 give 14 > 10, so r1 grows by 4. In the else
        // branch r0 grows by the opposite difference, which is zero or positive.
        if (b2.getX() - candidate.getSecondChannel().getX() > candidate.getSecondChannel().getX() - b0.getX()) {
            // A trace with threshold -1 along the left side that returns exactly one entry pulls
            // that side in by one pixel.
            IntList e1 = RegionCalc.traceLine(new Point2(center.getX() - r0, center.getY() - r2),
                    new Point2(center.getX() - r0, center.getY() + r3), -1, image);
            if (e1.size() == 1) {
                r0--;
            }

            r1 += (b2.getX() - candidate.getSecondChannel().getX()) - (candidate.getSecondChannel().getX() - b0.getX());

        } else {
            IntList e1 = RegionCalc.traceLine(new Point2(center.getX() + r1, center.getY() - r2),
                    new Point2(center.getX() + r1, center.getY() + r3), -1, image);

            if (e1.size() == 1) {
                r1--;
            }

            r0 += (candidate.getSecondChannel().getX() - b0.getX()) - (b2.getX() - candidate.getSecondChannel().getX());
        }

        Point2 b1 = RegionCalc.findEdge(candidate.getSecondChannel().toPoint(), 1, image, blackPoint).toPoint();
        Point2 b3 = RegionCalc.findEdge(candidate.getSecondChannel().toPoint(), 3, image, blackPoint).toPoint();

        // In this branch r3 may lose one pixel and then takes the vertical difference. In the else
        // branch r2 may lose one pixel and then grows by the opposite difference.
        if (b3.getY() - candidate.getSecondChannel().getY() > candidate.getSecondChannel().getY() - b1.getY()) {
            // The same single-entry test runs on the bottom side here and on the top side in the
            // else branch.
            IntList e2 = RegionCalc.traceLine(new Point2(center.getX() - r0, center.getY() + r3),
                    new Point2(center.getX() + r1, center.getY() + r3), -1, image);
            if (e2.size() == 1) {
                r3--;
            }

            r3 += (b3.getY() - candidate.getSecondChannel().getY()) - (candidate.getSecondChannel().getY() - b1.getY());

        } else {
            IntList e2 = RegionCalc.traceLine(new Point2(center.getX() - r0, center.getY() - r2),
                    new Point2(center.getX() + r1, center.getY() - r2), -1, image);

            if (e2.size() == 1) {
                r2--;
            }

            r2 += (candidate.getSecondChannel().getY() - b1.getY()) - (b3.getY() - candidate.getSecondChannel().getY());
        }

        // maximize vertices borders. reserve 1 px safely zone around bullseye
        region.topLeft = new Point2(center.getX() - r0, center.getY() - r2);
        region.bottomLeft = new Point2(center.getX() - r0, center.getY() + r3);
        region.topRight = new Point2(center.getX() + r1, center.getY() - r2);
        region.bottomRight = new Point2(center.getX() + r1, center.getY() + r3);
        // Another pass runs only if the left, right or top side moved; moves of the bottom side
        // alone never trigger one.
        boolean repeat = true;

        // expand the edges as much as possible, until white space not reached
        while (repeat) {
            repeat = false;
            // The left side moves right and the right side moves left while the traced side line
            // gives fewer than two entries; afterwards both step back out by one pixel.
            while (region.topLeft.getX() < image.width
                    && RegionCalc.traceLine(region.topLeft.toPoint(), region.bottomLeft.toPoint(), blackPoint, image).size() < 2) {
                region.topLeft.setX(region.topLeft.getX() + 1);
                region.bottomLeft.setX(region.bottomLeft.getX() + 1);

                repeat = true;
            }

            while (region.topRight.getX() > 0
                    && RegionCalc.traceLine(region.topRight.toPoint(), region.bottomRight.toPoint(), blackPoint, image).size() < 2) {
                region.topRight.setX(region.topRight.getX() - 1);
                region.bottomRight.setX(region.bottomRight.getX() - 1);

                repeat = true;
            }

            region.topLeft.setX(region.topLeft.getX() - 1);
            region.bottomLeft.setX(region.bottomLeft.getX() - 1);
            region.topRight.setX(region.topRight.getX() + 1);
            region.bottomRight.setX(region.bottomRight.getX() + 1);

            // The top side moves down under the same rule but is not stepped back.
            while (region.topLeft.getY() < image.height && RegionCalc.traceLine(region.topLeft.toPoint(), region.topRight.toPoint(), blackPoint, image).size() < 2) {
                region.topLeft.setY(region.topLeft.getY() + 1);
                region.topRight.setY(region.topRight.getY() + 1);

                repeat = true;
            }

            // Puts the bottom side at the mean of the left, right and top distances, e.g. centre
            // (100, 100) with left 80, right 122 and top 79 gives (20 + 22 + 21) / 3 = 21 and a
            // bottom row of 122. The bottom side then moves up under the same rule.
            int bottomOffset = (center.getX() - region.topLeft.getX() + (region.topRight.getX() - center.getX())
                    + (center.getY() - region.topLeft.getY())) / 3;

            region.bottomLeft.setY(center.getY() + bottomOffset + 1);
            region.bottomRight.setY(center.getY() + bottomOffset + 1);

            while (region.bottomLeft.getY() > 0 && RegionCalc.traceLine(region.bottomLeft.toPoint(), region.bottomRight.toPoint(), blackPoint, image).size() < 2) {
                region.bottomLeft.setY(region.bottomLeft.getY() - 1);
                region.bottomRight.setY(region.bottomRight.getY() - 1);
            }

            // 1 px safe zone
            region.topLeft.setX(region.topLeft.getX() + 1);
            region.bottomLeft.setX(region.bottomLeft.getX() + 1);
            region.topRight.setX(region.topRight.getX() - 1);
            region.bottomRight.setX(region.bottomRight.getX() - 1);
        }

        // The stored shade is that of the last run seen, and the module size is the rounded one,
        // not the raw estimate.
        BullsEye b = new BullsEye();
        b.setModuleEstimate(moduleEstimate);
        b.setShade(lastShade);
        b.setModuleSize(moduleSize);
        b.setRegion(region);
        return b;
    }

}
