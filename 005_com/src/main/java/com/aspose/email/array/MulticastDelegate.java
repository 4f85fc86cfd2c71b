/*
 * Abstract base that keeps a mutable ordered list of Delegate subtype instances for subclasses.
 */
package com.aspose.email.array;

import java.util.ArrayList;
import java.util.List;

public abstract class MulticastDelegate<T extends Delegate> {
	protected final List<T> invocationList= new ArrayList<T>();
	
}
