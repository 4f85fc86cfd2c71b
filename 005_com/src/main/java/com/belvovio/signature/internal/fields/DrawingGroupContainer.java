/*
 * Top-level container of the drawing group. createDefault gives it a group data record followed by
 * an empty blip store. getBlipStore finds that store by exact class and returns null once the
 * store has been removed from the children.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class DrawingGroupContainer extends RecordContainer
{

	DrawingGroupContainer()
	{
        super(61440);
    }
	
	static DrawingGroupContainer createDefault()
	{
        DrawingGroupContainer container = new DrawingGroupContainer();
        Adapters.add(container.getChildren(), new DrawingGroupRecord());
        Adapters.add(container.getChildren(), new BlipStoreContainer());
        return container;
    }

    final BlipStoreContainer getBlipStore()
    {
        return (BlipStoreContainer) this.getChildOfType(BlipStoreContainer.class);
    }

}
