package com.aspose.tasks;

/**
 * A step which does nothing.
 */
class EmptyStep extends ElementEditor
{
	@Override
	boolean isApplicable()
	{
		return false;
	}
	
	@Override
	void afterUpdate()
	{
	}
}
