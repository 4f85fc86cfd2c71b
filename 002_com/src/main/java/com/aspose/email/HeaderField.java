/*
 * Represents a named field whose value a subclass supplies through getValue, and gives it a text
 * form and value semantics. toString writes name=value and passes the value through
 * CsvUtils.formatValue when it contains a colon, semicolon or comma. equals requires the same
 * runtime class and then compares name and value through equalsField. hashCode combines the
 * lower-cased name with the value.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

/// 
/// The base class of a named field value.
/// 
abstract class HeaderField
{
	private static final char[] specialChars = new char[] {':', ';', ','};

	/**
	 * A null value never needs quoting. For example, "a;b" needs it because ';' is in
	 * specialChars, while "ab" does not.
	 */
	protected boolean needsQuoting()
	{
		String value = getValue();
		if (value != null && StringHelper.indexOfAny(value, specialChars) > -1)
		{
			return true;
		}
		return false;
	}

	/// 
	/// Field name.
	/// 
	public String getName()
	{
		return name;
	}

	static final String tokenA = StringDecoder.decode(new byte[] {});
	static final String tokenB = StringDecoder.decode(new byte[] {});
	static final String tokenC = StringDecoder.decode(new byte[] {});
	static final String tokenD = StringDecoder.decode(new byte[] {});
	static final String tokenE = StringDecoder.decode(new byte[] {});
	static final String tokenF = StringDecoder.decode(new byte[] {});
	static final String tokenG = StringDecoder.decode(new byte[] {});
	static final String tokenH = StringDecoder.decode(new byte[] {});
	static final String tokenI = StringDecoder.decode(new byte[] {});
	static final String tokenJ = StringDecoder.decode(new byte[] {});
	static final String tokenK = StringDecoder.decode(new byte[] {});
	static final String tokenL = StringDecoder.decode(new byte[] {});
	static final String tokenM = StringDecoder.decode(new byte[] {});
	static final String tokenN = StringDecoder.decode(new byte[] {});
	static final String tokenO = StringDecoder.decode(new byte[] {});
	static final String tokenP = StringDecoder.decode(new byte[] {});
	static final String tokenQ = StringDecoder.decode(new byte[] {});
	static final String tokenR = StringDecoder.decode(new byte[] {});
	static final String tokenS = StringDecoder.decode(new byte[] {});
	static final String tokenT = StringDecoder.decode(new byte[] {});
	static final String tokenU = StringDecoder.decode(new byte[] {});
	static final String tokenV = StringDecoder.decode(new byte[] {});

	/// 
	/// Field name.
	/// 
	private final String name;
	protected HeaderField(String name)
	{
		this.name = name;
	}


	@Override
	public String toString()
	{
		// A null value becomes text through CsvUtils.toStringOrEmpty before formatting, and
		// needsQuoting calls getValue a second time.
		String value = CsvUtils.toStringOrEmpty((Object) getValue());
		return (getName() + "=" + ((needsQuoting() ? CsvUtils.formatValue((Object) value) : value)));
	}

	protected abstract String getValue();

	/**
	 * Unlike equals, this does not check the runtime class. Null gives false, the same instance
	 * gives true, and otherwise both name and value must match.
	 */
	public boolean equalsField(HeaderField obj)
	{
		if (com.aspose.email.internal.b.ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if (com.aspose.email.internal.b.ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}
		return (com.aspose.email.internal.b.ObjectHelper.areEqual(obj.name, name) && (com.aspose.email.internal.b.ObjectHelper.areEqual(obj.getValue(), getValue())));
	}

	@Override
	public boolean equals(Object obj)
	{
		if (com.aspose.email.internal.b.ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}

		if (com.aspose.email.internal.b.ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}

		// Instances of different subclasses are never equal, even with the same name and value.
		if (com.aspose.email.internal.b.ObjectHelper.getType(obj) != com.aspose.email.internal.b.ObjectHelper.getType(this))
		{
			return false;
		}
		return equalsField((HeaderField)obj);
	}

	@Override
	public int hashCode()
	{
		// A null name or value hashes as an empty string. The name is lower-cased with invariant
		// rules, so names that differ only in case add the same amount.
		String tempName = name;
		if (tempName == null)
		{
			tempName = "";
		}
		String tempValue = getValue();
		if (tempValue == null)
		{
			tempValue = "";
		}
		return StringHelper.toLowerInvariant(tempName).hashCode() + tempValue.hashCode();
	}
}
