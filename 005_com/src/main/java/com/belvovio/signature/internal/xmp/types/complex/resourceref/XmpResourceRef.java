package com.belvovio.signature.internal.xmp.types.complex.resourceref;

import com.belvovio.signature.internal.xmp.types.complex.XmpStructure;

/**
 * Represents the XMP resource reference structure (stRef), which refers to
 * another resource.
 */
public final class XmpResourceRef extends XmpStructure
{
	/**
	 * Initializes a new instance of the <see cref="XmpResourceRef"/> class.
	 */
	public XmpResourceRef()
	{
		// Fixed stRef prefix and namespace. Fields are added with setProperty and rendered by
		// XmpStructure.
		super("stRef", "http://ns.adobe.com/xap/1.0/sType/ResourceRef#");
	}
}
