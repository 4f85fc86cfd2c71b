/*
 * Scans only near the image centre. Channels whose second point lies more than searchRatio of the
 * height from the middle row are skipped. Candidates from the rest get their centres recomputed
 * with computeCenter, and only those strictly within searchRatio of the width and height of the
 * image centre go on to duplicate removal. For example, with height 400 and searchRatio 0.25, a
 * channel at y 300 passes (distance 100 is not over 100), but a candidate centred at y 300 is
 * dropped.
 */
package com.belvovio.signature.internal.thirdparty.barcode.reader.engine.detection;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.aztec.code.Candidate;
import com.belvovio.signature.internal.barcode.detection.ChannelProvider;
import com.belvovio.signature.internal.barcode.detection.ChannelSet;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.raster.ImageFrame;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.generic.ObjectList;

class CenteredPatternScanner extends AztecPatternScanner {
    private final float searchRatio;

    public CenteredPatternScanner( ImageFrame image, int threshold, float searchRatio) {
        super(image, threshold);
        this.searchRatio = searchRatio;
    }

    /**
     * Scan image
     *
     * @param channels Scan channels
     * @return Array of candidates
     */

    @Override

    public ObjectList<Candidate> scan( ChannelSet channels) {
        int cx = image.width / 2;
        int cy = image.height / 2;
        ObjectList<Candidate> result = new ObjectList<Candidate>();
        while (channels.hasNext()) {
            ChannelProvider channel = channels.getCurrent();
            if (MathHelper.abs(channel.getSecondChannel().getY() - cy) > image.height * searchRatio)
                continue;
            collectCandidates(image.scanLine(channel.getSecondChannel().toPoint2(), channel.getFirstChannel().toPoint2()), 0, channel, result);
        }
        // Centres are refined before the centre filter, so the filter judges the refined
        // positions.
        for (Candidate aResult : result)
            aResult.setCenter( computeCenter(aResult));
        ObjectList<Candidate> centered = new ObjectList<Candidate>();
        for (Candidate tmp : result)
            if (MathHelper.abs(tmp.getCenter().getX() - cx) < image.width * searchRatio &&
                    MathHelper.abs(tmp.getCenter().getY() - cy) < image.height * searchRatio)
                centered.addEntry(tmp);
        result = removeDuplicates(centered, true);
        return result;
    }


}
