/*
 * Translates animation targets in both directions between binary timing records and the element
 * tree. applyTarget reads a record, chooses slide, sound, OLE or shape-range handling from the
 * record's type, and selects the matching child element. addTargetTo builds a
 * TargetRecordContainer from an element, dispatching on the chosen child's name through
 * fillTargetNode and fillShapeTarget. On the writing side, the BuildContext supplies shape ids,
 * the id map, media ids and a place to log targets it cannot write. Target type codes 6 and 2
 * written by fillShapeTarget are read back by applyShapeRange, which masks range bounds to
 * unsigned.
 */
package com.belvovio.signature.internal.chart.layout.slides;

import com.belvovio.signature.internal.binary.records.AttributeReader;
import com.belvovio.signature.internal.binary.records.AttributeState;
import com.belvovio.signature.internal.binary.records.DocumentContainer;
import com.belvovio.signature.internal.binary.records.DrawingGroupContainer3;
import com.belvovio.signature.internal.binary.records.ExtendedHeaderRecord;
import com.belvovio.signature.internal.binary.records.FixedHeaderRecord;
import com.belvovio.signature.internal.binary.records.IdRecord;
import com.belvovio.signature.internal.binary.records.ShapeRecord3;
import com.belvovio.signature.internal.chart.layout.slides.impl.records.SoundRecord;
import com.belvovio.signature.internal.chart.layout.slides.impl.records.TargetRecordContainer;
import com.belvovio.signature.internal.binary.records.TimingContainer;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.chart.layout.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.chart.layout.slides.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.Int64Helper;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.ParagraphTarget;
import com.belvovio.signature.internal.odf.text.ShapeTargetElement;
import com.belvovio.signature.internal.odf.text.SoundElement2;
import com.belvovio.signature.internal.odf.text.TextTargetElement;
import com.belvovio.signature.internal.odf.text.TimeRangeElement;
import com.belvovio.signature.internal.odf.text.TimeTargetElement;

import java.util.Iterator;

class TargetResolver {
    // Element names of the target choices; the switch cases below use their positions
    private static final NameTable TARGET_KEYS = new NameTable("sldTgt", "sndTgt", "spTgt", "bg", "txEl", "graphicEl", "charRg", "pRg");

    /**
     * A null record is ignored. Record type 11009 takes the slide path, 11003 takes the shape
     * path, and any other type throws NotImplementedException.
     */
    public static void applyTarget(TimeTargetElement olTarget, ShapeRecord3 odTarget, Slide slide) {
        if (odTarget == null) {
            return;
        }
        switch (odTarget.getHeader().getRecordType()) {
            case 11009:
                applySlideTarget(olTarget, odTarget);
                break;
            case 11003:
                applyShapeTarget(olTarget, odTarget, slide);
                break;
            default:
                throw new NotImplementedException();
        }

    }

    private static void applySlideTarget(TimeTargetElement target, ShapeRecord3 odTarget) {
        // A record of type 11009 that is not an IdRecord is rejected; otherwise only the sldTgt
        // choice is selected, with nothing further filled in.
        IdRecord typedTarget = (IdRecord) TypeHelper.asType(odTarget, IdRecord.class);
        if (typedTarget == null) {
            throw new InvalidOperationException2();
        } else {
            target.getAddTargetHandler().selectChild("sldTgt");
        }
    }

    /**
     * Each of the three appliers checks the record's runtime type and returns false without
     * writing when it does not match. Which of them fill in the element therefore depends on the
     * record's class.
     */
    private static void applyShapeTarget(TimeTargetElement olTarget, ShapeRecord3 odTarget, Slide slide) {
        FixedHeaderRecord typedTarget = TypeHelper.asType(odTarget, FixedHeaderRecord.class);
        if (typedTarget == null) {
            throw new InvalidOperationException2();
        } else {
            applySoundTarget(olTarget, typedTarget, slide);
            applyOleTarget(olTarget, typedTarget, slide);
            applyShapeRange(olTarget, typedTarget, slide);
        }

    }

    private static boolean applySoundTarget(TimeTargetElement olTarget, FixedHeaderRecord odTarget, Slide slide) {
        ExtendedHeaderRecord audioTarget = TypeHelper.asType(odTarget, ExtendedHeaderRecord.class);
        if (audioTarget == null) {
            return false;
        } else {
            SoundElement2 audioOl = (SoundElement2) olTarget.getAddTargetHandler().selectChild("sndTgt").asElement();
            PresentationContext2 context = slide.getDeserializationContext();
            // The record's third value is the sound id; it is narrowed to int for the lookup in
            // the document's sound collection.
            SoundRecord odAudio = context.getDocumentContainer().getSoundCollection().getSoundById((int) audioTarget.getThirdValue());
            // Without a sound record or its embed id atom, the sndTgt child stays selected but
            // empty.
            if (odAudio != null && odAudio.getEmbedIdAtom() != null) {
                audioOl.setEmbedId(odAudio.getEmbedIdAtom().getText());
                if (odAudio.getNameAtom() != null) {
                    audioOl.setName(odAudio.getNameAtom().getText());
                }

                if (odAudio.getSoundData() != null) {
                    context.getSoundContent(odAudio);
                }
            }

            return true;
        }
    }

    private static boolean applyOleTarget(TimeTargetElement olTarget, FixedHeaderRecord odTarget, Slide slide) {
        AttributeReader oleTarget = TypeHelper.asType(odTarget, AttributeReader.class);
        if (oleTarget == null) {
            return false;
        } else {
            ShapeTargetElement shape = (ShapeTargetElement) olTarget.getAddTargetHandler().selectChild("spTgt").asElement();
            // The record's size field holds the shape key. The target's id is set only when the
            // slide has that shape, and it comes from the frame shape's unique id rather than from
            // the key itself.
            if (slide.getShapesById().containsKey(oleTarget.getSize())) {
                Shape3 frameShape = (Shape3) ((PptShape) slide.getShapesById().get_Item(oleTarget.getSize())).getHandler().getShape();
                shape.setShapeId(Int64Helper.longToString(frameShape.getUniqueId()));
            }

            // The record's count becomes the chart build type, which toTargetType accepts only in
            // 0..4. Its index becomes the level only when non-negative.
            ParagraphTarget ole = (ParagraphTarget) shape.getTargetProvider().selectChild("oleChartEl").asElement();
            ole.setType(toTargetType(oleTarget.getCount()));
            if (oleTarget.getIndex() >= 0) {
                // read as unsigned 32-bit value
                ole.setLevel((long) oleTarget.getIndex() & 4294967295L);
            }

            return true;
        }
    }

    private static boolean applyShapeRange(TimeTargetElement olTarget, FixedHeaderRecord odTarget, Slide slide) {
        AttributeState shapeTarget = TypeHelper.asType(odTarget, AttributeState.class);
        if (shapeTarget == null) {
            return false;
        } else {
            ShapeTargetElement shape = (ShapeTargetElement) olTarget.getAddTargetHandler().selectChild("spTgt").asElement();
            // Unlike applyOleTarget, this writes the size value itself as the shape id; if the
            // slide lacks that shape, the id is left unset.
            if (slide.getShapesById().containsKey(shapeTarget.getSize())) {
                shape.setShapeId(Int64Helper.longToString(shapeTarget.getSize()));
            }

            // Type 0 (written for whole shapes and graphic elements) adds no sub-target; 6 selects
            // the background and 2 a character range. Other codes also add nothing.
            if (shapeTarget.getTargetType() != 0) {
                if (shapeTarget.getTargetType() == 6) {
                    shape.getTargetProvider().selectChild("bg");
                } else if (shapeTarget.getTargetType() == 2) {
                    TextTargetElement text = (TextTargetElement) shape.getTargetProvider().selectChild("txEl").asElement();
                    TimeRangeElement cRange = (TimeRangeElement) text.getRangeHandler().selectChild("charRg").asElement();
                    // Count and index are the range start and end. For example, count 5 and index
                    // 12 give charRg 5..12, and a count of -1 would read as 4294967295.
                    cRange.setStart((long) shapeTarget.getCount() & 4294967295L);
                    cRange.setEnd((long) shapeTarget.getIndex() & 4294967295L);
                }
            }

            return true;
        }
    }

    /**
     * Only codes 0 to 4 pass through unchanged; any other value throws NotImplementedException.
     */
    private static byte toTargetType(int cType) {
        switch (cType) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                throw new NotImplementedException();
        }
    }

    /**
     * The node is attached before filling, so it stays in the container even if nothing is written
     * into it.
     */
    public static void addTargetTo(TimeTargetElement target, DrawingGroupContainer3 child, BuildContext context) {
        if (target != null) {
            TargetRecordContainer ceNode = new TargetRecordContainer();
            child.getChildren().addItem(ceNode);
            fillTargetNode(target, ceNode, context);
        }

    }

    /**
     * Unlike the other overloads, this fills the node first and attaches it only if it gained at
     * least one child.
     */
    public static void addTargetTo(TimeTargetElement target, DocumentContainer child, BuildContext context) {
        if (target != null) {
            TargetRecordContainer ceNode = new TargetRecordContainer();
            fillTargetNode(target, ceNode, context);
            if (ceNode.getChildren().size() > 0) {
                child.getChildren().addItem(ceNode);
            }

        }
    }

    /**
     * Like the drawing-group overload, this attaches the node before filling it.
     */
    public static void addTargetTo(TimeTargetElement target, TimingContainer container, BuildContext context) {
        if (target != null) {
            TargetRecordContainer ceNode = new TargetRecordContainer();
            container.getChildren().addItem(ceNode);
            fillTargetNode(target, ceNode, context);
        }
    }

    private static void fillTargetNode(TimeTargetElement target, TargetRecordContainer node, BuildContext context) {
        // Both the element and its chosen child must be present; a target with no choice is
        // rejected here, not skipped.
        if (target == null || target.getTarget() == null) {
            throw new InvalidOperationException2();
        }
        if (node == null) {
            throw new InvalidOperationException2();
        }

        NamedChoice odChoice = target.getTarget();
        // Dispatches on the choice's position in TARGET_KEYS: sldTgt, sndTgt and spTgt are
        // written, and any other name is logged instead.
        switch (TARGET_KEYS.indexOf(odChoice.getName())) {
            case 0:
                node.getChildren().addItem(new IdRecord());
                break;
            case 1:
                ExtendedHeaderRecord audioTarget = new ExtendedHeaderRecord();
                node.getChildren().addItem(audioTarget);
                SoundElement2 audioOl = (SoundElement2) odChoice.asElement();
                // The first value is fixed at 3 for sound targets.
                audioTarget.setFirstValue(3);
                long[] attrId = new long[]{0L};
                // A numeric embed id is stored directly. An id starting with rId is resolved to a
                // media id through the context, which yields 0 unless it can embed the audio; any
                // other id throws.
                boolean isNumeric = Int64Helper.tryParseLong(audioOl.getEmbedId(), attrId);
                long audioId = attrId[0];
                if (isNumeric) {
                    audioTarget.setThirdValue(audioId);
                } else {
                    if (!StringUtils.isNullOrEmpty(audioOl.getEmbedId()) && StringUtils.startsWith(audioOl.getEmbedId(), "rId")) {
                        long mediaId = (long) context.getMediaIdByName(audioOl.getEmbedId());
                        // The int media id is masked to an unsigned 32-bit value, so -1 would be
                        // stored as 4294967295.
                        audioTarget.setThirdValue(mediaId & 4294967295L);
                    } else {
                        throw new InvalidOperationException2();
                    }
                }
                break;
            case 2:
                ShapeTargetElement shapeTarget = (ShapeTargetElement) odChoice.asElement();
                fillShapeTarget(shapeTarget, node, context);
                break;
            default:
                // addTextRun throws InvalidOperationException2 when the context has no render
                // context, so with the export-context setup an unhandled target ends in an
                // exception.
                context.addTextRun("Writing of the animation target failed.", 1);
        }
    }

    /**
     * Linear search through the shape-id table that compares each value's string form with
     * shapeId, so 5L matches "5" but not "05". The first match wins and null means none; the
     * iterator is disposed in finally when it is Disposable.
     */
    private static Shape3 findShapeById(BuildContext context, String shapeId) {
        Iterator iterator = context.getShapeIds().entryIterator();

        try {
            DictionaryEntry pair;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                pair = (DictionaryEntry) iterator.next();
            } while (!StringUtils.equalsNullSafe(Int64Helper.longToString((Long) pair.getValue()), shapeId));

            return (Shape3) pair.getKey();
        } finally {
            if (TypeHelper.implementsType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }

        }
    }

    private static void fillShapeTarget(ShapeTargetElement target, TargetRecordContainer node, BuildContext context) {
        if (target == null) {
            throw new InvalidOperationException2();
        } else if (node == null) {
            throw new InvalidOperationException2();
        } else if (target.getTarget() == null) {
            // A plain shape target is written only when its id has a mapping, and an unmapped id
            // produces no child. The sub-target cases below differ: there getIdMapping throws for
            // an unmapped id.
            if (hasIdMapping(target.getShapeId(), context)) {
                AttributeState shapeTarget = new AttributeState();
                node.getChildren().addItem(shapeTarget);
                Shape3 shape = findShapeById(context, target.getShapeId());
                // Audio shapes get type 3, video shapes 4, and everything else 0.
                if (TypeHelper.isInstanceOf(shape, AudioMediaOptions.class)) {
                    shapeTarget.setTargetType(3);
                } else if (TypeHelper.isInstanceOf(shape, VideoOptions.class)) {
                    shapeTarget.setTargetType(4);
                } else {
                    shapeTarget.setTargetType(0);
                }

                // Size holds the mapped id. Count and index are both -1, as for background and
                // graphic targets.
                shapeTarget.setSize(getIdMapping(target.getShapeId(), context));
                shapeTarget.setCount(-1);
                shapeTarget.setIndex(-1);
            }

        } else {
            switch (TARGET_KEYS.indexOf(target.getTarget().getName())) {
                case 3:
                    AttributeState bgTarget = new AttributeState();
                    node.getChildren().addItem(bgTarget);
                    bgTarget.setTargetType(6);
                    bgTarget.setSize(getIdMapping(target.getShapeId(), context));
                    bgTarget.setCount(-1);
                    bgTarget.setIndex(-1);
                    break;
                case 4:
                    TextTargetElement text = (TextTargetElement) target.getTarget().asElement();
                    // A text target without a range adds nothing to the node.
                    if (text.getRange() != null) {
                        TimeRangeElement cRange = (TimeRangeElement) text.getRange().asElement();
                        switch (TARGET_KEYS.indexOf(text.getRange().getName())) {
                            case 6:
                                AttributeState txTarget = new AttributeState();
                                node.getChildren().addItem(txTarget);
                                txTarget.setTargetType(2);
                                txTarget.setSize(getIdMapping(target.getShapeId(), context));
                                // Range bounds are narrowed from long to int; applyShapeRange
                                // masks them back to unsigned when reading.
                                txTarget.setCount((int) cRange.getStart());
                                txTarget.setIndex((int) cRange.getEnd());
                                break;
                            case 7:
                                AttributeState cTarget = new AttributeState();
                                node.getChildren().addItem(cTarget);
                                cTarget.setTargetType(2);
                                cTarget.setSize(getIdMapping(target.getShapeId(), context));
                                // For pRg, the bounds are looked up through TimeLineLoader on the
                                // shape found for the id before being stored.
                                applyCharRange(cTarget, (BackgroundFormat) findShapeById(context, target.getShapeId()), cRange.getStart(), cRange.getEnd());
                                break;
                            default:
                                context.addTextRun("Writing of the animation target failed.", 1);
                        }
                    }
                    break;
                case 5:
                    // Graphic element targets are written like whole-shape targets, with type 0
                    // and -1 bounds.
                    AttributeState objectTarget = new AttributeState();
                    node.getChildren().addItem(objectTarget);
                    objectTarget.setTargetType(0);
                    objectTarget.setSize(getIdMapping(target.getShapeId(), context));
                    objectTarget.setCount(-1);
                    objectTarget.setIndex(-1);
                    break;
                default:
                    context.addTextRun("Writing of the animation target failed.", 1);
            }

        }
    }

    /**
     * Count and index are set only when both lookups succeed. If either returns -1, they keep
     * whatever the new AttributeState had.
     */
    private static void applyCharRange(AttributeState oCTarget, BackgroundFormat shape, long start, long end) {
        int startIndex = TimeLineLoader.findCharStart(shape, start);
        int endIndex = TimeLineLoader.findCharEnd(shape, end);
        if (startIndex != -1 && endIndex != -1) {
            oCTarget.setCount(startIndex);
            oCTarget.setIndex(endIndex);
        }

    }

    /**
     * A null id reports no mapping; otherwise the id text is converted to a long and looked up in
     * the context's id map.
     */
    public static boolean hasIdMapping(String shapeId, BuildContext context) {
        if (shapeId == null) {
            return false;
        } else {
            long olId = XmlConvert.toInt64(shapeId);
            return context.getIdMap().containsKey(olId);
        }
    }

    /**
     * Throws InvalidOperationException2 when the converted id is absent from the id map; otherwise
     * returns the mapped value.
     */
    public static long getIdMapping(String shapeId, BuildContext context) {
        long olId = XmlConvert.toInt64(shapeId);
        if (!context.getIdMap().containsKey(olId)) {
            throw new InvalidOperationException2();
        } else {
            return (Long) context.getIdMap().get_Item(olId);
        }
    }
}
