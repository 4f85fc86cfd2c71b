/*
 * Strategy for choosing one executable from a set of candidates, given binding flags, argument
 * types and modifiers.
 */
package com.belvovio.signature.internal.reflection2;

import com.belvovio.signature.internal.c.a.ms.convert.Type2;

public abstract class Binder {

	protected Binder() {
	}

	public abstract ExecutableBase selectMethod(int bindingAttr, ExecutableBase[] match, Type2[] types, MemberPlaceholder[] modifiers);

}
