package com.belvovio.signature.internal.drawing;

/**
 * There are no setters, so the values can change only through this class's own code; by default
 * the paths are null and the numbers 0.
 */
@com.belvovio.signature.internal.imaging.core.drawing.system.SerializableType
public class LineCaps {        
	/**
	 * Gets the start arrow head.
	 * 
	 * @return the start arrow head.
	 */
	private GraphicsPath startCap;
	public GraphicsPath getStartCap(){
		return startCap;
	}
	
	/**
	 * Gets the end arrow head.
	 * 
	 * @return the end arrow head.
	 */
	private GraphicsPath endCap;
	public GraphicsPath getEndCap(){
		return endCap;
	}
	
	/**
	 * gets the base cap.
	 * 
	 * @return the base cap.
	 */
	private int baseCap;
	public int getBaseCap(){
		return baseCap;
	}
	
	/**
	 * Gets the base inset.
	 * 
	 * @return the base inset.
	 */
	private float baseInset;
	public float getBaseInset(){
		return baseInset;
	}
}
