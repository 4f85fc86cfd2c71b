/*
 * Converts an animate-color behavior between its element form and binary timing records. There are
 * two read entry points: writeShapeTimings for a RecordFilterAtom and writeGroupTimings for a
 * PresentationContainer. Each takes the SlideContainer3 held by its source, writes the common
 * behavior part through BehaviorWriter, and then calls writeTimingChildren to decode the from and
 * to colors, the color space, the direction and the mode option. addColorBehavior builds the write
 * side: a SlideContainer3 appended to the parent, holding a ColorSchemeAtom with colors and
 * presence flags, then a DocumentContainer. That DocumentContainer carries base data, target
 * names, an optional list of integer options and the resolved target. In each color
 * PositionStruct, the offset selects the color kind and the width, height and depth hold the red,
 * green and blue.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.binary.records.ColorSchemeAtom;
import com.belvovio.signature.internal.binary.records.DocumentContainer;
import com.belvovio.signature.internal.binary.records.IntRecord2;
import com.belvovio.signature.internal.binary.records.PositionStruct;
import com.belvovio.signature.internal.binary.records.PresentationContainer;
import com.belvovio.signature.internal.binary.records.RecordFilterAtom;
import com.belvovio.signature.internal.binary.records.ShortIndexList;
import com.belvovio.signature.internal.binary.records.SlideContainer3;
import com.belvovio.signature.internal.binary.records.TimingContainer;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.odf.text.AnimateColorBehaviorElement;
import com.belvovio.signature.internal.chart.layout.impl.xml.ColorChoiceElement;
import com.belvovio.signature.internal.odf.text.ColorTransformList;
import com.belvovio.signature.internal.odf.text.ColorTransformList2;
import com.belvovio.signature.internal.odf.text.CommonBehaviorData;
import com.belvovio.signature.internal.odf.text.RgbColorElement;

class CmapUtils {
    /**
     * The two read entry points differ only in their source and their BehaviorWriter call. This
     * one uses writeEffectBehavior with the filter atom, while writeGroupTimings uses
     * writeShapeBehavior with the property container.
     */
    public static void writeShapeTimings(AnimateColorBehaviorElement behavior, RecordFilterAtom filterAtom, Slide slide) {
        if (filterAtom.getSlideContainer() == null) {
            throw new InvalidOperationException2();
        }

        SlideContainer3 container = filterAtom.getSlideContainer();

        BehaviorWriter.writeEffectBehavior(behavior.getBehavior(), filterAtom, container.getDocument(), slide);
        writeTimingChildren(behavior, container, slide);
    }

    public static void writeGroupTimings(AnimateColorBehaviorElement behavior, PresentationContainer propertyContainer, Slide slide) {
        if (propertyContainer.getSlideContainer() == null) {
            throw new InvalidOperationException2();
        }

        SlideContainer3 container = propertyContainer.getSlideContainer();

        BehaviorWriter.writeShapeBehavior(behavior.getBehavior(), propertyContainer, container.getDocument(), slide);
        writeTimingChildren(behavior, container, slide);
    }

    private static void writeTimingChildren(AnimateColorBehaviorElement behavior, SlideContainer3 container, Slide slide) {
        if (container == null) {
            throw new InvalidOperationException2();
        }

        // Flag two marks a from color stored in the background struct, and flag three marks a to
        // color stored in the line style struct. This is the same pairing
        // writeColorBehaviorAttributes uses when writing.
        if (container.getColorScheme().isFlagTwo()) {
            writeColorValue(behavior.getFromAdder().getColorTransforms().getResolver(), container.getColorScheme().getBackground(), slide);
        }
        if (container.getColorScheme().isFlagThree()) {
            writeColorValue(behavior.getToAdder().getColorTransforms().getResolver(), container.getColorScheme().getLineStyle(), slide);
        }

        if (container.getDocument().getShapeAtom() != null) {
            // Option records 4, 5 and 6 carry the color space, the direction and the behavior mode.
            IntRecord2 record0 = TypeHelper.castTo(
                    container.getDocument().getShapeAtom().getItemByIndex((short) 4), IntRecord2.class);

            if (record0 != null) {
                // Only stored values 0 and 1 map to a color space. Any other integer, such as 2,
                // yields -1, which writeColorBehaviorAttributes treats as absent on a later write.
                switch (record0.getInt()) {
                    case 0:
                        behavior.setColorSpace((byte) 0);
                        break;
                    case 1:
                        behavior.setColorSpace((byte) 1);
                        break;
                    default: {
                        behavior.setColorSpace((byte) (-1));
                    }
                    break;
                }
            }

            IntRecord2 record1 = TypeHelper.castTo(
                    container.getDocument().getShapeAtom().getItemByIndex((short) 5), IntRecord2.class);

            if (record1 != null) {
                switch (record1.getInt()) {
                    case 0:
                        behavior.setDirection((byte) 0);
                        break;
                    case 1:
                        behavior.setDirection((byte) 1);
                        break;
                    default: {
                        behavior.setDirection((byte) (-1));
                    }
                    break;
                }
            }

            IntRecord2 record2 = TypeHelper.castTo(
                    container.getDocument().getShapeAtom().getItemByIndex((short) 6), IntRecord2.class);

            // Only the value 1 sets the mode; any other value or a missing record leaves the
            // behavior's mode untouched. On the write side, this record is emitted only for
            // additive mode 1.
            if (record2 != null && record2.getInt() == 1) {
                behavior.getBehavior().setOverrideMode((byte) 1);
            }
        }
    }

    /**
     * The struct's offset picks the color kind. 0 becomes an srgbClr value, and 2 becomes a
     * schemeClr with code 0 plus a warning, because scheme colors are not decoded. 1 or any other
     * kind throws NotImplementedException.
     */
    private static void writeColorValue(ColorChoiceElement.Resolver best, PositionStruct colors, Slide slide) {
        switch ((int) colors.getOffset()) {
            case 0:
                Long value = packRgb(colors);
                ((ColorTransformList) best.createPosition("srgbClr").asElement()).setValue(value);
                break;
            case 2:
                ((ColorTransformList2) best.createPosition("schemeClr").asElement()).setValueCode(0);
                slide.getDeserializationContext().addWarning("Color scheme is not parsed.", 1);
                break;
            case 1:
            default: {
                throw new NotImplementedException();
            }
        }
    }

    /**
     * The mask drops the alpha byte and keeps the result non-negative: an ARGB int of 0xFF336699,
     * which is negative as a Java int, becomes 0x336699, that is 3368601.
     */
    private static long packRgb(PositionStruct colors) {
        ArgbColor argbColor = ArgbColor.fromRgb(colors.getWidth(), colors.getHeight(), colors.getDepth());
        return ((long) (argbColor.toArgb() & 0xFFFFFF) & 0xFFFFFFFFL);
    }

    public static void addColorBehavior(AnimateColorBehaviorElement behavior, TimingContainer parent, BuildContext build) {
        if (behavior == null) {
            return;
        }

        if (parent == null) {
            throw new InvalidOperationException2();
        }

        // The attributes must be written before the effect behaviors. writeEffectBehaviors checks
        // the color scheme's flags four and five, and throws if a color space or direction is set
        // without them.
        SlideContainer3 container = new SlideContainer3();
        parent.getChildren().addItem(container);

        writeColorBehaviorAttributes(behavior, container, build);
        writeEffectBehaviors(behavior, container, build);
    }

    private static void writeColorBehaviorAttributes(AnimateColorBehaviorElement behavior, SlideContainer3 container, BuildContext build) {
        if (behavior == null) {
            throw new ArgumentNullException2();
        }

        if (container == null) {
            throw new ArgumentNullException2();
        }

        ColorSchemeAtom colorScheme = new ColorSchemeAtom();
        container.getChildren().addItem(colorScheme);

        if (behavior.getByElement() != null) {
            colorScheme.setFlagOne(true);

            // A present by, from or to element must carry a choice; a missing choice throws rather
            // than leaving a set flag with no color.
            if (behavior.getByElement().getChoice() == null) {
                throw new InvalidOperationException2();
            }

            if ("rgb".equals(behavior.getByElement().getChoice().getName())) {
                RgbColorElement rgbByColor = (RgbColorElement) behavior.getByElement().getChoice().asElement();
                PositionStruct background = new PositionStruct(0, TimeConverter.toMillis(rgbByColor.getRed()), TimeConverter.toMillis(rgbByColor.getGreen()), TimeConverter.toMillis(rgbByColor.getBlue()));
                colorScheme.setForeground(background);
            } else
                build.addWarning("Writing of the animation color behavior failed.", 1);
        } else {
            colorScheme.setFlagOne(false);
        }

        if (behavior.getFromElement() != null) {
            colorScheme.setFlagTwo(true);

            if (behavior.getFromElement().getChoice() == null) {
                throw new InvalidOperationException2();
            }

            if ("srgbClr".equals(behavior.getFromElement().getChoice().getName())) {
                ColorTransformList fromColor = (ColorTransformList) behavior.getFromElement().getChoice().asElement();
                // The chained masks keep only the low 24 bits, so 0xFF336699 becomes 0x336699. The
                // masked value is stored back into the element itself before ArgbColor splits out
                // its components.
                fromColor.setValue(fromColor.getValue() & 0xFFFFFFFFL & 0xFFFFFF & 0xFFFFFFFFL);
                ArgbColor argbByColor = ArgbColor.fromInt((int) fromColor.getValue()).copyOf();
                PositionStruct background = new PositionStruct(0, argbByColor.getRed() & 0xff, argbByColor.getGreen() & 0xff, argbByColor.getBlue() & 0xff);
                colorScheme.setBackground(background);
            } else
                build.addWarning("Writing of the animation color behavior failed.", 1);
        } else {
            colorScheme.setFlagTwo(false);
        }

        if (behavior.getToElement() != null) {
            colorScheme.setFlagThree(true);

            if (behavior.getToElement().getChoice() == null) {
                throw new InvalidOperationException2();
            }

            if ("srgbClr".equals(behavior.getToElement().getChoice().getName())) {
                ColorTransformList toColor = (ColorTransformList) behavior.getToElement().getChoice().asElement();
                // This is the same masking as for the from color, and the result is again written
                // back into the to element.
                toColor.setValue(toColor.getValue() & 0xFFFFFFFFL & 0xFFFFFF & 0xFFFFFFFFL);
                ArgbColor argbByColor = ArgbColor.fromInt((int) toColor.getValue()).copyOf();
                PositionStruct lineStyle = new PositionStruct(0, argbByColor.getRed() & 0xff, argbByColor.getGreen() & 0xff, argbByColor.getBlue() & 0xff);
                colorScheme.setLineStyle(lineStyle);
            } else
                build.addWarning("Writing of the animation color behavior failed.", 1);

        } else {
            colorScheme.setFlagThree(false);
        }

        // Flags four and five only mark presence. The actual color space and direction are written
        // as option records in writeEffectBehaviors.
        if (behavior.getColorSpace() != -1) {
            colorScheme.setFlagFour(true);
        } else {
            colorScheme.setFlagFour(false);
        }

        if (behavior.getDirection() != -1) {
            colorScheme.setFlagFive(true);
        } else {
            colorScheme.setFlagFive(false);
        }
    }

    private static void writeEffectBehaviors(AnimateColorBehaviorElement behavior, SlideContainer3 container, BuildContext build) {
        if (behavior == null) {
            throw new ArgumentNullException2();
        }

        if (container == null) {
            throw new ArgumentNullException2();
        }

        CommonBehaviorData behaviorData = behavior.getBehavior();

        DocumentContainer behaviorContainer = new DocumentContainer();
        container.getChildren().addItem(behaviorContainer);

        BehaviorWriter.writeBehaviorBase(behaviorData, behaviorContainer);

        BehaviorWriter.writeTargetNames(behaviorData, behaviorContainer);

        // Options enter this list as IntRecord2 entries whose versions 4, 5 and 6 match the
        // indexes that writeTimingChildren reads them back from.
        ShortIndexList cmavOptions = new ShortIndexList();

        if (behavior.getColorSpace() != -1) {
            if (!container.getColorScheme().isFlagFour()) {
                throw new InvalidOperationException2();
            }
            // Any color space other than 0 is stored as 1. So space 1 round-trips unchanged, while
            // any other nonzero space reads back as 1.
            IntRecord2 record0 = new IntRecord2(behavior.getColorSpace() == 0 ? 0 : 1);
            record0.setVersion((short) 4);
            cmavOptions.getChildren().addItem(record0);
        }

        if (behavior.getDirection() != -1) {
            if (!container.getColorScheme().isFlagFive()) {
                throw new InvalidOperationException2();
            }
            IntRecord2 record1 = new IntRecord2(behavior.getDirection() == 0 ? 0 : 1);
            record1.setVersion((short) 5);
            cmavOptions.getChildren().addItem(record1);
        }

        // The mode option is written only for additive mode 1, with value 1, which
        // writeTimingChildren reads back as override mode 1.
        if (behaviorData.getAdditiveMode() == 1) {
            IntRecord2 record2 = new IntRecord2(1);
            record2.setVersion((short) 6);
            cmavOptions.getChildren().addItem(record2);
        }

        // An empty list is not added, so a behavior with no options gets no option record at all.
        if (cmavOptions.getChildren().size() > 0)
            behaviorContainer.getChildren().addItem(cmavOptions);

        // Target resolution runs last, after the option list has been added.
        TargetResolver.resolve(behaviorData.getTarget(), behaviorContainer, build);
    }
}
