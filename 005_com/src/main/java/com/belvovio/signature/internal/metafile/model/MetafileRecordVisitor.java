/*
 * Visits metafile records only to detect one condition: a set-object record arriving while the
 * renderer's state reports function 9. The renderer given to the constructor must be the one
 * driving this visitor, because onSetObject queries its current state at the moment of the
 * callback. Every other callback is an empty override, so rendering through this visitor draws
 * nothing. Once set, the flag stays true for the visitor's life.
 */
package com.belvovio.signature.internal.metafile.model;

import com.belvovio.signature.internal.metafile.records2.MetafileRenderer;
import com.belvovio.signature.internal.metafile.records2.MetafileVisitor;
import com.belvovio.signature.internal.metafile.records2.RegionRecord;
import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.matrix.Pen;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;

public class MetafileRecordVisitor extends MetafileVisitor {
    /**
     * Holds the renderer whose state describes the record currently being visited; only
     * onSetObject reads it.
     */
    private MetafileRenderer renderer;
    /**
     * This flag is only ever set to true, so testing another pass needs a fresh visitor.
     */
    private boolean specialRecordFound = false;

    public MetafileRecordVisitor(MetafileRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Drawing callbacks like this one stay empty because shapes have no bearing on the flag.
     */
    @Override
    public void onEllipse(FloatRectangle bounds, PointF start, PointF end) {
    }

    @Override
    public void onEllipseFill(FloatRectangle bounds, PointF start, PointF end) {
    }

    @Override
    public void onClipRect(FloatRectangle bounds) {
    }

    @Override
    public void onDrawText(PointF position, String text, short[] dx) {
    }

    @Override
    public void onRestoreClip(FloatRectangle bounds) {
    }

    @Override
    public void onRegionFill(RegionRecord region, Pen pen, Brush2 brush) {
    }

    @Override
    public void onMoveTo(PointF point) {
    }

    @Override
    public void onRoundRect(FloatRectangle rect, PointF size, PointF corner) {
    }

    @Override
    public void onPolyline(PointF[] points) {
    }

    @Override
    public void onPolygon(PointF[] points) {
    }

    @Override
    public void onPolyBezier(PointF[] points) {
    }

    @Override
    public void onPolyPolygon(PointF[][] multipolygon) {
    }

    @Override
    public void onPolyPolyline(PointF[][] multipolyline) {
    }

    @Override
    public void onRectangle(FloatRectangle rect) {
    }

    /**
     * Bitmap records are ignored as well, and this visitor keeps no image state.
     */
    @Override
    public void onBitmap(FloatRectangle bounds, SizeF dpi) {
    }

    @Override
    public void onSetTextColor(PointF point, Color2 color) {
    }

    @Override
    public void onBitmapBits(FloatRectangle source, FloatRectangle target, byte[] bitmapData) {
    }

    @Override
    public void onTextString(PointF point, String text) {
    }

    @Override
    public void onClipRegion(FloatRectangle bounds) {
    }

    @Override
    public void onBitmapTransform(FloatRectangle source, FloatRectangle target, Matrix transform, Color2 bkColor, int usage, byte[] bitmapData) {
    }

    /**
     * Save and restore are ignored here. State lives in the renderer, which onSetObject queries
     * instead.
     */
    @Override
    public void onSaveState() {
    }

    @Override
    public void onRestoreState() {
    }

    @Override
    public void onEndDocument() {
    }

    /**
     * Nothing is reset when a document begins, so the flag carries across documents rendered
     * through the same visitor.
     */
    @Override
    public void onBeginDocument() {
    }

    @Override
    public void onFlush() {
    }

    @Override
    public void onNoOp() {
    }

    @Override
    public void onPopClip() {
    }

    @Override
    public void onSetMode(int state) {
    }

    @Override
    public void onSetBackgroundMode(int state) {
    }

    @Override
    public void onSetFlag(boolean f) {
    }

    /**
     * The check reads the function code from the renderer's state at the time of this callback.
     */
    @Override
    public void onSetObject(int index) {
        if (this.renderer.getState().getFunction() == 9) {
            this.specialRecordFound = true;
        }
    }

    /**
     * Gets whether a set-object record was seen while the renderer's current function was 9.
     *
     * @return <code>true</code> if such a record was seen; otherwise <code>false</code>.
     */
    public final boolean isSpecialRecordFound() {
        return this.specialRecordFound;
    }
}
