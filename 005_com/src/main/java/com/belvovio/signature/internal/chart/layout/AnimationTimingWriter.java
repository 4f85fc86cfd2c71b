/*
 * Converts animate behaviors in both directions between an XML-style element model and binary
 * record trees, and writes build timing for paragraph effects. writeTimingNode reads a
 * ShapeProperties record into an AnimateBehaviorElement and fills its value list through
 * writeEffectList and writeEffectBehavior. writeTimingTree goes the other way: it appends one
 * ShapeProperties to a timing container, and its children come in order from writeTimingCondition,
 * writeAnimationValues, the by/from/to strings and writeEffectNode. Small flag converters
 * translate calc mode and value type, and -1 on the element side stands for an unset setting.
 * writeBuildTiming fills a BlipStoreEntry from a paragraph's time node, its colour animations, its
 * build type and its preset through writePresetAttributes.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.BlipStoreEntry;
import com.belvovio.signature.internal.binary.records.BooleanRecord;
import com.belvovio.signature.internal.binary.records.ByteRecord2;
import com.belvovio.signature.internal.binary.records.ColorIndex;
import com.belvovio.signature.internal.binary.records.DocumentContainer;
import com.belvovio.signature.internal.binary.records.DocumentRefs;
import com.belvovio.signature.internal.binary.records.EnvironmentContainer;
import com.belvovio.signature.internal.binary.records.FloatRecord;
import com.belvovio.signature.internal.binary.records.IntRecord;
import com.belvovio.signature.internal.binary.records.IntRecord2;
import com.belvovio.signature.internal.binary.records.PresentationContainer;
import com.belvovio.signature.internal.binary.records.ResourceListRecord;
import com.belvovio.signature.internal.binary.records.ShapeProperties;
import com.belvovio.signature.internal.binary.records.ShapeRecord2;
import com.belvovio.signature.internal.binary.records.StringRecord2;
import com.belvovio.signature.internal.binary.records.TextRunGroup;
import com.belvovio.signature.internal.binary.records.TimingContainer;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.impl.util.NameTable;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.odf.text.AnimVariantElement;
import com.belvovio.signature.internal.odf.text.AnimateBehaviorElement;
import com.belvovio.signature.internal.odf.text.AnimateColorBehaviorElement;
import com.belvovio.signature.internal.chart.layout.impl.xml.BoolVariantElement;
import com.belvovio.signature.internal.odf.text.ColorTransformList;
import com.belvovio.signature.internal.odf.text.CommonBehaviorData;
import com.belvovio.signature.internal.odf.text.CommonTimeNodeData;
import com.belvovio.signature.internal.odf.text.ExclusiveTimeNode;
import com.belvovio.signature.internal.chart.layout.impl.xml.FloatVariantElement;
import com.belvovio.signature.internal.chart.layout.impl.xml.IntVariantElement;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.chart.layout.impl.xml.StringVariantElement;
import com.belvovio.signature.internal.odf.text.TimeAnimateValue;
import com.belvovio.signature.internal.odf.text.TimeAnimateValueList;

import java.util.Iterator;

/**
 * Stateless holder of static conversion routines; the only shared data is the read-only
 * valueTypeNames table.
 */
class AnimationTimingWriter {
    /**
     * Reads the container's text record into the element: base behavior data first, then the value
     * list, then the by, from and to texts and the two enumerated settings. Both the container and
     * its text record must be present, otherwise InvalidOperationException2 is thrown before the
     * element is touched.
     */
    public static void writeTimingNode(AnimateBehaviorElement behavior, PresentationContainer container, Slide slide) {
        if (container == null || container.getTextRecord() == null) {
            throw new InvalidOperationException2();
        }

        ShapeProperties shapeProps = container.getTextRecord();
        // Base behavior data takes the container together with the record's trailer and is written
        // before the value list and the scalar settings.
        BehaviorWriter.writeShapeBehavior(behavior.getBehavior(), container, shapeProps.getTrailer(), slide);
        writeEffectList(behavior.getTavLstAdder(), shapeProps);
        // Missing entries explicitly set by, from and to to null rather than leaving any earlier
        // value.
        behavior.setBy(shapeProps.getFirstEntry() == null
                ? null
                : shapeProps.getFirstEntry().getText());
        behavior.setFrom(shapeProps.getSecondEntry() == null
                ? null
                : shapeProps.getSecondEntry().getText());
        behavior.setTo(shapeProps.getThirdEntry() == null
                ? null
                : shapeProps.getThirdEntry().getText());
        // Codes outside 0 to 2 become -1, which writeTimingCondition later treats as an unset calc
        // mode or value type.
        behavior.setCalcMode(longToByteFlag(shapeProps.getPrimaryRecord().getFirstValue()));
        behavior.setValueType(intToByteFlag(shapeProps.getPrimaryRecord().getSecondValue()));
    }

    /**
     * Builds the element's value list from the secondary record's run list, with one
     * TimeAnimateValue per run in run order. A missing secondary record or an empty run list
     * returns before createItem is called, so the element then gets no value list at all.
     */
    private static void writeEffectList(TimeAnimateValueList.AddTavHandler addHandler, ShapeProperties shapeProps) {
        if (shapeProps.getSecondaryRecord() == null || shapeProps.getSecondaryRecord().getRunList().size() == 0) {
            return;
        }

        TimeAnimateValueList valueList = addHandler.createItem();
        // The raw iterator is released in the finally block if it is Disposable, whether the loop
        // ends normally or by an exception.
        Iterator iterator = shapeProps.getSecondaryRecord().getRunList().iterator();
        try {
            while (iterator.hasNext()) {
                DocumentRefs effectRecord = (DocumentRefs) iterator.next();
                TimeAnimateValue animValue = valueList.getAddHandler().createValue();
                // Negative stored times leave the time value unset; other values are scaled by
                // 100, so a stored 5 becomes the text "500". writeValueItem divides by 100 on the
                // way back.
                if (effectRecord.getContainer().getValue() > -1) {
                    animValue.setTimeValue(Int32Helper.intToString(effectRecord.getContainer().getValue() * 100));
                }

                writeEffectBehavior(effectRecord, animValue, animValue.getAddValHandler().getVariantElement());
            }
        } finally {
            // Release the iterator if it holds resources
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Copies the typed payload of one run into the matching variant: header type 0 to 3 selects
     * boolean, integer, float or string. The variant names match the first four entries of
     * valueTypeNames. Any other type writes no variant but still allows the formula to be copied.
     */
    private static void writeEffectBehavior(DocumentRefs refs, TimeAnimateValue animValue, AnimVariantElement variant) {
        ByteRecord2 typeRecord = refs.getHeader();
        switch (typeRecord.getType()) {
            case 0:
                BooleanRecord boolRecord = TypeHelper.cast(typeRecord, BooleanRecord.class);
                BoolVariantElement boolVariant = (BoolVariantElement) variant.getVariantMap()
                        .getVariant("boolVal")
                        .asElement();
                boolVariant.setValue(boolRecord.getBoolean());
                break;
            case 1:
                IntRecord2 intRecord = TypeHelper.cast(typeRecord, IntRecord2.class);
                IntVariantElement intVariant = (IntVariantElement) variant.getVariantMap()
                        .getVariant("intVal")
                        .asElement();
                intVariant.setValue(intRecord.getInt());
                break;
            case 2:
                FloatRecord floatRecord = TypeHelper.cast(typeRecord, FloatRecord.class);
                FloatVariantElement floatVariant = (FloatVariantElement) variant.getVariantMap().getVariant("fltVal").asElement();
                floatVariant.setValue(floatRecord.getFloat());
                break;
            case 3:
                StringRecord2 textRecord = TypeHelper.cast(typeRecord, StringRecord2.class);
                StringVariantElement stringVariant = (StringVariantElement) variant.getVariantMap().getVariant("strVal").asElement();
                stringVariant.setValue(textRecord.getText());
        }

        // The formula is copied only when a name record exists and its text is non-null; otherwise
        // the value's formula is left as it was.
        if (refs.getNameRecord() != null) {
            String text = refs.getNameRecord().getText();
            if (text != null) {
                animValue.setFormula(text);
            }
        }
    }

    /**
     * Maps a stored calc mode onto the element flag: 0, 1 and 2 pass through and anything else
     * gives -1. The int cast keeps only the low 32 bits of the long, so the choice is made on
     * those bits.
     */
    private static byte longToByteFlag(long value) {
        switch ((int) value) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Inverse of longToByteFlag for 0 to 2. Any other flag, -1 included, throws
     * NotImplementedException, so callers must test for -1 first, as writeTimingCondition does.
     */
    private static long flagToLong(byte flag) {
        switch (flag) {
            case 0:
                return 0L;
            case 1:
                return 1L;
            case 2:
                return 2L;
            default:
                throw new NotImplementedException();
        }
    }

    /**
     * Same mapping as longToByteFlag for an int value type: 0 to 2 pass through and other values
     * become -1.
     */
    private static byte intToByteFlag(int value) {
        switch (value) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * Inverse of intToByteFlag; flags outside 0 to 2, including -1, throw NotImplementedException.
     */
    private static int flagToInt(byte flag) {
        switch (flag) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                throw new NotImplementedException();
        }
    }

    /**
     * Writes the element as a new ShapeProperties appended to the timing container's children; a
     * null element writes nothing, but timing must be non-null otherwise. The children are added
     * in a fixed order: the condition record, the value group when values exist, the by, from and
     * to strings tagged with instances 1, 2 and 3, and last the behavior container.
     */
    public static void writeTimingTree(AnimateBehaviorElement behavior, TimingContainer timing, BuildContext buildContext) {
        if (behavior == null) {
            return;
        }

        // The new record is attached to the container before it is filled, so every later child
        // lands inside an already attached node.
        ShapeProperties shapeProps = new ShapeProperties();
        timing.getChildren().addItem(shapeProps);
        writeTimingCondition(behavior, shapeProps);
        writeAnimationValues(behavior, shapeProps, buildContext);
        StringRecord2 textRecord;
        // Empty strings count as absent and produce no record, which uses the same test as the
        // flag bits set in writeTimingCondition.
        if (!StringUtils.isNullOrEmpty(behavior.getBy())) {
            textRecord = new StringRecord2(behavior.getBy());
            textRecord.getHeader().setInstance((short) 1);
            shapeProps.getChildren().addItem(textRecord);
        }

        if (!StringUtils.isNullOrEmpty(behavior.getFrom())) {
            textRecord = new StringRecord2(behavior.getFrom());
            textRecord.getHeader().setInstance((short) 2);
            shapeProps.getChildren().addItem(textRecord);
        }

        if (!StringUtils.isNullOrEmpty(behavior.getTo())) {
            textRecord = new StringRecord2(behavior.getTo());
            textRecord.getHeader().setInstance((short) 3);
            shapeProps.getChildren().addItem(textRecord);
        }

        writeEffectNode(behavior.getBehavior(), shapeProps, buildContext);
    }

    /**
     * Adds the ShapeRecord2 that marks which optional parts follow. Bits 0 to 2 mark by, from and
     * to, bit 4 marks a non-empty value list, and bits 3 and 5 mark a calc mode and a value type
     * that are set. Each bit uses the same condition as the step that writes that part, so the
     * flags and the children agree.
     */
    private static void writeTimingCondition(AnimateBehaviorElement behavior, ShapeProperties shapeProps) {
        if (behavior == null) {
            throw new ArgumentNullException2();
        }

        if (shapeProps == null) {
            throw new ArgumentNullException2();
        }

        ShapeRecord2 shapeRecord = new ShapeRecord2();
        shapeProps.getChildren().addItem(shapeRecord);
        // A calc mode of -1 means unset, and only in that case is flagToLong skipped, since it
        // would throw. Example: calc mode 2 sets bit 3 and a first value of 2, while -1 clears bit
        // 3 and writes 0.
        if (behavior.getCalcMode() != -1) {
            shapeRecord.setFlagBit3(true);
            shapeRecord.setFirstValue(flagToLong(behavior.getCalcMode()));
        } else {
            shapeRecord.setFlagBit3(false);
            shapeRecord.setFirstValue(0L);
        }

        if (!StringUtils.isNullOrEmpty(behavior.getBy())) {
            shapeRecord.setFlagBit0(true);
        } else {
            shapeRecord.setFlagBit0(false);
        }

        if (!StringUtils.isNullOrEmpty(behavior.getFrom())) {
            shapeRecord.setFlagBit1(true);
        } else {
            shapeRecord.setFlagBit1(false);
        }

        if (!StringUtils.isNullOrEmpty(behavior.getTo())) {
            shapeRecord.setFlagBit2(true);
        } else {
            shapeRecord.setFlagBit2(false);
        }

        // A present but empty value list counts as absent, matching the early return in
        // writeAnimationValues.
        if (behavior.getTavLst() != null && behavior.getTavLst().getItemArray().length > 0) {
            shapeRecord.setFlagBit4(true);
        } else {
            shapeRecord.setFlagBit4(false);
        }

        // An unset value type clears bit 5 but still writes 1 as the second value, while an unset
        // calc mode falls back to 0.
        if (behavior.getValueType() != -1) {
            shapeRecord.setFlagBit5(true);
            shapeRecord.setSecondValue(flagToInt(behavior.getValueType()));
        } else {
            shapeRecord.setFlagBit5(false);
            shapeRecord.setSecondValue(1);
        }
    }

    /**
     * Adds a TextRunGroup only when the element has at least one value, then writes each value
     * into it in list order. A missing or empty list adds nothing.
     */
    private static void writeAnimationValues(AnimateBehaviorElement behavior, ShapeProperties shapeProps, BuildContext buildContext) {
        if (behavior == null) {
            throw new ArgumentNullException2();
        }

        if (shapeProps == null) {
            throw new ArgumentNullException2();
        }

        if (behavior.getTavLst() == null || behavior.getTavLst().getItemArray().length == 0) {
            return;
        }

        TextRunGroup runGroup = new TextRunGroup();
        shapeProps.getChildren().addItem(runGroup);
        for (TimeAnimateValue animValue : behavior.getTavLst().getItemArray()) {
            writeValueItem(animValue, runGroup, buildContext);
        }
    }

    /**
     * Appends the records for one value to the group: an IntRecord with the time, then a typed
     * value record with instance 0, then the formula as a string with instance 1. A value with no
     * variant is skipped entirely, and a variant with no choice throws InvalidOperationException2.
     */
    private static void writeValueItem(TimeAnimateValue animValue, TextRunGroup runGroup, BuildContext buildContext) {
        if (animValue == null) {
            throw new ArgumentNullException2();
        }

        if (runGroup == null) {
            throw new ArgumentNullException2();
        }

        if (animValue.getValue() == null) {
            return;
        }

        if (animValue.getValue().getChoice() == null) {
            throw new InvalidOperationException2();
        }

        IntRecord intRecord = null;
        if (!StringUtils.isNullOrEmpty(animValue.getTimeValue())) {
            intRecord = new IntRecord();
            // The converted time is divided by 100 before storing, mirroring the multiplication by
            // 100 in writeEffectList.
            intRecord.setValue(TimeConverter.toMillis(TimeLineLoader.parseTimeValue(animValue.getTimeValue())) / 100);
        }

        // The time is mandatory: a value without one throws before anything has been added to the
        // group.
        if (intRecord == null) {
            throw new InvalidOperationException2();
        }

        runGroup.getChildren().addItem(intRecord);
        ByteRecord2 typeRecord = null;
        NamedChoice choice = animValue.getValue().getChoice();
        // The position of the choice name in valueTypeNames picks the record type. A colour value
        // at index 4 is only logged and adds no typed record, although its time and any formula
        // are still written. Any other position throws NotImplementedException after the time
        // record is already in the group.
        switch (valueTypeNames.indexOf(choice.getName())) {
            case 0:
                BoolVariantElement boolVariant = (BoolVariantElement) choice.asElement();
                typeRecord = new BooleanRecord(boolVariant.getValue());
                break;
            case 1:
                IntVariantElement intVariant = (IntVariantElement) choice.asElement();
                typeRecord = new IntRecord2(intVariant.getValue());
                break;
            case 2:
                FloatVariantElement floatVariant = (FloatVariantElement) choice.asElement();
                typeRecord = new FloatRecord(floatVariant.getValue());
                break;
            case 3:
                StringVariantElement stringVariant = (StringVariantElement) choice.asElement();
                typeRecord = new StringRecord2(stringVariant.getValue());
                break;
            case 4:
                buildContext.log("Writing of the animation value list failed.", 1);
                break;
            default:
                throw new NotImplementedException();
        }

        // typeRecord stays null only in the colour case, so that case writes no typed record.
        if (typeRecord != null) {
            typeRecord.getHeader().setInstance((short) 0);
            runGroup.getChildren().addItem(typeRecord);
        }

        // The test is only for null, so an empty formula still produces a record, unlike by, from
        // and to.
        if (animValue.getFormula() != null) {
            StringRecord2 textRecord = new StringRecord2(animValue.getFormula());
            textRecord.getHeader().setInstance((short) 1);
            runGroup.getChildren().addItem(textRecord);
        }
    }

    /**
     * Appends a DocumentContainer as the last child of the shape properties, then fills it with
     * the behavior's base data, its target names and its resolved targets, in that order.
     */
    private static void writeEffectNode(CommonBehaviorData behaviorData, ShapeProperties shapeProps, BuildContext buildContext) {
        if (behaviorData == null) {
            throw new ArgumentNullException2();
        }

        if (shapeProps == null) {
            throw new ArgumentNullException2();
        }

        DocumentContainer docContainer = new DocumentContainer();
        shapeProps.getChildren().addItem(docContainer);
        BehaviorWriter.writeBehaviorBase(behaviorData, docContainer);
        BehaviorWriter.writeTargetNames(behaviorData, docContainer);
        TargetResolver.resolveTargets(behaviorData.getTarget(), docContainer, buildContext);
    }

    /**
     * Creates an EnvironmentContainer, attaches it to records and fills its single BlipStoreEntry
     * from the paragraph's time node, its colour animations, its build info and its preset. A
     * missing time node or records list throws ArgumentNullException2 before anything is attached,
     * and the effect properties themselves must be non-null.
     */
    static void writeBuildTiming(ParagraphEffect paragraph, ResourceListRecord records, int blipType) {
        ExclusiveTimeNode timeNode = paragraph.getEffectProperties().getTimeNode();
        if (timeNode == null) {
            throw new ArgumentNullException2();
        }

        if (records == null) {
            throw new ArgumentNullException2();
        }

        EnvironmentContainer envContainer = new EnvironmentContainer();
        records.attachTo(envContainer);
        BlipStoreEntry blipEntry = new BlipStoreEntry();
        envContainer.getChildren().addItem(blipEntry);
        // The default colour reference and a reserved4 of 0 hold unless a colour animation below
        // replaces them.
        blipEntry.setBlipReference(new ColorIndex(6L, ArgbColor.knownColor35().copyOf()));
        blipEntry.setReserved4((byte) 0);
        if (timeNode.getCommonTimeNode().getSubTnLst() != null) {
            // Each animClr child whose target colour is an srgbClr overwrites the reference and
            // sets reserved4 to 1. When several qualify, the last one in list order wins, and
            // other child kinds are ignored.
            for (NamedChoice choice : timeNode.getCommonTimeNode().getSubTnLst().getItems()) {
                if ("animClr".equals(choice.getName())) {
                    AnimateColorBehaviorElement colorBehavior = (AnimateColorBehaviorElement) choice.asElement();
                    if (colorBehavior.getToElement() != null && colorBehavior.getToElement().getChoice() != null && "srgbClr".equals(colorBehavior.getToElement().getChoice().getName())) {
                        ColorTransformList colorList = (ColorTransformList) colorBehavior.getToElement().getChoice().asElement();
                        blipEntry.setBlipReference(new ColorIndex(colorList.getValue()));
                        blipEntry.setReserved4((byte) 1);
                    }
                }
            }
        }

        // These fixed values are written on every call; reserved1 starts at 1 and may be changed
        // by the build type below.
        blipEntry.setRefCount(17408);
        blipEntry.setReserved5((byte) 0);
        blipEntry.setReserved6((byte) 0);
        blipEntry.setBlipFlags(1);
        blipEntry.setReserved1((byte) 1);
        blipEntry.setBlipSize(0L);
        BuildInfo buildInfo = paragraph.getEffectProperties().getBuildInfo();
        if (buildInfo != null) {
            // Build types 0 and 1 both give 1, and types 2 to 6 are copied unchanged. Any other
            // type, or missing build info, keeps the default of 1.
            switch (buildInfo.getBuildType()) {
                case 0:
                case 1:
                    blipEntry.setReserved1((byte) 1);
                    break;
                case 2:
                    blipEntry.setReserved1((byte) 2);
                    break;
                case 3:
                    blipEntry.setReserved1((byte) 3);
                    break;
                case 4:
                    blipEntry.setReserved1((byte) 4);
                    break;
                case 5:
                    blipEntry.setReserved1((byte) 5);
                    break;
                case 6:
                    blipEntry.setReserved1((byte) 6);
            }
        }

        // The caller's blip type is narrowed to short, which keeps only its low 16 bits.
        blipEntry.setBlipType((short) blipType);
        // Preset mapping runs last and can throw for a non-zero preset class after the entry is
        // already attached to records.
        writePresetAttributes(timeNode, blipEntry);
    }

    // Maps the preset id and subtype of the time node onto the entry's attributes
    private static void writePresetAttributes(ExclusiveTimeNode timeNode, BlipStoreEntry blipEntry) {
        // Only preset class 0 is accepted; any other class throws InvalidOperationException2.
        if (timeNode.getCommonTimeNode().getPresetClass() != 0) {
            throw new InvalidOperationException2();
        }

        CommonTimeNodeData nodeData = timeNode.getCommonTimeNode();
        // Both fields are reset to 0 first, so a preset id or subtype that no branch below matches
        // leaves 0 in place.
        blipEntry.setReserved2((byte) 0);
        blipEntry.setReserved3((byte) 0);
        // The chain is tested from top to bottom and the first matching preset id wins. Example:
        // preset id 18 with subtype 6 sets reserved2 to 9 and reserved3 to 7.
        if (nodeData.getPresetId() == 1L) {
            blipEntry.setReserved2((byte) 0);
            blipEntry.setReserved3((byte) 0);
        } else if (nodeData.getPresetId() == 0L) {
            blipEntry.setReserved2((byte) 6);
            blipEntry.setReserved3((byte) 0);
        } else if (nodeData.getPresetId() == 3L) {
            // For ids that use subtypes, reserved3 depends on the subtype and an unlisted subtype
            // keeps the 0 set above. Ids 3 and 5 map subtypes 5 and 10 to opposite values.
            blipEntry.setReserved2((byte) 2);
            if (nodeData.getPresetSubtype() == 5L) {
                blipEntry.setReserved3((byte) 0);
            } else if (nodeData.getPresetSubtype() == 10L) {
                blipEntry.setReserved3((byte) 1);
            }
        } else if (nodeData.getPresetId() == 5L) {
            blipEntry.setReserved2((byte) 3);
            if (nodeData.getPresetSubtype() == 5L) {
                blipEntry.setReserved3((byte) 1);
            } else if (nodeData.getPresetSubtype() == 10L) {
                blipEntry.setReserved3((byte) 0);
            }
        } else if (nodeData.getPresetId() == 12L) {
            blipEntry.setReserved2((byte) 4);
            blipEntry.setReserved3((byte) 0);
        } else if (nodeData.getPresetId() == 9L) {
            blipEntry.setReserved2((byte) 5);
            blipEntry.setReserved3((byte) 0);
        } else if (nodeData.getPresetId() == 10L) {
            blipEntry.setReserved2((byte) 6);
            blipEntry.setReserved3((byte) 0);
        } else if (nodeData.getPresetId() == 14L) {
            blipEntry.setReserved2((byte) 8);
            if (nodeData.getPresetSubtype() == 5L) {
                blipEntry.setReserved3((byte) 1);
            } else if (nodeData.getPresetSubtype() == 10L) {
                blipEntry.setReserved3((byte) 0);
            }
        } else if (nodeData.getPresetId() == 18L) {
            blipEntry.setReserved2((byte) 9);
            if (nodeData.getPresetSubtype() == 3L) {
                blipEntry.setReserved3((byte) 5);
            } else if (nodeData.getPresetSubtype() == 6L) {
                blipEntry.setReserved3((byte) 7);
            } else if (nodeData.getPresetSubtype() == 9L) {
                blipEntry.setReserved3((byte) 4);
            } else if (nodeData.getPresetSubtype() == 12L) {
                blipEntry.setReserved3((byte) 6);
            }
        } else if (nodeData.getPresetId() == 22L) {
            blipEntry.setReserved2((byte) 10);
            blipEntry.setReserved3((byte) 0);
        } else if (nodeData.getPresetId() == 53L) {
            blipEntry.setReserved2((byte) 11);
            blipEntry.setReserved3((byte) 0);
        } else if (nodeData.getPresetId() == 2L) {
            // Id 2 maps eight subtypes onto reserved3 values 0 to 7; for example, subtype 12 gives
            // 6 and subtype 8 gives 0.
            blipEntry.setReserved2((byte) 12);
            if (nodeData.getPresetSubtype() == 8L) {
                blipEntry.setReserved3((byte) 0);
            } else if (nodeData.getPresetSubtype() == 1L) {
                blipEntry.setReserved3((byte) 1);
            } else if (nodeData.getPresetSubtype() == 2L) {
                blipEntry.setReserved3((byte) 2);
            } else if (nodeData.getPresetSubtype() == 4L) {
                blipEntry.setReserved3((byte) 3);
            } else if (nodeData.getPresetSubtype() == 9L) {
                blipEntry.setReserved3((byte) 4);
            } else if (nodeData.getPresetSubtype() == 3L) {
                blipEntry.setReserved3((byte) 5);
            } else if (nodeData.getPresetSubtype() == 12L) {
                blipEntry.setReserved3((byte) 6);
            } else if (nodeData.getPresetSubtype() == 6L) {
                blipEntry.setReserved3((byte) 7);
            }
        } else if (nodeData.getPresetId() == 16L) {
            // Id 16 accepts subtypes 26, 42, 21 and 37, which give 0 to 3 in that order.
            blipEntry.setReserved2((byte) 13);
            if (nodeData.getPresetSubtype() == 26L) {
                blipEntry.setReserved3((byte) 0);
            } else if (nodeData.getPresetSubtype() == 42L) {
                blipEntry.setReserved3((byte) 1);
            } else if (nodeData.getPresetSubtype() == 21L) {
                blipEntry.setReserved3((byte) 2);
            } else if (nodeData.getPresetSubtype() == 37L) {
                blipEntry.setReserved3((byte) 3);
            }
        } else if (nodeData.getPresetId() == 12L) {
            blipEntry.setReserved2((byte) 14);
            blipEntry.setReserved3((byte) 0);
        } else if (nodeData.getPresetId() == 8L) {
            blipEntry.setReserved2((byte) 17);
            blipEntry.setReserved3((byte) 0);
        } else if (nodeData.getPresetId() == 13L) {
            blipEntry.setReserved2((byte) 18);
            blipEntry.setReserved3((byte) 0);
        } else if (nodeData.getPresetId() == 20L) {
            blipEntry.setReserved2((byte) 19);
            blipEntry.setReserved3((byte) 0);
        } else if (nodeData.getPresetId() == 21L) {
            blipEntry.setReserved2((byte) 26);
            blipEntry.setReserved3((byte) 1);
        } else if (nodeData.getPresetId() == 21L) {
            blipEntry.setReserved2((byte) 27);
            blipEntry.setReserved3((byte) 1);
        }

    }

    /**
     * A name's position in this table is the switch index used by writeValueItem, so the order
     * must match its cases: 0 boolean, 1 integer, 2 float, 3 string and 4 colour. The first four
     * names are also the variant names used by writeEffectBehavior.
     */
    private static final NameTable valueTypeNames = new NameTable("boolVal", "intVal", "fltVal", "strVal", "clrVal");
}
