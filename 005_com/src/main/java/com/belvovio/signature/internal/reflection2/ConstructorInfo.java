/*
 * Base for constructor members, exposing the wrapped Java constructor and an invocation entry
 * point that subclasses implement. It reports member kind 1 and supplies the names used for
 * instance and type constructors.
 */
package com.belvovio.signature.internal.reflection2;

import com.belvovio.signature.internal.c.a.ms.convert.Type2;
import com.belvovio.signature.internal.c.a.ms.convert.NotImplementedException;
import com.belvovio.signature.internal.common.base.ms.convert.globalization.CultureInfo2;

import java.lang.reflect.Constructor;

public abstract class ConstructorInfo extends ExecutableBase {
	public static String ConstructorName = ".ctor";

	public static String TypeConstructorName = ".cctor";

	protected ConstructorInfo() {
	}

	@Override
	public int getMemberType() {
		// constructor member kind
		return 1;
	}

	@Override
	public Type2 getReturnType() {
		throw new NotImplementedException();
	}

	public abstract Constructor getJavaConstructor();

	public abstract Object invokeWith(int invokeAttr, Binder binder, Object[] parameters, CultureInfo2 culture);

	/**
	 * Calls invokeWith with no invoke flags and a null binder and culture.
	 */
	public Object invoke(Object[] parameters) {
		return invokeWith(0, null, parameters, null);
	}

}
