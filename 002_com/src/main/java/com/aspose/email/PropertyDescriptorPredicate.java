/*
 * Abstract delegate whose accept method tests one PropertyDescriptor and returns true or false.
 */
package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

abstract class PropertyDescriptorPredicate extends MulticastDelegate {
	
	public abstract boolean accept(PropertyDescriptor element);
}
