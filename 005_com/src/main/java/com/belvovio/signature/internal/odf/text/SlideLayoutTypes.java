/*
 * Maps slide layout type names to byte codes by their position in one fixed table, and maps codes
 * back to names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class SlideLayoutTypes
{
	public static byte parseLayoutType(String s)
	{
		// The code is the name's table position, e.g. "title" gives 1 and "tx" gives 2.
		return (byte)layoutNames.indexOf(s);
	}

	public static String formatLayoutType(byte value)
	{
		// This is the inverse of parseLayoutType: the byte is used as a position in the same
		// table.
		return layoutNames.nameAt(value);
	}

	static final StringIndexTable layoutNames = new StringIndexTable(
			-1, new String[]{"cust", "title", "tx", "twoColTx", "tbl", "txAndChart", "chartAndTx", "dgm", "chart", "txAndClipArt", "clipArtAndTx", "titleOnly", "blank", "txAndObj", "objAndTx", "objOnly", "obj", "txAndMedia"
			, "mediaAndTx", "objOverTx", "txOverObj", "txAndTwoObj", "twoObjAndTx", "twoObjOverTx", "fourObj", "vertTx", "clipArtAndVertTx", "vertTitleAndTx", "vertTitleAndTxOverChart", "twoObj", "objAndTwoObj"
			, "twoObjAndObj", "secHead", "twoTxTwoObj", "objTx", "picTx"});
}
