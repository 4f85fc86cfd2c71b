package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.chart.layout.DocumentOperationException;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DateTime;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

import java.util.Iterator;

/**
 * RU: Представляет набор свойств документа.
 * EN: Represents a set of the document properties.
 */
public class PropertySet
{

	/**
	 * RU: Строковый идентификатор свойства, где хранится коллекция гиперссылок.
	 * EN: String identifier of the property, where hyperlink collection is stored.
	 */
	static String HLINKS_NAME = "_PID_HLINKS";
	public static String LINKBASE_NAME = "_PID_LINKBASE";

	/** 
	 RU: Словарь свойств по их идентификаторам.
	 EN: Properties dictionary contained by their IDs.
	*/
	private final OrderedDictionary<Long, BinaryProvider> properties = new OrderedDictionary<Long, BinaryProvider>();
	/** 
	 RU: Соответствие идентификаторов их строковым именам.
	 EN: Pairs matching identifiers with their string names.
	*/
	private CodePageTable dictionary;
	/** 
	 RU: Текущий кодовый набор, определяющий свойства строкового типа.
	 EN: Current code page defining string-typed properties.
	*/
	private int codePage = 1252;
	/** 
	 RU: Все гиперссылки, находящиеся в документе.
	 EN: All hyperlinks contained by the document.
	*/
	private RecordList summaryInformation;

	/** 
	 RU: Словарь свойств по их идентификаторам.
	 EN: Properties dictionary contained by their IDs.
	*/
	public final OrderedDictionary<Long, BinaryProvider> getProperties()
	{
		return properties;
	}

	/** 
	 RU: Соответствие идентификаторов их строковым именам.
	 EN: Pairs matching identifiers with their string names.
	*/
	public final CodePageTable getDictionary()
	{
		return dictionary;
	}

	/** 
	 RU: Идентификатор свойства, который пока не используется в контейнере.
	 EN: Identifier of the property, that is not used in the container yet.
	*/
	public final long nextFreeId()
	{
		// Takes the highest id in the set plus one, so the result is unused whatever the
		// dictionary order. The set must not be empty.
		long max = TypeHelper.coerce(properties.keys().get_Item(0), 10);
		for (int i = 1; i < properties.size(); i++)
		{
			max = Math.max(max, TypeHelper.coerce(properties.keys().get_Item(i), 10));
		}
		return (TypeHelper.coerce(max + 1, 10));
	}

	/** 
	 RU: Создать коллекцию свойств.
	 EN: Creates the collection of properties.
	*/
	public PropertySet()
	{
		// Fixed layout of a new set: id 0 is the name dictionary, id 1 the code page and id 2 the
		// hyperlink list. Id 2 is registered under HLINKS_NAME.
		dictionary = new CodePageTable();
		properties.set_Item((long)0, dictionary);
		// The field switches from its 1252 default to 1200 before it is encoded, so the stored id
		// 1 value and the field agree.
		codePage = 1200;
		properties.set_Item((long)1, new Variant(TypeHelper.toBytes(codePage, 8)));
		dictionary.getTable().set_Item((long)2, HLINKS_NAME);
		summaryInformation = new RecordList();
		properties.set_Item((long)2, summaryInformation);
	}

	/** 
	 RU: Сбросить словарь и создать новый пустой.
	 EN: Drops the dictionary and creates a new empty one.
	*/
	public final void resetDictionary()
	{
		// Only the name table is replaced. Values stored under ids it used to name stay in the
		// set, now without names.
		dictionary = new CodePageTable();
		properties.set_Item((long)0, dictionary);
	}

	/** 
	 RU: Читает и оглавляет набор свойств документа.
	 EN: Reads and indexes the document property set.
	*/
	PropertySet(RandomAccessStream stream, long baseOffset, int mode)
	{
		// Offsets read below are relative to baseOffset, the position of the size field.
		stream.seek(TypeHelper.coerceLong(baseOffset, 10), 0);
		BinaryReader reader = new BinaryReader(stream);
		long size = reader.readUInt32();
		long number = reader.readUInt32();
		// A value with zero low 16 bits but nonzero high bits is taken as byte-swapped. A size of
		// 0x30 stored big-endian reads as 0x30000000.
		if (TypeHelper.coerce(Long.valueOf(TypeHelper.coerce(Long.valueOf(size), 10) & 0x0000ffffL), 10) == 0 && TypeHelper.coerce(Long.valueOf(TypeHelper.coerce(Long.valueOf(size), 10) & 0xffff0000L), 10) != 0)
		{
			throw new DocumentOperationException("Property set stored in BigEndian format (Size)");
		}
		if (TypeHelper.coerce(Long.valueOf(TypeHelper.coerce(Long.valueOf(number), 10) & 0x0000ffffL), 10) == 0 && TypeHelper.coerce(Long.valueOf(TypeHelper.coerce(Long.valueOf(number), 10) & 0xffff0000L), 10) != 0)
		{
			throw new DocumentOperationException("Property set stored in BigEndian format (Number)");
		}
		// After the 8-byte header each entry takes 8 bytes (id, offset), so size 40 allows at most
		// 4 entries. The size < 8 test comes first so the subtraction is never negative.
		if (size < 8 || number > (size - 8) / 8)
		{
			throw new DocumentOperationException("Property set header is out of range (Number)");
		}
		// 
		// Read the array of properties.  
		// 
		OrderedDictionary<Long, Long> offsetKey = new OrderedDictionary<Long, Long>();
		OrderedDictionary<Long, Long> keyLength = new OrderedDictionary<Long, Long>();
		for (int i = 0; i < TypeHelper.coerce(number, 10); i++)
		{
			long key = reader.readUInt32();
			long offset = reader.readUInt32();
			// An offset equal to size is accepted and yields a zero-length value.
			if (offset > size)
			{
				throw new DocumentOperationException("Property set offset is out of range (Offset)");
			}
			// Keyed by offset so each value's length can be taken from the next entry's offset.
			offsetKey.set_Item(offset, key);
		}
		for (int i = 0; i < offsetKey.size(); i++)
		{
			long offset = offsetKey.keys().get_Item(i);
			long key = offsetKey.get_Item(offset);
			long length = 0L;
			if (i + 1 < offsetKey.size())
			{
				// Lengths assume offsets in ascending order. Offsets 48 and 80 in a set of size
				// 120 give lengths 32 and 40. A descending pair gives a negative length and is
				// rejected below.
				length = TypeHelper.coerce(TypeHelper.coerce(offsetKey.keys().get_Item(i + 1), 10) - TypeHelper.coerce(offset, 10), 10);
			}
			else
			{
				length = TypeHelper.coerce(TypeHelper.coerce(size, 10) - TypeHelper.coerce(offset, 10), 10);
			}
			// The upper bound keeps the int conversion for readBytes from overflowing.
			if (length < 0 || length > Integer.MAX_VALUE)
			{
				throw new DocumentOperationException("Property set length is out of range (Length)");
			}
			// Keyed by id, so two entries with the same id keep a single length.
			keyLength.set_Item(key, length);
		}

		Iterator propertyIterator = offsetKey.iterator();
		try
		{
			while (propertyIterator.hasNext())
			{
				DictionaryEntry<Long, Long> pairOffsetKey = (DictionaryEntry<Long, Long>)propertyIterator.next();
				long offset = (long)pairOffsetKey.getKey();
				long key = (long)pairOffsetKey.getValue();
				long length = keyLength.get_Item(key);
				stream.seek(TypeHelper.coerceLong(TypeHelper.coerce(baseOffset, 10) + TypeHelper.coerce(offset, 10), 10), 0);
				byte[] data = reader.readBytes(TypeHelper.coerceInt(length, 10));
				// Id 0 is the dictionary. It is parsed in the second pass, once the code page it
				// needs is known.
				if (TypeHelper.coerce(Long.valueOf(key), 10) != 0)
				{
					properties.set_Item(key, new Variant(data));
				}
			}
		}
		finally
		{
			if (TypeHelper.isAssignable(propertyIterator, Disposable.class))
			{
				((Disposable)propertyIterator).dispose();
			}
		}

		// Must run after the first pass has stored id 1 and before the dictionary is decoded with
		// it.
		codePage = getCodePage();

		// A dictionary shorter than 12 bytes is stored as an empty table, and the dictionary field
		// then stays null. Name lookups fail until setProperty or resetDictionary creates one.
		int min = 12;
		Iterator dictionaryIterator = offsetKey.iterator();
		try
		{
			while (dictionaryIterator.hasNext())
			{
				DictionaryEntry<Long, Long> pairOffsetKey = (DictionaryEntry<Long, Long>)dictionaryIterator.next();
				long key = (long)pairOffsetKey.getValue();
				if (TypeHelper.coerce(Long.valueOf(key), 10) == 0)
				{
					long offset = (long)pairOffsetKey.getKey();
					long length = keyLength.get_Item(key);
					stream.seek(TypeHelper.coerceLong(TypeHelper.coerce(baseOffset, 10) + TypeHelper.coerce(offset, 10), 10), 0);
					byte[] data = reader.readBytes(TypeHelper.coerceInt(length, 10));
					if (TypeHelper.coerce(length, 10) >= min)
					{
						dictionary = new CodePageTable(data, codePage);
						properties.set_Item(key, dictionary);
					}
					else
					{
						properties.set_Item(key, new CodePageTable());
					}
				}
			}
		}
		finally
		{
			if (TypeHelper.isAssignable(dictionaryIterator, Disposable.class))
			{
				((Disposable)dictionaryIterator).dispose();
			}
		}
		// Collect all hyperlink collections.
		if (mode == 1 && dictionary != null)
		{
			Iterator hlinkIterator = dictionary.getTable().iterator();
			try
			{
				while (hlinkIterator.hasNext())
				{
					DictionaryEntry<Long, String> pairKeyValue = (DictionaryEntry<Long, String>)hlinkIterator.next();
					if (StringUtils.equals(((String)pairKeyValue.getValue()), HLINKS_NAME))
					{
						long key = (long)pairKeyValue.getKey();
						// Every id named HLINKS_NAME is expected to hold a variant at this point.
						Variant property = (Variant)properties.get_Item(key);
						RecordList hlinks = new RecordList(property);
						properties.set_Item(key, hlinks);
						// The first list found becomes summaryInformation itself. Pages of later
						// lists are appended to that same object, which is also stored under the
						// first id.
						if (summaryInformation != null)
						{
							summaryInformation.getPages().addAll(hlinks.getPages());
						}
						else
						{
							summaryInformation = hlinks;
						}
					}
				}
			}
			finally
			{
				if (TypeHelper.isAssignable(hlinkIterator, Disposable.class))
				{
					((Disposable)hlinkIterator).dispose();
				}
			}
		}
	}

	/** 
	 RU: Получить установленную кодовую страницу.
	 EN: Gets the active code page.
	*/
	private int getCodePage()
	{
		// Falls back to 1252 when id 1 is missing, is not a variant, or cannot be read as a short.
		BinaryProvider[] tempVar = new BinaryProvider[] {null};
		properties.tryGetValue((long)1, tempVar);
		BinaryProvider provider = tempVar[0];
		if (provider != null && TypeHelper.isInstance(provider, Variant.class))
		{
			Variant variant = (Variant)provider;
			short[] tempVar2 = new short[] {0};
			boolean result = variant.tryGetShort(tempVar2);
			short value = tempVar2[0];
			if (result)
			{
				return TypeHelper.coerceShort(value, 7);
			}
		}
		return 1252;
	}

	/** 
	 RU: Выполняет сериализацию набора свойств в массив байтов.
	 EN: Serializes the property collection to a byte stream.
	*/
	public final byte[] toBytes()
	{
		// Works in two passes. First the header and a zeroed entry table are reserved and the
		// values written. Then the start is overwritten with the real header and offsets.
		MemoryStream memory = new MemoryStream();
		BinaryWriter writer = new BinaryWriter(memory);
		writer.writeUInt32(TypeHelper.coerce(0, 9));
		writer.writeUInt32(TypeHelper.coerce(0, 9));
		int numberOfProperties = properties.size();
		// Each entry is 8 bytes: id, then offset.
		writer.writeBytes(new byte[numberOfProperties * 8]);
		int[] propertySizes = new int[numberOfProperties];
		int i = 0;
		Iterator valueIterator = properties.iterator();
		try
		{
			while (valueIterator.hasNext())
			{
				DictionaryEntry<Long, BinaryProvider> pairKeyValue = (DictionaryEntry<Long, BinaryProvider>)valueIterator.next();
				BinaryProvider provider = (BinaryProvider)pairKeyValue.getValue();
				byte[] buffer = provider.getBytes();
				writer.writeBytes(buffer);
				// Sizes are kept by position. Both passes walk properties in the same order, so
				// index i matches in each.
				propertySizes[i++] = buffer.length;
			}
		}
		finally
		{
			if (TypeHelper.isAssignable(valueIterator, Disposable.class))
			{
				((Disposable)valueIterator).dispose();
			}
		}
		memory.seek(0L, 0);
		// Total size counts header, table and values. Values are written back to back with no
		// padding.
		writer.writeUInt32(TypeHelper.coerce(memory.getLength(), 11));
		writer.writeUInt32(TypeHelper.coerce(numberOfProperties, 9));
		// Точка смещения к первому свойству.
		int first = 4 + 4;
		// Offsets are relative to the start of the set. With 3 properties the first value sits at
		// 8 + 24 = 32, and sizes 10 and 4 put the next two at 42 and 46.
		int first2 = first + numberOfProperties * 8;
		i = 0;
		Iterator keyIterator = properties.iterator();
		try
		{
			while (keyIterator.hasNext())
			{
				DictionaryEntry<Long, BinaryProvider> pairKeyValue2 = (DictionaryEntry<Long, BinaryProvider>)keyIterator.next();
				long key = (long)pairKeyValue2.getKey();
				writer.writeUInt32(key);
				writer.writeUInt32(TypeHelper.coerce(first2, 9));
				first2 += propertySizes[i++];
			}
		}
		finally
		{
			if (TypeHelper.isAssignable(keyIterator, Disposable.class))
			{
				((Disposable)keyIterator).dispose();
			}
		}
		writer.flush();
		return memory.toArray();
	}

	/** 
	 RU: Получить значение свойства с заданным идентификатором в качестве 32-разрядного целого числа.
	 EN: Gets the value of a property with the specified identifier as a 32-bit integer.
	*/
	public final boolean getInt(long id, int[] result)
	{
		// Typed getters read only variants. A missing id, a dictionary or a record-list value
		// yields false, with the result set to a default.
		BinaryProvider provider = getProperty(id);
		if (provider != null && TypeHelper.isInstance(provider, Variant.class))
		{
			Variant variant = (Variant)provider;
			return variant.tryGetInt(result);
		}
		result[0] = 0;
		return false;
	}

	/** 
	 RU: Получить значение свойства с заданным идентификатором в качестве логического значения.
	 EN: Gets the value of a property with the specified identifier as a boolean value.
	*/
	public final boolean getBoolean(long id, boolean[] result)
	{
		BinaryProvider provider = getProperty(id);
		if (provider != null && TypeHelper.isInstance(provider, Variant.class))
		{
			Variant variant = (Variant)provider;
			return variant.tryGetBoolean(result);
		}
		result[0] = false;
		return false;
	}

	/** 
	 RU: Получить значение свойства с заданным идентификатором в качестве числа с плавающей точкой одинарной точности.
	 EN: Gets the value of a property with the specified identifier as a single-precision floating point number.
	*/
	public final boolean getFloat(long id, float[] result)
	{
		BinaryProvider provider = getProperty(id);
		if (provider != null && TypeHelper.isInstance(provider, Variant.class))
		{
			Variant variant = (Variant)provider;
			return variant.tryGetFloat(result);
		}
		result[0] = 0.0F;
		return false;
	}

	/** 
	 RU: Получить значение свойства с заданным идентификатором в качестве вещественного числа с двойной точностью.
	 EN: Gets the value of a property with the specified identifier as a double-precision floating point number.
	*/
	public final boolean getDouble(long id, double[] result)
	{
		BinaryProvider provider = getProperty(id);
		if (provider != null && TypeHelper.isInstance(provider, Variant.class))
		{
			Variant variant = (Variant)provider;
			return variant.tryGetDouble(result);
		}
		result[0] = 0D;
		return false;
	}

	/** 
	 RU: Получить значение свойства с заданным идентификатором в качестве 64-разрядного целого числа.
	 EN: Gets the value of a property with the specified identifier as a 64-bit integer.
	*/
	public final boolean getLong(long id, long[] result)
	{
		BinaryProvider provider = getProperty(id);
		if (provider != null && TypeHelper.isInstance(provider, Variant.class))
		{
			Variant variant = (Variant)provider;
			return variant.tryGetLong(result);
		}
		result[0] = 0L;
		return false;
	}

	/** 
	 RU: Получить значение свойства с заданным идентификатором в качестве строки.
	 EN: Gets the value of a property with the specified identifier as a string.
	*/
	public final boolean getString(long id, String[] result)
	{
		BinaryProvider provider = getProperty(id);
		if (provider != null && TypeHelper.isInstance(provider, Variant.class))
		{
			Variant variant = (Variant)provider;
			// Decoded with the code page read at load time or set by the constructor.
			return variant.tryGetString(result, TypeHelper.coerceInt(codePage, 8));
		}
		result[0] = StringUtils.Empty;
		return false;
	}

	/** 
	 RU: Получить двоичное значение свойства с заданным идентификатором.
	 EN: Gets the binary value of a property with the specified identifier.
	*/
	public final boolean getObject(long id, PrefixedString[] result)
	{
		BinaryProvider provider = getProperty(id);
		if (provider != null && TypeHelper.isInstance(provider, Variant.class))
		{
			Variant variant = (Variant)provider;
			return variant.tryGetBytes(result);
		}
		result[0] = null;
		return false;
	}

	/** 
	 RU: Получить значение даты и времени свойства с заданным идентификатором.
	 EN: Gets the datetime value of a property with the specified identifier.
	*/
	public final boolean getReference(long id, DateTime[] result)
	{
		BinaryProvider provider = getProperty(id);
		if (provider != null && TypeHelper.isInstance(provider, Variant.class))
		{
			Variant variant = (Variant)provider;
			return variant.tryGetDateTime(result);
		}
		DateTime.Empty.assignTo(result[0]);
		return false;
	}

	/** 
	 RU: Получить значение свойства с заданным строковым идентификатором в качестве 32-разрядного целого числа.
	 EN: Gets the value of a property with the specified string identifier as a 32-bit integer.
	*/
	public final boolean getIntByName(String name, int[] result)
	{
		// By-name getters resolve the name through the dictionary. They return false with a
		// default when the name is absent or the dictionary is null.
		long[] idHolder = new long[] {0L};
		boolean tempVar = tryGetIdByName(name, idHolder);
		long id = idHolder[0];
		if (tempVar)
		{
			return getInt(id, result);
		}
		result[0] = 0;
		return false;
	}

	/** 
	 RU: Получить значение свойства с заданным строковым идентификатором в качестве логического значения.
	 EN: Gets the value of a property with the specified string identifier as a boolean.
	*/
	public final boolean getBooleanByName(String name, boolean[] result)
	{
		long[] idHolder = new long[] {0L};
		boolean tempVar = tryGetIdByName(name, idHolder);
		long id = idHolder[0];
		if (tempVar)
		{
			return getBoolean(id, result);
		}
		result[0] = false;
		return false;
	}

	/** 
	 RU: Получить значение свойства с заданным строковым идентификатором в качестве числа с плавающей точкой одинарной точности.
	 EN: Gets the value of a property with the specified string identifier as a single-precision floating point number.
	*/
	public final boolean getFloatByName(String name, float[] result)
	{
		long[] idHolder = new long[] {0L};
		boolean tempVar = tryGetIdByName(name, idHolder);
		long id = idHolder[0];
		if (tempVar)
		{
			return getFloat(id, result);
		}
		result[0] = 0.0F;
		return false;
	}

	/** 
	 RU: Получить значение свойства с заданным строковым идентификатором в качестве вещественного числа с двойной точностью.
	 EN: Gets the value of a property with the specified string identifier as a double-precision floating point number.
	*/
	public final boolean getDoubleByName(String name, double[] result)
	{
		long[] idHolder = new long[] {0L};
		boolean tempVar = tryGetIdByName(name, idHolder);
		long id = idHolder[0];
		if (tempVar)
		{
			return getDouble(id, result);
		}
		result[0] = 0D;
		return false;
	}

	/** 
	 RU: Получить значение даты и времени свойства с заданным строковым идентификатором.
	 EN: Gets the datetime value of a property with the specified string identifier.
	*/
	public final boolean getReferenceByName(String name, DateTime[] result)
	{
		long[] idHolder = new long[] {0L};
		boolean tempVar = tryGetIdByName(name, idHolder);
		long id = idHolder[0];
		if (tempVar)
		{
			return getReference(id, result);
		}
		DateTime.getEmpty().assignTo(result[0]);
		return false;
	}

	/** 
	 RU: Получить значение свойства с заданным строковым идентификатором в качестве строки.
	 EN: Gets the value of a property with the specified string identifier as a string.
	*/
	public final boolean getStringByName(String name, String[] result)
	{
		long[] idHolder = new long[] {0L};
		boolean tempVar = tryGetIdByName(name, idHolder);
		long id = idHolder[0];
		if (tempVar)
		{
			return getString(id, result);
		}
		result[0] = StringUtils.Empty;
		return false;
	}

	/** 
	 RU: Проверить, является ли свойство с заданным идентификатором скалярным значением.
	 EN: Checks whether the property with the specified identifier is a scalar variant.
	*/
	public final boolean isFlagSet(long id)
	{
		BinaryProvider provider = getProperty(id);
		if (provider != null && TypeHelper.isInstance(provider, Variant.class))
		{
			Variant variant = (Variant)provider;
			return variant.isScalar();
		}
		return false;
	}

	/** 
	 RU: Получить значение свойства с указанным идентификатором.
	 EN: Gets a property value with the specified identifier.
	*/
	public final BinaryProvider getProperty(long id)
	{
		return properties.containsKey(id) ? properties.get_Item(id) : null;
	}

	/** 
	 RU: Получить идентификатор свойства по его строковому имени.
	 EN: Gets the property identifier by the property string name.
	*/
	public final boolean tryGetIdByName(String name, long[] id)
	{
		// A null dictionary means no names are known.
		if (dictionary != null && dictionary.getTable().containsValue((String)name))
		{
			int index = dictionary.getTable().indexOfValue((String)name);
			id[0] = (long) dictionary.getTable().keys().get_Item(index);
			return true;
		}
		id[0] = 0L;
		return false;
	}

	/** 
	 RU: Установить значение свойства с указанным строковым идентификатором.
	 EN: Sets a property with the specified string identifier.
	*/
	public final void setProperty(String name, BinaryProvider value)
	{
		if (dictionary == null)
		{
			// Creates the table on demand, for example after loading a set whose dictionary was
			// too short.
			resetDictionary();
		}
		if (dictionary.getTable().containsValue((String)name))
		{
			int index = dictionary.getTable().indexOfValue((String)name);
			// An existing name keeps its id; only the value is replaced.
			properties.set_Item(dictionary.getTable().keys().get_Item(index), value);
		}
		else
		{
			// New ids start at 2, skipping the reserved 0 and 1, and take the first free one. With
			// ids 0 to 3 in use, the name gets 4.
			long id = 2;
			while (properties.containsKey(id))
			{
				id++;
			}
			dictionary.getTable().addItem(id, name);
			properties.addItem(id, value);
		}
	}

	/** 
	 RU: Удалить свойство из коллекции.
	 EN: Removes the property from the collection.
	*/
	public final void removeProperty(String name)
	{
		if (dictionary == null || !dictionary.getTable().containsValue((String)name))
		{
			return; // Such a property doesn't exist in the collection.
		}
		int index = dictionary.getTable().indexOfValue((String)name);
		long key = (long)dictionary.getTable().keys().get_Item(index);
		// Name and value are removed together so the two tables stay in step.
		dictionary.getTable().removeItemByKey(key);
		properties.removeItemByKey(key);
	}
}
