/*
 * Converts an animate-motion behavior between its element form and a binary TransformRecord.
 * writeTransformTimings reads the RootContainer of a parsed PresentationContainer and fills the
 * by, from and to motion points, the origin and the path from it. addTransformBehavior appends a
 * RootContainer to the parent, with the TransformRecord first, then an optional path string, then
 * a DocumentContainer holding the common timing tree. The record's fields are reused across the
 * points: by sits in scaleX and skewY, from in skewX and scaleY, and to in translateX and
 * translateY. Flags 0 to 2 mark which points are present.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.binary.records.DocumentContainer;
import com.belvovio.signature.internal.binary.records.PresentationContainer;
import com.belvovio.signature.internal.binary.records.RootContainer;
import com.belvovio.signature.internal.binary.records.StringRecord2;
import com.belvovio.signature.internal.binary.records.TimingContainer;
import com.belvovio.signature.internal.binary.records.TransformRecord;
import com.belvovio.signature.internal.odf.text.AnimateMotionBehavior;
import com.belvovio.signature.internal.odf.text.MotionPoint;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class AnimationTransformWriter {
    public static void writeTransformTimings(AnimateMotionBehavior behavior,
                                             PresentationContainer master, Slide slide) {
        // Motion data comes only from the default text style container, so its absence throws.
        if (master == null || master.getDefaultTextStyle() == null) {
            throw new InvalidOperationException2();
        }

        RootContainer container = master.getDefaultTextStyle();
        BehaviorWriter.writeShapeBehavior(behavior.getCommon(), master, container.getRecordData(), slide);

        if (container.getTransformRecord().isFlag0()) {
            // Each point is reached through its delegate and updated in place, so a point whose
            // flag is clear keeps its current offsets.
            MotionPoint plus = behavior.getAddByDelegate().getMotionPoint();
            plus.setXOffset(container.getTransformRecord().getScaleX());
            plus.setYOffset(container.getTransformRecord().getSkewY());
        }
        if (container.getTransformRecord().isFlag1()) {
            MotionPoint from = behavior.getAddFromDelegate().getMotionPoint();
            from.setXOffset(container.getTransformRecord().getSkewX());
            from.setYOffset(container.getTransformRecord().getScaleY());
        }
        if (container.getTransformRecord().isFlag2()) {
            MotionPoint to = behavior.getAddToDelegate().getMotionPoint();
            to.setXOffset(container.getTransformRecord().getTranslateX());
            to.setYOffset(container.getTransformRecord().getTranslateY());
        }

        // The origin is read only when flag 3 is set. The stored value then goes through
        // toTransformType as it is. Otherwise the origin is -1.
        behavior.setOrigin(container.getTransformRecord().isFlag3()
                ? toTransformType(container.getTransformRecord().getExtraValue()) : (byte) -1);
        // The path is the font reference record's text; a missing record gives a null path, the
        // same as having no path.
        behavior.setPath(container.getFontReference() == null ? null : container.getFontReference().getText());
    }

    /**
     * Inverse of fromTransformType: stored 0 and 1 both give type 0, 2 gives type 1, and anything
     * else gives -1, the unset marker. So origin 1 is written as 2 and reads back as 1, while a
     * stored 1 reads back as type 0.
     */
    private static byte toTransformType(long code) {
        switch ((int) code) {
            case 0:
                return 0;

            case 1:
                return 0;

            case 2:
                return 1;

            default: {
                return -1;
            }
        }
    }

    /**
     * Only types 0 and 1 can be written, as 0 and 2. Any origin other than these and the unset -1
     * makes writeTransformAttributes throw NotImplementedException.
     */
    private static long fromTransformType(byte type) {
        switch (type) {
            case 0:
                return 0x00;

            case 1:
                return 0x02;

            default: {
                throw new NotImplementedException();
            }
        }
    }

    public static void addTransformBehavior(AnimateMotionBehavior behavior, TimingContainer parent, BuildContext build) {
        if (behavior == null) {
            return;
        }

        if (parent == null) {
            throw new InvalidOperationException2();
        }

        RootContainer container = new RootContainer();
        parent.getChildren().addItem(container);

        // The TransformRecord precedes the path string, and its flag 4 comes from the same
        // non-empty path test used just below.
        writeTransformAttributes(behavior, container);

        if (!StringUtils.isNullOrEmpty(behavior.getPath())) {
            StringRecord2 path = new StringRecord2(behavior.getPath());
            path.setVersion((short) 1);
            container.getChildren().addItem(path);
        }

        DocumentContainer behaviorContainer = new DocumentContainer();

        container.getChildren().addItem(behaviorContainer);

        // The timing tree goes into the container appended last.
        TimeConverter.applyTimingTree(behavior.getCommon(), behaviorContainer, build);
    }

    private static void writeTransformAttributes(AnimateMotionBehavior behavior, RootContainer container) {
        if (behavior == null) {
            throw new ArgumentNullException2();
        }

        if (container == null) {
            throw new ArgumentNullException2();
        }

        TransformRecord transform = new TransformRecord();
        container.getChildren().addItem(transform);

        // A null point clears its flag and writes no offsets for it.
        if (behavior.getBy() != null) {
            transform.setFlag0(true);
            transform.setScaleX(behavior.getBy().getXOffset());
            transform.setSkewY(behavior.getBy().getYOffset());
        } else {
            transform.setFlag0(false);
        }
        if (behavior.getFrom() != null) {
            transform.setFlag1(true);
            transform.setSkewX(behavior.getFrom().getXOffset());
            transform.setScaleY(behavior.getFrom().getYOffset());
        } else {
            transform.setFlag1(false);
        }

        if (behavior.getTo() != null) {
            transform.setFlag2(true);
            transform.setTranslateX(behavior.getTo().getXOffset());
            transform.setTranslateY(behavior.getTo().getYOffset());
        } else {
            transform.setFlag2(false);
        }

        // -1 marks no origin; any other value goes through fromTransformType.
        if (behavior.getOrigin() != -1) {
            transform.setFlag3(true);
            transform.setExtraValue(fromTransformType(behavior.getOrigin()));
        } else {
            transform.setFlag3(false);
        }

        if (!StringUtils.isNullOrEmpty(behavior.getPath())) {
            transform.setFlag4(true);
        } else {
            transform.setFlag4(false);
        }

        // Flags 6 and 7 only record that a path edit mode other than -1 exists and that the point
        // types are non-empty. No values for either are written into the record here.
        if (behavior.getPathEditMode() != -1) {
            transform.setFlag6(true);
        } else {
            transform.setFlag6(false);
        }

        if (!StringUtils.isNullOrEmpty(behavior.getPtsTypes())) {
            transform.setFlag7(true);
        } else {
            transform.setFlag7(false);
        }
    }
}
