package com.belvovio.signature.internal.chart.layout;

/** 
 Represents a VBA reference.
*/
public class VbaReference
{
	private String name;
	/**
	*Library path
	**/
	private String libraryPath;
	
	/**
	 * Both values are stored as given, including null.
	 */
	public VbaReference(String refName, String refPath)
	{
		this.name = refName;
		this.libraryPath = refPath;
	}
}
