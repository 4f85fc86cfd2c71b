package com.belvovio.signature.internal.thirdparty.barcode.reader.engine.detection;

import com.belvovio.signature.internal.aztec.code.Candidate;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.collections.ObjectList;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.imaging.ImageFrame;
import com.belvovio.signature.internal.barcode.detection.ChannelSet;
import com.belvovio.signature.internal.arrays.MathHelper;

/**
 * Detector that keeps only the candidates lying near the center of the image frame.
 */
public class CenterFilteredDetector extends Detector {
    /**
     * This is the fraction of frame width and height allowed as distance from the centre on each
     * axis. Zero or a negative value leaves no candidates.
     */
    private final float kt;

    public CenterFilteredDetector(ImageFrame frame, int threshold, float kt) {
        super(frame, threshold);

        this.kt = kt;
    }

    /**
     * Finds the candidates near the center of the frame.
     * @param channels Channels to detect candidates in
     * @return List of the found candidates
     */
    @Override
    public ObjectList<Candidate> detect(ChannelSet channels) {
        // Centre filtering runs on the full result, after the base detection and its candidate
        // filter.
        ObjectList<Candidate> candidates = super.detect(channels);

        // Find the center of the frame and limit the search area to central part
        int minx = frame.width / 2;
        int miny = frame.height / 2;

        ObjectList<Candidate> filtered = new ObjectList<>();

        // Exclude the candidates that are far from the center of the image
        for (Candidate candidate : candidates) {
            // Both axes must pass, and strictly. With width 200 and kt 0.25 the centre is 100, so
            // x must lie strictly between 50 and 150.
            if (MathHelper.abs(candidate.getCenter().getX() - minx) < frame.width * kt
                    && MathHelper.abs(candidate.getCenter().getY() - miny) < frame.height * kt)
                filtered.add(candidate);
        }

        return filtered;
    }
}
