/*
 * A shape element whose deepCopy takes a field-by-field clone through Object.clone and then lets
 * ShapeElement copy its own state into that clone.
 */
package com.belvovio.signature.internal.fields;

final class CopyableStyle extends ShapeElement implements Cloneable

{
	CopyableStyle(ElementParent parent, DrawingDocument document) {
		super(parent, document, true);
	}

	@Override
	final ShapeElement deepCopy()
	{
	    CopyableStyle m = (CopyableStyle)memberwiseClone();
	    super.copyStateTo(m);
	    return m;
	}
    
	@Override
	protected final Object memberwiseClone()
	{
	    try
	    {
	        return super.clone();
	    }
	    catch(CloneNotSupportedException e){
	    	throw new IllegalStateException(e);
	    }
	}

}
