/*
 * Converts an animate-rotation behavior between its element form and binary records.
 * writeRotationTimings reads the FillContainer of a parsed PresentationContainer and copies each
 * angle whose presence flag is set into the behavior, leaving the other angles as they were.
 * addRotationBehavior appends a FillContainer to the parent. That container holds an OffsetRecord
 * with the by, from and to angles and their flags, followed by a DocumentContainer for the common
 * timing tree.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.binary.records.DocumentContainer;
import com.belvovio.signature.internal.binary.records.FillContainer;
import com.belvovio.signature.internal.binary.records.OffsetRecord;
import com.belvovio.signature.internal.binary.records.PresentationContainer;
import com.belvovio.signature.internal.binary.records.TimingContainer;
import com.belvovio.signature.internal.odf.text.AnimateRotationBehavior;

class AnimationRotationWriter {
    public static void writeRotationTimings(AnimateRotationBehavior behavior,
                                            PresentationContainer master, Slide slide) {
        // Rotation data comes only from the ruler container, so its absence is an error rather
        // than an empty result.
        if (master == null || master.getRuler() == null) {
            throw new InvalidOperationException2();
        }

        FillContainer container = master.getRuler();
        BehaviorWriter.writeShapeBehavior(behavior.getCommon(), master, container.getRecordData(), slide);
        // Flags 0, 1 and 2 pair with offsets X, Y and Z as by, from and to, the same pairing
        // writeRotationAttributes uses.
        if (container.getFillRecord().isFlag0()) {
            behavior.setBy(container.getFillRecord().getOffsetX());
        }
        if (container.getFillRecord().isFlag1()) {
            behavior.setFrom(container.getFillRecord().getOffsetY());
        }
        if (container.getFillRecord().isFlag2()) {
            behavior.setTo(container.getFillRecord().getOffsetZ());
        }
    }

    public static void addRotationBehavior(AnimateRotationBehavior behavior, TimingContainer parent, BuildContext build) {
        if (behavior == null) {
            return;
        }

        if (parent == null) {
            throw new InvalidOperationException2();
        }

        FillContainer container = new FillContainer();
        parent.getChildren().addItem(container);

        writeRotationAttributes(behavior, container);

        DocumentContainer behaviorContainer = new DocumentContainer();

        container.getChildren().addItem(behaviorContainer);

        // The common timing tree goes into the DocumentContainer that was appended after the
        // offset record.
        TimeConverter.applyTimingTree(behavior.getCommon(), behaviorContainer, build);
    }

    private static void writeRotationAttributes(AnimateRotationBehavior behavior, FillContainer container) {
        if (behavior == null) {
            throw new ArgumentNullException2();
        }

        if (container == null) {
            throw new ArgumentNullException2();
        }

        OffsetRecord offsetRecord = new OffsetRecord();
        container.getChildren().addItem(offsetRecord);

        // NaN marks an angle that is not set.
        if (!Float.isNaN(behavior.getBy())) {
            offsetRecord.setFlag0(true);

            offsetRecord.setOffsetX(behavior.getBy());
        } else {
            offsetRecord.setFlag0(false);
        }

        if (!Float.isNaN(behavior.getFrom())) {
            offsetRecord.setFlag1(true);

            offsetRecord.setOffsetY(behavior.getFrom());
        } else {
            offsetRecord.setFlag1(false);

            // Unset from and to angles still get filler values, 0 and 360, but their flags stay
            // clear, so writeRotationTimings ignores them. An unset by angle leaves offset X
            // untouched.
            offsetRecord.setOffsetY(0);
        }

        if (!Float.isNaN(behavior.getTo())) {
            offsetRecord.setFlag2(true);

            offsetRecord.setOffsetZ(behavior.getTo());
        } else {
            offsetRecord.setFlag2(false);

            offsetRecord.setOffsetZ(360.0f);
        }
    }
}
