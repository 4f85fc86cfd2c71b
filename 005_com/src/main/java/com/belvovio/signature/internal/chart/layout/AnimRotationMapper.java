/*
 * Moves the from, to and by values of a rotation animation between an AnimateRotationBehavior
 * element and an AnimationValue: writeAnimRotation fills the value from the element, and
 * readAnimRotation creates a new element and fills it from the value.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.AnimateRotationBehavior;
import com.belvovio.signature.internal.odf.text.CommonBehaviorData;
import com.belvovio.signature.internal.odf.text.NamedChoice;

class AnimRotationMapper
{
	public static void writeAnimRotation(AnimationValue formatProps, AnimateRotationBehavior animElement)
	{
		formatProps.setFrom(animElement.getFrom());
		formatProps.setTo(animElement.getTo());
		formatProps.setBy(animElement.getBy());
	}

	public static void readAnimRotation(AnimationValue formatProps, NamedChoice.CreatorDelegate animToDelegate,
										CommonBehaviorData[] commonBehaviorInfo)
	{
		AnimateRotationBehavior rotationAnim = (AnimateRotationBehavior) animToDelegate.createPosition("animRot")
				.asElement();

		// Returns the element's common data through slot 0, so the caller must pass an array with
		// at least one slot.
		commonBehaviorInfo[0] = rotationAnim.getCommon();
		rotationAnim.setFrom(formatProps.getFrom());
		rotationAnim.setTo(formatProps.getTo());
		rotationAnim.setBy(formatProps.getBy());
	}
}
