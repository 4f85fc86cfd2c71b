package com.aspose.tasks;

/**
 * Applies a wrapped step through the host.
 * 
 */
class WrappedStep extends ElementEditor
{
	/**
	 * Step to apply.
	 */
	private final ElementEditor wrapped;

	/**
	 * Construct a new wrapped step.
	 * 
	 * @param wrapped A step to wrap.
	 */
	WrappedStep(ElementEditor wrapped)
	{
		this.wrapped = wrapped;
	}
	
	@Override
	boolean isApplicable()
	{
		return false;
	}

	@Override
	void afterUpdate()
	{
		getHost().applyStep(this.wrapped);
	}
}
