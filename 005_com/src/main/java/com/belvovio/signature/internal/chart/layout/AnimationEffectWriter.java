/*
 * Converts an animation effect behavior between its element form and a binary timing record tree,
 * in both directions. writeEffectTimings reads a parsed PresentationContainer's style record back
 * into the element, decoding the transition code and the filter name from the shape options atom.
 * addEffectBehavior builds the record side: a ShapeContainer2 appended to the parent. It holds
 * first a ShapeOptionsAtom whose flags say which optional records follow, then an optional filter
 * string and an optional float progress, and last a DocumentContainer carrying the common timing
 * tree. The element keeps the transition as 1 or 2 and the atom stores it as 0 or 1, with -1
 * meaning unset in the element.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.binary.records.DocumentContainer;
import com.belvovio.signature.internal.binary.records.FloatRecord;
import com.belvovio.signature.internal.binary.records.PresentationContainer;
import com.belvovio.signature.internal.binary.records.ShapeContainer2;
import com.belvovio.signature.internal.binary.records.ShapeOptionsAtom;
import com.belvovio.signature.internal.binary.records.StringRecord2;
import com.belvovio.signature.internal.binary.records.TimingContainer;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.odf.text.AnimateEffectBehaviorElement;
import com.belvovio.signature.internal.chart.layout.impl.xml.FloatValueElement;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class AnimationEffectWriter {
    public static void writeEffectTimings(AnimateEffectBehaviorElement behavior,
                                          PresentationContainer container, Slide slide) {
        // A missing container or style throws rather than returning, since the style record is the
        // only source of the client data, options and anchor read below.
        if (container == null || container.getStyle() == null) {
            throw new InvalidOperationException2();
        }

        BehaviorWriter.writeShapeBehavior(behavior.getBehavior(), container, container.getStyle().getClientData(), slide);
        behavior.setTransition(effectTransitionCode(container.getStyle()));
        behavior.setFilter(readFilterType(container.getStyle()));
    }

    /**
     * Inverse of transitionValue: a stored 0 reads back as 1 and a stored 1 as 2. Any other value,
     * a missing options atom or a clear flag 0 yields -1, the unset marker that
     * writeEffectBehaviorAttributes checks for.
     */
    private static byte effectTransitionCode(ShapeContainer2 container) {
        if (container.getShapeOptions() != null && container.getShapeOptions().isFlag0()) {
            switch ((int) container.getShapeOptions().getValue()) {
                case 0:
                    return 1;
                case 1:
                    return 2;
                default: {
                    return (byte) (-1);
                }
            }
        } else {
            return (byte) (-1);
        }
    }

    /**
     * Maps the element code to the stored value, so transition 1 is written as 0 and reads back
     * through effectTransitionCode as 1. Any other code, such as 3, logs a warning and still
     * writes 0, which later reads back as 1.
     */
    private static long transitionValue(byte transition, BuildContext build) {
        switch (transition) {
            case 1:
                return 0;
            case 2:
                return 1;
            default: {
                build.addWarning("Writing of the animation effect behavior transition failed.", 1);
                return 0;
            }
        }
    }

    /**
     * The filter name is taken from the client anchor only when flag 1 says a filter was written.
     * If the anchor is not a StringRecord2, the result is null, the same as having no filter.
     */
    private static String readFilterType(ShapeContainer2 container) {
        if (container.getShapeOptions() != null && container.getShapeOptions().isFlag1()) {
            StringRecord2 record = TypeHelper.castTo(container.getClientAnchor(), StringRecord2.class);
            if (record == null) {
                return null;
            }
            return record.getText();
        } else {
            return null;
        }
    }

    public static void addEffectBehavior(AnimateEffectBehaviorElement behavior,
                                         TimingContainer parent, BuildContext build) {
        // A null behavior writes nothing, but a null parent is an error because the new container
        // would have nowhere to go.
        if (behavior == null) {
            return;
        }

        if (parent == null) {
            throw new InvalidOperationException2();
        }

        ShapeContainer2 container = new ShapeContainer2();
        parent.getChildren().addItem(container);

        // The options atom is added before the optional records, so it is the container's first
        // child. Its flags 1 and 2 come from the same filter and progress tests used below, which
        // keeps the flags and the records in step.
        writeEffectBehaviorAttributes(behavior, container, build);

        if (!StringUtils.isNullOrEmpty(behavior.getFilter())) {
            StringRecord2 filterName = new StringRecord2(behavior.getFilter());
            filterName.getHeader().setVersion((short) 1);
            container.getChildren().addItem(filterName);
        }

        // Only a float progress choice produces a record; for any other choice name,
        // writeEffectBehaviorAttributes warns and leaves flag 2 clear.
        if (behavior.getProgressElement() != null && behavior.getProgressElement().
                getChoice() != null && "fltVal".equals(behavior.getProgressElement().getChoice().getName())) {
            FloatValueElement floatChoice = (FloatValueElement) behavior.getProgressElement().getChoice().asElement();
            FloatRecord fromFloat = new FloatRecord(floatChoice.getValue());
            container.getChildren().addItem(fromFloat);
        }

        DocumentContainer behaviorContainer = new DocumentContainer();

        container.getChildren().addItem(behaviorContainer);

        // The timing container is appended last, after every optional record.
        TimeConverter.applyTimingTree(behavior.getBehavior(), behaviorContainer, build);
    }

    private static void writeEffectBehaviorAttributes(AnimateEffectBehaviorElement behavior, ShapeContainer2 container, BuildContext build) {
        if (behavior == null) {
            throw new ArgumentNullException2();
        }

        if (container == null) {
            throw new ArgumentNullException2();
        }

        ShapeOptionsAtom atom = new ShapeOptionsAtom();
        container.getChildren().addItem(atom);

        // A transition of -1 means none: flag 0 is cleared and 0 is written only as a placeholder
        // value.
        if (behavior.getTransition() != -1) {
            atom.setFlag0(true);

            atom.setValue(transitionValue(behavior.getTransition(), build));
        } else {
            atom.setFlag0(false);

            atom.setValue(0);
        }

        if (!StringUtils.isNullOrEmpty(behavior.getFilter())) {
            atom.setFlag1(true);
        } else {
            atom.setFlag1(false);
        }

        if (behavior.getProgressElement() != null && behavior.getProgressElement().
                getChoice() != null) {
            if ("fltVal".equals(behavior.getProgressElement().getChoice().getName())) {
                atom.setFlag2(true);
            } else {
                atom.setFlag2(false);
                build.addWarning("Writing of the animation effect behavior failed.", 1);
            }
        } else {
            atom.setFlag2(false);
        }

        atom.setFlag3(false);
    }
}
