/*
 * Finds candidates by tracing outlines over the whole frame and turning each into a bounding
 * rectangle. The frame is cropped to every rectangle that lies fully inside it, and a TileDetector
 * scans each crop tile by tile. Found candidates are shifted back into frame coordinates,
 * collected into one list, passed to the inherited filterCandidates and returned. As a side
 * effect, outline tracing also writes four extreme points into each traced outline's context.
 */
package com.belvovio.signature.internal.thirdparty.barcode.reader.engine.detection;

import com.belvovio.signature.internal.aztec.code.Candidate;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.collections.ObjectList;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.geometry.Point2;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.geometry.Rect;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.imaging.ImageFrame;
import com.belvovio.signature.internal.tracing.Outline;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.outlines.OutlineTracer;
import com.belvovio.signature.internal.barcode.detection.ChannelSet;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.regions.ScanMode;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.runtime.IntBits;
import com.belvovio.signature.internal.core.recognition.barcode.engine.tiles.TileIterator;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;

/**
 * Detector that searches for candidates inside the outlined rectangular regions of the image frame.
 */
public class Detector extends BaseDetector {
    public Detector(ImageFrame frame, int threshold) {
        super(frame, threshold);
    }

    /**
     * Finds the candidates inside the outlined regions of the frame.
     * @param channels Channels to detect candidates in
     * @return List of the found candidates
     */
    @Override
    public ObjectList<Candidate> detect(ChannelSet channels) {
        // Rectangles come from detectOutlines and follow the traced outline order.
        ObjectList<Rect> rects = detectOutlines(this.frame);

        ObjectList<Candidate> candidates = new ObjectList<>();

        for (int index = 0; index < rects.size(); index++) {
            Rect rect = rects.get(index).copy();

            // A rectangle touching or crossing any frame edge is skipped; right must be at most
            // width−1 and bottom at most height−1.
            if (rect.getLeft() < 0 || rect.getTop() < 0 || rect.getBottom() >= this.frame.height
                    || rect.getRight() >= this.frame.width)
                continue;

            // Crop the frame to the region
            ImageFrame crop = new ImageFrame(ImageCropper.crop(frame, rect.copy()));

            // Find the candidates inside
            TileDetector detector = new TileDetector(crop, threshold, 0.1f);
            // A fresh detector is built per crop, so candidates from different rectangles are
            // found independently.
            ObjectList<Candidate> found = detector.scan(new TileIterator(crop, ScanMode.STANDARD));

            // Ajust the coordinates
            for (Candidate candidate : found)
                candidate.translate(rect.getX(), rect.getY());

            // Add to the global list
            candidates.addAll(found);
        }

        // Filter the collected candidates
        filterCandidates(candidates);

        return candidates;
    }

    /**
     * Each outline's anchor is treated as a center and its scales as half extents. The four
     * extreme points go into the outline's context, and the rectangle starts at anchor minus
     * scales with sides twice (scale + 1). For an anchor of (50,40) with scales 10 and 6, the
     * rectangle origin is (40,34) and its size is 22 by 14.
     */
    private ObjectList<Rect> detectOutlines(ImageFrame frame) {
        // Detect the outlines in the frame
        ObjectList<Outline> outlines = new OutlineTracer(new OutlineTracer.Options()).trace(frame);

        // Convert the outlines to the common form
        ObjectList<Rect> rects = new ObjectList<>();

        for (int i = 0; i < outlines.size(); i++) {
            Outline oli = outlines.get(i);

            oli.context.left = new Point2(
                    IntBits.toInt(Float.valueOf(oli.anchor.getX() - oli.scaleX), 13),
                    IntBits.toInt(Float.valueOf(oli.anchor.getY()), 13));

            oli.context.right = new Point2(
                    IntBits.toInt(Float.valueOf(oli.anchor.getX() + oli.scaleX), 13),
                    IntBits.toInt(Float.valueOf(oli.anchor.getY()), 13));

            oli.context.bottom = new Point2(
                    IntBits.toInt(Float.valueOf(oli.anchor.getX()), 13),
                    IntBits.toInt(Float.valueOf(oli.anchor.getY() + oli.scaleY), 13));

            oli.context.top = new Point2(
                    IntBits.toInt(Float.valueOf(oli.anchor.getX()), 13),
                    IntBits.toInt(Float.valueOf(oli.anchor.getY() - oli.scaleY), 13));

            // The sides use scale + 1, so the rectangle reaches one pixel beyond the left/right
            // and top/bottom points written above.
            Rect rect = new Rect(
                    IntBits.toInt(Float.valueOf(oli.anchor.getX() - oli.scaleX), 13),
                    IntBits.toInt(Float.valueOf(oli.anchor.getY() - oli.scaleY), 13),
                    IntBits.toInt(Float.valueOf(oli.scaleX + 1.0f), 13) * 2,
                    IntBits.toInt(Float.valueOf(oli.scaleY + 1.0f), 13) * 2);

            rects.add(rect.copy());
        }

        return rects;
    }
}
