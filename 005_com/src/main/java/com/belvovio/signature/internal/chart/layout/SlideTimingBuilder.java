/*
 * Translates between a slide's timing tree and a flat list of ParagraphEffect objects kept in the
 * writer's point data. On reading, processSequence walks the sequence's par and audio children,
 * buildEffectNode recursively turns each preset par into an effect with its behaviors and targets,
 * and assignNodeOrder then tags each effect with the top-level par it falls under. On writing,
 * processSequenceStep creates a seq node, groups the effects into par nodes, and appendNode writes
 * each effect back. Both directions share the point data's effect list, its node id counter and
 * its running current, next-start and total times, so node ids follow the order of the calls.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.chart.layout.slides.impl.util.NameTable;
import com.belvovio.signature.internal.chart.layout.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.odf.text.AnimateBehaviorElement;
import com.belvovio.signature.internal.odf.text.AnimateColorBehaviorElement;
import com.belvovio.signature.internal.odf.text.AnimateCommand;
import com.belvovio.signature.internal.odf.text.AnimateEffectBehaviorElement;
import com.belvovio.signature.internal.odf.text.AnimateMotionBehavior;
import com.belvovio.signature.internal.odf.text.AnimateRotationBehavior;
import com.belvovio.signature.internal.odf.text.AnimateScaleBehavior;
import com.belvovio.signature.internal.odf.text.AnimationElementChoice;
import com.belvovio.signature.internal.odf.text.AudioNarrationNode;
import com.belvovio.signature.internal.odf.text.CommonBehaviorData;
import com.belvovio.signature.internal.odf.text.CommonTimeNodeData;
import com.belvovio.signature.internal.odf.text.EnumValueElement;
import com.belvovio.signature.internal.odf.text.ExclusiveTimeNode;
import com.belvovio.signature.internal.odf.text.IntValueElement3;
import com.belvovio.signature.internal.odf.text.IterateData;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.ParallelTimeList;
import com.belvovio.signature.internal.odf.text.SequenceTimeNode;
import com.belvovio.signature.internal.odf.text.SetBehavior;
import com.belvovio.signature.internal.odf.text.ShapeTargetElement;
import com.belvovio.signature.internal.odf.text.SoundElement2;
import com.belvovio.signature.internal.odf.text.TextTargetElement;
import com.belvovio.signature.internal.odf.text.TimeCondition;
import com.belvovio.signature.internal.odf.text.TimeConditionList;
import com.belvovio.signature.internal.odf.text.TimeRangeElement;
import com.belvovio.signature.internal.odf.text.TimeTargetElement;
import com.belvovio.signature.internal.odf.text.ValueElement4;
import com.belvovio.signature.internal.odf.text.ValueNode;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.IDisposable;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils;

import java.util.Iterator;

/**
 * Holds only static members; all per-document state lives in the XmlWriter2's point data and in
 * the ShapeContext passed in, so calls on the same writer share that state.
 */
class SlideTimingBuilder
{
	/**
	 * Lookup table for timing element names. The switches in this class compare against positions
	 * in it (par 0, audio 1, spTgt 2, bg 3, and so on through graphicEl 12), so inserting or
	 * reordering a name shifts every case label.
	 */
	private static final NameTable elementIds = new NameTable("par",
			"audio",
			"spTgt",
			"bg",
			"inkTgt",
			"sldTgt",
			"sndTgt",
			"tmAbs",
			"tmPct",
			"subSp",
			"oleChartEl",
			"txEl",
			"graphicEl");

	/**
	 * Entry point for reading. The child list is processed first so that every effect exists in
	 * the point data before assignNodeOrder numbers them. A null sequence is rejected with an
	 * exception, while a null child list is simply skipped.
	 */
	public static void processSequence(XmlWriter2 writer, SequenceTimeNode sequence, ShapeContext shapes)
	{
		if (sequence == null)
		{
			throw new InvalidOperationException2();
		}

		processTimingList(writer, sequence.getCommonTimeNode().getChildTnLst(), shapes);
		assignNodeOrder(writer, sequence);
	}

	/**
	 * Only par and audio children are accepted; any other name aborts with
	 * DocumentRuntimeException. Top-level par nodes are built with a null parent, so their effects
	 * record no parent node, and assignNodeOrder later turns that into an order length of 0.
	 */
	public static void processTimingList(XmlWriter2 writer, ParallelTimeList timeList, ShapeContext shapes)
	{
		if (timeList == null)
		{
			return;
		}

		for (NamedChoice element : timeList.getChildren())
		{
			switch (elementIds.indexOf(element.getName()))
			{
				case 0://"par":
					buildEffectNode(writer, null, TypeHelper.tryCast(element.asElement(), ExclusiveTimeNode.class), shapes);
					break;
				case 1://"audio":
					addAudioNode(writer, shapes, TypeHelper.tryCast(element.asElement(), AudioNarrationNode.class));
					break;
				default:
					throw new DocumentRuntimeException("fail!");
			}
		}
	}

	/**
	 * Attaches narration audio to the most recently added effect, so it relies on a preceding par
	 * having produced at least one effect. The effect's clip path is replaced by a fresh list that
	 * holds only this audio element, which discards any sub-list copied earlier by
	 * createEffectNode.
	 */
	private static void addAudioNode(XmlWriter2 writer, ShapeContext shapes, AudioNarrationNode audio)
	{
		ParagraphEffect effect = writer.getPointData().getEffects().get_Item(writer.getPointData().getEffects().size() - 1);
		applySoundSource(shapes, audio, effect);

		// The placeholder AudioNarrationNode given to the constructor is overwritten by setValue
		// with the parsed node.
		NamedChoice element = new NamedChoice("audio", new AudioNarrationNode());
		element.setValue(audio);
		effect.getEffectProperties().setClipPath(new ParallelTimeList());
		effect.getEffectProperties().getClipPath().addChild(element);
	}

	/**
	 * Links the effect to the shape whose embed id matches the sound element of the media target.
	 * It does nothing for a null audio node, for an audio without a target, or for a target that
	 * is not a SoundElement2.
	 */
	private static void applySoundSource(ShapeContext shapes, AudioNarrationNode audio, ParagraphEffect effect)
	{
		if ((audio == null) || (audio.getMediaNode().getTarget() == null))
		{
			return;
		}

		SoundElement2 sound = TypeHelper.tryCast(audio.getMediaNode().getTarget().getTarget().asElement(), SoundElement2.class);
		if (sound != null)
		{
			effect.getEffectProperties().setTransform(shapes.findShape(sound.getEmbedId()));
		}
	}

	/**
	 * Scans start conditions for event 4 with a trigger element that targets a shape (spTgt) and
	 * makes that shape the writer's owner; when several conditions match, the last one wins. These
	 * are the same event-4 spTgt triggers that createIndexedSequence writes, so reading one back
	 * restores the owner that the sequence was built for.
	 */
	public static void applyShapeTargets(XmlWriter2 writer, TimeCondition[] conditions, ShapeContext shapes)
	{
		for (TimeCondition condition : conditions)
		{
			if ((condition.getEvent() != 4) || (condition.getTrigger() == null))
			{
				continue;
			}

			TimeTargetElement target = TypeHelper.tryCast(condition.getTrigger().asElement(), TimeTargetElement.class);
			if (target != null && "spTgt".equals(target.getTarget().getName()))
			{
				writer.setOwner(lookupShape(shapes, TypeHelper.tryCast(target.getTarget().asElement(), ShapeTargetElement.class).getShapeId()));
			}
		}
	}

	/**
	 * Tags every effect with the 1-based position of the last top-level par whose id is lower than
	 * the id of the effect's parent node, which is stored in its fill color; effects without a
	 * parent get 0. Each par rewrites the tag of all effects with a higher parent id, so the final
	 * value is the highest matching position. Example: with top-level pars of ids 3 and 10, an
	 * effect whose parent id is 12 ends with length 2, and one whose parent id is 5 ends with 1.
	 * processSequenceStep groups effects by this value.
	 */
	private static void assignNodeOrder(XmlWriter2 writer, SequenceTimeNode sequence)
	{
		if ((writer == null) ||
				(sequence == null) ||
				(sequence.getCommonTimeNode().getChildTnLst() == null) ||
				(sequence.getCommonTimeNode().getChildTnLst().getChildren() == null))
		{
			return;
		}

		int index = 1;
		NamedChoice[] elements = sequence.getCommonTimeNode().getChildTnLst().getChildren();
		for (NamedChoice element : elements)
		{
			ExclusiveTimeNode exclusive = TypeHelper.tryCast(element.asElement(), ExclusiveTimeNode.class);
			if (exclusive != null)
			{
				Iterator iterator = writer.getPointData().getEffects().getIterator();
				try
				{
					while (iterator.hasNext())
					{
						ParagraphEffect effect = (ParagraphEffect) iterator.next();
						if (effect.getEffectProperties().getFillColor() == null)
						{
							effect.getEffectProperties().setLength(0);
						}
						else if ((effect.getEffectProperties().getFillColor().getCommonTimeNode().getId()) > (exclusive.getCommonTimeNode().getId()))
						{
							effect.getEffectProperties().setLength(index);
						}
					}
				}
				finally
				{
					// release the iterator when it holds resources
					if (TypeHelper.isInstance(iterator, IDisposable.class))
					{
						((IDisposable) iterator).dispose();
					}
				}

				index++;
			}
		}
	}

	/**
	 * Recursively converts a par node and its nested pars. The parent argument is the enclosing
	 * par and is recorded on each created effect. Effects are appended to the point data in
	 * depth-first pre-order, so a parent's effect comes before its children's. The return value is
	 * this node's own effect, or null when the node carries no preset.
	 */
	public static ParagraphEffect buildEffectNode(XmlWriter2 writer, ExclusiveTimeNode parent, ExclusiveTimeNode node, ShapeContext shapes)
	{
		CommonTimeNodeData data = node.getCommonTimeNode();

		ParagraphEffect effect = null;
		// The test fails only when presetId equals -2147483649 (one below Integer.MIN_VALUE); such
		// nodes produce no effect, but their children are still walked.
		if (((data.getPresetId()) - (-2147483648L)) != -1L)
		{
			effect = createEffectNode(writer, parent, data, shapes);
			writer.getPointData().getEffects().addItem(effect);
		}

		if (data.getChildTnLst() == null)
		{
			return effect;
		}

		for (NamedChoice element : data.getChildTnLst().getChildren())
		{
			// Children that are not par nodes, such as behaviors, are skipped here;
			// createEffectNode handles those.
			ExclusiveTimeNode child = TypeHelper.tryCast(element.asElement(), ExclusiveTimeNode.class);
			if (child == null)
			{
				continue;
			}

			// A child effect whose own start conditions gave no definite delay inherits the last
			// definite delay from this node's start conditions. This runs after the child is fully
			// built and already in the effect list.
			ParagraphEffect childEffect = buildEffectNode(writer, node, child, shapes);
			if ((childEffect != null) && (DoubleUtils.isIndefinite(childEffect.getEffectTiming().getTriggerDelayTime())))
			{
				applyTriggerDelay(data, childEffect);
			}
		}

		return effect;
	}

	/**
	 * Sets the effect's trigger delay from the start conditions, skipping any whose delay text is
	 * exactly "indefinite". When several conditions qualify, the last one wins; when none do, the
	 * current value is kept.
	 */
	private static void applyTriggerDelay(CommonTimeNodeData data, ParagraphEffect effect)
	{
		if (data.getStCondLst() == null)
		{
			return;
		}

		for (TimeCondition condition : data.getStCondLst().getConditions())
		{
			if (!"indefinite".equals(condition.getDelay()))
			{
				effect.getEffectTiming().setTriggerDelayTime(TimingUtils.parseTimeValue(condition.getDelay()));
			}
		}
	}

	/**
	 * Builds one effect from a preset par. Node timing goes to the effect timing, the child
	 * behaviors become chart-data entries, and the preset class, id and subtype become the
	 * effect's width, height and depth. Note which getter carries which value: fill color holds
	 * the parent node, rotation holds the fill, and opacity holds the preset class. appendNode and
	 * assignNodeOrder read them back under the same names.
	 */
	private static ParagraphEffect createEffectNode(XmlWriter2 writer, ExclusiveTimeNode parent, CommonTimeNodeData data, ShapeContext shapes)
	{
		long presetId = data.getPresetId();
		long presetSubtype = data.getPresetSubtype();

		ParagraphEffect effect = new ParagraphEffect(writer);
		// Accelerate, decelerate and speed are stored divided by 100 (a value of 5000 becomes
		// 50.0); appendNode multiplies them by 100 to restore them.
		effect.getEffectTiming().setAccelerate((float) data.getAccelerate() / 100F);
		effect.getEffectTiming().setDecelerate((float) data.getDecelerate() / 100F);
		effect.getEffectTiming().setAutoReverse(data.getAutoReverse());
		effect.getEffectTiming().setRepeatCount(TimingUtils.parseTimeValue(data.getRepeatCount()));
		effect.getEffectTiming().setRepeatDuration(TimingUtils.parseTimeValue(data.getRepeatDur()));
		effect.getEffectTiming().setRestart(data.getRestart());
		effect.getEffectTiming().setSpeed((float) data.getSpeed() / 100F);
		effect.getEffectTiming().setDuration(TimingUtils.parseTimeValue(data.getDur()));

		effect.getEffectProperties().setFillColor(parent);
		applyTriggerDelay(data, effect);

		// When the writer already has a target shape, its trigger type overrides the node type.
		// Otherwise node types 0, 1 and 2 map to trigger types 1, 2 and 0, and appendNode applies
		// the inverse mapping. Any other node type leaves the trigger type at its default.
		if (writer.getPointData().getTargetShape() != null)
		{
			effect.getEffectTiming().setTriggerType(writer.getPointData().getTriggerType());
		}
		else
		{
			switch (data.getNodeType())
			{
				case 0:
					effect.getEffectTiming().setTriggerType(1);
					break;
				case 1:
					effect.getEffectTiming().setTriggerType(2);
					break;
				case 2:
					effect.getEffectTiming().setTriggerType(0);
					break;
			}
		}

		// Behaviors with an unrecognized element name are skipped. For each recognized one, the
		// factory object from the point data is bound to this effect, receives the bullet items,
		// is appended to the effect description, and gets the behavior's timing and target.
		for (NamedChoice element : data.getChildTnLst().getChildren())
		{
			ChartDataBase chartData = null;
			CommonBehaviorData behavior = null;
			// One-element arrays stand in for the out parameters of resolveAnimationTarget.
			ChartDataBase[] chartDatas = { chartData };
			CommonBehaviorData[] behaviors = { behavior };
			boolean matched = resolveAnimationTarget(element, writer, chartDatas, behaviors);
			chartData = chartDatas[0];
			behavior = behaviors[0];
			if (!matched)
			{
				continue;
			}

			((ShapeSettingsProvider) chartData).getShapeSettings().setOwnerEffect(effect);
			BulletListApplier.applyBulletItems(chartData, element, shapes);
			effect.getEffectDescription().add(chartData);
			applyEffectBehavior(writer, behavior, effect, chartData, shapes);
		}

		// The sub list is kept as the clip path, and each audio entry in it also links its sound
		// shape. Entries that are not AudioNarrationNode cast to null and are ignored by
		// applySoundSource.
		effect.getEffectProperties().setClipPath(data.getSubTnLst());
		if (data.getSubTnLst() != null)
		{
			for (NamedChoice element : data.getSubTnLst().getChildren())
			{
				applySoundSource(shapes, TypeHelper.tryCast(element.asElement(), AudioNarrationNode.class), effect);
			}
		}

		// Iterate data maps to visible (backwards), flags (type) and scale. Scale uses the sign
		// convention of resolveOffset: positive for an absolute time, zero or negative for a
		// percentage.
		if (data.getIterate() != null)
		{
			effect.getEffectProperties().setVisible(data.getIterate().getBackwards());
			effect.getEffectProperties().setFlags(data.getIterate().getType());
			effect.getEffectProperties().setScale(resolveOffset(data.getIterate().getIterateInterval()));
		}

		effect.getEffectProperties().setRotation(data.getFill());
		effect.getEffectProperties().setOpacity(data.getPresetClass());
		// Preset classes 0 to 3 keep their value as width, class 5 becomes 4, and class 4 or any
		// other value leaves width untouched.
		switch (effect.getEffectProperties().getOpacity())
		{
			case 0:
				effect.getEffectProperties().setWidth(0);
				break;
			case 1:
				effect.getEffectProperties().setWidth(1);
				break;
			case 2:
				effect.getEffectProperties().setWidth(2);
				break;
			case 3:
				effect.getEffectProperties().setWidth(3);
				break;
			case 5:
				effect.getEffectProperties().setWidth(4);
				break;
		}

		// The group id is narrowed to int; appendNode writes it back as unsigned unless the stored
		// offset is -1.
		effect.getEffectProperties().setOffset((int) data.getGrpId());
		// Enabled records whether the first child behavior targets the background, that is,
		// whether mapPresetClass returns 1; writeEffectBehaviors may then add a bg target.
		effect.getEffectProperties().setEnabled(mapPresetClass(TimingUtils.getAnimationTarget(data.getChildTnLst().getChildren()[0])) == 1);
		// Height and depth are looked up through GraphicsState from the preset id, class and
		// subtype; appendNode reverses them with codeAt and getIndexedCode.
		effect.getEffectProperties().setHeight(GraphicsState.findValueByCode(presetId, data.getPresetClass()));
		effect.getEffectProperties().setDepth(GraphicsState.findMatchingValue(effect.getEffectProperties().getOpacity(), effect.getEffectProperties().getHeight(), presetSubtype));

		return effect;
	}

	/**
	 * Finds the paragraphs whose character span matches a character range. Each non-empty
	 * paragraph counts as its text length plus one separator, and each empty paragraph counts as
	 * one. Start and end are compared as unsigned 32-bit values. Example: paragraphs "Hello", ""
	 * and "World" occupy 0–6, 6–7 and 7–13, so a range of 7 to 13 selects World as both the start
	 * and the end run. Returns false, leaving the effect unchanged, on empty text or when no exact
	 * boundary match exists.
	 */
	private static boolean applyTextRange(ParagraphEffect effect, ComponentEntry entry, TimeRangeElement range)
	{
		if (StringUtils.isNullOrEmpty(entry.getTextBody().getText()))
		{
			return false;
		}

		int position = 0;
		ShapeRun startRun = null;
		ShapeRun endRun = null;
		Iterator iterator = entry.getTextBody().getParagraphs().getItemIterator();
		try
		{
			while (iterator.hasNext())
			{
				TextParagraph formation = (TextParagraph) iterator.next();
				if (StringUtils.isNullOrEmpty(formation.getText()))
				{
					position++;
					continue;
				}

				if ((startRun == null) && (position == (long) ((long) range.getStart() & 0xFFFFFFFFL)))
				{
					startRun = (ShapeRun) formation;
				}

				// The +1 counts the separator after the paragraph, so next is where the following
				// paragraph starts.
				int next = position + formation.getText().length() + 1;
				if ((endRun == null) && (next == (long) ((long) range.getEnd() & 0xFFFFFFFFL)))
				{
					endRun = (ShapeRun) formation;
				}

				// Position only advances while a boundary is still missing; once both runs are
				// set, the range is applied immediately.
				if ((startRun == null) || (endRun == null))
				{
					position = next;
				}
				else
				{
					effect.setRange(startRun, endRun);
					return true;
				}
			}

			return false;
		}
		finally
		{
			// release the iterator when it holds resources
			if (TypeHelper.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	/**
	 * Copies a behavior's own time node onto the chart data's formatting and bullet settings, then
	 * resolves which shape, and possibly which paragraph or character range, the effect targets.
	 * Percent-style values are divided by 100 as in createEffectNode, and writeEffectBehaviors
	 * writes them back multiplied by 100.
	 */
	private static void applyEffectBehavior(
			XmlWriter2 writer,
			CommonBehaviorData behavior,
			ParagraphEffect effect,
			ChartDataBase chartData,
			ShapeContext shapes)
	{
		BulletSettings2 settings = ((ShapeSettingsProvider) chartData).getShapeSettings();
		CommonTimeNodeData timeNode = behavior.getTimeNode();
		chartData.getFormatting().setDuration(TimingUtils.parseTimeValue(timeNode.getDur()));
		chartData.getFormatting().setAccelerate((float) timeNode.getAccelerate() / 100F);
		chartData.getFormatting().setDecelerate((float) timeNode.getDecelerate() / 100F);
		chartData.getFormatting().setAutoReverse(timeNode.getAutoReverse());
		chartData.getFormatting().setRepeatCount(TimingUtils.parseTimeValue(timeNode.getRepeatCount()));
		chartData.getFormatting().setRepeatDuration(TimingUtils.parseTimeValue(timeNode.getRepeatDur()));
		chartData.getFormatting().setRestart(timeNode.getRestart());
		chartData.getFormatting().setSpeed((float) timeNode.getSpeed() / 100F);
		settings.setBulletType(behavior.getOverrideMode());
		settings.setFontName(timeNode.getTmFilter());
		settings.setNumberingLevel(timeNode.getFill());
		settings.setBulletText(behavior.getRctx());
		// Only accumulate modes -1, 0 and 1 are copied; any other value leaves the chart data's
		// previous setting.
		switch (behavior.getAccumulateMode())
		{
			case -1:
				chartData.setAccumulate((byte) -1);
				break;
			case 0:
				chartData.setAccumulate((byte) 0);
				break;
			case 1:
				chartData.setAccumulate((byte) 1);
				break;
		}

		chartData.setAdditive(behavior.getAdditiveMode());
		// Each definite start delay overwrites the previous one, so the last definite delay in the
		// list is kept.
		if (timeNode.getStCondLst() != null)
		{
			TimeCondition[] conditions = timeNode.getStCondLst().getConditions();
			for (TimeCondition condition : conditions)
			{
				float delay = TimingUtils.parseTimeValue(condition.getDelay());
				if (!DoubleUtils.isIndefinite(delay))
				{
					chartData.getFormatting().setTriggerDelayTime(delay);
				}
			}
		}

		// A target shape already set on the point data takes precedence over the behavior's own
		// target element.
		if (writer.getPointData().getTargetShape() != null)
		{
			effect.getEffectProperties().setStyleRule(writer.getPointData().getTargetShape());
		}
		else
		{
			TimeTargetElement timeTarget = TypeHelper.tryCast(behavior.getTarget(), TimeTargetElement.class);
			// A target element with no inner target leaves the effect's shape unset.
			if (timeTarget.getTarget() == null)
			{
				return;
			}

			switch (elementIds.indexOf(timeTarget.getTarget().getName()))
			{
				// A shape target sets both the mask paint, which is the raw target element that
				// writeEffectBehaviors later reuses for graphicEl, and the style rule, which is
				// the resolved shape or null when the id is unknown. Text sub-targets are only
				// resolved for ComponentEntry shapes with non-blank text.
				case 2://spTgt
					ShapeTargetElement spTarget = TypeHelper.tryCast(timeTarget.getTarget().asElement(), ShapeTargetElement.class);
					effect.getEffectProperties().setMaskPaint(spTarget);
					effect.getEffectProperties().setStyleRule(lookupShape(shapes, spTarget.getShapeId()));
					NamedChoice choice = spTarget.getTarget();
					if (choice == null || !"txEl".equals(choice.getName()))
					{
						break;
					}

					TextTargetElement textTarget = TypeHelper.tryCast(choice.asElement(), TextTargetElement.class);
					ComponentEntry entry = TypeHelper.tryCast(effect.getEffectProperties().getStyleRule(), ComponentEntry.class);
					if (entry == null || StringUtils.isNullOrEmpty(StringUtils.trim(entry.getTextBody().getText())))
					{
						break;
					}

					TimeRangeElement range = TypeHelper.tryCast(textTarget.getTarget().asElement(), TimeRangeElement.class);
					// Paragraph ranges are indices into the paragraph list and are applied only
					// when both fall inside it. Character ranges go through applyTextRange; when
					// they match no paragraph boundaries, they are kept raw in the stroke style.
					if ("pRg".equals(textTarget.getTarget().getName()))
					{
						LineCollection lines = entry.getTextBody().getParagraphs();
						if (((int) range.getStart()) < lines.getCount() && ((int) range.getEnd()) < lines.getCount())
						{
							effect.setRange((ShapeRun) lines.getAt((int) range.getStart()), (ShapeRun) lines.getAt((int) range.getEnd()));
						}
					}
					else if ("charRg".equals(textTarget.getTarget().getName()))
					{
						if (!applyTextRange(effect, entry, range))
						{
							effect.getEffectProperties().setStrokeStyle(range);
						}
					}
					break;
				// Background, ink, slide and sound targets need no shape lookup; any other target
				// name is rejected.
				case 3://bg
				case 4://inkTgt
				case 5://sldTgt
				case 6://sndTgt
					break;
				default:
					throw new DocumentRuntimeException("fail!");
			}
		}
	}

	/**
	 * Returns the shape for an spTgt target, and null for any other target kind or for an unknown
	 * shape id.
	 */
	static ShapeRef resolveTargetShape(ShapeContext shapes, TimeTargetElement timeTarget)
	{
		if ("spTgt".equals(timeTarget.getTarget().getName()))
		{
			return lookupShape(shapes, TypeHelper.tryCast(timeTarget.getTarget().asElement(), ShapeTargetElement.class).getShapeId());
		}

		return null;
	}

	/**
	 * Null-tolerant lookup: a null id and an id missing from the shape map both give null instead
	 * of an exception.
	 */
	static ShapeRef lookupShape(ShapeContext shapes, String shapeId)
	{
		if (shapeId == null)
		{
			return null;
		}

		if (shapes.getShapesById().containsKey(shapeId))
		{
			return shapes.getShapesById().get_Item(shapeId);
		}

		return null;
	}

	/**
	 * Maps a behavior element name to its common behavior data in behaviors[0] and to the matching
	 * factory object from the point data in chartDatas[0]. Returns true only when a factory is
	 * found. Unknown names clear both slots and return false, so the caller skips the element.
	 */
	private static boolean resolveAnimationTarget(NamedChoice element, XmlWriter2 writer, ChartDataBase[] chartDatas, CommonBehaviorData[] behaviors)
	{
		if ("animMotion".equals(element.getName()))
		{
			behaviors[0] = TypeHelper.tryCast(element.asElement(), AnimateMotionBehavior.class).getCommon();
			chartDatas[0] = writer.getPointData().getEffectFactories().getAnimMotionFactory();
		}
		else if ("set".equals(element.getName()))
		{
			behaviors[0] = TypeHelper.tryCast(element.asElement(), SetBehavior.class).getBehavior();
			chartDatas[0] = writer.getPointData().getEffectFactories().getSetFactory();
		}
		else if ("animEffect".equals(element.getName()))
		{
			behaviors[0] = TypeHelper.tryCast(element.asElement(), AnimateEffectBehaviorElement.class).getBehavior();
			chartDatas[0] = writer.getPointData().getEffectFactories().getAnimEffectFactory();
		}
		else if ("anim".equals(element.getName()))
		{
			behaviors[0] = TypeHelper.tryCast(element.asElement(), AnimateBehaviorElement.class).getBehavior();
			chartDatas[0] = writer.getPointData().getEffectFactories().getAnimFactory();
		}
		else if ("animClr".equals(element.getName()))
		{
			behaviors[0] = TypeHelper.tryCast(element.asElement(), AnimateColorBehaviorElement.class).getBehavior();
			chartDatas[0] = writer.getPointData().getEffectFactories().getAnimColorFactory();
		}
		else if ("animScale".equals(element.getName()))
		{
			behaviors[0] = TypeHelper.tryCast(element.asElement(), AnimateScaleBehavior.class).getBehavior();
			chartDatas[0] = writer.getPointData().getEffectFactories().getAnimScaleFactory();
		}
		else if ("animRot".equals(element.getName()))
		{
			behaviors[0] = TypeHelper.tryCast(element.asElement(), AnimateRotationBehavior.class).getBehavior();
			chartDatas[0] = writer.getPointData().getEffectFactories().getAnimRotationFactory();
		}
		else if ("cmd".equals(element.getName()))
		{
			behaviors[0] = TypeHelper.tryCast(element.asElement(), AnimateCommand.class).getBehavior();
			chartDatas[0] = writer.getPointData().getEffectFactories().getCommandFactory();
		}
		else
		{
			chartDatas[0] = null;
			behaviors[0] = null;
		}

		return chartDatas[0] != null;
	}

	/**
	 * Decodes an iterate interval into one signed float: an absolute time (tmAbs) stays positive
	 * and a percentage (tmPct) is negated, so setTimeOffset can tell them apart by sign. Example:
	 * tmPct 10 becomes -10, and setTimeOffset writes tmPct 10 again. Any other element name
	 * throws.
	 */
	private static float resolveOffset(NamedChoice element)
	{
		switch (elementIds.indexOf(element.getName()))
		{
			case 7://tmAbs
				return TimingUtils.parseTimeValue(((ValueNode) element.asElement()).getValue());
			case 8://tmPct
				return -((ValueElement4) element.asElement()).getValue();
			default:
				throw new BaseException(StringUtils.concatAll("Unknown element \"", element.getName(), "\""));
		}
	}

	/**
	 * Classifies the sub-target under the behavior's shape target: bg gives 1, subSp 2, oleChartEl
	 * 3, txEl 4 and graphicEl 5. It returns 0 when the behavior, its target or the sub-target is
	 * missing, and an unlisted sub-target name throws.
	 */
	private static byte mapPresetClass(CommonBehaviorData behavior)
	{
		if ((behavior == null) || (behavior.getTarget() == null) || (behavior.getTarget().getTarget() == null))
		{
			return 0;
		}

		ShapeTargetElement spTarget = TypeHelper.tryCast(behavior.getTarget().getTarget().asElement(), ShapeTargetElement.class);
		if ((spTarget == null) || (spTarget.getTarget() == null))
		{
			return 0;
		}

		switch (elementIds.indexOf(spTarget.getTarget().getName()))
		{
			case 3://bg
				return 1;
			case 9://subSp
				return 2;
			case 10://oleChartEl
				return 3;
			case 11://txEl
				return 4;
			case 12://graphicEl
				return 5;
			default:
				throw new InvalidOperationException2("Unknown element");
		}
	}

	/**
	 * Writes one timing sequence from the effects collected in the point data. The ids argument is
	 * a one-element in/out counter holding the last used node id. It is bumped for the seq node
	 * and finally set to the point data's current id, so the next call continues numbering after
	 * every node created here. Sequence type 3 uses createSequenceNode; type 4 uses
	 * createIndexedSequence and is skipped when the writer's owner is not a build target.
	 */
	static void processSequenceStep(
			XmlWriter2 writer,
			AsianLayout layout,
			int[] ids,
			ParallelTimeList parList,
			BuildContext context)
	{
		// A writer with a count of zero produces no sequence and leaves ids unchanged.
		if (writer.getCount() == 0)
		{
			return;
		}

		SequenceTimeNode sequence;
		if (writer.getPointData().getSequenceType() == 3)
		{
			ids[0]++;
			sequence = createSequenceNode(parList.getDelegate(), ids[0]);
		}
		else if (writer.getPointData().getSequenceType() == 4)
		{
			if (!context.isBuildTarget(writer.getOwner()))
			{
				return;
			}

			ids[0]++;
			sequence = createIndexedSequence(writer, parList.getDelegate(), ids[0]);
		}
		else
		{
			throw new InvalidOperationException2("Unknown sequence type");
		}

		// Getting the list through the adder makes the seq's child list exist before any groups
		// are added to it.
		ParallelTimeList childList = sequence.getCommonTimeNode().getChildTnLstAdder().getList();

		// Clearing the current node makes the first effect open a new par instead of reusing one
		// from an earlier sequence.
		writer.getPointData().setCurrentId(ids[0]);
		writer.getPointData().setCurrentNode(null);

		if (writer.getPointData().getEffects().size() == 0)
		{
			createGroupNode(writer, childList);
		}
		else
		{
			// Group nodes are keyed by shape id and by the order length from assignNodeOrder. A
			// new group opens when there is no group yet or the effect is not after-previous:
			// first for a shape id not seen before, else for a length not seen before, else only
			// for ListItemFormat shapes, and that last group is recorded in neither map. Otherwise
			// the effect joins the current group. Example: three effects on one non-list shape
			// with equal length, none after-previous, open a group keyed by shape id, then a group
			// keyed by length, and the third joins the second.
			Dictionary2<Long, ExclusiveTimeNode> byLength = new Dictionary2<Long, ExclusiveTimeNode>();
			Dictionary2<Long, ExclusiveTimeNode> byShapeId = new Dictionary2<Long, ExclusiveTimeNode>();
			ExclusiveTimeNode groupNode = null;
			for (int i = 0; i < writer.getPointData().getEffects().size(); i++)
			{
				ParagraphEffect effect = writer.getPointData().getEffects().get_Item(i);

				ShapeRef shape = effect.getEffectProperties().getStyleRule();
				boolean afterPrevious = isAfterPrevious(writer, effect);
				// Effects whose shape is not a build target are skipped and consume no ids.
				if (context.isBuildTarget(shape))
				{
					long shapeId = TimingUtils.getShapeId(shape);
					// The order length is widened as an unsigned 32-bit value before it is used as
					// a key.
					long length = (long) effect.getEffectProperties().getLength() & 0xFFFFFFFFL;
					if ((groupNode == null) || (!afterPrevious))
					{
						if (!byShapeId.containsKey(shapeId))
						{
							groupNode = getOrCreateTarget(byShapeId, shapeId, writer, childList);
						}
						else if (!byLength.containsKey(length))
						{
							groupNode = getOrCreateTarget(byLength, length, writer, childList);
						}
						else if (TypeHelper.isType(shape, ListItemFormat.class))
						{
							groupNode = createGroupNode(writer, childList);
							// As in getOrCreateTarget, the discarded call makes the child list
							// exist.
							groupNode.getCommonTimeNode().getChildTnLstAdder().getList();
						}
					}

					// Trigger type 0, the inverse of node type 2, gets a fresh par inside the
					// group whose start delay is the running total time. That par becomes the
					// current node, and afterPrevious is forced so that appendNode places the
					// effect in it.
					if (effect.getEffectTiming().getTriggerType() == 0)
					{
						writer.getPointData().setCurrentNode(createParNodeWithDelay(writer, groupNode.getCommonTimeNode().getChildTnLst().getDelegate(), writer.getPointData().getTotalTime()));
						afterPrevious = true;
					}

					appendNode(writer, effect, afterPrevious, groupNode.getCommonTimeNode().getChildTnLst().getDelegate(), context, parList);
				}
			}
		}

		// Hands the last used id back to the caller through the counter.
		ids[0] = writer.getPointData().getCurrentId();
	}

	/**
	 * Always creates a new group node and records it under key; both callers call it only after
	 * containsKey has returned false.
	 */
	private static ExclusiveTimeNode getOrCreateTarget(Dictionary2<Long, ExclusiveTimeNode> dict, long key, XmlWriter2 writer, ParallelTimeList list)
	{
		ExclusiveTimeNode node = createGroupNode(writer, list);
		// The returned list is discarded; the call makes the child list exist, since callers later
		// read getChildTnLst() directly and pass its delegate to appendNode.
		node.getCommonTimeNode().getChildTnLstAdder().getList();
		dict.addItem(key, node);
		return node;
	}

	/**
	 * A par created here starts after an infinite delay unless createGroupNode or a caller adjusts
	 * its conditions.
	 */
	private static ExclusiveTimeNode createParNode(XmlWriter2 writer, NamedChoice.CreatorDelegate creator)
	{
		return createParNodeWithDelay(writer, creator, Float.POSITIVE_INFINITY);
	}

	/**
	 * Creates a par node with the next id from the point data and one start condition carrying the
	 * given delay. It also resets the point data's current time to 0 and registers the node with
	 * addNode.
	 */
	private static ExclusiveTimeNode createParNodeWithDelay(XmlWriter2 writer, NamedChoice.CreatorDelegate creator, float delay)
	{
		writer.getPointData().setCurrentTime(0.0f);
		ExclusiveTimeNode node = (ExclusiveTimeNode) creator.createPosition("par").asElement();
		writer.getPointData().addNode(node);
		// Ids come from one counter in the point data, so every par, child and behavior node
		// created during a step gets a distinct, increasing id.
		int id = writer.getPointData().getCurrentId() + 1;
		writer.getPointData().setCurrentId(id);
		node.getCommonTimeNode().setId(id);
		node.getCommonTimeNode().setFill((byte) 2);
		node.getCommonTimeNode().setNodeType((byte) 7);
		node.getCommonTimeNode().getStCondLstAdder().create().getAddCondHandler().createTrigger().setDelay(TimingUtils.formatTimeValue(delay));

		return node;
	}

	/**
	 * Creates a group par: node type 5 replaces the 7 set by createParNodeWithDelay, and
	 * addStartTrigger then adds a second trigger to the same start-condition list.
	 */
	private static ExclusiveTimeNode createGroupNode(XmlWriter2 writer, ParallelTimeList list)
	{
		ExclusiveTimeNode node = createParNode(writer, list.getDelegate());
		node.getCommonTimeNode().setNodeType((byte) 5);
		// Example: when ids[0] enters processSequenceStep as 1, the seq gets id 2 and this group
		// gets id 3, so in a type-4 sequence its start delay becomes 0 instead of infinite.
		if ((writer.getPointData().getSequenceType() == 4) && (writer.getPointData().getCurrentId() < 4))
		{
			node.getCommonTimeNode().getStCondLst().getConditions()[0].setDelay(TimingUtils.formatTimeValue(0.0f));
		}

		addStartTrigger(writer, node.getCommonTimeNode().getStCondLst().getAddCondHandler());
		return node;
	}

	/**
	 * Adds a trigger that points at the previous node id when the first effect in the list has
	 * trigger type 0 or 2. Example: a group par given id 5 gets a tn value of 4; when the current
	 * id is 1, the tn element is created without a value.
	 */
	private static void addStartTrigger(XmlWriter2 writer, TimeCondition.TriggerHandler triggerHandler)
	{
		ParagraphEffect effect = writer.getPointData().getEffects().get_Item(0);
		if ((effect.getEffectTiming().getTriggerType() == 0) || (effect.getEffectTiming().getTriggerType() == 2))
		{
			TimeCondition condition = triggerHandler.createTrigger();
			condition.setDelay(TimingUtils.formatTimeValue(0.0f));
			condition.setEvent((byte) 0);
			IntValueElement3 value = (IntValueElement3) condition.getTriggerHandler().createPosition("tn").asElement();
			if (writer.getPointData().getCurrentId() != 1)
			{
				value.setValue(writer.getPointData().getCurrentId() - 1);
			}
		}
	}

	/**
	 * Writes one effect as a child par. An after-previous effect joins the current effect node
	 * when there is one; otherwise createNextNode opens a new one. Preset, timing, group id,
	 * duration, repeat count, fill and iterate data are written back from the fields that
	 * createEffectNode filled. Behaviors and media timing are added next, and the point data's
	 * running times are advanced last.
	 */
	static void appendNode(XmlWriter2 writer, ParagraphEffect effect, boolean afterPrevious, NamedChoice.CreatorDelegate creator, BuildContext context, ParallelTimeList parList)
	{
		ExclusiveTimeNode node = afterPrevious && writer.getPointData().getCurrentEffectNode() != null
				? writer.getPointData().getCurrentEffectNode()
				: createNextNode(effect, writer, creator);

		ParallelTimeList childList = node.getCommonTimeNode().getChildTnLst();
		if (childList == null)
		{
			childList = node.getCommonTimeNode().getChildTnLstAdder().getList();
		}

		ExclusiveTimeNode child = (ExclusiveTimeNode) childList.getDelegate().createPosition("par").asElement();
		int id = writer.getPointData().getCurrentId() + 1;
		writer.getPointData().setCurrentId(id);
		child.getCommonTimeNode().setId(id);
		// Inverse of the GraphicsState lookups in createEffectNode, so height, opacity and depth
		// must be in the same form they were read in.
		child.getCommonTimeNode().setPresetId(GraphicsState.codeAt(effect.getEffectProperties().getHeight(), effect.getEffectProperties().getOpacity()));
		child.getCommonTimeNode().setPresetSubtype(GraphicsState.getIndexedCode(effect.getEffectProperties().getDepth()));
		child.getCommonTimeNode().setPresetClass(effect.getEffectProperties().getOpacity());
		// Percent values are multiplied back by 100, the inverse of createEffectNode.
		child.getCommonTimeNode().setAccelerate(effect.getEffectTiming().getAccelerate() * 100.0F);
		child.getCommonTimeNode().setDecelerate(effect.getEffectTiming().getDecelerate() * 100.0F);
		child.getCommonTimeNode().setAutoReverse(effect.getEffectTiming().getAutoReverse());
		child.getCommonTimeNode().setRestart((byte) effect.getEffectTiming().getRestart());
		child.getCommonTimeNode().setSpeed(effect.getEffectTiming().getSpeed() * 100.0F);
		// An offset of -1 skips the group id; any other value is written as unsigned 32-bit.
		if (effect.getEffectProperties().getOffset() != -1)
		{
			child.getCommonTimeNode().setGrpId((long) effect.getEffectProperties().getOffset() & 0xFFFFFFFFL);
		}

		if (!DoubleUtils.isIndefinite(effect.getEffectTiming().getDuration()))
		{
			child.getCommonTimeNode().setDur(TimingUtils.formatTimeValue(effect.getEffectTiming().getDuration()));
		}

		// A repeat count of exactly 1 is omitted, just as an indefinite duration is omitted above.
		if (effect.getEffectTiming().getRepeatCount() != 1.0f)
		{
			child.getCommonTimeNode().setRepeatCount(TimingUtils.formatTimeValue(effect.getEffectTiming().getRepeatCount()));
		}

		child.getCommonTimeNode().setFill((byte) effect.getEffectProperties().getRotation());
		// Iterate data is written only when at least one of its three fields differs from false, 0
		// or 0.
		if ((effect.getEffectProperties().isVisible()) || (effect.getEffectProperties().getFlags() != 0) || (effect.getEffectProperties().getScale() != 0f))
		{
			IterateData iterate = child.getCommonTimeNode().getIterateAdder().create();
			iterate.setBackwards(effect.getEffectProperties().isVisible());
			iterate.setType(effect.getEffectProperties().getFlags());
			setTimeOffset(iterate.getIterateIntervalFactory(), effect.getEffectProperties().getScale());
		}

		// Records the written child node in the effect's stroke color.
		effect.getEffectProperties().setStrokeColor(child);
		// Inverse of createEffectNode's node-type mapping: trigger types 0, 1 and 2 become node
		// types 2, 0 and 1, and any other value throws.
		switch (effect.getEffectTiming().getTriggerType())
		{
			case 0:
				child.getCommonTimeNode().setNodeType((byte) 2);
				break;
			case 1:
				child.getCommonTimeNode().setNodeType((byte) 0);
				break;
			case 2:
				child.getCommonTimeNode().setNodeType((byte) 1);
				break;
			default:
				throw new ArgumentOutOfRangeException2("effect");
		}

		// The start delay is written even when it is indefinite. Next start time is then reset
		// before writeEffectBehaviors raises it from each behavior's end.
		applyDelayTiming(child, effect);
		writer.getPointData().setNextStartTime(0.0f);
		writeEffectBehaviors(writer, effect, child);
		MediaTimingBuilder.applyMediaTiming(writer, effect, child, context, parList);

		// Time bookkeeping counts an indefinite delay as 0. Trigger type 2 only moves the total
		// and next start time when current time plus delay passes the point data's duration; the
		// total then becomes total minus duration plus that sum. Other types advance current time
		// by the delay, set next start to current time plus duration, and add the duration to the
		// total. Example: type 1 with current 0, delay 0.5, duration 2 and total 3 gives current
		// 0.5, next start 2.5 and total 5.
		float delay = DoubleUtils.isIndefinite(effect.getEffectTiming().getTriggerDelayTime()) ? 0.0f : effect.getEffectTiming().getTriggerDelayTime();
		if (effect.getEffectTiming().getTriggerType() == 2)
		{
			float nextTime = writer.getPointData().getCurrentTime() + delay;
			if (nextTime > writer.getPointData().getDuration())
			{
				writer.getPointData().setTotalTime(writer.getPointData().getTotalTime() - writer.getPointData().getDuration());
				writer.getPointData().setTotalTime(writer.getPointData().getTotalTime() + nextTime);
				writer.getPointData().setNextStartTime(nextTime);
			}
		}
		else
		{
			writer.getPointData().setCurrentTime(writer.getPointData().getCurrentTime() + delay);
			writer.getPointData().setNextStartTime(writer.getPointData().getCurrentTime() + writer.getPointData().getDuration());
			writer.getPointData().setTotalTime(writer.getPointData().getTotalTime() + writer.getPointData().getDuration());
		}
	}

	/**
	 * Adds a new start-condition list with one trigger whose delay is the effect's trigger delay.
	 */
	private static void applyDelayTiming(ExclusiveTimeNode node, ParagraphEffect effect)
	{
		newTrigger(node.getCommonTimeNode().getStCondLstAdder()).setDelay(TimingUtils.formatTimeValue(effect.getEffectTiming().getTriggerDelayTime()));
	}

	/**
	 * Writes each chart-data entry of the effect as a behavior element under the node's child
	 * list. applyBulletStyles creates the element and returns its common behavior data. That data
	 * then gets the accumulate mode, timing scaled by 100, additive mode, an spTgt target for the
	 * effect's shape, fill, filter and the next id. A null behavior aborts with
	 * DocumentRuntimeException.
	 */
	private static void writeEffectBehaviors(XmlWriter2 writer, ParagraphEffect effect, ExclusiveTimeNode node)
	{
		ParallelTimeList childList = null;
		// The child list is created only when there is at least one entry, which is also the only
		// case in which the loop reads it.
		if (effect.getEffectDescription().getCount() > 0)
		{
			childList = node.getCommonTimeNode().getChildTnLstAdder().getList();
		}

		Iterator iterator = effect.getEffectDescription().getItemIterator();
		try
		{
			while (iterator.hasNext())
			{
				ChartDataBase chartData = (ChartDataBase) iterator.next();
				BulletSettings2 settings = ((ShapeSettingsProvider) chartData).getShapeSettings();
				CommonBehaviorData[] behaviors = { null };
				BulletListApplier.applyBulletStyles(chartData, childList.getDelegate(), behaviors);
				CommonBehaviorData behavior = behaviors[0];
				if (behavior == null)
				{
					throw new DocumentRuntimeException("fail.");
				}

				switch (chartData.getAccumulate())
				{
					case -1:
						behavior.setAccumulateMode((byte) -1);
						break;
					case 0:
						behavior.setAccumulateMode((byte) 0);
						break;
					case 1:
						behavior.setAccumulateMode((byte) 1);
						break;
				}

				behavior.setRctx(settings.getBulletText());
				if (!DoubleUtils.isIndefinite(chartData.getFormatting().getDuration()))
				{
					behavior.getTimeNode().setDur(TimingUtils.formatTimeValue(chartData.getFormatting().getDuration()));
				}

				behavior.getTimeNode().setSpeed(chartData.getFormatting().getSpeed() * 100.0F);
				behavior.getTimeNode().setAccelerate(chartData.getFormatting().getAccelerate() * 100.0F);
				behavior.getTimeNode().setDecelerate(chartData.getFormatting().getDecelerate() * 100.0F);
				behavior.getTimeNode().setAutoReverse(chartData.getFormatting().getAutoReverse());

				if (chartData.getFormatting().getRepeatCount() != 1.0f)
				{
					behavior.getTimeNode().setRepeatCount(TimingUtils.formatTimeValue(chartData.getFormatting().getRepeatCount()));
				}

				behavior.setAdditiveMode((byte) chartData.getAdditive());

				// The behavior target is always written as an spTgt for the effect's shape,
				// whatever kind of target it was read from.
				ShapeTargetElement spTarget = (ShapeTargetElement) behavior.getTarget().getAddTargetHandler().createPosition("spTgt").asElement();
				spTarget.setShapeId(TimingUtils.getShapeIdString(effect.getEffectProperties().getStyleRule()));

				// Chart shapes get a label position unless the effect already has one.
				if ((TypeHelper.isType(effect.getEffectProperties().getStyleRule(), Chart.class)) && (!ChartLabelPosition.hasLabelPosition(effect)))
				{
					ChartLabelPosition.setLabelPosition(spTarget, writer.getPointData().getEffects(), effect, (Chart) effect.getEffectProperties().getStyleRule());
				}

				// Background-targeted effects, marked enabled by createEffectNode, get a bg
				// sub-target only when nothing else has been set yet.
				if ((effect.getEffectProperties().isEnabled()) && (spTarget.getTarget() == null))
				{
					spTarget.getTargetProvider().createPosition("bg");
				}

				// A graphic choice taken from the mask paint replaces whatever sub-target was set
				// above.
				if ((effect.getEffectProperties().getMaskPaint() != null) && (effect.getEffectProperties().getMaskPaint().getTarget() != null))
				{
					AnimationElementChoice graphic = TypeHelper.tryCast(effect.getEffectProperties().getMaskPaint().getTarget().asElement(), AnimationElementChoice.class);
					if (graphic != null)
					{
						spTarget.setTarget(new NamedChoice("graphicEl", graphic));
					}
				}

				// Fill and filter restore the values applyEffectBehavior stored in the bullet
				// settings; the bullet type goes to the behavior's numbering level.
				behavior.getTimeNode().setFill((byte) settings.getNumberingLevel());
				behavior.setNumberingLevel(settings.getBulletType());
				behavior.getTimeNode().setTmFilter(settings.getFontName());

				int index = writer.getPointData().getCurrentId() + 1;
				writer.getPointData().setCurrentId(index);
				behavior.getTimeNode().setId(index);

				// Example: a behavior delay of 1 with duration 2, current time 0.5 and next start
				// 2.5 raises next start to 3.
				float delay = DoubleUtils.isIndefinite(chartData.getFormatting().getTriggerDelayTime()) ? 0.0f : chartData.getFormatting().getTriggerDelayTime();
				// Raises the next start time when the behavior ends after both the current time and
				// the next start time; an indefinite delay counts as 0.
				if (((delay + chartData.getFormatting().getDuration()) > writer.getPointData().getCurrentTime()) &&
						((delay + chartData.getFormatting().getDuration()) > writer.getPointData().getNextStartTime()))
				{
					writer.getPointData().setNextStartTime(delay + chartData.getFormatting().getDuration());
				}

				// The start trigger is written only for a definite delay, unlike applyDelayTiming
				// on the par.
				if (!DoubleUtils.isIndefinite(chartData.getFormatting().getTriggerDelayTime()))
				{
					newTrigger(behavior.getTimeNode().getStCondLstAdder()).setDelay(TimingUtils.formatTimeValue(chartData.getFormatting().getTriggerDelayTime()));
				}
			}
		}
		finally
		{
			// release the iterator when it holds resources
			if (TypeHelper.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	/**
	 * Trigger type 2 always counts as after-previous; type 0 counts only when an effect node is
	 * already open. This decides whether processSequenceStep may open a new group.
	 */
	private static boolean isAfterPrevious(XmlWriter2 writer, ParagraphEffect effect)
	{
		return (effect.getEffectTiming().getTriggerType() == 2) ||
				((effect.getEffectTiming().getTriggerType() == 0) &&
						(writer.getPointData().getCurrentEffectNode() != null));
	}

	/**
	 * Opens a new effect node, makes it the current node and gives it the next id. Its start delay
	 * copies the first start condition of the effect's parent node when that exists; otherwise it
	 * is the running total time.
	 */
	private static ExclusiveTimeNode createNextNode(ParagraphEffect effect, XmlWriter2 writer, NamedChoice.CreatorDelegate creator)
	{
		ExclusiveTimeNode nextNode = (ExclusiveTimeNode) creator.createPosition("par").asElement();
		writer.getPointData().setCurrentNode(nextNode);
		int id = writer.getPointData().getCurrentId() + 1;
		writer.getPointData().setCurrentId(id);
		nextNode.getCommonTimeNode().setId(id);
		nextNode.getCommonTimeNode().setFill((byte) 2);
		nextNode.getCommonTimeNode().setNodeType((byte) 7);

		TimeCondition condition = nextNode.getCommonTimeNode().getStCondLstAdder().create().getAddCondHandler().createTrigger();
		if ((effect.getEffectProperties().getFillColor() != null) &&
				(effect.getEffectProperties().getFillColor().getCommonTimeNode().getStCondLst() != null) &&
				(effect.getEffectProperties().getFillColor().getCommonTimeNode().getStCondLst().getConditions() != null) &&
				(effect.getEffectProperties().getFillColor().getCommonTimeNode().getStCondLst().getConditions().length > 0))
		{
			condition.setDelay(effect.getEffectProperties().getFillColor().getCommonTimeNode().getStCondLst().getConditions()[0].getDelay());
		}
		else
		{
			condition.setDelay(TimingUtils.formatTimeValue(writer.getPointData().getTotalTime()));
		}

		return nextNode;
	}

	/**
	 * Sequence for type 3: infinite duration and node type 3, with prev and next condition lists
	 * that each hold one slide-targeted trigger with zero delay (events 9 and 8).
	 */
	private static SequenceTimeNode createSequenceNode(NamedChoice.CreatorDelegate creator, int id)
	{
		SequenceTimeNode seq = (SequenceTimeNode) creator.createPosition("seq").asElement();
		seq.getCommonTimeNode().setId(id);

		seq.setConcurrent((byte) 1);
		seq.setNextAc((byte) 1);

		seq.getCommonTimeNode().setDur(TimingUtils.formatTimeValue(Float.POSITIVE_INFINITY));
		seq.getCommonTimeNode().setNodeType((byte) 3);

		setTargetProperty(seq.getAddPrevCondLstHandler().create(), (byte) 9);
		setTargetProperty(seq.getAddNextCondLstHandler().create(), (byte) 8);

		return seq;
	}

	/**
	 * Sequence for type 4, tied to the writer's owner shape. Its start and next conditions are
	 * event-4 triggers on that shape's id, the pattern that applyShapeTargets reads back. It also
	 * gets an end-sync trigger with event 3, zero delay and an rtn value of 3.
	 */
	private static SequenceTimeNode createIndexedSequence(XmlWriter2 writer, NamedChoice.CreatorDelegate creator, int id)
	{
		SequenceTimeNode seq = (SequenceTimeNode) creator.createPosition("seq").asElement();
		seq.getCommonTimeNode().setId(id);

		seq.setConcurrent((byte) 1);
		seq.setNextAc((byte) 1);

		seq.getCommonTimeNode().setNodeType((byte) 4);
		seq.getCommonTimeNode().setRestart((byte) 1);
		seq.getCommonTimeNode().setFill((byte) 2);
		seq.getCommonTimeNode().setEvtFilter("cancelBubble");

		setSpTargetId(seq.getCommonTimeNode().getStCondLstAdder().create(), TimingUtils.getShapeIdString(writer.getOwner()));
		setSpTargetId(seq.getAddNextCondLstHandler().create(), TimingUtils.getShapeIdString(writer.getOwner()));
		TimeCondition endTrigger = seq.getCommonTimeNode().getEndSyncAdder().createTrigger();
		endTrigger.setEvent((byte) 3);
		endTrigger.setDelay(TimingUtils.formatTimeValue(0f));
		EnumValueElement endTarget = (EnumValueElement) endTrigger.getTriggerHandler().createPosition("rtn").asElement();
		endTarget.setValue(3);

		return seq;
	}

	/**
	 * The property argument is stored as the trigger's event; the trigger has zero delay and
	 * targets the slide.
	 */
	private static void setTargetProperty(TimeConditionList conditions, byte property)
	{
		TimeCondition trigger = conditions.getAddCondHandler().createTrigger();
		trigger.setEvent(property);
		trigger.setDelay(TimingUtils.formatTimeValue(0f));
		((TimeTargetElement) trigger.getTriggerHandler().createPosition("tgtEl").asElement()).getAddTargetHandler().createPosition("sldTgt");
	}

	/**
	 * Adds an event-4 trigger with zero delay that targets the shape with the given id.
	 */
	private static void setSpTargetId(TimeConditionList conditions, String shapeId)
	{
		TimeCondition trigger = conditions.getAddCondHandler().createTrigger();
		trigger.setEvent((byte) 4);
		trigger.setDelay(TimingUtils.formatTimeValue(0f));
		ShapeTargetElement targetElement = (ShapeTargetElement) ((TimeTargetElement) trigger.getTriggerHandler().createPosition("tgtEl").asElement())
				.getAddTargetHandler()
				.createPosition("spTgt")
				.asElement();
		targetElement.setShapeId(shapeId);
	}

	/**
	 * Encodes a signed offset in the form resolveOffset produces: zero or negative becomes tmPct
	 * with the negated value, and positive becomes tmAbs. An indefinite offset yields a tmAbs
	 * element with no value set.
	 */
	private static void setTimeOffset(NamedChoice.CreatorDelegate creator, float offset)
	{
		if (offset <= 0.0f)
		{
			((ValueElement4) creator.createPosition("tmPct").asElement()).setValue(-offset);
		}
		else
		{
			ValueNode absolute = (ValueNode) creator.createPosition("tmAbs").asElement();
			if (!DoubleUtils.isIndefinite(offset))
			{
				absolute.setValue(TimingUtils.formatTimeValue(offset));
			}
		}
	}

	/**
	 * Each call creates a new condition list through the factory and returns the first trigger
	 * added to it, so repeated calls produce separate lists.
	 */
	private static TimeCondition newTrigger(TimeConditionList.CondListFactory factory)
	{
		return factory.create().getAddCondHandler().createTrigger();
	}
}
