/*
 * Reads editable-range groups of RTF into the document. createHandler keeps destinations 52, 53
 * and 54 on this instance, so the range nodes made in beginElement are still held when control
 * words and text arrive. Destination 52 text is added to the shape state list, 53 builds a
 * ProtectedRange from column words and a 16-character value, and 54 builds an IdentifiedNode whose
 * id comes from its own 16-character value.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class RtfEditableRangeReader extends RtfStateHandler
{
	private ProtectedRange startRange;
	private IdentifiedNode endRange;
	private static final ElementNameTable rangeKeywords = new ElementNameTable("\\bkmkcolf", "\\bkmkcoll");

	RtfEditableRangeReader(DocumentState documentState)
	{
		super(documentState);
	}

	@Override
	final void beginElement(RtfToken token)
		throws Exception
	{
		switch (getDestination().getType())
		{
			case 53:
				startRange = new ProtectedRange(getDocument());
				getBuilder().appendNode(startRange);
				break;
			case 54:
				endRange = new IdentifiedNode(getDocument());
				getBuilder().appendNode(endRange);
				break;
			default:
				super.beginElement(token);
				break;
		}
	}

	@Override
	final void processControlWord(RtfToken token)
		throws Exception
	{
		switch (getDestination().getType())
		{
			// Control words other than the two column keywords fall out of this switch without
			// reaching the base handler; destination 54 ignores all control words.
			case 53:
				switch (rangeKeywords.indexOf(token.getName()))
				{
					case 0:
						startRange.setFirstColumn(token.getNumber());
						return;
					case 1:
						startRange.setLastColumn(token.getNumber());
						return;
				}
				break;
			case 54:
				return;
			default:
				super.processControlWord(token);
				break;
		}
	}

	@Override
	final void handleText(RtfToken token)
		throws Exception
	{
		switch (getDestination().getType())
		{
			case 52:
				documentState.getShapeState().add(token.getText());
				break;
			case 53:
				String startText;
				if ((((startText = token.getText()).length()) == 16))
				{
					// A parse result other than Integer.MIN_VALUE makes the range group-based with
					// no single user; otherwise the first byte minus one indexes the list filled
					// by destination 52 text, so byte 1 names its first entry.
					int editorGroup = RtfUtils.parseHexValue(startText.substring(0, 4));
					RtfByteReader editableRangeStart;
					int userID = ((editableRangeStart = new RtfByteReader(startText)).readByte() & 0xff) - 1;
					editableRangeStart.skip(3);
					short id = editableRangeStart.readShort();
					if (editorGroup != Integer.MIN_VALUE)
					{
						startRange.setEditorGroup(editorGroup);
						startRange.setSingleUser("");
					}
					else
					{
						startRange.setEditorGroup(0);
						startRange.setSingleUser(documentState.getShapeState().get(userID));
					}
					startRange.setId(id);
				}
				else
				{
					throw new IllegalArgumentException("incorrect EditableRangeStartValue format");
				}
				break;
			case 54:
				String text;
				if ((((text = token.getText()).length()) == 16))
				{
					RtfByteReader reader;
					(reader = new RtfByteReader(text)).readInt();
					short id = reader.readShort();
					endRange.setId(id);
				}
				else
				{
					throw new IllegalArgumentException("incorrect EditableRangeEndValue format");
				}
				break;
			default:
				super.handleText(token);
				break;
		}
	}

	@Override
	final RtfHandler createHandler(NodeToken token)
		throws Exception
	{
		switch (token.getType())
		{
			case 52:
			case 53:
			case 54:
				return this;
			default:
				return super.createHandler(token);
		}
	}
}
