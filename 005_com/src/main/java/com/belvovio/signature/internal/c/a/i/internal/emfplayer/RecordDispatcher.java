/*
 * Merges a new clip shape into a GraphicsState's clip, using the numeric combine mode each caller
 * passes. The three methods take the same steps for a clip path, a ready ClipRegion or a
 * rectangle. A state with neither a region nor a clip path counts as unclipped. Replace sets the
 * shape directly, and so does intersect on an unclipped state. Union on an unclipped state does
 * nothing, and xor, exclude and complement start from a new ClipRegion. Every other case combines
 * with the state's current region and stores the result through setRegion; modes outside 0 to 5
 * match no case and leave the state unchanged.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplayer;

import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.drawing2.PixelUtils;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.ShapeConverter;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.geometry.ClipRegion;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.geometry.ImageRect;

// mode: 0 replace, 1 intersect, 2 union, 3 xor, 4 exclude, 5 complement
public class RecordDispatcher
{
    /**
     * Path variant: replace keeps the shape as a clip path, while every mode that combines
     * converts the path to a region with ShapeConverter.pathToRegion first.
     */
    public static void dispatchRecord(GraphicsState state, int mode, EmfRecord path)
    {
        switch (mode)
        {
            case 0:
                state.setClipPath(path);
                break;
            case 1:
                // With no clip at all there is nothing to intersect with, so the path itself
                // becomes the clip path instead of being converted.
                if (state.hasNoRegion() && state.hasNoClipPath())
                {
                    state.setClipPath(path);
                }
                else
                {
                    // Once a clip exists, the state ends up holding a region even if it had only a
                    // clip path before, because the result goes back through setRegion.
                    ClipRegion region = state.getRegion();
                    region.intersect(ShapeConverter.pathToRegion(path));
                    state.setRegion(region);
                }
                break;
            case 2:
                // Union acts only when some clip exists; on an unclipped state the call returns
                // with the state unchanged.
                if (!state.hasNoRegion() || !state.hasNoClipPath())
                {
                    ClipRegion region = state.getRegion();
                    region.union(ShapeConverter.pathToRegion(path));
                    state.setRegion(region);
                }
                break;
            case 3:
                // For an unclipped state the xor starts from a freshly constructed ClipRegion
                // rather than from the state's region; exclude and complement below follow the
                // same rule.
                ClipRegion xorRegion = state.hasNoRegion() && state.hasNoClipPath() ? new ClipRegion() : state.getRegion();
                xorRegion.xor(ShapeConverter.pathToRegion(path));
                state.setRegion(xorRegion);
                break;
            case 4:
                ClipRegion excludeRegion = state.hasNoRegion() && state.hasNoClipPath() ? new ClipRegion() : state.getRegion();
                excludeRegion.exclude(ShapeConverter.pathToRegion(path));
                state.setRegion(excludeRegion);
                break;
            case 5:
                ClipRegion complementRegion = state.hasNoRegion() && state.hasNoClipPath() ? new ClipRegion() : state.getRegion();
                complementRegion.complement(ShapeConverter.pathToRegion(path));
                state.setRegion(complementRegion);
                break;
        }
    }

    /**
     * Region variant of dispatchRecord with the same mode rules; the operand is already a
     * ClipRegion, so nothing is converted and replace stores it as the region, not as a path.
     */
    public static void dispatchState(GraphicsState state, int mode, ClipRegion clip)
    {
        switch (mode)
        {
            case 0:
                state.setRegion(clip);
                break;
            case 1:
                if (state.hasNoRegion() && state.hasNoClipPath())
                {
                    // The caller's clip object itself becomes the state's region here and in
                    // replace, so later in-place combines on the state's region act on that
                    // object.
                    state.setRegion(clip);
                }
                else
                {
                    ClipRegion region = state.getRegion();
                    region.intersect(clip);
                    state.setRegion(region);
                }
                break;
            case 2:
                if (!state.hasNoRegion() || !state.hasNoClipPath())
                {
                    ClipRegion region = state.getRegion();
                    region.union(clip);
                    state.setRegion(region);
                }
                break;
            case 3:
                ClipRegion xorRegion = state.hasNoRegion() && state.hasNoClipPath() ? new ClipRegion() : state.getRegion();
                xorRegion.xor(clip);
                state.setRegion(xorRegion);
                break;
            case 4:
                ClipRegion excludeRegion = state.hasNoRegion() && state.hasNoClipPath() ? new ClipRegion() : state.getRegion();
                excludeRegion.exclude(clip);
                state.setRegion(excludeRegion);
                break;
            case 5:
                ClipRegion complementRegion = state.hasNoRegion() && state.hasNoClipPath() ? new ClipRegion() : state.getRegion();
                complementRegion.complement(clip);
                state.setRegion(complementRegion);
                break;
        }
    }

    /**
     * Rectangle variant: replace, and intersect on an unclipped state, build a new EmfRecord
     * holding the rectangle after PixelUtils.convertRect; the other modes use the ClipRegion
     * rectangle operations. Only rect.copy() is passed on, never rect itself.
     */
    public static void dispatchValue(GraphicsState state, int mode, ImageRect rect)
    {
        switch (mode)
        {
            case 0:
                EmfRecord rectPath = new EmfRecord();
                rectPath.addRectangle(PixelUtils.convertRect(rect.copy()));
                state.setClipPath(rectPath);
                break;
            case 1:
                if (state.hasNoRegion() && state.hasNoClipPath())
                {
                    EmfRecord path = new EmfRecord();
                    path.addRectangle(PixelUtils.convertRect(rect.copy()));
                    state.setClipPath(path);
                }
                else
                {
                    ClipRegion region = state.getRegion();
                    region.intersectRect(rect.copy());
                    state.setRegion(region);
                }
                break;
            case 2:
                if (!state.hasNoRegion() || !state.hasNoClipPath())
                {
                    ClipRegion region = state.getRegion();
                    region.unionRect(rect.copy());
                    state.setRegion(region);
                }
                break;
            case 3:
                ClipRegion xorRegion = state.hasNoRegion() && state.hasNoClipPath() ? new ClipRegion() : state.getRegion();
                xorRegion.xorRect(rect.copy());
                state.setRegion(xorRegion);
                break;
            case 4:
                ClipRegion excludeRegion = state.hasNoRegion() && state.hasNoClipPath() ? new ClipRegion() : state.getRegion();
                excludeRegion.excludeRect(rect.copy());
                state.setRegion(excludeRegion);
                break;
            case 5:
                ClipRegion complementRegion = state.hasNoRegion() && state.hasNoClipPath() ? new ClipRegion() : state.getRegion();
                complementRegion.complementRect(rect.copy());
                state.setRegion(complementRegion);
                break;
        }
    }
}
