/*
 * Serializes a property into a record of type 0x10B: a flags byte, a property code, a value-type
 * code and the name, then a payload. Prompt properties carry an optional tooltip, and kind 0
 * carries raw bytes. Any other kind carries a Boolean, Double, Integer or String value.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.biff.records.common.system.ByteConverter;

class PropertyRecord extends RecordBase
{
	PropertyRecord(PropertyData property) throws Exception {
		this.type = 0x10B;
		int length = 2 + 2 + 4 + 4 + property.name.length() * 2;
		byte flags = 0;
		// This local shadows the record's type field: it holds the value-type code written at
		// bytes 4–7, while this.type stays 0x10B.
		int type = 0;
		String tooltip = null;
		byte[] var = null;

		// Checked before kind, so a type-1 property with kind 0 still takes the tooltip branch,
		// and without a prompt it gets no payload.
		if (property.getType() == 1)
		{
			flags = 0;
			tooltip = property.getPrompt();

			if (tooltip != null)
			{
				type = 1;
				length += 4 + tooltip.length() * 2;
			}
		}
		else if (property.kind == 0)
		{
			flags = 2;
			var = (byte[]) property.rawValue;
			length += var.length;
		}
		else
		{
			flags = 1;

			// A Boolean true named "A" gives 12 + 2 + 1 = 15 bytes, with the value at byte 14.
			// Value classes not listed keep type 0 and add no payload.
			if (property.getValue() instanceof Boolean)
			{
				type = 4;
				length += 1;
			}
			else if (property.getValue() instanceof Double)
			{
				type = 1;
				length += 8;
			}
			else if (property.getValue() instanceof Integer)
			{
				// Eight bytes are reserved, but the write below copies four, so the last four stay
				// zero.
				type = 2048;
				length += 8;
			}
			else if (property.getValue() instanceof String)
			{
				type = 2;
				length += 4 + ((String) property.getValue()).length() * 2;
			}
		}

		this.data = new byte[length];
		int pos = 0;

		// Hidden ORs 0x08 onto whichever flag the branch chose, so 1 becomes 9.
		if (property.hidden)
			flags |= 8;

		this.data[pos] = flags;
		// Byte 1 is skipped and stays zero.
		pos += 2;
		System.arraycopy(ByteConverter.toBytes(PropertyCodes.getCode(property.id)), 0, this.data, pos, 2);
		pos += 2;
		System.arraycopy(ByteConverter.toBytes(type), 0, this.data, pos, 4);
		pos += 4;
		pos = RecordHelper.writeString(this.data, pos, property.name);

		if (property.getType() == 1)
		{
			if (tooltip != null)
				RecordHelper.writeString(this.data, pos, tooltip);
		}
		else if (property.kind == 0)
			System.arraycopy(var, 0, this.data, pos, var.length);
		else
		{
			if (property.getValue() instanceof Boolean)
				data[pos] = (byte) ((Boolean) property.getValue() ? 1 : 0);
			else if (property.getValue() instanceof Double)
				System.arraycopy(ByteConverter.toBytes(((Double) property.getValue()).doubleValue()), 0, data, pos, 8);
			else if (property.getValue() instanceof Integer)
				System.arraycopy(ByteConverter.toBytes(((Integer) property.getValue()).intValue()), 0, data, pos, 4);
			else if (property.getValue() instanceof String)
				RecordHelper.writeString(this.data, pos, property.getValue().toString());
		}
	}
}
