/*
 * The static initializer registers byte-backed constants from NotDefined as -1 through Picture as
 * 3. The private constructor allows no instances.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.slides.ms.System.Enum;

public final class BulletType extends Enum {
	static {
		Enum.register(new Enum.PlainEnumInfo(BulletType.class, Byte.class) {
			{
				addConstant("NotDefined", -1L);
				addConstant("None", 0L);
				addConstant("Symbol", 1L);
				addConstant("Numbered", 2L);
				addConstant("Picture", 3L);
			}
		});
	}

	private BulletType() {
	}
}
