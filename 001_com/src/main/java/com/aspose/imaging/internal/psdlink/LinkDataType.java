/*
 * Lists the link data source kinds as int codes 0 to 3 and registers their names, such as "liFE"
 * for 2, which LinkDataSource writes as its 4-character type tag.
 */
package com.aspose.imaging.internal.psdlink;

import com.aspose.imaging.system.Enum;

public final class LinkDataType extends Enum {
	public static final int NONE = 0;
	public static final int LI_FD = 1;
	public static final int LI_FE = 2;
	public static final int LI_FA = 3;

	private LinkDataType() {
	}

	static {
		register(new LinkDataTypeNames());
	}

	private static final class LinkDataTypeNames extends Enum.SimpleEnum {
		LinkDataTypeNames() {
			super(LinkDataType.class, Integer.class);

			addConstant("None", NONE);
			addConstant("liFD", LI_FD);
			addConstant("liFE", LI_FE);
			addConstant("liFA", LI_FA);
		}
	}
}
