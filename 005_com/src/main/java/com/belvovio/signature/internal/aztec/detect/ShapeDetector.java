/*
 * Runs the same candidate decoding as AztecDetector, but finds candidates with a RegionDetector
 * built from the image, the inherited black point of 128 and a ratio of 0.1. An empty candidate
 * list returns an empty result without decoding.
 */
package com.belvovio.signature.internal.aztec.detect;

import com.belvovio.signature.internal.aztec.code.Candidate;
import com.belvovio.signature.internal.aztec.search.RegionDetector;
import com.belvovio.signature.internal.barcode.detection.ChannelSet;
import com.belvovio.signature.internal.barcode.detection.TextRunList;
import com.belvovio.signature.internal.imaging.ImageFrame;
import com.belvovio.signature.internal.collections.ObjectList;

class ShapeDetector extends AztecDetector {
    public ShapeDetector(ImageFrame image) {
        super(image);
    }

    @Override
    public TextRunList detect(ChannelSet channels) {
        float ratio = 0.1f;
        RegionDetector detector = new RegionDetector(image, blackPoint, ratio);
        ObjectList<Candidate> candidates = detector.findCandidates(channels);
        if (candidates.size() == 0) {
            return new TextRunList();
        }
        return decodeCandidates(candidates);
    }
}
