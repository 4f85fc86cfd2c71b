/*
 * Reads a slide's timing tree into the series and build-step model of a format set, and writes
 * that model back into a timing tree. Loading runs loadTimeLine, then loadChildNodes and
 * loadNodeByType for the effect sequences, then loadAnimationGroup. That last step first makes a
 * grouped build step for each effect with a negative group id, and then turns each paragraph build
 * entry into a build step. Saving through saveTimeLine writes a root parallel node and hands
 * effect output to SequenceSerializer, passing a running id through one-element arrays. It then
 * rebuilds the build list from the non-grouped steps and appends the pending and video nodes that
 * loading stored on the default series. Further helpers convert time strings, find an animation
 * element's behaviour data and map paragraph indexes to character offsets.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.vendor.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.odf.text.AnimateBehaviorElement;
import com.belvovio.signature.internal.odf.text.AnimateColorBehaviorElement;
import com.belvovio.signature.internal.odf.text.AnimateCommand;
import com.belvovio.signature.internal.odf.text.AnimateEffectBehaviorElement;
import com.belvovio.signature.internal.odf.text.AnimateMotionBehavior;
import com.belvovio.signature.internal.odf.text.AnimateRotationBehavior;
import com.belvovio.signature.internal.odf.text.AnimateScaleBehavior;
import com.belvovio.signature.internal.odf.text.AudioNarrationNode;
import com.belvovio.signature.internal.odf.text.BuildList;
import com.belvovio.signature.internal.odf.text.BuildParagraph;
import com.belvovio.signature.internal.odf.text.CommonBehaviorData;
import com.belvovio.signature.internal.odf.text.CommonTimeGroup;
import com.belvovio.signature.internal.odf.text.CommonTimeNodeData;
import com.belvovio.signature.internal.odf.text.ExclusiveTimeNode;
import com.belvovio.signature.internal.odf.text.MotionPoint;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.ParallelTimeList;
import com.belvovio.signature.internal.odf.text.ParallelTimeNode;
import com.belvovio.signature.internal.odf.text.SequenceTimeNode;
import com.belvovio.signature.internal.odf.text.SetBehavior;
import com.belvovio.signature.internal.odf.text.ShapeElementBase;
import com.belvovio.signature.internal.odf.text.ShapeTargetElement;
import com.belvovio.signature.internal.odf.text.TextTargetElement;
import com.belvovio.signature.internal.odf.text.TimeRangeElement;
import com.belvovio.signature.internal.odf.text.TimeTargetElement;
import com.belvovio.signature.internal.odf.text.Timing;
import com.belvovio.signature.internal.odf.text.TimingNodeType;
import com.belvovio.signature.internal.odf.text.VideoMediaNode;
import com.belvovio.signature.internal.vendor.office.slides.impl.util.NameTable;
import com.belvovio.signature.internal.vendor.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.EnumUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Int32Helper;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Predicate;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Xml.XmlConvert;

import java.util.Iterator;

class TimeLineLoader {
    /**
     * Names of the child elements treated as time nodes; isTimeNodeType checks against this list,
     * and getCommonTimeNode rejects any name outside it.
     */
    private static final GenericList<String> timeNodeTypes;
    /**
     * The index looked up here drives the switch in loadBuildNodes: index 0 is read as a paragraph
     * build, 1 as a common time group, 2 and 3 are skipped, and any other result throws.
     */
    private static final NameTable buildTargets;

    static {
        timeNodeTypes = new GenericList<String>();
        TimeLineLoader.timeNodeTypes.addItem("par");
        TimeLineLoader.timeNodeTypes.addItem("seq");
        TimeLineLoader.timeNodeTypes.addItem("excl");
        TimeLineLoader.timeNodeTypes.addItem("audio");
        TimeLineLoader.timeNodeTypes.addItem("video");
        buildTargets = new NameTable("bldP", "bldDgm", "bldOleChart", "bldGraphic");
    }

    /**
     * Returns without change when the timing, its node list or that list's items are missing or
     * empty. Only the first top-level node is examined, and it must carry node type 8, the same
     * type saveTimeLine writes on its root node. Child sequences are loaded before the animation
     * group, because the build entries read afterwards are matched against the effects those
     * sequences produced.
     */
    public static void loadTimeLine(final ThemeFormatSet listFormat, final Timing timing, final LoadContext context) {
        if (timing == null || timing.getTimeNodeList() == null || timing.getTimeNodeList().getItems().length == 0) {
            return;
        }
        final CommonTimeNodeData rootNode = getCommonTimeNode(timing.getTimeNodeList().getItems()[0]);
        if (rootNode.getNodeType() != 8) {
            throw new DocumentRuntimeArgumentException("TimeLine.Load, error reading slide.");
        }
        if (rootNode.getChildTnLst() != null && rootNode.getChildTnLst().getItems().length != 0) {
            loadChildNodes(rootNode.getChildTnLst().getItems(), listFormat, context);
            // The default series is listed first and the other series after it; in loadBuildNodes
            // the last series holding points for a shape wins, so a later series takes precedence
            // over the default one.
            final GenericList<SeriesItem> targets = new GenericList<SeriesItem>();
            targets.addItem(listFormat.getDefaultSeries());
            targets.addAll(listFormat.getSeriesCollection());
            loadAnimationGroup(listFormat, targets, timing, context);
        }
    }

    /**
     * Types 3 and 4 are the only values loadNodeByType accepts; any other type passed to it throws
     * ArgumentOutOfRangeException2.
     */
    private static boolean isEffectNodeType(final byte nodeType) {
        return nodeType == 3 || nodeType == 4;
    }

    private static void loadChildNodes(final NamedChoice[] childNodes, final ThemeFormatSet listFormat, final LoadContext context) {
        // Children of other types are ignored, except nodes named video, which are kept unchanged
        // on the default series so that saveTimeLine can copy them back into the saved tree.
        for (final NamedChoice node : childNodes) {
            final byte nodeType = getCommonTimeNode(node).getNodeType();
            if (isEffectNodeType(nodeType)) {
                loadNodeByType(nodeType, listFormat, node, context);
            } else if ("video".equals(node.getName())) {
                ((SeriesDataPoints) listFormat.getDefaultSeries()).getPointData().getVideoTargets().addItem(node);
            }
        }
    }

    private static void loadNodeByType(final byte nodeType, final ThemeFormatSet listFormat, final NamedChoice node, final LoadContext context) {
        switch (nodeType) {
            // Type 3 content goes into the default series.
            case 3: {
                SequenceSerializer.loadSequence((SeriesDataPoints) listFormat.getDefaultSeries(), TypeHelper.asType(node.asElement(), SequenceTimeNode.class), context);
                break;
            }
            case 4: {
                // A new series is appended before the sequence form and the exclusive form are
                // tried; if the node matches neither, the series is left with no points.
                final SeriesDataPoints effects = (SeriesDataPoints) listFormat.getSeriesCollection().addSequence(null);
                final SequenceTimeNode sequence = TypeHelper.asType(node.asElement(), SequenceTimeNode.class);
                if (sequence != null) {
                    // For the sequence form, start conditions are loaded into the new series
                    // before its effects.
                    SequenceSerializer.loadStartConditions(effects, sequence.getCommonTimeNode().getStCondLst().getShapeTargets(), context);
                    SequenceSerializer.loadSequence(effects, sequence, context);
                    break;
                }
                final ExclusiveTimeNode par = TypeHelper.asType(node.asElement(), ExclusiveTimeNode.class);
                if (par != null) {
                    // For the exclusive form, start conditions are read only when the series kind
                    // is 4 and a start condition list exists; the child time nodes are loaded in
                    // every case.
                    if (effects.getPointData().getKind() == 4 && par.getCommonTimeNode().getStCondLst() != null) {
                        SequenceSerializer.loadStartConditions(effects, par.getCommonTimeNode().getStCondLst().getShapeTargets(), context);
                    }
                    SequenceSerializer.loadTimeNodes(effects, par.getCommonTimeNode().getChildTnLst(), context);
                    break;
                }
                break;
            }
            default: {
                // Reaching this branch means the caller passed a type other than 3 or 4, which
                // loadChildNodes filters out.
                throw new ArgumentOutOfRangeException2("nodeType", EnumUtils.formatEnum(TimingNodeType.class, nodeType), "Not a general sequence");
            }
        }
    }

    /**
     * Pending effects are added before the build list is read. Any runtime failure in either step,
     * including the bare BaseException from an unknown build name, is rethrown as
     * DocumentRuntimeException with the original exception as its cause.
     */
    private static void loadAnimationGroup(final ThemeFormatSet listFormat, final GenericList<SeriesItem> series, final Timing timing, final LoadContext context) {
        try {
            addPendingEffects(listFormat, series);
            if (timing.getBuildList() != null) {
                loadBuildNodes(listFormat, series, timing.getBuildList().getItems(), context);
            }
        }
        catch (RuntimeException e) {
            throw new DocumentRuntimeException("reading animation group failed.", e);
        }
    }

    /**
     * Creates one grouped build step for each effect point whose group id is negative, across
     * every series in the list. Effects with a group id of 0 or more are skipped here and wait for
     * a matching build entry. New steps are appended straight to buildStepList, so listFormat must
     * be a GraphicsCanvas or the cast fails.
     */
    private static void addPendingEffects(final ThemeFormatSet listFormat, final GenericList<SeriesItem> series) {
        final Iterator iterator = series.iterator();
        try {
            while (iterator.hasNext()) {
                final SeriesDataPoints target = (SeriesDataPoints)iterator.next();
                final Iterator pointIterator = target.getPointData().getPoints().iterator();
                try {
                    while (pointIterator.hasNext()) {
                        final ParagraphEffect effect = (ParagraphEffect)pointIterator.next();
                        if (effect.getEffectProperties().getGroupId() >= 0) {
                            continue;
                        }
                        // The grouped flag makes saveTimeLine give this step effect ids but write
                        // no bldP element for it.
                        final BuildStep step = new BuildStep();
                        step.grouped = true;
                        step.setSeries(target);
                        step.getParams().getEffects().addItem(effect);
                        // An independent effect becomes the lead effect of its one-effect step.
                        if (effect.getEffectProperties().isIndependent()) {
                            step.getParams().setLeadEffect(effect);
                        }
                        step.getParams().setSource(effect.getEffectProperties().getSource());
                        // finish is called only after the series, effects, lead and source are
                        // set.
                        step.finish();
                        ((GraphicsCanvas)listFormat).buildStepList.add(step);
                    }
                }
                finally {
                    // Iterators that implement Disposable are released in finally blocks, so they
                    // are released even if a cast inside the loop throws.
                    if (TypeHelper.isInstance(pointIterator, Disposable.class)) {
                        ((Disposable)pointIterator).dispose();
                    }
                }
            }
        }
        finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
    }

    /**
     * Turns each build-list entry into model state. A paragraph build fills a build step from the
     * effects of the same shape and group. A common time group whose shape id is known is stored
     * as a pending target. Indexes 2 and 3 are skipped, and an unknown name throws.
     */
    private static void loadBuildNodes(final ThemeFormatSet listFormat, final GenericList<SeriesItem> series, final NamedChoice[] nodes, final LoadContext context) {
        for (final NamedChoice node : nodes) {
            switch (TimeLineLoader.buildTargets.get(node.getName())) {
                case 0: {
                    final BuildParagraph build = (BuildParagraph)node.asElement();
                    // The spid text is parsed as an integer; if the shape map has no entry for it,
                    // shape stays null and the lookups below run with a null shape.
                    final int shapeId = XmlConvert.toInt32(build.getSpid());
                    Shape3 shape = null;
                    if (context.getShapeMap().containsKey(Int32Helper.intToString(shapeId))) {
                        shape = (Shape3)context.getShapeMap().get_Item(Int32Helper.intToString(shapeId));
                    }
                    final long groupId = build.getGrpId();
                    SeriesDataPoints effects = null;
                    // Every series is scanned and the last one holding points for the shape is
                    // kept. For example, if both the default series and a later series animate the
                    // shape, the later series is used.
                    final Iterator iterator = series.iterator();
                    try {
                        while (iterator.hasNext()) {
                            final SeriesDataPoints ef = (SeriesDataPoints)iterator.next();
                            if (ef.getPointsOf(shape).length > 0) {
                                effects = ef;
                            }
                        }
                    }
                    finally {
                        if (TypeHelper.isInstance(iterator, Disposable.class)) {
                            ((Disposable)iterator).dispose();
                        }
                    }
                    // A missing series is only reported, with code 99 and the error log preferred
                    // over the warning log. Loading then carries on with a null series on the
                    // step.
                    if (effects == null) {
                        final String msg = StringUtils.format("No effects found for animation, id: {0}, groupId: {1}", shapeId, groupId);
                        if (context.getErrorLog() != null) {
                            context.getErrorLog().report(msg, 99);
                        }
                        else if (context.getWarningLog() != null) {
                            context.getWarningLog().warn(msg, 99);
                        }
                    }
                    // The step to fill comes from the format set's build-step collection, which
                    // must be an EffectSettings for this cast to succeed.
                    final BuildStep step = ((EffectSettings)listFormat.getBuildSteps()).getBuildStep();
                    step.setSeries(effects);
                    if (step.getTargetLookup() != null) {
                        final SDFourAxisElement[] targets = step.getTargetLookup().findTargets(shape);
                        for (final SDFourAxisElement target : targets) {
                            final ParagraphEffect effect = (ParagraphEffect)target;
                            // The stored group id is masked to an unsigned 32-bit value before
                            // comparing. Only effects in the same group join the step, and if
                            // several are independent, the last one becomes the lead.
                            if (effect.getEffectProperties().getGroupId() != (groupId & 0xFFFFFFFFL)) {
                                continue;
                            }
                            step.getParams().getEffects().addItem(effect);
                            if (effect.getEffectProperties().isIndependent()) {
                                step.getParams().setLeadEffect(effect);
                            }
                        }
                        // The source is taken from the first target found, whether or not its
                        // group matched; if findTargets returns an empty array, this index fails.
                        step.getParams().setSource(((ParagraphEffect)targets[0]).getEffectProperties().getSource());
                    }
                    else {
                        // With no target lookup, the shape itself becomes the step's source.
                        step.getParams().setSource(shape);
                    }
                    // A missing advAuto counts as indefinite; any other value is parsed as an
                    // integer, so "500" gives a repeat limit of 500.
                    final String advAuto = (build.getAdvAuto() != null) ? build.getAdvAuto() : "indefinite";
                    // Integer.MIN_VALUE stands for an indefinite auto-advance
                    step.getParams().setRepeatLimit("indefinite".equals(advAuto) ? Integer.MIN_VALUE : Int32Helper.parseInt(advAuto));
                    step.getParams().setReverse(build.getRev());
                    // finish runs before the build type is set, so the type is the only field
                    // changed after it.
                    step.finish();
                    // Maps the build kind to a build type: kind 1 gives type 1; kinds 3 and 4 give
                    // type 0; kind 2 with levels 1 to 5 gives types 2 to 6. Any other kind or
                    // level leaves the type unchanged. saveTimeLine applies the reverse mapping.
                    switch (build.getBuild()) {
                        case 2: {
                            switch ((int)build.getBldLvl()) {
                                case 1: {
                                    step.setBuildType(2);
                                    // Each continue jumps to the next build node in the outer
                                    // loop, so no case falls through into the next one.
                                    continue;
                                }
                                case 2: {
                                    step.setBuildType(3);
                                    continue;
                                }
                                case 3: {
                                    step.setBuildType(4);
                                    continue;
                                }
                                case 4: {
                                    step.setBuildType(5);
                                    continue;
                                }
                                case 5: {
                                    step.setBuildType(6);
                                    continue;
                                }
                                default: {
                                    continue;
                                }
                            }
                        }
                        case 1: {
                            step.setBuildType(1);
                            continue;
                        }
                        case 3:
                        case 4: {
                            step.setBuildType(0);
                            continue;
                        }
                        default: {
                            continue;
                        }
                    }
                }
                // A common time group is kept unchanged as a pending target, but only when its
                // shape id is in the shape map; saveTimeLine appends these entries back to the
                // build list.
                case 1: {
                    final CommonTimeGroup group = (CommonTimeGroup)node.asElement();
                    if (context.getShapeMap().containsKey(group.getSpid())) {
                        ((SeriesDataPoints)listFormat.getDefaultSeries()).getPointData().getPendingTargets().addItem(node);
                    }
                    break;
                }
                // Entries at these two indexes are left out of the model; saveTimeLine keeps them
                // because it copies every non-bldP entry from the old list.
                case 2:
                case 3: {
                    continue;
                }
                default: {
                    // An unrecognised build element name aborts loading; loadAnimationGroup wraps
                    // this exception.
                    throw new BaseException();
                }
            }
        }
    }

    /**
     * Accepts only the five time-node names, casting each to the element class used for it here
     * ("par" to ExclusiveTimeNode and "excl" to ParallelTimeNode). Audio and video nodes give the
     * common data of their media node.
     */
    public static CommonTimeNodeData getCommonTimeNode(final NamedChoice namedObject) {
        if (!isTimeNodeType(namedObject.getName())) {
            throw new ArgumentException2(StringUtils.format("namedObject {0} is not allowed", namedObject.getName()));
        }
        if ("par".equals(namedObject.getName())) {
            return TypeHelper.asType(namedObject.asElement(), ExclusiveTimeNode.class).getCommonTimeNode();
        }
        if ("seq".equals(namedObject.getName())) {
            return TypeHelper.asType(namedObject.asElement(), SequenceTimeNode.class).getCommonTimeNode();
        }
        if ("excl".equals(namedObject.getName())) {
            return TypeHelper.asType(namedObject.asElement(), ParallelTimeNode.class).getCommonTimeNode();
        }
        if ("audio".equals(namedObject.getName())) {
            return TypeHelper.asType(namedObject.asElement(), AudioNarrationNode.class).getMediaNode().getCommonNode();
        }
        if ("video".equals(namedObject.getName())) {
            return TypeHelper.asType(namedObject.asElement(), VideoMediaNode.class).getMediaNode().getCommonNode();
        }
        // Only reachable if the name list and the checks above stop agreeing, since the guard at
        // the top already rejects every other name.
        throw new InvalidOperationException2("CommonTimeNodeParent inconsistency");
    }

    /**
     * Writes the model into the timing tree. A null timing is rejected before anything else, and
     * when neither the default series nor any other series holds points, the method returns before
     * changing the tree.
     */
    public static void saveTimeLine(final ThemeFormatSet effectSettings, final FillFormat7 animationTargets, final Timing timing, final BuildContext context) {
        if (timing == null) {
            throw new InvalidOperationException2();
        }
        // grpId is the running time-node id; the root node takes 1, and each saveEffects call
        // continues from whatever id the previous call left.
        int grpId = 0;
        if (effectSettings.getSeriesCollection().getCount() == 0 && effectSettings.getDefaultSeries().getCount() == 0) {
            return;
        }
        final ExclusiveTimeNode par = (ExclusiveTimeNode)timing.getTimeRoot().getChildList().getChildElements().addNew("par").asElement();
        par.getCommonTimeNode().setNodeType((byte)8);
        par.getCommonTimeNode().setId(++grpId);
        par.getCommonTimeNode().setFill((byte)(-1));
        // An infinite duration is written as "indefinite" by formatTimeValue.
        par.getCommonTimeNode().setDur(formatTimeValue(Float.POSITIVE_INFINITY));
        par.getCommonTimeNode().setRestart((byte)2);
        // Every effect sequence and video node saved below is added to this list under the root
        // node.
        final ParallelTimeList seq = par.getCommonTimeNode().getChildTnLstAdder().getChildList();
        if (effectSettings.getDefaultSeries().getCount() > 0) {
            // The one-element array lets saveEffects advance the shared id, and the value is read
            // back so the next series numbers its nodes after it.
            final int[] dummyId = { grpId };
            SequenceSerializer.saveEffects((SeriesDataPoints)effectSettings.getDefaultSeries(), animationTargets, dummyId, seq, context);
            final int n = 0;
            grpId = dummyId[n];
        }
        final Iterator seriesIterator = effectSettings.getSeriesCollection().getEnumerator();
        try {
            while (seriesIterator.hasNext()) {
                final SeriesItem series = (SeriesItem)seriesIterator.next();
                final int[] dummyId2 = { grpId };
                SequenceSerializer.saveEffects((SeriesDataPoints)series, animationTargets, dummyId2, seq, context);
                final int n2 = 0;
                grpId = dummyId2[n2];
            }
        }
        finally {
            if (TypeHelper.isInstance(seriesIterator, Disposable.class)) {
                ((Disposable)seriesIterator).dispose();
            }
        }
        // The old build list is saved before the build target is cleared. Every non-bldP entry,
        // such as a diagram build or a build that loading skipped, is copied back, while paragraph
        // builds are regenerated from the steps below.
        final BuildList oldBuildList = timing.getBuildList();
        timing.getBuildTargetSetter().set(null);
        timing.getBuildFlags().reset();
        if (oldBuildList != null) {
            for (final NamedChoice buildElement : oldBuildList.getItems()) {
                if (!"bldP".equals(buildElement.getName())) {
                    timing.getBuildList().addBuildItem(buildElement);
                }
            }
        }
        // groupId rises only after a bldP element is written, so grouped steps and skipped steps
        // use no group number.
        int groupId = 0;
        final Iterator stepIterator = effectSettings.getBuildSteps().getEnumerator();
        try {
            while (stepIterator.hasNext()) {
                final BuildStep step = (BuildStep)stepIterator.next();
                // A step is skipped when any of its effects has no build node. It is also skipped
                // when an effect has both paragraph ends set but one of them has no text body.
                boolean next = false;
                final Iterator iterator = step.getParams().getEffects().iterator();
                try {
                    while (iterator.hasNext()) {
                        final ParagraphEffect effect = (ParagraphEffect)iterator.next();
                        // The assignment inside the condition records why the loop stopped, so the
                        // check after the loop can see it.
                        if (next = (effect.getEffectProperties().getBuildNode() == null)) {
                            break;
                        }
                        if (effect.getStartParagraph() != null && effect.getEndParagraph() != null) {
                            next = (effect.getStartParagraph().getTextBody() == null || effect.getEndParagraph().getTextBody() == null);
                        }
                        if (next) {
                            break;
                        }
                    }
                }
                finally {
                    if (TypeHelper.isInstance(iterator, Disposable.class)) {
                        ((Disposable)iterator).dispose();
                    }
                }
                if (next) {
                    continue;
                }
                // Effect ids and character ranges are applied to grouped steps too, before the
                // grouped check skips writing their build entry.
                assignEffectIds(step, groupId);
                if (step.grouped) {
                    continue;
                }
                // Writing a bldP element needs a build list; if none is present at this point,
                // saving fails.
                if (timing.getBuildList() == null) {
                    throw new DocumentRuntimeException("Internal error: animation build list is not initialized");
                }
                final BuildParagraph buildElement2 = (BuildParagraph)timing.getBuildList().getChildElements().addNew("bldP").asElement();
                if (step.getParams().getBuildKey() != null) {
                    buildElement2.setSpid(getShapeIdString(step.getParams().getBuildKey()));
                }
                // The group id is written as an unsigned 32-bit value, matching the masked
                // comparison used during loading.
                buildElement2.setGrpId(groupId & 0xFFFFFFFFL);
                // The entry is marked expanded when the step holds more than one effect.
                buildElement2.setUiExpand(step.getParams().getEffects().size() > 1);
                // This is the reverse of loading: Integer.MIN_VALUE is written as "indefinite",
                // and any other limit is written as its decimal text.
                buildElement2.setAdvAuto((step.getParams().getRepeatLimit() == Integer.MIN_VALUE) ? "indefinite" : Int32Helper.intToString(step.getParams().getRepeatLimit()));
                buildElement2.setRev(step.getParams().isReverse());
                // Build kind 3 is the default for build types not listed below. Type 0 is written
                // as kind 4, which loading maps back to type 0.
                int buildType = 3;
                switch (step.getBuildType()) {
                    case 1: {
                        buildType = 1;
                        break;
                    }
                    case 2: {
                        buildType = 2;
                        buildElement2.setBldLvl(1L);
                        break;
                    }
                    case 3: {
                        buildType = 2;
                        buildElement2.setBldLvl(2L);
                        break;
                    }
                    case 4: {
                        buildType = 2;
                        buildElement2.setBldLvl(3L);
                        break;
                    }
                    case 5: {
                        buildType = 2;
                        buildElement2.setBldLvl(4L);
                        break;
                    }
                    case 6: {
                        buildType = 2;
                        buildElement2.setBldLvl(5L);
                        break;
                    }
                    case 0: {
                        buildType = 4;
                        break;
                    }
                }
                buildElement2.setBuild(buildType);
                // Background animation is flagged whenever the step carries a background.
                buildElement2.setAnimBg(step.getParams().getAnimationBackground() != null);
                ++groupId;
            }
        }
        finally {
            if (TypeHelper.isInstance(stepIterator, Disposable.class)) {
                ((Disposable)stepIterator).dispose();
            }
        }
        // Pending targets are appended after the new bldP entries. The final order is therefore:
        // kept non-bldP entries, then regenerated paragraph builds, then pending targets.
        final Iterator pendingTargetIt = ((SeriesDataPoints)effectSettings.getDefaultSeries()).getPointData().getPendingTargets().iterator();
        try {
            while (pendingTargetIt.hasNext()) {
                final NamedChoice buildElement3 = (NamedChoice)pendingTargetIt.next();
                timing.getBuildList().addBuildItem(buildElement3);
            }
        }
        finally {
            if (TypeHelper.isInstance(pendingTargetIt, Disposable.class)) {
                ((Disposable)pendingTargetIt).dispose();
            }
        }
        // A build list left with no items is removed by clearing the build target.
        if (timing.getBuildList().getItems().length == 0) {
            timing.getBuildTargetSetter().set(null);
        }
        // Video nodes stored while loading are copied into the root child list before new video
        // nodes are added for the target shapes.
        final Iterator videoTargetIt = ((SeriesDataPoints)effectSettings.getDefaultSeries()).getPointData().getVideoTargets().iterator();
        try {
            while (videoTargetIt.hasNext()) {
                copyVideoNode((NamedChoice)videoTargetIt.next(), seq);
            }
        }
        finally {
            if (TypeHelper.isInstance(videoTargetIt, Disposable.class)) {
                ((Disposable)videoTargetIt).dispose();
            }
        }
        loadVideoTargets(effectSettings, animationTargets, seq, context);
        // If nothing was written under the root node, the timing's child is cleared.
        if (seq.getItems().length == 0) {
            timing.getChildSetter().set(null);
        }
    }

    /**
     * For a step that is not grouped, effects whose group id is -1 get groupId written on their
     * build node's common time node, so group 2 turns -1 into 2. Such steps with mode 0 stop
     * there. Grouped steps, and non-grouped steps with any other mode, also get their character
     * ranges written and restored.
     */
    private static void assignEffectIds(final BuildStep step, final int groupId) {
        final Iterator iterator = step.getParams().getEffects().iterator();
        try {
            while (iterator.hasNext()) {
                final ParagraphEffect effect = (ParagraphEffect)iterator.next();
                if (!step.grouped) {
                    if (effect.getEffectProperties().getGroupId() == -1) {
                        effect.getEffectProperties().getBuildNode().getCommonTimeNode().setGrpId(groupId & 0xFFFFFFFFL);
                    }
                    if (step.mode == 0) {
                        continue;
                    }
                }
                applyCharRanges(effect, effect.getEffectProperties().getBuildNode().getCommonTimeNode().getChildTnLst());
                restoreCharRanges(effect, effect.getEffectProperties().getBuildNode().getCommonTimeNode().getSubTnLst());
            }
        }
        finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
    }

    /**
     * For each behaviour in the list whose target is a shape with no sub-target yet, adds a text
     * target to that shape target. An effect spanning paragraphs gets a paragraph range with the
     * two offsets as unsigned values; any other effect gets a character range from its text range,
     * if it has one. Independent effects and targets that already have a sub-target are left
     * unchanged.
     */
    private static void applyCharRanges(final ParagraphEffect effect, final ParallelTimeList animation) {
        if (animation == null) {
            return;
        }
        for (final NamedChoice animItem : animation.getItems()) {
            final CommonBehaviorData cBehavior = getAnimationTarget(animItem);
            if (cBehavior == null) {
                continue;
            }
            if (effect.getEffectProperties().isIndependent()) {
                continue;
            }
            final ShapeTargetElement spTgt = TypeHelper.asType(cBehavior.getTarget().getTarget().asElement(), ShapeTargetElement.class);
            if (spTgt == null) {
                continue;
            }
            if (effect.getStartParagraph() != null && effect.getEndParagraph() != null) {
                if (spTgt.getTarget() != null) {
                    continue;
                }
                final TextTargetElement txEl = (TextTargetElement)spTgt.getChildElements().addNew("txEl").asElement();
                final TimeRangeElement pRg = (TimeRangeElement)txEl.getChildElements().addNew("pRg").asElement();
                pRg.setStart(effect.getStartParagraph().getOffset() & 0xFFFFFFFFL);
                pRg.setEnd(effect.getEndParagraph().getOffset() & 0xFFFFFFFFL);
            }
            else {
                if (effect.getEffectProperties().getTextRange() == null) {
                    continue;
                }
                if (spTgt.getTarget() != null) {
                    continue;
                }
                final TextTargetElement txEl = (TextTargetElement)spTgt.getChildElements().addNew("txEl").asElement();
                final TimeRangeElement chRg = (TimeRangeElement)txEl.getChildElements().addNew("charRg").asElement();
                chRg.setStart(effect.getEffectProperties().getTextRange().getStart());
                chRg.setEnd(effect.getEffectProperties().getTextRange().getEnd());
            }
        }
    }

    /**
     * The range is updated only when both paragraph indexes resolve; if either lookup returns -1,
     * the existing start and end are kept.
     */
    private static void setCharRange(final TimeRangeElement charRg, final BackgroundFormat source, final long pStart, final long pEnd) {
        final int charStart = findCharStart(source, pStart);
        final int charEnd = findCharEnd(source, pEnd);
        if (charStart != -1 && charEnd != -1) {
            charRg.setStart(charStart & 0xFFFFFFFFL);
            charRg.setEnd(charEnd & 0xFFFFFFFFL);
        }
    }

    /**
     * Recomputes existing character ranges in the sub list from the effect's paragraph offsets,
     * using the text of the effect's source shape. Entries are left alone when the effect is
     * independent or has no paragraph ends, and also when the target has no range or one not named
     * charRg, or when the source is not a BackgroundFormat.
     */
    private static void restoreCharRanges(final ParagraphEffect effect, final ParallelTimeList subTnLst) {
        if (subTnLst == null) {
            return;
        }
        for (final NamedChoice animItem : subTnLst.getItems()) {
            final CommonBehaviorData cBehavior = getAnimationTarget(animItem);
            if (cBehavior == null) {
                continue;
            }
            if (effect.getEffectProperties().isIndependent()) {
                continue;
            }
            final ShapeTargetElement spTgt = TypeHelper.asType(cBehavior.getTarget().getTarget().asElement(), ShapeTargetElement.class);
            if (spTgt == null) {
                continue;
            }
            if (effect.getStartParagraph() == null || effect.getEndParagraph() == null) {
                continue;
            }
            if (spTgt.getTarget() == null) {
                continue;
            }
            final TextTargetElement txEl = (TextTargetElement)spTgt.getTarget().asElement();
            if (txEl.getRange() == null) {
                continue;
            }
            if (!"charRg".equals(txEl.getRange().getName())) {
                continue;
            }
            final TimeRangeElement charRg = (TimeRangeElement)txEl.getRange().asElement();
            final BackgroundFormat shapeInfo = TypeHelper.asType(effect.getEffectProperties().getSource(), BackgroundFormat.class);
            if (shapeInfo == null) {
                continue;
            }
            setCharRange(charRg, shapeInfo, effect.getStartParagraph().getOffset() & 0xFFFFFFFFL, effect.getEndParagraph().getOffset() & 0xFFFFFFFFL);
        }
    }

    /**
     * Appends a new video node and copies the full-screen flag, the media settings and the common
     * timing fields from the stored node. The target and the start and end condition lists are set
     * from the source's own objects.
     */
    private static void copyVideoNode(final NamedChoice videoMediaNode, final ParallelTimeList animation) {
        final VideoMediaNode sourceNode = TypeHelper.asType(videoMediaNode.asElement(), VideoMediaNode.class);
        final VideoMediaNode videoNode = (VideoMediaNode)animation.getChildElements().addNew("video").asElement();
        videoNode.setFullScreen(sourceNode.isFullScreen());
        videoNode.getMediaNode().setMuted(sourceNode.getMediaNode().isMuted());
        videoNode.getMediaNode().setStartDelay(sourceNode.getMediaNode().getStartDelay());
        videoNode.getMediaNode().setVolume(sourceNode.getMediaNode().getVolume());
        videoNode.getMediaNode().setPlayMode(sourceNode.getMediaNode().getPlayMode());
        videoNode.getMediaNode().getTimeTarget().setTarget(sourceNode.getMediaNode().getTimeTarget().getTarget());
        videoNode.getMediaNode().getCommonNode().setId(sourceNode.getMediaNode().getCommonNode().getId());
        videoNode.getMediaNode().getCommonNode().setSpeed(sourceNode.getMediaNode().getCommonNode().getSpeed());
        videoNode.getMediaNode().getCommonNode().setAccelerate(sourceNode.getMediaNode().getCommonNode().getAccelerate());
        videoNode.getMediaNode().getCommonNode().setDecelerate(sourceNode.getMediaNode().getCommonNode().getDecelerate());
        videoNode.getMediaNode().getCommonNode().setFill(sourceNode.getMediaNode().getCommonNode().getFill());
        videoNode.getMediaNode().getCommonNode().setDisplay(sourceNode.getMediaNode().getCommonNode().getDisplay());
        videoNode.getMediaNode().getCommonNode().setRepeatCount(sourceNode.getMediaNode().getCommonNode().getRepeatCount());
        videoNode.getMediaNode().getCommonNode().getStCondLstSetter().set(sourceNode.getMediaNode().getCommonNode().getStCondLst());
        videoNode.getMediaNode().getCommonNode().getEndCondLstSetter().set(sourceNode.getMediaNode().getCommonNode().getEndCondLst());
    }

    /**
     * Does nothing without target shapes. For each target that is a video frame, stored video
     * nodes aimed at it are removed from the default series' list; when removeMatch reports a
     * match, the frame is skipped. Otherwise a fresh video node with the frame's volume is added.
     */
    private static void loadVideoTargets(final ThemeFormatSet listFormat, final FillFormat7 animationTargets, final ParallelTimeList animationCopy, final BuildContext context) {
        if (animationTargets == null) {
            return;
        }
        final GenericList<NamedChoice> videoTargets = ((SeriesDataPoints)listFormat.getDefaultSeries()).getPointData().getVideoTargets();
        final Iterator iterator = animationTargets.getEnumerator();
        try {
            while (iterator.hasNext()) {
                final Shape3 shape = (Shape3)iterator.next();
                // A one-element final array lets the anonymous predicate read the frame found for
                // the current shape.
                final VideoOptions[] video = { (VideoOptions)TypeHelper.asType(shape, VideoOptions.class) };
                if (video[0] == null) {
                    continue;
                }
                if (videoTargets.removeMatch(new Predicate() {
                    public boolean matches(final NamedChoice namedObject) {
                        final VideoMediaNode videoObject = TypeHelper.asType(namedObject.asElement(), VideoMediaNode.class);
                        if (videoObject == null) {
                            return false;
                        }
                        final ShapeTargetElement targetElement = TypeHelper.asType(videoObject.getMediaNode().getTimeTarget().getTarget().asElement(), ShapeTargetElement.class);
                        if (targetElement == null) {
                            return false;
                        }
                        // A stored node matches directly when its parsed shape id equals the
                        // frame's unique id.
                        if (XmlConvert.parseLong(targetElement.getShapeId()) == video[0].getUniqueId()) {
                            return true;
                        }
                        // As a fallback, only the first video node in the copied list is compared,
                        // because the loop returns on the first VideoMediaNode it finds; shape ids
                        // are compared as strings.
                        for (final NamedChoice animItem : animationCopy.getItems()) {
                            final VideoMediaNode videoNode = TypeHelper.asType(animItem.asElement(), VideoMediaNode.class);
                            if (videoNode == null) {
                                continue;
                            }
                            return matchesShapeId(videoNode, targetElement.getShapeId());
                        }
                        return false;
                    }

                    @Override
                    public boolean invoke(final Object item) {
                        return matches((NamedChoice)item);
                    }
                })) {
                    continue;
                }
                applyVideoVolume(video[0], listFormat, animationCopy, context);
            }
        }
        finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
    }

    /**
     * Each link in the chain from media node to shape target is checked for null, and any missing
     * link gives false. The ids are compared with a null-safe string equality.
     */
    private static boolean matchesShapeId(final VideoMediaNode media, final String shapeId) {
        if (media.getMediaNode() == null) {
            return false;
        }
        final TimeTargetElement targetHandler = media.getMediaNode().getTimeTarget();
        if (targetHandler == null) {
            return false;
        }
        if (targetHandler.getTarget() == null) {
            return false;
        }
        final ShapeTargetElement targetElement = TypeHelper.asType(targetHandler.getTarget().asElement(), ShapeTargetElement.class);
        if (targetElement == null) {
            return false;
        }
        return StringUtils.equalsNullSafe(targetElement.getShapeId(), shapeId);
    }

    /**
     * Requires a frame and acts only when the build context has an id for it. The volume from
     * VolumeConverter.toUnit is scaled by 100, so 0.5 is written as 50, and the target shape id is
     * that frame id in string form.
     */
    static void applyVideoVolume(final VideoOptions video, final ThemeFormatSet listFormat, final ParallelTimeList animationCopy, final BuildContext context) {
        if (video == null) {
            throw new ArgumentNullException2("videoFrame");
        }
        if (!context.getFrameIds().containsKey(video)) {
            return;
        }
        final VideoMediaNode videoNode = (VideoMediaNode)animationCopy.getChildElements().addNew("video").asElement();
        videoNode.getMediaNode().setVolume(VolumeConverter.toUnit(video.getVolume()) * 100.0f);
        final ShapeTargetElement targetElement = (ShapeTargetElement)videoNode.getMediaNode().getTimeTarget().getChildElements().addNew("spTgt").asElement();
        targetElement.setShapeId(XmlConvert.toStringLong((Long)context.getFrameIds().get_Item(video)));
    }

    /**
     * Positive infinity becomes "indefinite"; any other value in seconds is multiplied by 1000 and
     * rounded half to even, so 1.5 becomes 1500, before padding and formatting.
     */
    static String formatTimeValue(final float value) {
        if (DoubleUtils.isPositiveInfinity(value)) {
            return "indefinite";
        }
        return XmlConvert.toTimeString(TypeHelper.formatPadded(MathUtils.roundToEven(value * 1000.0f), 14));
    }

    /**
     * Reverses formatTimeValue: null gives NaN, "indefinite" gives positive infinity, and other
     * text is parsed and divided by 1000, so "1500" gives 1.5.
     */
    static float parseTimeValue(final String dur) {
        if (dur == null) {
            return Float.NaN;
        }
        if ("indefinite".equals(dur)) {
            return Float.POSITIVE_INFINITY;
        }
        return XmlConvert.parseFloat(dur) / 1000.0f;
    }

    static void applyOffset(final MotionPoint.Factory targetHandler, final PointF point) {
        final MotionPoint target = targetHandler.getMotionPoint();
        target.setXOffset(point.getX());
        target.setYOffset(point.getY());
    }

    /**
     * Returns the common behaviour data of a known animation element type, trying the types in
     * this order. For any other element it returns null, which applyCharRanges and
     * restoreCharRanges treat as an entry to skip.
     */
    static CommonBehaviorData getAnimationTarget(final NamedChoice namedObject) {
        CommonBehaviorData cBehavior = null;
        final ShapeElementBase animItem = namedObject.asElement();
        if (TypeHelper.isOfType(animItem, AnimateColorBehaviorElement.class)) {
            cBehavior = ((AnimateColorBehaviorElement)animItem).getBehavior();
        }
        else if (TypeHelper.isOfType(animItem, AnimateCommand.class)) {
            cBehavior = ((AnimateCommand)animItem).getBehavior();
        }
        else if (TypeHelper.isOfType(animItem, AnimateEffectBehaviorElement.class)) {
            cBehavior = ((AnimateEffectBehaviorElement)animItem).getBehavior();
        }
        else if (TypeHelper.isOfType(animItem, AnimateMotionBehavior.class)) {
            cBehavior = ((AnimateMotionBehavior)animItem).getCommon();
        }
        else if (TypeHelper.isOfType(animItem, AnimateBehaviorElement.class)) {
            cBehavior = ((AnimateBehaviorElement)animItem).getBehavior();
        }
        else if (TypeHelper.isOfType(animItem, AnimateRotationBehavior.class)) {
            cBehavior = ((AnimateRotationBehavior)animItem).getCommon();
        }
        else if (TypeHelper.isOfType(animItem, AnimateScaleBehavior.class)) {
            cBehavior = ((AnimateScaleBehavior)animItem).getBehavior();
        }
        else if (TypeHelper.isOfType(animItem, SetBehavior.class)) {
            cBehavior = ((SetBehavior)animItem).getBehavior();
        }
        return cBehavior;
    }

    /**
     * The shape must be a Shape2; its numeric id is returned as string text.
     */
    static String getShapeIdString(final Shape3 shape) {
        return XmlConvert.toStringLong(((Shape2)shape).getShapeInfo().getNumericId());
    }

    static long getShapeId(final Shape3 shape) {
        return ((Shape2)shape).getShapeInfo().getNumericId();
    }

    /**
     * Gives the character offset where paragraph pNum starts. Each paragraph adds its text length
     * plus one for the separator. With paragraphs "ab", "" and "cd", index 2 starts at 4. A
     * paragraph with empty text never matches, so asking for one returns -1, and so does an index
     * past the last paragraph.
     */
    static int findCharStart(final BackgroundFormat source, final long pNum) {
        int charCount = 0;
        int n = 0;
        final Iterator iterator = source.getTextFrame().getParagraphs().getEnumerator();
        try {
            while (iterator.hasNext()) {
                final TextPart p = (TextPart)iterator.next();
                if (!StringUtils.isNullOrEmpty(p.getText())) {
                    if (n == (pNum & 0xFFFFFFFFL)) {
                        return charCount;
                    }
                    charCount += p.getText().length();
                }
                ++charCount;
                ++n;
            }
        }
        finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        return -1;
    }

    /**
     * Gives the offset just past paragraph pNum, including its separator, and unlike findCharStart
     * it also matches empty paragraphs. With paragraphs "ab", "" and "cd", index 1 ends at 4 and
     * index 2 ends at 7, so together with findCharStart paragraph 2 spans 4 to 7.
     */
    static int findCharEnd(final BackgroundFormat source, final long pNum) {
        int charCount = 0;
        int n = 0;
        final Iterator iterator = source.getTextFrame().getParagraphs().getEnumerator();
        try {
            while (iterator.hasNext()) {
                final TextPart p = (TextPart)iterator.next();
                ++charCount;
                if (!StringUtils.isNullOrEmpty(p.getText())) {
                    charCount += p.getText().length();
                }
                if (n == (pNum & 0xFFFFFFFFL)) {
                    return charCount;
                }
                ++n;
            }
        }
        finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        return -1;
    }

    public static boolean isTimeNodeType(final String nodeName) {
        return TimeLineLoader.timeNodeTypes.containsItem(nodeName);
    }

    /**
     * Walks time nodes depth first and overwrites shapeIds[0] with each node's id, read as
     * unsigned, so the last node visited wins. For a root with id 1 and children 2 and 3, where 3
     * has a child 4, the result is 4. A child with a name outside the time-node list is skipped,
     * along with everything below it.
     */
    static void collectShapeIds(final NamedChoice node, final long[] shapeIds) {
        if (!isTimeNodeType(node.getName())) {
            return;
        }
        final CommonTimeNodeData common = getCommonTimeNode(node);
        shapeIds[0] = (common.getId() & 0xFFFFFFFFL);
        if (common.getChildTnLst() != null && common.getChildTnLst().getItems() != null) {
            for (final NamedChoice child : common.getChildTnLst().getItems()) {
                collectShapeIds(child, shapeIds);
            }
        }
    }

    /**
     * Returns 0 when the slide has no timing or no node items; otherwise it returns the id of the
     * last time node visited across all top-level items, with each walk starting from the previous
     * result.
     */
    static long getRootShapeId(final PresentationSlide currentSlide) {
        long oid = 0L;
        final Timing timing = currentSlide.getShapeTree().getTiming();
        if (timing == null || timing.getTimeNodeList() == null || timing.getTimeNodeList().getItems() == null) {
            return oid;
        }
        for (final NamedChoice item : timing.getTimeNodeList().getItems()) {
            final long[] oid2 = { oid };
            collectShapeIds(item, oid2);
            oid = oid2[0];
        }
        return oid;
    }
}
