/*
 * Converts animation timing between an element tree of named timing nodes and binary timing
 * containers, in both directions. In the first direction, applyAnimations and applyEffects read
 * each container's trigger value through getNodeTriggerValue. They then create a par, seq or audio
 * element under the parent, or, for value 3, one sibling behavior element per record the container
 * holds. buildTimeNodes goes the other way: for each element child it appends a new container,
 * picks its handling by the child's position in elementNames, and recurses into child time lists.
 * Element ids come from the slide's shared counter, and warnings go to the deserialization
 * context.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.binary.records.IndexedList;
import com.belvovio.signature.internal.binary.records.PresentationContainer;
import com.belvovio.signature.internal.binary.records.RecordFilterAtom;
import com.belvovio.signature.internal.binary.records.ShapeFlagsRecord;
import com.belvovio.signature.internal.binary.records.TimingContainer;
import com.belvovio.signature.internal.chart.layout.io.util.NameTable;
import com.belvovio.signature.internal.chart.layout.io.util.TypeHelper;
import com.belvovio.signature.internal.odf.text.AnimateBehaviorElement;
import com.belvovio.signature.internal.odf.text.AnimateColorBehaviorElement;
import com.belvovio.signature.internal.odf.text.AnimateCommand;
import com.belvovio.signature.internal.odf.text.AnimateEffectBehaviorElement;
import com.belvovio.signature.internal.odf.text.AnimateMotionBehavior;
import com.belvovio.signature.internal.odf.text.AnimateRotationBehavior;
import com.belvovio.signature.internal.odf.text.AnimateScaleBehavior;
import com.belvovio.signature.internal.odf.text.AudioNarrationNode;
import com.belvovio.signature.internal.odf.text.ExclusiveTimeNode;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.ParallelTimeList;
import com.belvovio.signature.internal.odf.text.SequenceTimeNode;
import com.belvovio.signature.internal.odf.text.SetBehavior;
import com.belvovio.signature.internal.chart.layout.ms.System.Delegate;

class EffectWriter
{
	/**
	 * Order matters because buildTimeNodes switches on the index a name has here: 0 is "par", 1 is
	 * "seq", 2 to 9 are the behaviors and 11 is "video". Inserting or reordering names moves
	 * elements into the wrong case, and any index outside 0–11 reaches the default branch and
	 * throws.
	 */
	private static final NameTable elementNames = new NameTable("par", "seq", "anim", "animClr", "animEffect", "animMotion", "animRot", "animScale", "set", "cmd", "audio", "video");

	/**
	 * A null array adds nothing. Trigger value 2, or any value without a case, throws
	 * InvalidOperationException2, and elements already created for earlier children stay in
	 * parent.
	 */
	public static void applyAnimations(ParallelTimeList parent, PresentationContainer[] children, Slide slide)
	{
		if (children == null)
		{
			return;
		}

		for (PresentationContainer child : children)
		{
			// A container with no time node atom, or with flag3 off, yields 0 and is written as a
			// par.
			switch (EffectWriter.getNodeTriggerValue(child.getTimeNodeAtom(), slide.getDeserializationContext()))
			{
				case 3:
					// Value 3 adds the behavior elements straight into parent, with no wrapping
					// par or seq.
					applyAnimationChildren(parent, child, slide);
					break;

				case 0:
					// The id is taken from the slide counter before the timing is applied, so the
					// par is numbered in the order it is created.
					ExclusiveTimeNode par = (ExclusiveTimeNode) parent.getDelegate().createChild("par").asElement();
					par.getCommonTimeNode().setId(slide.nextId());
					TimeConverter.applyTimingNode(par.getCommonTimeNode(), par.getCommonTimeNode().getAddPrevCondLstHandler(), par.getCommonTimeNode().getAddNextCondLstHandler(), child, slide);
					// The new par is already among parent's children, so a length of 1 means it is
					// the first child. For example, the first par under an empty parent whose node
					// type is still -1 gets type 8, while a second par sees length 2 and keeps -1.
					if (parent.getChildren().length == 1 && par.getCommonTimeNode().getNodeType() == -1)
					{
						par.getCommonTimeNode().setNodeType((byte) 8);
					}
					break;

				case 1:
					SequenceTimeNode seq = (SequenceTimeNode) parent.getDelegate().createChild("seq").asElement();
					seq.getCommonTimeNode().setId(slide.nextId());
					TimeConverter.applyTimingNode(seq.getCommonTimeNode(), seq.getCommonTimeNode().getAddPrevCondLstHandler(), seq.getCommonTimeNode().getAddNextCondLstHandler(), child, slide);
					break;

				case 4:
					AudioNarrationNode audio = (AudioNarrationNode) parent.getDelegate().createChild("audio").asElement();
					AnimateBehaviorWriter.writeAnimateBehaviorFromShape(audio, child, slide);
					break;

				case 2:
				default:
					throw new InvalidOperationException2();
			}
		}
	}

	/**
	 * Mirrors applyAnimations for effect containers; null or empty input adds nothing. Unlike
	 * applyAnimations, par and seq get no id from the slide here, and par gets no node-type
	 * default.
	 */
	public static void applyEffects(ParallelTimeList parent, RecordFilterAtom[] children, Slide slide)
	{
		if (children != null && children.length != 0)
		{
			for (RecordFilterAtom child : children)
			{
				switch (EffectWriter.getNodeTriggerValue(child.getTimeNodeAtom(), slide.getDeserializationContext()))
				{
					case 3:
						applyEffectChildren(parent, child, slide);
						break;

					case 0:
						ExclusiveTimeNode par = (ExclusiveTimeNode) parent.getDelegate().createChild("par").asElement();
						TimingEffectApplier.applyTimingNode(par.getCommonTimeNode(), par.getCommonTimeNode().getAddPrevCondLstHandler(), par.getCommonTimeNode().getAddNextCondLstHandler(), child, slide);
						break;

					case 1:
						SequenceTimeNode seq = (SequenceTimeNode) parent.getDelegate().createChild("seq").asElement();
						TimingEffectApplier.applyTimingNode(seq.getCommonTimeNode(), seq.getCommonTimeNode().getAddPrevCondLstHandler(), seq.getCommonTimeNode().getAddNextCondLstHandler(), child, slide);
						break;

					case 4:
						AudioNarrationNode audio = (AudioNarrationNode) parent.getDelegate().createChild("audio").asElement();
						AnimateBehaviorWriter.writeAnimateBehavior(audio, child, slide);
						break;

					case 2:
					default:
						throw new InvalidOperationException2();
				}
			}
		}
	}

	/**
	 * Each non-null record adds one element, always in this order: anim, animClr, animEffect,
	 * animMotion, animRot, animScale, set, cmd. A container holding a ruler and a time set
	 * therefore yields animRot followed by set, and one holding none of these records adds
	 * nothing.
	 */
	private static void applyAnimationChildren(ParallelTimeList parent, PresentationContainer child, Slide slide)
	{
		if (child.getTextRecord() != null)
		{
			AnimationTimingWriter.writeTimingNode((AnimateBehaviorElement) parent.getDelegate().createChild("anim").asElement(), child, slide);
		}

		if (child.getTimeEffect() != null)
		{
			CmapUtils.writeGroupTimings((AnimateColorBehaviorElement) parent.getDelegate().createChild("animClr").asElement(), child, slide);
		}

		if (child.getStyle() != null)
		{
			AnimationEffectWriter.writeEffectTimings((AnimateEffectBehaviorElement) parent.getDelegate().createChild("animEffect").asElement(), child, slide);
		}

		if (child.getDefaultTextStyle() != null)
		{
			AnimationTransformWriter.writeTransformTimings((AnimateMotionBehavior) parent.getDelegate().createChild("animMotion").asElement(), child, slide);
		}

		if (child.getRuler() != null)
		{
			AnimationRotationWriter.writeRotationTimings((AnimateRotationBehavior) parent.getDelegate().createChild("animRot").asElement(), child, slide);
		}

		if (child.getMasterTextStyle() != null)
		{
			AnimationWriter.writeAnimation((AnimateScaleBehavior) parent.getDelegate().createChild("animScale").asElement(), child, slide);
		}

		if (child.getTimeSet() != null)
		{
			StringValueWriter.writeStringValueBehaviorFromShape((SetBehavior) parent.getDelegate().createChild("set").asElement(), child, slide);
		}

		if (child.getTimeVariant() != null)
		{
			SetBehaviorWriter.writeSetBehaviorFromShape((AnimateCommand) parent.getDelegate().createChild("cmd").asElement(), child, slide);
		}
	}

	/**
	 * Effect containers map only three records (time effect, time set, time variant) to animClr,
	 * set and cmd, in that order.
	 */
	private static void applyEffectChildren(ParallelTimeList parent, RecordFilterAtom child, Slide slide)
	{
		if (child.getTimeEffect() != null)
		{
			CmapUtils.writeShapeTimings((AnimateColorBehaviorElement) parent.getDelegate().createChild("animClr").asElement(), child, slide);
		}

		if (child.getTimeSet() != null)
		{
			StringValueWriter.writeStringValueBehavior((SetBehavior) parent.getDelegate().createChild("set").asElement(), child, slide);
		}

		if (child.getTimeVariant() != null)
		{
			SetBehaviorWriter.writeSetBehavior((AnimateCommand) parent.getDelegate().createChild("cmd").asElement(), child, slide);
		}
	}

	/**
	 * Returns 0 both when the atom is missing, after adding a warning, and when flag3 is clear;
	 * only a flagged atom's right value is used. For example, an atom with flag3 set and right 1
	 * selects the seq branch.
	 */
	private static int getNodeTriggerValue(ShapeFlagsRecord tav, PresentationContext2 context)
	{
		if (tav == null)
		{
			context.addWarning("TimeNodeAtom is not exists.", 0);
			return 0;
		}

		if (!tav.isFlag3())
		{
			return 0;
		}

		return tav.getRight();
	}

	/**
	 * Starts a top-level build with no callback and isEffect false, so the containers created for
	 * timingTree's children are presentation containers.
	 */
	public static void buildAnimations(ParallelTimeList timingTree, PresentationContainer container, BuildContext context)
	{
		buildTimeNodes(timingTree, container, context, null, false);
	}

	/**
	 * A null tree adds nothing. Each element child appends exactly one new container to container
	 * before its name is examined, so the output keeps the tree's child order.
	 */
	public static void buildTimeNodes(ParallelTimeList timingTree, TimingContainer container, BuildContext context, NodeCallback nodeCallback, boolean isEffect)
	{
		if (timingTree == null)
		{
			return;
		}

		for (NamedChoice child : timingTree.getChildren())
		{
			TimingContainer tnc2;
			// Recursive calls on child time lists pass true, so the containers nested under a par
			// or seq are RecordFilterAtom. Only buildAnimations passes false.
			if (isEffect)
			{
				tnc2 = new RecordFilterAtom();
			}
			else
			{
				tnc2 = new PresentationContainer();
			}

			container.getChildren().addItem(tnc2);
			switch (elementNames.indexOf(child.getName()))
			{
				case 0:
					ExclusiveTimeNode par = (ExclusiveTimeNode) child.asElement();
					// The kind numbers passed to appendTimeNode (0 for par, 1 for seq, 3 for
					// behaviors, 4 for audio) are the same values applyAnimations and applyEffects
					// switch on.
					TimeConverter.appendTimeNode(par.getCommonTimeNode(), tnc2, 0);
					TimeConverter.appendTimePropertyList(par.getCommonTimeNode(), tnc2);
					if (nodeCallback != null)
					{
						// The callback sees the time behavior list after the property list is
						// appended and before the animation is appended. Only par children at the
						// level of the call reach it, because recursive calls pass null.
						nodeCallback.onNode(tnc2.getTimeBehavior());
					}
					TimeConverter.appendTimeAnimation(par.getCommonTimeNode(), tnc2);
					// Start conditions are applied with 1 and end conditions with 2; the seq case
					// uses 3 for next conditions and 4 for previous ones.
					TimingSequenceApplier.applyEffectsToParagraphs(par.getCommonTimeNode().getStartConditions(), tnc2, 1, context);
					TimingSequenceApplier.applyEffectsToParagraphs(par.getCommonTimeNode().getEndConditions(), tnc2, 2, context);
					TimeConverter.appendEffects(par.getCommonTimeNode(), tnc2);
					if (par.getCommonTimeNode().getChildTimeList() != null)
					{
						// A nested child time list is built as effect containers, with no
						// callback.
						EffectWriter.buildTimeNodes(par.getCommonTimeNode().getChildTimeList(), tnc2, context, null, true);
					}
					// True only when this level was called with isEffect false, so animation lists
					// are built only under presentation containers.
					if (TypeHelper.isInstance(tnc2, PresentationContainer.class))
					{
						EffectWriter.buildAnimations(par.getCommonTimeNode().getAnimationList(), (PresentationContainer) tnc2, context);
					}
					break;

				case 1:
					SequenceTimeNode seq = (SequenceTimeNode) child.asElement();

					TimeConverter.appendTimeNode(seq.getCommonTimeNode(), tnc2, 1);
					// getNodeTriggerValue returns 0 unless flag3 is set, so without this flag a
					// seq container would be read back as a par. The par case needs no flag,
					// because 0 already selects par.
					tnc2.getTimeNodeAtom().setFlag3(true);
					TimeConverter.appendTimePropertyList(seq.getCommonTimeNode(), tnc2);
					TimeConverter.appendBooleanFlags(seq, tnc2);
					TimingSequenceApplier.applyEffectsToParagraphs(seq.getNextCondLst(), tnc2, 3, context);
					TimingSequenceApplier.applyEffectsToParagraphs(seq.getPrevCondLst(), tnc2, 4, context);
					TimeConverter.appendEffects(seq.getCommonTimeNode(), tnc2);
					if (seq.getCommonTimeNode().getChildTimeList() != null)
					{
						EffectWriter.buildTimeNodes(seq.getCommonTimeNode().getChildTimeList(), tnc2, context, null, true);
					}
					if (TypeHelper.isInstance(tnc2, PresentationContainer.class))
					{
						EffectWriter.buildAnimations(seq.getCommonTimeNode().getAnimationList(), (PresentationContainer) tnc2, context);
					}
					break;

				case 2:
					// Every behavior case from here through cmd follows the same steps: time node
					// of kind 3, property list, the behavior-specific writer, start and end
					// conditions, then effects.
					AnimateBehaviorElement anim = (AnimateBehaviorElement) child.asElement();
					TimeConverter.appendTimeNode(anim.getBehavior().getCommonTimeNode(), tnc2, 3);
					TimeConverter.appendTimePropertyList(anim.getBehavior().getCommonTimeNode(), tnc2);
					AnimationTimingWriter.addTimingNode(anim, tnc2, context);
					TimingSequenceApplier.applyEffectsToParagraphs(anim.getBehavior().getCommonTimeNode().getStartConditions(), tnc2, 1, context);
					TimingSequenceApplier.applyEffectsToParagraphs(anim.getBehavior().getCommonTimeNode().getEndConditions(), tnc2, 2, context);
					TimeConverter.appendEffects(anim.getBehavior().getCommonTimeNode(), tnc2);
					break;

				case 3:
					AnimateColorBehaviorElement animClr = (AnimateColorBehaviorElement) child.asElement();
					TimeConverter.appendTimeNode(animClr.getBehavior().getCommonTimeNode(), tnc2, 3);
					TimeConverter.appendTimePropertyList(animClr.getBehavior().getCommonTimeNode(), tnc2);
					CmapUtils.addColorBehavior(animClr, tnc2, context);
					TimingSequenceApplier.applyEffectsToParagraphs(animClr.getBehavior().getCommonTimeNode().getStartConditions(), tnc2, 1, context);
					TimingSequenceApplier.applyEffectsToParagraphs(animClr.getBehavior().getCommonTimeNode().getEndConditions(), tnc2, 2, context);
					TimeConverter.appendEffects(animClr.getBehavior().getCommonTimeNode(), tnc2);
					break;

				case 4:
					AnimateEffectBehaviorElement animEf = (AnimateEffectBehaviorElement) child.asElement();
					TimeConverter.appendTimeNode(animEf.getBehavior().getCommonTimeNode(), tnc2, 3);
					TimeConverter.appendTimePropertyList(animEf.getBehavior().getCommonTimeNode(), tnc2);
					AnimationEffectWriter.addEffectBehavior(animEf, tnc2, context);
					TimingSequenceApplier.applyEffectsToParagraphs(animEf.getBehavior().getCommonTimeNode().getStartConditions(), tnc2, 1, context);
					TimingSequenceApplier.applyEffectsToParagraphs(animEf.getBehavior().getCommonTimeNode().getEndConditions(), tnc2, 2, context);
					TimeConverter.appendEffects(animEf.getBehavior().getCommonTimeNode(), tnc2);
					break;

				case 5:
					AnimateMotionBehavior animM = (AnimateMotionBehavior) child.asElement();
					TimeConverter.appendTimeNode(animM.getCommon().getCommonTimeNode(), tnc2, 3);
					TimeConverter.appendTimePropertyList(animM.getCommon().getCommonTimeNode(), tnc2);
					AnimationTransformWriter.addTransformBehavior(animM, tnc2, context);
					TimingSequenceApplier.applyEffectsToParagraphs(animM.getCommon().getCommonTimeNode().getStartConditions(), tnc2, 1, context);
					TimingSequenceApplier.applyEffectsToParagraphs(animM.getCommon().getCommonTimeNode().getEndConditions(), tnc2, 2, context);
					TimeConverter.appendEffects(animM.getCommon().getCommonTimeNode(), tnc2);
					break;

				case 6:
					AnimateRotationBehavior animR = (AnimateRotationBehavior) child.asElement();
					TimeConverter.appendTimeNode(animR.getCommon().getCommonTimeNode(), tnc2, 3);
					TimeConverter.appendTimePropertyList(animR.getCommon().getCommonTimeNode(), tnc2);
					AnimationRotationWriter.addRotationBehavior(animR, tnc2, context);
					TimingSequenceApplier.applyEffectsToParagraphs(animR.getCommon().getCommonTimeNode().getStartConditions(), tnc2, 1, context);
					TimingSequenceApplier.applyEffectsToParagraphs(animR.getCommon().getCommonTimeNode().getEndConditions(), tnc2, 2, context);
					TimeConverter.appendEffects(animR.getCommon().getCommonTimeNode(), tnc2);
					break;

				case 7:
					AnimateScaleBehavior animS = (AnimateScaleBehavior) child.asElement();
					TimeConverter.appendTimeNode(animS.getBehavior().getCommonTimeNode(), tnc2, 3);
					TimeConverter.appendTimePropertyList(animS.getBehavior().getCommonTimeNode(), tnc2);
					AnimationWriter.addAnimation(animS, tnc2, context);
					TimingSequenceApplier.applyEffectsToParagraphs(animS.getBehavior().getCommonTimeNode().getStartConditions(), tnc2, 1, context);
					TimingSequenceApplier.applyEffectsToParagraphs(animS.getBehavior().getCommonTimeNode().getEndConditions(), tnc2, 2, context);
					TimeConverter.appendEffects(animS.getBehavior().getCommonTimeNode(), tnc2);
					break;

				case 8:
					SetBehavior set = (SetBehavior) child.asElement();
					TimeConverter.appendTimeNode(set.getBehavior().getCommonTimeNode(), tnc2, 3);
					TimeConverter.appendTimePropertyList(set.getBehavior().getCommonTimeNode(), tnc2);
					StringValueWriter.addStringValueBehavior(set, tnc2, context);
					TimingSequenceApplier.applyEffectsToParagraphs(set.getBehavior().getCommonTimeNode().getStartConditions(), tnc2, 1, context);
					TimingSequenceApplier.applyEffectsToParagraphs(set.getBehavior().getCommonTimeNode().getEndConditions(), tnc2, 2, context);
					TimeConverter.appendEffects(set.getBehavior().getCommonTimeNode(), tnc2);
					break;

				case 9:
					AnimateCommand cmd = (AnimateCommand) child.asElement();
					TimeConverter.appendTimeNode(cmd.getBehavior().getCommonTimeNode(), tnc2, 3);
					TimeConverter.appendTimePropertyList(cmd.getBehavior().getCommonTimeNode(), tnc2);
					SetBehaviorWriter.addSetBehavior(cmd, tnc2, context);
					TimingSequenceApplier.applyEffectsToParagraphs(cmd.getBehavior().getCommonTimeNode().getStartConditions(), tnc2, 1, context);
					TimingSequenceApplier.applyEffectsToParagraphs(cmd.getBehavior().getCommonTimeNode().getEndConditions(), tnc2, 2, context);
					TimeConverter.appendEffects(cmd.getBehavior().getCommonTimeNode(), tnc2);
					break;

				case 10:
					// Audio reads its timing and target from the media node instead of a behavior,
					// and uses kind 4.
					AudioNarrationNode audio = (AudioNarrationNode) child.asElement();
					TimeConverter.appendTimeNode(audio.getMediaNode().getCommonTimeNode(), tnc2, 4);
					TimeConverter.appendTimePropertyList(audio.getMediaNode().getCommonTimeNode(), tnc2);
					TargetResolver.addTarget(audio.getMediaNode().getTarget(), tnc2, context);
					TimingSequenceApplier.applyEffectsToParagraphs(audio.getMediaNode().getCommonTimeNode().getStartConditions(), tnc2, 1, context);
					TimingSequenceApplier.applyEffectsToParagraphs(audio.getMediaNode().getCommonTimeNode().getEndConditions(), tnc2, 2, context);
					TimeConverter.appendEffects(audio.getMediaNode().getCommonTimeNode(), tnc2);
					break;

				case 11:
					// "video" reads nothing from the element. The new container receives only a
					// fresh ShapeFlagsRecord whose right value is 4, the same value
					// applyAnimations maps to audio.
					ShapeFlagsRecord tav = new ShapeFlagsRecord();
					tav.setRight(4);
					tnc2.getChildren().addItem(tav);
					break;

				default:
					throw new InvalidOperationException2();
			}
		}
	}

	/**
	 * Subclass to receive the time behavior list of each par container created by buildTimeNodes.
	 * buildAnimations and all recursive calls pass no callback.
	 */
	public static abstract class NodeCallback extends Delegate
	{
		public abstract void onNode(IndexedList indexedList);
	}
}
