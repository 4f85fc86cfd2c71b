/*
 * Holds colour-adjustment settings for image drawing: one default set plus separate sets for four
 * kinds of use, chosen by an int type from 0 to 4. getSettings is the single path to a set, and
 * the setters call it to get or create the set they change. A per-use set is seeded as a copy of
 * the defaults the first time it is asked for, and deepClone copies every set and the colour
 * transform into a new object.
 */
package com.belvovio.signature.internal.c.a.ms.a.d.imaging;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.shared.runtime.ms.convert.DeepCloneable;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;

public final class ImageAttributes implements DeepCloneable, Disposable {
    private AdjustSettings textSettings;
    private AdjustSettings penSettings;
    private AdjustSettings brushSettings;
    private AdjustSettings drawSettings;
    private AdjustSettings defaultSettings;
    public Color2 colorTransform;
    public int wrapMode = 4;

    public ImageAttributes() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public Object deepClone() {
        ImageAttributes result = new ImageAttributes();
        // Each set is duplicated through AdjustSettings.copy, which shares matrices, transforms
        // and mapping by reference, so the clone's sets are new objects that still point at the
        // same matrix instances.
        result.defaultSettings = defaultSettings != null ? defaultSettings.copy() : null;
        result.drawSettings = drawSettings != null ? drawSettings.copy() : null;
        result.brushSettings = brushSettings != null ? brushSettings.copy() : null;
        result.penSettings = penSettings != null ? penSettings.copy() : null;
        result.textSettings = textSettings != null ? textSettings.copy() : null;
        result.colorTransform = colorTransform != null ? colorTransform.copy() : null;
        result.wrapMode = wrapMode;
        return result;
    }

    public AdjustSettings getSettings(int type) {
        // With no defaults yet, a blank AdjustSettings serves as the seed, and it is stored only
        // when type 0 is requested.
        AdjustSettings srcSettings = defaultSettings != null ? defaultSettings : new AdjustSettings();
        AdjustSettings settings = null;
        switch (type) {
            case 0:
                // Type 0 stores and returns a fresh copy of the current defaults on every call,
                // and values written to an earlier returned object carry over because copy keeps
                // them.
                defaultSettings = srcSettings.copy();
                return defaultSettings;
            case 1:
                // A per-use set is created from the defaults only when it is missing, so later
                // changes to the defaults do not reach a set that already exists.
                if (drawSettings == null) {
                    drawSettings = srcSettings.copy();
                }
                return drawSettings;
            case 2:
                if (brushSettings == null) {
                    brushSettings = srcSettings.copy();
                }
                return brushSettings;
            case 3:
                if (penSettings == null) {
                    penSettings = srcSettings.copy();
                }
                return penSettings;
            case 4:
                if (textSettings == null) {
                    textSettings = srcSettings.copy();
                }
                return textSettings;
            default:
                // Any type outside 0 to 4 returns null.
                return settings;
        }
    }

    public void setColorMatrix(ColorMatrix value, int mode, int type) {
        getSettings(type).colorMatrix = value;
        // For types 1 to 4 both getSettings calls return the same stored set, while for type 0 the
        // second copy inherits the matrix written through the first.
        getSettings(type).clrMatrixFlag = mode;
    }

    public void clearColorMatrix() {
        clearColorMatrix(0);
    }

    public void clearColorMatrix(int type) {
        ColorMatrix clrMatrix = new ColorMatrix();
        // Only the matrix is replaced, and clrMatrixFlag keeps its earlier value.
        getSettings(type).colorMatrix = clrMatrix;
    }

    public void setGamma(float value, int type) {
        // Zero and negative gamma values are rejected before any settings set is created.
        if (value <= 0) {
            throw new ArgumentException2();
        }
        getSettings(type).gamma = value;
    }

    public final class AdjustSettings {
        boolean useAdjust = false;
        public ColorMatrix colorMatrix;
        public int clrMatrixFlag;
        public ColorMatrix grayMatrix;
        public float thresh;
        public float gamma;
        public boolean bClamp;
        public boolean bNoOp;
        public String clrProfileFilename;
        public int clrChannelFlags;
        public Color2 colorMapA = new com.belvovio.signature.internal.c.a.ms.a.drawing.Color2();
        public Color2 colorMapB = new com.belvovio.signature.internal.c.a.ms.a.drawing.Color2();
        public ReservedMarker[] transforms;
        public IndexedPalettes mapping;

        public AdjustSettings() {
        }

        /**
         * Scalar fields and references are assigned to the new set, while the two colour maps are
         * written into the new set's own Color2 objects through copyTo.
         */
        public AdjustSettings copy() {
            AdjustSettings result = new AdjustSettings();
            result.colorMatrix = colorMatrix;
            result.clrMatrixFlag = clrMatrixFlag;
            result.grayMatrix = grayMatrix;
            result.thresh = thresh;
            result.useAdjust = useAdjust;
            result.gamma = gamma;
            result.clrChannelFlags = clrChannelFlags;
            result.clrProfileFilename = clrProfileFilename;
            colorMapA.copyTo(result.colorMapA);
            colorMapB.copyTo(result.colorMapB);
            result.transforms = transforms;
            result.bClamp = bClamp;
            result.mapping = mapping;
            result.bNoOp = bNoOp;
            return result;
        }
    }
}
