package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ex.InvalidOperationException;
import com.belvovio.signature.internal.odf.text.AudioCommandData;
import com.belvovio.signature.internal.odf.text.AudioNarrationNode;
import com.belvovio.signature.internal.binary.records.PresentationContainer;
import com.belvovio.signature.internal.binary.records.RecordFilterAtom;
import com.belvovio.signature.internal.chart.layout.impl.records.TargetContainer;

/**
 * Writes the animate behavior data.
 */
class AnimateBehaviorWriter
{
	/**
	 * Writes the animate behavior.
	 */
	public static void writeAnimateBehavior(AudioNarrationNode audioNode, 
		RecordFilterAtom filterAtom,
		Slide slide)
	{
		// Writes the animate data.
		if (filterAtom == null || filterAtom.getTargetContainer() == null)
			throw new InvalidOperationException();

		// Writes the behavior.
		FilterTimingConverter.applyTimingNode(audioNode.getMediaNode().getTimeNode(),
			audioNode.getMediaNode().getTimeNode().getChildNodes(),
			audioNode.getMediaNode().getTimeNode().getConditions(),
			filterAtom, slide);

		// Writes the target.
		TargetContainer targetRecord = filterAtom.getTargetContainer();
		// The target container is checked before the timing node is applied, so a missing one
		// throws before the audio node is changed.
		writeAnimateTarget(audioNode.getMediaNode(), targetRecord, slide);
	}

	/**
	 * Writes the animate behavior from the shape container.
	 */
	public static void writeAnimateBehaviorFromShape(AudioNarrationNode audioNode, 
		PresentationContainer container,
		Slide slide)
	{
		// Writes the animate data.
		if (container == null || container.getTargetContainer() == null)
			throw new InvalidOperationException();

		// Writes the behavior.
		TimingConverter2.applyTimingNode(audioNode.getMediaNode().getTimeNode(),
			audioNode.getMediaNode().getTimeNode().getChildNodes(),
			audioNode.getMediaNode().getTimeNode().getConditions(),
			container, slide);

		// Writes the target.
		TargetContainer targetRecord = container.getTargetContainer();
		// Same order as the filter path: check first, then timing, then target.
		writeAnimateTarget(audioNode.getMediaNode(), targetRecord, slide);
	}

	/**
	 * Writes the animate target.
	 */
	public static void writeAnimateTarget(AudioCommandData audioCommand, 
		TargetContainer target,
		Slide slide)
	{
		// A missing target throws here; the base behavior writer skips the target step instead.
		if (target == null)
			throw new InvalidOperationException();

		// Writes the target name.
		TargetResolver.resolveTarget(audioCommand.
			getTarget(), target.getTargetData(), slide);
	}
}
