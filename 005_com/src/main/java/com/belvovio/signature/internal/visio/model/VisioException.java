package com.belvovio.signature.internal.visio.model;

/**
 * Checked exception, so callers must declare or catch it.
 */
public class VisioException extends Exception
{
	/**
	 * Constructor with explanation.
	 *
	 * @param explanation Explanation of the problem.
	 */
	public VisioException(String explanation)
	{
		super(explanation);
	}

}
