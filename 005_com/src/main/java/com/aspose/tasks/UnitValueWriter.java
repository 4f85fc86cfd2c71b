/*
 * Reads a custom field value from one XML node: type code, uid, secondary and primary references,
 * a unit code looked up by name, and finally the text value. Only the last step can recover from a
 * failure, by asking the inherited schema for a replacement string.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.ms.xml.reader.XmlNodeReader;
import com.aspose.tasks.private_.reflection.ArrayConverter;
import com.aspose.tasks.private_.decimal.StringHelper;

class UnitValueWriter extends AbstractPropertyWriter {

	/**
	 * Maps unit names to the codes 0, 2, 4, 6, 8 and 25; filled once when the class loads and
	 * shared by all instances.
	 */
	private static IDictionaryBase<String, Integer> unitByName;
	static {
		unitByName = new HashIntMap<String, Integer>();

		unitByName.put(ByteUtil.decode(new byte[]{}), 0);
		unitByName.put(ByteUtil.decode(new byte[]{}), 2);
		unitByName.put(ByteUtil.decode(new byte[]{}), 4);
		unitByName.put(ByteUtil.decode(new byte[]{}), 6);
		unitByName.put(ByteUtil.decode(new byte[]{}), 8);
		unitByName.put(ByteUtil.decode(new byte[]{}), 25);
	}


	public UnitValueWriter(Project project, ErrorHandler handler) {		
		super(project, handler);
	}

	@Override
	public void write(XmlNodeReader reader, Object storage, String[] state) {
		CustomFieldValue field = (CustomFieldValue)storage;

		// Keeps the incoming state so the uid step can build on it after state[0] is overwritten.
		String tmp = state[0];
		state[0] = StringHelper.concatStrings(new String[]{});
		String cstr = ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}));			
		field.setTypeCode(ValueParser.parseInt(cstr));
 
		state[0] = StringHelper.concatStrings(new String[]{tmp, ByteUtil.decode(new byte[]{}) });
		cstr = ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}));			
		field.setUid(ValueParser.parseInt(cstr));

		state[0] = StringHelper.concatStrings(new String[]{});
		String attrKey = ByteUtil.decode(new byte[]{});
		String text = ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}));
		field.setSecondaryRefs(SafeValueReader.readValue(field, attrKey, text, schema).getParsedValue());

		state[0] = StringHelper.concatStrings(new String[]{});
		attrKey = ByteUtil.decode(new byte[]{});
		text = ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}));
		field.setPrimaryRefs(SafeValueReader.readValue(field, attrKey, text, schema).getParsedValue());

		state[0] = StringHelper.concatStrings(new String[]{});
		text = ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}));			
		// A name that is not in unitByName gives unit -1.
		field.setUnit(ValueParser.lookupOrDefault(unitByName, text, -1));

		state[0] = StringHelper.concatStrings(new String[]{});
		attrKey = ByteUtil.decode(new byte[]{});
		text = ValueParser.findChildText(reader, attrKey);
		try {
			field.setValue(text);
		}
		catch (RuntimeException ex){
			// With no schema, the original RuntimeException propagates unchanged.
			if (schema == null) {
				throw ex;
			}
			// The replacement must be a String or the cast below throws ClassCastException, and a
			// second failure in setValue is not caught.
			Object replacement = schema.handle(field, new ExceptionContext(ex, attrKey, ArrayConverter.fromClass(String.class), text));
			field.setValue((String)replacement);
		}
	}

}
