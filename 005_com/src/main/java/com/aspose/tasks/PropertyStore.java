/*
 * Parses a binary property section into values keyed by numeric id and, where the name table gives
 * a name, also keyed by name. parse reads a directory of id and offset pairs, where each offset is
 * relative to the section start. It then reads the special ids 1, 0 and -2147483648, followed by
 * every id above 1. Each value starts with a type code that must be defined in TypeRegistry, and
 * readValue yields null for anything it cannot read. Code page, decoder, names and symbolSet
 * persist across parse calls.
 */
package com.aspose.tasks;

import java.util.HashMap;
import java.util.Map;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.decimal.EnumBase;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.encoding.EncodingProvider;

class PropertyStore
{
	
	private Map<String, Object> namedValues = new HashMap<String, Object>();
	
	
	public Map<String, Object> getNamedValues()
	{
		return this.namedValues;
	}
	
	
	private Map<Integer, Object> indexedValues = new HashMap<Integer, Object>();
	
	
	public Map<Integer, Object> getIndexedValues()
	{
		return this.indexedValues;
	}
	
	
	/**
	 * idx is the section's offset in data; a zero first int returns before any state changes.
	 */
	public void parse(byte[] data, int idx)
	{
		int basePos = idx;
		
		int token = ByteUtil.readInt32At(data, idx);
		
		if (token == 0)
		{
			return;
		}
		
		ObjectList<Integer> sortedIds = new ObjectList<Integer>();
		
		idx = idx + 4;
		int idCount = ByteUtil.readInt32At(data, idx);
		idx = idx + 4;
		
		IDictionaryBase<Integer, Integer> offHash = new HashIntMap<Integer>(idCount);
		
		int id = 0;
		int off = 0;
		
		for (int i = 0; i < idCount; i++)
		{
			id = ByteUtil.readInt32At(data, idx);
			idx = idx + 4;
			off = ByteUtil.readInt32At(data, idx);
			idx = idx + 4;
			// Only the first offset for a repeated id is kept; ids above 1 are collected in
			// reading order for the value pass.
			if (!offHash.containsKey(id))
			{
				offHash.add(id, off);
				if (id > 1)
				{
					sortedIds.append(id);
				}
			}
		}
		
		// Only the id-keyed map is reset, so namedValues keeps entries from earlier calls.
		indexedValues.clear();
		
		// Codepage
		if (offHash.containsKey(1))
		{
			// Read before the names so that readStringMap and readString use this code page and
			// its decoder.
			Object value = readValue(data, (int)((int)offHash.get(1)) + basePos);
			if (value != null)
			{
				codePage = (int)value;
				decoder = EncodingProvider.forCodePage(codePage);
			}
		}
		
		// Property names
		if (offHash.containsKey(0))
		{
			names = readStringMap(data, (int)((int)offHash.get(0)) + basePos);
		}
		
		if (offHash.containsKey( - 2147483648))
		{
			Object value = readValue(data, (int)((int)offHash.get( - 2147483648)) + basePos);
			if (value != null)
			{
				symbolSet = (int)value;
			}
		}
		
		// other named values
		for (int i = 1, loopTo = sortedIds.size(); i <= loopTo; i++)
		{
			// loopTo - i runs from the last collected id back to the first, so values are read in
			// reverse directory order.
			id = sortedIds.getAt(loopTo - i);
			if (id > 1)
			{
				Object value = readValue(data, (int)((int)offHash.get(id)) + basePos);
				if (value != null)
				{
					indexedValues.put(id, value);
					// Ids without an entry in the name table are stored only by number.
					if (names.containsKey(id))
					{
						namedValues.put(names.get(id), value);
					}
				}
			}
		}
	}
	
	
	/**
	 * pos is just past the value's 4-byte type code; the block is a count followed by that many
	 * length-prefixed items, and the copy starts at the type code. For two items of 3 and 5 bytes,
	 * totalLen is 8 + 7 + 9 = 24.
	 */
	private byte[] readSizedBlock(byte[] data, int pos)
	{
		int ptr = pos;
		int count;
		int blobLen;
		int totalLen = 8;
		
		count = ByteUtil.readInt32At(data, ptr);
		ptr = ptr + 4;
		
		for (int i = 0; i < count; i++)
		{
			blobLen = ByteUtil.readInt32At(data, ptr);
			// A negative length, or one running past the array, makes the result null.
			if (blobLen < 0 || blobLen > data.length - ptr - 4)
			{
				return null;
			}
			ptr = ptr + 4 + blobLen;
			totalLen = totalLen + 4 + blobLen;
		}
		
		if (totalLen < 0 || totalLen > data.length - (pos - 4))
		{
			return null;
		}
		
		byte[] result = new byte[totalLen];
		SystemArray.copyRange(SystemArray.wrap(data), pos - 4, SystemArray.wrap(result), 0, totalLen);
		
		return result;
	}
	
	
	/**
	 * Each item carries its own type code: code 3 takes 8 bytes and code 30 takes 8 bytes plus its
	 * length, so one code-30 item of 6 bytes gives 8 + 8 + 6 = 22. Any other code makes the whole
	 * result null.
	 */
	private byte[] readTypedBlock(byte[] data, int pos)
	{
		int ptr = pos;
		int count;
		int idx;
		int blobLen;
		int totalLen = 8;
		
		count = ByteUtil.readInt32At(data, ptr);
		ptr = ptr + 4;
		
		for (int i = 0; i < count; i++)
		{
			idx = ByteUtil.readInt32At(data, ptr);
			if (!EnumBase.isDefined(ArrayConverter.valuesOf(TypeRegistry.class), ArrayConverter.box(idx)))
			{
				return null;
			}
			switch (idx)
			{
				case 3:
					ptr = ptr + 8;
					totalLen = totalLen + 8;
					break;
				case 30:
					blobLen = ByteUtil.readInt32At(data, ptr + 4);
					if (blobLen < 0 || blobLen > data.length - ptr - 8)
					{
						return null;
					}
					ptr = ptr + 8 + blobLen;
					totalLen = totalLen + 8 + blobLen;
					break;
				default:
					return null;
			}
		}
		
		if (totalLen < 0 || totalLen > data.length - (pos - 4))
		{
			return null;
		}
		
		byte[] result = new byte[totalLen];
		SystemArray.copyRange(SystemArray.wrap(data), pos - 4, SystemArray.wrap(result), 0, totalLen);
		
		return result;
	}
	
	
	/**
	 * Set from the id 1 value; code page 1200 changes how string lengths are counted.
	 */
	private int codePage;
	
	
	private int symbolSet;
	
	
	/**
	 * Replaced by readStringMap's result whenever a section has an id 0 entry.
	 */
	private Map<Integer, String> names = new HashMap<Integer, String>();
	
	
	/**
	 * Null until a code page is read; while it is null, strings are read up to a zero byte and the
	 * given length is ignored.
	 */
	private EncodingProvider decoder;
	
	
	/**
	 * Returns null when data is missing or fewer than five bytes remain from pos, and an empty map
	 * when the entry count is not below the array length. Each entry is an id, a length and the
	 * string bytes.
	 */
	private Map<Integer, String> readStringMap(byte[] data, int pos)
	{
		int pidx;
		int num;
		int nLen;
		
		if (data == null || data.length < 1 || pos < 0 || pos >= data.length - 4)
		{
			return null;
		}
		
		Map<Integer, String> m = new HashMap<Integer, String>();
		
		num = ByteUtil.readInt32At(data, pos);
		
		if (num >= data.length)
		{
			return m;
		}
		
		pos = pos + 4;
		
		for (int i = 0; i < num; i++)
		{
			pidx = ByteUtil.readInt32At(data, pos);
			pos = pos + 4;
			nLen = ByteUtil.readInt32At(data, pos);
			pos = pos + 4;
			
			if (this.codePage == 1200)
			{
				// The length is doubled under code page 1200 so that pos advances by bytes.
				nLen = (int)(nLen * 2);
			}
			
			String s = readString(data, pos, nLen);
			
			m.put(pidx, s);
			
			pos = pos + nLen;
		}
		
		return m;
	}
	
	
	/**
	 * With a decoder, decodes nLen bytes, or 2 * nLen bytes under code page 1200; in either case
	 * the result is cut at its first NUL character.
	 */
	private String readString(byte[] data, int pos, int nLen)
	{
		String s;
		
		if (this.decoder == null)
		{
			s = ByteUtil.readCString(data, pos);
		}
		else
		{
			s = this.decoder.decodeString(data, pos, this.codePage == 1200 ? (int)(2 * nLen) : nLen);
		}
		
		int idx = StringHelper.indexOfChar(s, (char)0);
		
		if (idx >= 0)
		{
			s = StringHelper.substring(s, 0, idx);
		}
		
		return s;
	}
	
	
	/**
	 * idx points at the value's 4-byte type code, and at least five bytes must remain from idx.
	 */
	private Object readValue(byte[] data, int idx)
	{
		int code;
		int nLen;
		
		if (data == null || data.length < 1 || idx < 0 || idx >= data.length - 4)
		{
			return null;
		}
		
		Object value = null;
		
		code = ByteUtil.readInt32At(data, idx);
		idx = idx + 4;
		
		if (!EnumBase.isDefined(ArrayConverter.valuesOf(TypeRegistry.class), ArrayConverter.box(code)))
		{
			return null;
		}
		
		// Code 2 gives a short, 3 and 19 an int, 5 a double, 11 a boolean (true for any nonzero
		// int), 30 a string, 65 a byte copy and 64 date ticks; 4108 and 4126 give blocks. Code 0
		// is defined but falls to default and yields null.
		switch (code)
		{
			case 2:
				value = ArrayConverter.box(ByteUtil.readShort(data, idx));
				break;
			case 3:
			case 19:
				value = ArrayConverter.box(ByteUtil.readInt32At(data, idx));
				break;
			case 5:
				value = ArrayConverter.box(ByteUtil.readDouble(data, idx));
				break;
			case 11:
				value = ByteUtil.readInt32At(data, idx) != 0 ? ArrayConverter.box(true) : ArrayConverter.box(false);
				break;
			case 30:
				nLen = ByteUtil.readInt32At(data, idx);
				idx = idx + 4;
				value = readString(data, idx, nLen);
				break;
			case 65:
				nLen = ByteUtil.readInt32At(data, idx);
				idx = idx + 4;
				if (nLen < 0 || nLen > data.length - idx)
				{
					return null;
				}
				byte[] tmp = new byte[nLen];
				for (int i = 0; i < nLen; i++)
				{
					tmp[i] = data[idx + i];
				}
				value = tmp;
				break;
			case 64:
				value = ArrayConverter.box(ByteUtil.readDateTicks(data, idx));
				break;
			case 4108:
				value = readTypedBlock(data, idx);
				break;
			case 4126:
				value = readSizedBlock(data, idx);
				break;
			default:
				break;
		}
		return value;
	}
	
	
}
