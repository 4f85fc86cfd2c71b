/*
 * Destination that targets a page by number, found in the lookup table under a boxed integer key.
 */
package com.belvovio.signature.internal.pdf.action;

import com.belvovio.signature.internal.common.rendering.engine.internal.collections.Border;
import com.belvovio.signature.internal.common.rendering.engine.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.common.rendering.engine.internal.pattern.FillFormat;

/**
 * Class for page destination by index
 */
public class PageDestinationByIndex extends Destination {
	
	/**
	 * Index
	 */
	private final int index;
	
	/**
	 * Initialize new instance of PageDestinationByIndex
	 */
	public PageDestinationByIndex(int index)
    {
		this.index = index;
    }
	
	/**
	 * Resolve page destination
	 * 
	 * @param namedDestinationList The named destinations list
	 */
	@Override
	public void resolve(Border namedDestinationList) {
		// The key is the boxed index, so entries stored under strings never match. On a miss,
		// destination stays as it was, and write outputs nothing while it is null. Action.parse
		// passes order plus one.
		if (namedDestinationList.containsKey(TypeHelper.asObject(Integer.valueOf(this.index))))
        {
			this.destination = (FillFormat)namedDestinationList.get_Item(TypeHelper.asObject(Integer.valueOf(this.index)));
        }		
	}

}
