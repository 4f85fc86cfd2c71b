/*
 * Plays back a stream of binary drawing records from the data offset of the source: each record
 * has a 32-bit length counted in 16-bit words, followed by a 16-bit key. handleRecord dispatches
 * on the key to a private handler. The handler reads the parameters through the shared
 * BinaryRegionReader and then either changes the context state, adds an object to the object
 * table, or draws through target. After each handler, readRecords moves the stream to the end of
 * the record, whatever the handler actually read. Object-creating records and later records that
 * refer to objects by index share one table, so the order of creation decides which index each
 * object gets.
 */
package com.belvovio.signature.internal.core.media.imaging.internal.regions;

import com.belvovio.signature.internal.core.media.imaging.internal.drawing.ComboBoxEntry;
import com.belvovio.signature.internal.core.media.imaging.internal.geometry.BezierPoint;
import com.belvovio.signature.internal.core.media.imaging.internal.geometry.ClipRegion;
import com.belvovio.signature.internal.core.media.imaging.internal.geometry.ImageRect;
import com.belvovio.signature.internal.core.media.imaging.internal.geometry.RenderContext;
import com.belvovio.signature.internal.core.media.imaging.internal.text.CharBuffer2;
import com.belvovio.signature.internal.core.media.imaging.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;

class NodeContainer extends RecordProcessor {
    /**
     * Created afresh by each readRecords call and used by every handler, so handlers are only
     * valid while a playback is running.
     */
    private BinaryRegionReader reader;

    @Override
    protected void readRecords() {
        // Records start at the source's data offset, not at the stream's current position.
        ByteStream stream = getSource().getStream();
        stream.setPosition(getSource().getDataOffset());

        reader = new BinaryRegionReader(stream);

        // Stops at the end of the stream, or earlier when handleRecord returns false.
        while (stream.getPosition() < stream.getLength()) {
            // Command length.
            int length = reader.readInt32();

            // Command ID.
            int key = com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(reader.readUInt16(),
                    8);

            // Position just after the 6-byte header (4-byte length plus 2-byte key); the record's
            // parameters start here.
            int defPosition = (int) stream.getPosition();
            // Bytes left in the record after the header. For example, length 5 words gives 10
            // bytes, minus 6 header bytes, so currentSize is 4.
            int currentSize = (length * 2) - 6;
            if (!handleRecord(key, currentSize)) {
                break;
            }
            // The loop moves the stream here to skip parameters a handler did not read, such as
            // unknown keys or escape data, and to undo any over-read. This keeps the next length
            // and key read aligned to the record boundary.
            int nextPosition = defPosition + currentSize;

            if (stream.getPosition() != nextPosition) {
                stream.setPosition(nextPosition);
            }
        }
    }

    /**
     * Returns false only for key 0, which ends playback. Every other key returns true, including
     * keys with no case, whose bytes the loop then skips.
     */
    protected boolean handleRecord(int key, int currentSize) {
        switch (key) {
            case 0:
                return false;
            case 247:
                createPalette();
                break;
            case 258:
                setBackgroundMode(reader.readInt16());
                break;
            case 259:
                setMapMode(reader.readInt16());
                break;
            case 264:
                setTextCharExtra();
                break;
            case 295:
                restoreState();
                break;
            case 302:
                setTextAlign(com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(reader.readUInt16(),
                        8));
                break;
            case 260:
                setRop2();
                break;
            case 262:
                setPolyFillMode();
                break;
            case 1040:
                // The extent is scaled by fractions read from the record. The window variant
                // starts from the current window rectangle size; case 1042 starts from the current
                // state's size and sets the scaled viewport extent.
                setWindowExtent(scaleExtent(getContext().getWindowRect().getSize().cloneSize()).cloneSize());
                break;
            case 1042:
                setScaledViewportExtent(scaleExtent(getCurrentState().getSize().cloneSize()).cloneSize());
                break;
            case 298:
                invertRegion();
                break;
            case 299:
                paintRegion();
                break;
            case 1046:
                intersectClipRect(reader.readRectangleReversed().cloneRect());
                break;
            case 1045:
                excludeClipRect(reader.readRectangleReversed().cloneRect());
                break;
            case 496:
                deleteObject(com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(reader.readUInt16(),
                        8));
                break;
            case 322:
                createDibPatternBrush();
                break;
            case 505:
                createPatternBrush();
                break;
            case 1051:
                drawRectangle(reader.readRectangleReversed().cloneRect());
                break;
            case 1055:
                setPixel();
                break;
            case 3907:
                stretchDib(currentSize);
                break;
            case 513:
                setBackgroundColor(reader.readColor());
                break;
            case 521:
                setTextColor(reader.readColor());
                break;
            case 2881:
                dibStretchBlt(currentSize);
                break;
            case 300:
                selectClipRegion();
                break;
            case 523:
                setWindowOrigin(reader.readPoint().clonePoint());
                break;
            case 2368:
                dibBitBlt(currentSize);
                break;
            case 524:
                setWindowExtent(reader.readSize().cloneSize());
                break;
            case 525:
                setViewportOrigin(reader.readPoint().clonePoint());
                break;
            case 531:
                lineTo(reader.readPoint().clonePoint());
                break;
            case 532:
                moveTo(reader.readPoint().clonePoint());
                break;
            case 526:
                setViewportExtent(reader.readSize().cloneSize());
                break;
            case 301:
                selectObject(com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(reader.readUInt16(),
                        8));
                break;
            case 544:
                offsetClipRegion(reader.readSize().cloneSize());
                break;
            case 30:
                saveState();
                break;
            case 552:
                fillRegion();
                break;
            case 2096:
                chord();
                break;
            case 2610:
                extTextOut();
                break;
            case 2071:
                arc();
                break;
            case 1065:
                frameRegion();
                break;
            case 1048:
                ellipse();
                break;
            case 2074:
                pie();
                break;
            case 1336:
                polyPolygon();
                break;
            case 1313:
                textOut();
                break;
            case 527:
                offsetWindowOrigin();
                break;
            case 1791:
                createRegion();
                break;
            case 529:
                offsetViewportOrigin();
                break;
            case 762:
                createPenIndirect();
                break;
            case 764:
                createBrushIndirect();
                break;
            case 763:
                createFontIndirect();
                break;
            case 805:
                polyline();
                break;
            case 804:
                polygon();
                break;
            case 1565:
                patBlt();
                break;
            case 1564:
                roundRect();
                break;
            case 1574:
                escape();
                break;
        }

        // Unknown keys reach this point without reading anything.
        return true;
    }

    /**
     * Reads the region object index and then an index passed to getContext().getEntry. The region
     * is drawn with that entry as the fill and no frame.
     */
    private void fillRegion() {
        int objectIndex = com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(reader.readUInt16(),
                8);
        int destinationIndex = com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(reader.readUInt16(),
                8);

        // Process only region set.
        RegionSet set = (RegionSet) getObjects().getObject(objectIndex);
        target.drawRegion(set, null, getContext().getEntry(destinationIndex));
    }

    private void frameRegion() {
        int objectIndex = com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(reader.readUInt16(),
                8);
        int destinationIndex = com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(reader.readUInt16(),
                8);
        // One 16-bit field is read and discarded; only the second one is passed on as the frame
        // format.
        reader.readInt16();
        short comboBoxFormat = reader.readInt16();
        // The frame uses the entry for destinationIndex together with comboBoxFormat; no fill is
        // passed.
        ComboBoxEntry items = new ComboBoxEntry(getContext().getEntry(destinationIndex), comboBoxFormat);

        // Process only region sets.
        RegionSet set = (RegionSet) getObjects().getObject(objectIndex);
        target.drawRegion(set, items, null);
    }

    private void invertRegion() {
        int objectIndex = com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(reader.readUInt16(),
                8);

        // Process only region set.
        RegionSet set = (RegionSet) getObjects().getObject(objectIndex);
        // Draws the region with the fixed INVERT_COLOR entry in the frame slot and no fill.
        target.drawRegion(set, new ComboBoxEntry(com.belvovio.signature.internal.core.media.imaging.internal.drawing.Color.INVERT_COLOR), null);
    }

    private void paintRegion() {
        int objectIndex = com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(reader.readUInt16(),
                8);

        // Process only region set.
        RegionSet set = (RegionSet) getObjects().getObject(objectIndex);
        // Fills with the context's default item rather than an entry chosen by the record.
        target.drawRegion(set, null, getContext().getDefaultItem());
    }

    /**
     * Adds the record's delta to the current window origin. updateTransform must follow so that
     * later coordinates use the new mapping.
     */
    private void offsetWindowOrigin() {
        BezierPoint current = getContext().getWindowRect().getLocation().clonePoint();
        BezierPoint delta = reader.readPoint().clonePoint();

        getContext().setWindowOrigin(new BezierPoint(current.getX() + delta.getX(), current.getY() + delta.getY()));
        getContext().updateTransform();
    }

    /**
     * Same as offsetWindowOrigin but for the current state's viewport origin, applied through
     * applyViewportOrigin.
     */
    private void offsetViewportOrigin() {
        BezierPoint current = getCurrentState().getLocation().clonePoint();
        BezierPoint delta = reader.readPoint().clonePoint();

        applyViewportOrigin(new BezierPoint(current.getX() + delta.getX(), current.getY() + delta.getY()));
        getContext().updateTransform();
    }

    /**
     * Reads the 16-bit fields in the order ya, yb, xa, xb, so the y fraction comes before the x
     * fraction in the record.
     */
    private RenderContext scaleExtent(RenderContext size) {
        short ya = reader.readInt16();
        short yb = reader.readInt16();
        short xa = reader.readInt16();
        short xb = reader.readInt16();
        // A zero denominator is rejected before any division; the numerators may be zero.
        if (ya == 0 || xa == 0) {
            throw new com.belvovio.signature.internal.core.media.imaging.internal.Exceptions.ArgumentException3("Invalid scale values.");
        }

        // Integer division truncates. Width 1000 with xb 3 and xa 2 gives 1500; height 7 with yb 1
        // and ya 2 gives 3.
        return new RenderContext((size.getWidth() * xb) / xa, (size.getHeight() * yb) / ya);
    }

    /**
     * The palette contents are not read; the record loop skips them. Only an empty DataLabels is
     * added to the object table.
     */
    private void createPalette() {
        addObject(new DataLabels());
    }

    /**
     * The RegionSet reads its own data from the shared reader before it is added to the object
     * table.
     */
    private void createRegion() {
        RegionSet set = new RegionSet();
        set.readRegions(reader);
        addObject(set);
    }

    private void createPenIndirect() {
        DataLabels cf = new DataLabels();
        cf.read(reader);
        addObject(cf);
    }

    private void createBrushIndirect() {
        Copyable copyable = new Copyable();
        copyable.readBrush(reader);
        addObject(copyable);
    }

    private void createFontIndirect() {
        ComponentEntry hyperlink = new ComponentEntry();
        hyperlink.read(reader);
        addObject(hyperlink);
    }

    private void createPatternBrush() {
        Copyable copyable = new Copyable();
        copyable.readPatternBrush(reader);
        addObject(copyable);
    }

    private void createDibPatternBrush() {
        // Skip the header value.
        reader.readInt32();
        Copyable copyable = new Copyable();
        copyable.readDibPatternBrush(reader);
        addObject(copyable);
    }

    private void setPolyFillMode() {
        // The unsigned 16-bit value is passed on unchanged as the fill mode.
        int parentIndex = com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(reader.readUInt16(),
                8);
        getContext().setPolyFillMode(parentIndex);
    }

    private void setRop2() {
        int smallIndex = com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(reader.readUInt16(),
                8);
        getContext().setRop2(smallIndex);
    }

    private void setTextCharExtra() {
        short offsetX = reader.readInt16();
        getContext().setTextCharExtra(offsetX);
    }

    /**
     * Layout: a 16-bit byte count, the text bytes, one padding byte when needed, then the location
     * point.
     */
    private void textOut() {
        int length = com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(reader.readUInt16(),
                8);
        String text = decodeText(length);
        // An odd text length leaves the stream on an odd absolute position. One byte is skipped so
        // the point is read from an even position.
        if (com.belvovio.signature.internal.support.foundation.StreamUtils.isOdd(reader.getBaseStream().getPosition())) {
            // Skip padding byte.
            reader.getBaseStream().setPosition(reader.getBaseStream().getPosition() + 1);
        }

        BezierPoint location = reader.readPoint().clonePoint();

        target.drawText(location.clonePoint(), text);
    }

    /**
     * Layout: location point, 16-bit text length, 16-bit flags, an optional rectangle, then the
     * text bytes.
     */
    private void extTextOut() {
        BezierPoint location = reader.readPoint().clonePoint();
        int length = com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(reader.readUInt16(),
                8);
        short flags = reader.readInt16();
        ImageRect rect = ImageRect.EMPTY.cloneRect();

        // The rectangle is present only if flag bit 0x02 or 0x04 is set; otherwise rect stays a
        // copy of ImageRect.EMPTY.
        if ((flags & 0x06) != 0) {
            reader.readRectangle().copyTo(rect);
        }

        // With text, only the text is drawn and the rectangle is not used. The background fill
        // happens only when there is no text and bit 0x02 is set.
        if (length != 0) {
            String text = decodeText(length);
            target.drawText(location.clonePoint(), text);
        } else if ((flags & 0x02) != 0) {
            target.fillTextBackground(rect.cloneRect());
        }
    }

    /**
     * Reads exactly length bytes and decodes them using the current font info.
     */
    private String decodeText(int length) {
        byte[] text = reader.readBytes(length);
        // Charset 2 or a face name that FontNames treats as a symbol font selects the byte-by-byte
        // private-use mapping.
        if (getContext().getFontInfo().getCharset() == 2
                || com.belvovio.signature.internal.support.foundation.FontNames.isSymbolFont(getContext().getFontInfo().getFaceName())) {
            // Symbol fonts are mapped to the private use area.
            CharBuffer2 sb = new CharBuffer2();
            for (byte ch : text) {
                char privateUseChar = com.belvovio.signature.internal.support.foundation.FontNames.encodePrivateUseChar(
                        (char) (com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(ch, 6) & 0xff));
                sb.append(privateUseChar);
            }

            return sb.toString();
        }

        // Every other font is decoded as a whole byte array with the font's encoding.
        return getContext().getFontInfo().getEncoding().getString(text);
    }

    private void setPixel() {
        // The colour comes before the point in the record.
        com.belvovio.signature.internal.core.media.imaging.internal.drawing.Color color = reader.readColor();
        BezierPoint location = reader.readPoint().clonePoint();
        target.setPixel(location.clonePoint(), color);
    }

    private void polyline() {
        // Points come from readPointArray in a single read, so the point count is part of the
        // record.
        target.drawPolyline(reader.readPointArray());
    }

    private void polygon() {
        target.drawPolygon(reader.readPointArray());
    }

    private void polyPolygon() {
        target.drawPolyPolygon(reader.readJaggedPoints());
    }

    /**
     * The two points are stored before the rectangle and in the reverse of the order drawArc takes
     * them. The second point read is passed first; pie and chord do the same.
     */
    private void arc() {
        BezierPoint point1 = reader.readPoint().clonePoint();
        BezierPoint point2 = reader.readPoint().clonePoint();
        ImageRect rect = reader.readRectangleReversed().cloneRect();
        target.drawArc(rect.cloneRect(), point2.clonePoint(), point1.clonePoint());
    }

    private void ellipse() {
        ImageRect rect = reader.readRectangleReversed().cloneRect();
        target.drawEllipse(rect);
    }

    private void pie() {
        BezierPoint point1 = reader.readPoint().clonePoint();
        BezierPoint point2 = reader.readPoint().clonePoint();
        ImageRect rect = reader.readRectangleReversed().cloneRect();
        target.drawPie(rect.cloneRect(), point2.clonePoint(), point1.clonePoint());
    }

    private void chord() {
        BezierPoint point1 = reader.readPoint().clonePoint();
        BezierPoint point2 = reader.readPoint().clonePoint();
        ImageRect rect = reader.readRectangleReversed().cloneRect();
        target.drawChord(rect.cloneRect(), point2.clonePoint(), point1.clonePoint());
    }

    private void roundRect() {
        // The corner size is stored before the rectangle.
        RenderContext originalSize = reader.readSize().cloneSize();
        ImageRect rect = reader.readRectangleReversed().cloneRect();
        target.drawRoundRect(rect.cloneRect(), originalSize.cloneSize());
    }

    private void escape() {
        // Only the escape function and byte count are read; the record loop skips the data.
        reader.readInt16();
        reader.readUInt16();
    }

    private void patBlt() {
        // Raster operation.
        reader.readInt32();
        // Uses readRectangleDirect, unlike the shape records, which read their rectangle with
        // readRectangleReversed.
        ImageRect rect = reader.readRectangleDirect().cloneRect();
        target.fillPattern(rect.cloneRect());
    }

    private void selectClipRegion() {
        int objectIndex = com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToInt(reader.readUInt16(),
                8);
        RegionSet set = com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.asType(getObjects().getObject(objectIndex), RegionSet.class);
        // When the indexed object is not a RegionSet and asType gives null, the clip is reset to
        // the current state's rectangle.
        if (set == null) {
            getContext().setClipRegion(new ClipRegion(getCurrentState().cloneRect()));
        } else {
            // Use the region's rectangles as the clip area.
            ObjectList rects = set.getRects();
            // A region with no rectangles leaves the clip unchanged.
            if (rects.size() > 0) {
                // Start from the first rectangle.
                getContext().setClipRegion(new ClipRegion(((ImageRect) rects.get_Item(0)).cloneRect()));

                // Union the remaining rectangles into the clipping path.
                for (int i = 1; i < rects.size(); i++) {
                    // The first rectangle sets the clip region, and every later rectangle is
                    // merged into the context's path.
                    getContext().getPath().union(((ImageRect) rects.get_Item(i)).cloneRect());
                }
            }
        }
    }

    /**
     * Two 16-bit fields are discarded, then the source and destination rectangles are read. What
     * is left after the 20 fixed bytes is the bitmap, so currentSize 120 leaves 100 bytes.
     */
    private void dibStretchBlt(int currentSize) {
        // Skip the fixed header fields.
        reader.readUInt16();
        reader.readUInt16();
        int skip = 20;

        // Blit bitmap to screen at specified source/dest rectangle
        readBitmapRects(currentSize - skip);
    }

    private void stretchDib(int currentSize) {
        // Skip the fixed header fields.
        reader.readUInt16();
        reader.readUInt16();
        reader.readUInt16();

        // Blit bitmap to screen at specified source/dest rectangle
        int skip = 22;
        readBitmapRects(currentSize - skip);
    }

    private void readBitmapRects(int size) {
        // The source rectangle comes before the destination rectangle.
        ImageRect sourceRect = reader.readRectangleDirect().cloneRect();
        ImageRect destinationRect = reader.readRectangleDirect().cloneRect();
        drawBitmap(size, sourceRect.cloneRect(), destinationRect.cloneRect());
    }

    private void drawBitmap(int size, ImageRect sourceRect, ImageRect destinationRect) {
        // A bitmap size of zero or less draws nothing. The stream is left wherever the rectangles
        // ended, and the record loop repositions it.
        if (size > 0) {
            byte[] imageBody = com.belvovio.signature.internal.imagesize.ImageSizeDetector.wrapDib(reader, size);
            target.drawImage(sourceRect.cloneRect(), destinationRect.cloneRect(), imageBody);
        }
    }

    /**
     * Handles two layouts of key 2368, told apart by the record size. With a bitmap, everything
     * after the 16 header bytes is passed as image data.
     */
    private void dibBitBlt(int size) {
        int bmpHeaderSize = 16;

        if (hasBitmap(size, 2368)) {
            // Raster operation.
            reader.readInt32();

            // sourceY is stored before sourceX.
            float sourceY = com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToFloat(reader.readUInt16(),
                    8);
            float sourceX = com.belvovio.signature.internal.core.media.imaging.internal.util.TypeHelper.castToFloat(reader.readUInt16(),
                    8);

            ImageRect destinationRect = reader.readRectangleDirect().cloneRect();
            // The source rectangle takes its size from the destination, so the bitmap is copied
            // without scaling.
            ImageRect sourceRect = new ImageRect(sourceX, sourceY, destinationRect.getWidth(), destinationRect.getHeight());

            drawBitmap(size - bmpHeaderSize, sourceRect.cloneRect(), destinationRect.cloneRect());
        } else {
            // Without a bitmap, only the raster operation is used. Three 16-bit fields are
            // discarded, and then the destination rectangle is read.
            int operator = reader.readInt32();
            // Skip the remaining header fields.
            reader.readUInt16();
            reader.readUInt16();
            reader.readUInt16();

            ImageRect location = reader.readRectangleDirect().cloneRect();
            // Only 0x00F00021 draws, by filling the rectangle with the pattern; every other
            // operation reads its parameters and draws nothing.
            switch (operator) {
                case 0x00F00021: // PATCOPY
                    target.fillPattern(location.cloneRect());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * size + 6 is the full record size in bytes, and halving it gives words. For key 2368, key >>
     * 8 is 9, so a 12-word record (size 18) has no bitmap and any other size does.
     */
    private static boolean hasBitmap(int size, int key) {
        // Without a bitmap the record holds exactly the parameter count given by the high byte of its type.
        return ((size + 6) / 2) != (3 + (key >> 8));
    }
}
