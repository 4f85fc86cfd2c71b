package com.aspose.email.array;

/**
* 
*  FormatProvider interface to enable formatting data.
* 
* 
* */
public interface FormatProvider {
	Object getFormat(com.aspose.email.internal.system.TypeInfo type);
}
