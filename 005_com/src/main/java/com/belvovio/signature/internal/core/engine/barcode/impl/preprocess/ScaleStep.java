/*
 * Prepares a MatchTask from a detected region. The Condition takes a FillFormat and a
 * BoundingRegion from the ObjectStack, and warps that region of the source bilinearly to scale
 * times its grown size. It smooths the result, locates a quad in it with SignatureMatcher, and
 * pushes a MatchTask carrying both the quad and the smoothed bitmap.
 */
package com.belvovio.signature.internal.core.engine.barcode.impl.preprocess;

import com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Rect;
import com.belvovio.signature.internal.core.engine.barcode.impl.geometry.Size;
import com.belvovio.signature.internal.core.engine.barcode.impl.image.Bitmap;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.imaging.WarpOps;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.Condition;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.ObjectStack;
import com.belvovio.signature.internal.detection.regions.BoundingRegion;
import com.belvovio.signature.internal.barcode.detection.SignatureMatcher;
import com.belvovio.signature.internal.core.engine.barcode.impl.shapes.Quad;
import com.belvovio.signature.internal.core.engine.barcode.impl.tasks.MatchTask;

public class ScaleStep implements Condition
{
    /**
     * Magnification applied to both sides of the grown region.
     */
    private final int scale;
    
    public ScaleStep(final int scale) {
        this.scale = scale;
    }
    
    @Override
    public boolean test(final ObjectStack objectStack) {
        objectStack.reset((Object)this);
        final FillFormat fillFormat = (FillFormat)objectStack.find((Class)FillFormat.class);
        final BoundingRegion boundingRegion = (BoundingRegion)objectStack.find((Class)BoundingRegion.class);
        if (!objectStack.consumeFound()) {
            return false;
        }
        final Rect copy = boundingRegion.getBounds().copy();
        // Width and height each grow by one before scaling, so 20 by 10 bounds at scale 4 give an
        // 84 by 44 target.
        copy.setWidth(copy.getWidth() + 1);
        copy.setHeight(copy.getHeight() + 1);
        final Size size = new Size(copy.getWidth() * this.scale, copy.getHeight() * this.scale);
        final Bitmap smooth = ImageSmoother.smooth(WarpOps.warpBilinear(fillFormat.getSource(), copy.copy(), size.toPoint()), (byte)100);
        final Quad computeBounds = SignatureMatcher.computeBounds(smooth);
        final MatchTask matchTask = new MatchTask(computeBounds, 0.0f, 1.0f, 127);
        matchTask.stepCount = 5;
        // EdgeTracer and GridRenderer sample matchTask.bitmap, and the quad's coordinates belong
        // to this smoothed image.
        matchTask.bitmap = smooth;
        objectStack.push((Object)matchTask);
        return true;
    }
}
