/*
 * Holds one drawing state for playback: a clip kept either as a Region or as a path record, and a
 * world transform layered on a base transform that a subclass builds through createBaseTransform.
 * Each clip form is converted lazily from the other through ShapeConverter when asked for, and
 * setting either form drops the other. The product of the base and world matrices is cached and is
 * cleared whenever either part changes. World-transform changes first call the owner's
 * notifyChanged, while base-transform changes do not.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplayer;

import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.c.a.i.internal.emfplusconvert.ShapeConverter;
import com.belvovio.signature.internal.drawing.internal.geometry.Region;
import com.belvovio.signature.internal.drawing.internal.graphics.TransformMatrix;
import com.belvovio.signature.internal.runtime.system.Delegate;

public abstract class GraphicsState {
    /**
     * May be null, in which case notifyOwner does nothing. It is assigned after resetState in the
     * constructor, so an override of resetState runs while owner is still null.
     */
    private final StateOwner owner;

    /**
     * The setters leave at most one of region and clipPath non-null; the getters then fill in the
     * other as a cache, so both stay set until the next setter call.
     */
    private Region region;
    private EmfRecord clipPath;

    private TransformMatrix worldTransform;
    private TransformMatrix baseTransform;
    /**
     * Null marks the cache as stale; getCombinedTransform rebuilds it on the next read.
     */
    private TransformMatrix combinedTransform; // base transform multiplied by world transform

    public abstract static class StateOwner extends Delegate {
        public abstract void notifyChanged();
    }

    public GraphicsState(StateOwner owner) {
        region = null;
        clipPath = null;

        resetState();
        this.owner = owner;
    }

    /**
     * Converts the clip path only when no region is cached yet, so repeated calls reuse the first
     * conversion; callers receive region.clone() rather than the cached field.
     */
    public Region getRegion() {
        if (region == null && clipPath != null)
            region = ShapeConverter.pathToRegion(clipPath); 
        return region.clone(); // clone
    }

    public void setRegion(Region source) {
        region = source;
        clipPath = null;
    }

    /**
     * Unlike getRegion, returns the cached record itself, so changes a caller makes to it, such as
     * the display-offset translation during playback, act on this state's clip.
     */
    public EmfRecord getClipPath() {
        if (region != null && clipPath == null)
            clipPath = ShapeConverter.regionToPath(region);
        return clipPath;
    }

    public void setClipPath(EmfRecord value) {
        region = null;
        clipPath = value;
    }

    /**
     * Reports only the stored field: it is true while only a clip path is set, even though
     * getRegion could still build a region from that path.
     */
    public boolean hasNoRegion() {
        return region == null;
    }

    public boolean hasNoClipPath() {
        return clipPath == null;
    }

    /**
     * Clones the base and multiplies in the world matrix, skipping the multiply while no world
     * matrix exists, so after resetWorldTransform the result equals the base; the cached product
     * is returned only as a clone.
     */
    public TransformMatrix getCombinedTransform() {
        if (combinedTransform == null) {
            TransformMatrix result = getBaseTransform().clone();
            if (worldTransform != null)
                result.multiply(worldTransform);
            combinedTransform = result;
        }
        
        return combinedTransform.clone();
    }

    private TransformMatrix getBaseTransform() {
        if (baseTransform == null) {
            baseTransform = createBaseTransform();
        }
        return baseTransform;
    }

    /**
     * Creates a default-constructed matrix on first use so that the relative rotate, scale,
     * translate and multiply calls have a matrix to modify.
     */
    private TransformMatrix ensureWorldTransform() {
        if (worldTransform == null) {
            worldTransform = new TransformMatrix();
        }
        return worldTransform;
    }

    /**
     * Like every world-transform mutator here, it calls notifyOwner before the state changes.
     */
    public void resetWorldTransform() {
        notifyOwner();
        invalidateWorldTransform();
    }

    /**
     * order goes straight to TransformMatrix; the boolean variants below map post-multiply to 1
     * and everything else to 0.
     */
    public void multiplyTransform(TransformMatrix it, int order) {
        notifyOwner();

        ensureWorldTransform().multiply(it, order);
        invalidateCombinedTransform();
    }

    public void rotateTransform(float degree, boolean isPostMultiply) {
        notifyOwner();

        ensureWorldTransform().rotate(degree, isPostMultiply ? 1 : 0);
        invalidateCombinedTransform();
    }

    public void scaleTransform(float sw, float sh, boolean isPostMultiply) {
        notifyOwner();
        ensureWorldTransform().scale(sw, sh, isPostMultiply ? 1 : 0);
        invalidateCombinedTransform();
    }

    public void translateTransform(float dx, float dy, boolean isPostMultiply) {
        notifyOwner();
        ensureWorldTransform().translate(dx, dy, isPostMultiply ? 1 : 0);
        invalidateCombinedTransform();
    }

    /**
     * Stores the caller's matrix without copying, so later relative transform calls mutate that
     * same object.
     */
    public void setWorldTransform(TransformMatrix value) {
        notifyOwner();
        worldTransform = value;
        invalidateCombinedTransform();
    }

    /**
     * Unlike the world-transform setters, this does not notify the owner.
     */
    public void setBaseTransform(TransformMatrix value) {
        baseTransform = value;
        invalidateCombinedTransform();
    }

    /**
     * Copies only fields that are non-null here, so a null field leaves dst's existing value in
     * place, except that a null combined cache clears dst's; the owner is not copied.
     */
    public void copyStateTo(GraphicsState dst) {
        if (worldTransform != null)
            dst.worldTransform = worldTransform.clone();
        if (baseTransform != null)
            dst.baseTransform = baseTransform.clone();
        if (combinedTransform != null)
            dst.combinedTransform = combinedTransform.clone();
        else
            dst.invalidateCombinedTransform();
        if (region != null)
            dst.region = region.clone();
        if (clipPath != null)
            dst.clipPath = clipPath.clone();
    }

    protected abstract TransformMatrix createBaseTransform();

    /**
     * Clears every field except owner, so the next transform read rebuilds the base through
     * createBaseTransform.
     */
    protected void resetState() {
        worldTransform = null;
        baseTransform = null;
        combinedTransform = null;

        region = null;
        clipPath = null;
    }

    /**
     * Also drops the combined cache, because that cache was built from the old base.
     */
    protected void invalidateBaseTransform() {
        baseTransform = null;
        combinedTransform = null;
    }

    protected void invalidateWorldTransform() {
        worldTransform = null;
        combinedTransform = null;
    }

    protected void invalidateCombinedTransform() {
        combinedTransform = null;
    }

    private void notifyOwner() {
        if (owner != null)
            owner.notifyChanged();
    }
}
