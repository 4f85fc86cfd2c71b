/*
 * Container record whose children are read as repeating groups. Each group is an IntRecord,
 * optionally followed by a ByteRecord of version 0 and then a TextRunRecord of version 1.
 * getTextRuns builds the DocumentRefs list once and caches it, so children changed later are not
 * reflected.
 */
package com.belvovio.signature.internal.binary.records;

import java.util.List;

import com.belvovio.signature.internal.core.format.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.format.presentation.impl.escher.RecordTypes;

public class TextRunGroup extends EscherContainer
{
	private GenericList<DocumentRefs> textRuns = null;

	public TextRunGroup()
	{
		getHeader().setType(RecordTypes.build(61759, 9));
		getHeader().setInstance((byte) 15);
	}

	GenericList<DocumentRefs> getTextRuns()
	{
		if (textRuns != null)
			return textRuns;

		textRuns = buildRuns();
		return textRuns;
	}

	public List<DocumentRefs> getRunList()
	{
		return GenericList.toJavaList(getTextRuns());
	}

	private GenericList<DocumentRefs> buildRuns()
	{
		textRuns = new GenericList<DocumentRefs>();
		int pos = 0;
		// A child that is not an IntRecord at the start of a group ends the scan, and all later
		// children are ignored.
		while (pos < getChildren().size())
		{
			IntRecord len = getChildren().get_Item(pos) instanceof IntRecord ? (IntRecord) getChildren().get_Item(pos) : null;
			if (len == null)
				break;
			pos++;
			ByteRecord no = null;
			if (pos < getChildren().size())
			{
				no = getChildren().get_Item(pos) instanceof ByteRecord ? (ByteRecord) getChildren().get_Item(pos) : null;
				// A ByteRecord of another version is still passed into the group but not consumed.
				// For example, children [Int, Byte v1] give one group (Int, Byte, null), and the
				// scan then stops on the Byte.
				if (no != null && no.getHeader().getVersion() == 0)
					pos++;
			}
			TextRunRecord txt = null;
			if (pos < getChildren().size())
			{
				txt = getChildren().get_Item(pos) instanceof TextRunRecord ? (TextRunRecord) getChildren().get_Item(pos) : null;
				if (txt != null && txt.getHeader().getVersion() == 1)
					pos++;
			}
			textRuns.addItem(new DocumentRefs(len, no, txt));
		}
		return textRuns;
	}
}
