/*
 * Registers the two header flag bits, 1 and 2, as a flags enum with long values, so
 * ProfileHeader.toString can name the Flags field.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.icc;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.internal.c.a.ms.convert.RuntimeMarker;

/**
* Flag bits of a profile header.
*/
@RuntimeMarker
final class ProfileFlags extends EnumBase {
	static {
		register(new FlagsEnum(ProfileFlags.class, Long.class) {
			{
				addConstant("EmbeddedProfile", 1L);
				addConstant("UseWithEmbeddedDataOnly", 2L);
			}
		});
	}

	private ProfileFlags() {
	}
}
