/*
 * Moves a list of alternate-content controls between the document model and an OLE object
 * collection. Reading creates one collection item per control and has ControlSerializer fill it.
 * Writing creates a control list only when the collection has items, and writes one control per
 * object in iteration order.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

class ControlListSerializer
{
	public static void readControls(OleObjectCollection oleObjects, com.belvovio.signature.internal.odf.text.ControlListElement controls, SerializationContext context)
	{
		if (controls == null)
		{
			return;
		}

		for (com.belvovio.signature.internal.odf.text.AlternateContentControl c : controls.getControls())
		{
			// The item is created through the implementation class and filled before the check
			// below, which needs the class id and tags that reading sets.
			OleObjectInfo oleObject = ((OleObjectCollectionImpl) oleObjects).addNewItem();
			ControlSerializer.readControl(oleObject, c, context);

			if (com.belvovio.signature.internal.engine.office.slides.ms.System.ClassIdentifier.matchesClassId(((Shape) oleObject).getClassIdValue(), com.belvovio.signature.internal.engine.office.slides.ms.System.ClassIdentifier.EMPTY) && oleObject.getTags() == null)
			{
				oleObjects.addOleObject(oleObject);
			}
		}
	}

	public static void writeControls(OleObjectCollection oleObjects, com.belvovio.signature.internal.odf.text.ControlListElement.ControlListFactory controlsFactory, PropertyMap context)
	{
		// An empty collection writes nothing, not even an empty control list.
		if (oleObjects.size() == 0)
		{
			return;
		}

		com.belvovio.signature.internal.odf.text.ControlListElement controls = controlsFactory.newControlList();
		Iterator iterator = oleObjects.iterator();
		while (iterator.hasNext())
		{
			ControlSerializer.writeControl((OleObjectInfo) iterator.next(), controls.getControlFactory().createControl(), context);
		}
	}
}
