/*
 * Destination identified by a string name; resolve finds its target in the lookup table so the
 * inherited write can emit it.
 */
package com.belvovio.signature.internal.pdf.action;

import com.belvovio.signature.internal.common.rendering.engine.internal.collections.Border;
import com.belvovio.signature.internal.common.rendering.engine.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.common.rendering.engine.internal.environment.StringExtensions;
import com.belvovio.signature.internal.common.rendering.engine.internal.pattern.FillFormat;

/**
 * Class for named destination
 */
public class NamedDestination extends Destination {

	/**
	 * Name
	 */
	private final String name;
	
	/**
	 * Initialize new instance of NamedDestination
	 * 
	 * @param name The name
	 */
	public NamedDestination(String name)
    {
		this.name = name;
    }
	
	/**
	 * Resolve action
	 * @param namedDestinationList The named destinations list.
	 */
	@Override
	public void resolve(Border namedDestinationList) {
		// The plain name is tried first, then the name with a leading '#', so "intro" matches a
		// key "intro" or "#intro". If neither exists, destination keeps its earlier value, which
		// is null by default.
		if (namedDestinationList.containsKey(this.name))
        {
			this.destination = (FillFormat)namedDestinationList.get_Item(this.name);
        }
        else if (namedDestinationList.containsKey(StringExtensions.concat(new Object[]{TypeHelper.asObject(Character.valueOf('#')), this.name})))
        {
        	this.destination = (FillFormat)namedDestinationList.get_Item(StringExtensions.concat(new Object[]{TypeHelper.asObject(Character.valueOf('#')), this.name}));
        }
	}

}
