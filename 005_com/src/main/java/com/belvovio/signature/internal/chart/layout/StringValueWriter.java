/*
 * Converts a set behavior whose target is a string value between its object form and an
 * ObjectContainer record. The readers check the object container, let BehaviorWriter fill the
 * common data from its DocumentContainer, and then copy the stored string into the strVal node of
 * the behavior's target element. addStringValueBehavior writes an OffsetRecord2, an optional
 * string record when the target's first child is strVal, and a DocumentContainer for the timing
 * tree, in that order.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ex.ArgumentNullException;
import com.belvovio.signature.internal.chart.layout.ex.InvalidOperationException;
import com.belvovio.signature.internal.odf.text.SetBehavior;
import com.belvovio.signature.internal.chart.layout.impl.animation.StringValueNode;
import com.belvovio.signature.internal.binary.records.DocumentContainer;
import com.belvovio.signature.internal.binary.records.ObjectContainer;
import com.belvovio.signature.internal.binary.records.OffsetRecord2;
import com.belvovio.signature.internal.binary.records.PresentationContainer;
import com.belvovio.signature.internal.binary.records.RecordFilterAtom;
import com.belvovio.signature.internal.binary.records.StringRecord2;
import com.belvovio.signature.internal.binary.records.TimingContainer;

/**
 * Writes the string value animation behavior.
 */
class StringValueWriter
{
	/**
	 * Writes the string value behavior.
	 */
	public static void writeStringValueBehavior(SetBehavior setBehavior,
		RecordFilterAtom filterAtom,
		Slide slide)
	{
		// Writes the string value behavior.
		if (filterAtom == null || filterAtom.getObjectContainer() == null)
			throw new InvalidOperationException();
		ObjectContainer objectContainer = filterAtom.getObjectContainer();
		BehaviorWriter.writeEffectBehavior(setBehavior.getBehavior(),
			filterAtom, objectContainer.getDocumentContainer(), slide);
		writeStringValue(setBehavior, objectContainer);
	}

	/**
	 * Writes the string value behavior from the shape container.
	 */
	public static void writeStringValueBehaviorFromShape(SetBehavior setBehavior, 
		PresentationContainer container, 
		Slide slide)
	{
		// Writes the string value behavior.
		if (container == null || container.getObjectContainer() == null)
			throw new InvalidOperationException();
		ObjectContainer objectContainer = container.getObjectContainer();
		BehaviorWriter.writeShapeBehavior(setBehavior.getBehavior(),
			container, objectContainer.getDocumentContainer(), slide);
		writeStringValue(setBehavior, objectContainer);
	}

	/**
	 * Writes the string value.
	 */
	private static void writeStringValue(SetBehavior setBehavior, 
		ObjectContainer objectContainer)
	{
		if (objectContainer == null)
			throw new InvalidOperationException();

		// Writes the string value.
		if (objectContainer.getValueRecord() != null)
		{
			// The child named strVal must exist and hold a StringValueNode, or this lookup and
			// cast fail; without a value record the node is left unchanged.
			StringValueNode node = (StringValueNode)setBehavior.getTargetProvider().
				getElement().getChildren().getByName("strVal").getValue();
			node.setValue(objectContainer.getValueRecord().getText());
		}
	}

	/**
	 * Adds the string value animate behavior to timing container.
	 */
	public static void addStringValueBehavior(SetBehavior setBehavior, 
		TimingContainer timingContainer, 
		TimingContext context)
	{
		// A null behavior writes nothing, while a missing timing container is an error.
		if (setBehavior == null) return;
		if (timingContainer == null)
			throw new InvalidOperationException();

		// Writes the object container.
		ObjectContainer objectContainer = new ObjectContainer();
		// The object container is attached before its children are added, and writeBehaviorCommon
		// puts the OffsetRecord2 first.
		timingContainer.getChildRecords().addItem(objectContainer);

		// Writes the behavior.
		writeBehaviorCommon(setBehavior, objectContainer, context);

		// Writes the string value.
		if (setBehavior.getTargetElement() != null &&
			setBehavior.getTargetElement().getFirstChild() != null &&
			"strVal".equals(setBehavior.getTargetElement().
			getFirstChild().getName()))
		{
			// Only a first child named strVal is written as a record; its header flag is set to 1,
			// as for the command record of set behaviors.
			StringValueNode valueNode = (StringValueNode)setBehavior.getTargetElement().getFirstChild().getValue();
			StringRecord2 record = new StringRecord2(valueNode.getValue());
			record.getHeader().setFlags((short)1);
			objectContainer.getChildRecords().addItem(record);
		}

		// Writes the timing node.
		DocumentContainer documentContainer = new DocumentContainer();
		objectContainer.getChildRecords().addItem(documentContainer);
		TimingConverter2.applyTimingTree(setBehavior.getBehavior(), documentContainer, context);
	}

	/**
	 * Writes the common behavior.
	 */
	private static void writeBehaviorCommon(SetBehavior setBehavior, 
		ObjectContainer objectContainer,
		TimingContext context)
	{
		if (setBehavior == null)
			throw new ArgumentNullException();
		if (objectContainer == null)
			throw new ArgumentNullException();

		OffsetRecord2 atom = new OffsetRecord2();
		objectContainer.getChildRecords().addItem(atom);
		// Three cases: no target element or no first child writes flag0 false, a strVal first
		// child writes flag0 true, both with offset 1; any other child name only adds a warning at
		// level 1, leaving the atom as constructed.
		if (setBehavior.getTargetElement() == null ||
			setBehavior.getTargetElement().getFirstChild() == null)
		{
			atom.setFlag0(false);
			atom.setOffset(1);
		}
		else if ("strVal".equals(setBehavior.getTargetElement().
			getFirstChild().getName()))
		{
			// A strVal first child sets flag0, which matches the string record that
			// addStringValueBehavior appends after this atom.
			atom.setFlag0(true);
			atom.setOffset(1);
		}
		else
			context.addWarning("Writing of the animation set behavior failed.", 1);
	}
}
