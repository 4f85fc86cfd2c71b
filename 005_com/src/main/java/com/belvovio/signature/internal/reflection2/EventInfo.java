/*
 * Base for event members, which report member kind 2.
 */
package com.belvovio.signature.internal.reflection2;

public abstract class EventInfo extends MemberInfo {
	protected EventInfo() {
	}

	@Override
	public int getMemberType() {
		// event member kind
		return 2;
	}
}
