package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;

class PropertyNameMap
{
	/** 
	 Returns the property name mapped to the given key.
	 
	 @param key the key to look up.
	 @return the mapped name, or an empty string if the key is unknown.
	*/
	public static String getPropertyName(String key)
	{
		return PropertyNameMap.propertyNames.containsKey(key) ? PropertyNameMap.propertyNames.get_Item(key) : StringHelper.EMPTY;
	}

	/** 
	 Returns the search symbol mapped to the given operator string.
	 
	 @param enumString operator string to look up.
	 @return the mapped symbol, or an empty string if the operator is unknown.
	*/
	public static String getOperatorSymbol(String enumString)
	{
		return PropertyNameMap.operatorSymbols.containsKey(enumString) ? PropertyNameMap.operatorSymbols.get_Item(enumString) : StringHelper.EMPTY;
	}

	private static final IGenericDictionary<String, String> propertyNames = new Dictionary<String, String>();
	static
	{
		propertyNames.addItem("", TextDecoder.decode(new byte[] { }));
		propertyNames.addItem(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));
		propertyNames.addItem(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));
		propertyNames.addItem("", TextDecoder.decode(new byte[] { }));
		propertyNames.addItem(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));
		propertyNames.addItem(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));
		propertyNames.addItem(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));
		propertyNames.addItem(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));
		propertyNames.addItem(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));
		propertyNames.addItem(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));
		propertyNames.addItem(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));
		propertyNames.addItem(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));
		propertyNames.addItem(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));
		propertyNames.addItem(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));
		propertyNames.addItem(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));
	}

	private static final IGenericDictionary<String, String> operatorSymbols = new Dictionary<String, String>();
	static
	{
		operatorSymbols.addItem(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));
		operatorSymbols.addItem(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));
		operatorSymbols.addItem("|", "");
		operatorSymbols.addItem("&", TextDecoder.decode(new byte[] { }));
		operatorSymbols.addItem("=", "=");
		operatorSymbols.addItem("<", "<");
		operatorSymbols.addItem(">", ">");
		operatorSymbols.addItem("<=", "<=");
		operatorSymbols.addItem(">=", ">=");
		operatorSymbols.addItem("!=", "<>");
		operatorSymbols.addItem(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));
	}
}
