/*
 * Represents one of eight header values as a HeaderField2, with fixed instances Kind1 to Kind8 and
 * a lookup table valueMap of accepted strings. The constructors store the given value without
 * checking it, while setValue accepts a non-empty value only if its normalized form is found in
 * valueMap. fromCode and toCode convert between instances and integer codes 1 to 8, using 0 or
 * null for anything unknown.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.internal.collections.LookupTable;

class AuthenticationMethod extends HeaderField2
{

	public static final AuthenticationMethod Kind1 = new AuthenticationMethod(StringDecoder.decode(new byte[]{}));
	public static final AuthenticationMethod Kind2 = new AuthenticationMethod(StringDecoder.decode(new byte[]{}));
	public static final AuthenticationMethod Kind3 = new AuthenticationMethod(StringDecoder.decode(new byte[]{}));
	public static final AuthenticationMethod Kind4 = new AuthenticationMethod(StringDecoder.decode(new byte[]{}));
	public static final AuthenticationMethod Kind5 = new AuthenticationMethod(StringDecoder.decode(new byte[]{}));
	public static final AuthenticationMethod Kind6 = new AuthenticationMethod(StringDecoder.decode(new byte[]{}));
	public static final AuthenticationMethod Kind7 = new AuthenticationMethod(StringDecoder.decode(new byte[]{}));
	public static final AuthenticationMethod Kind8 = new AuthenticationMethod(StringDecoder.decode(new byte[]{}));

	public AuthenticationMethod() {
		super(literalI);
	}
	private String value;
	public AuthenticationMethod(String value) {
		super(literalI);
		this.value = value;
	}	
	
	public AuthenticationMethod(ContentParameters parameters, String value) {
		super(literalI,parameters);
		this.value=value;
	}	

	@Override
	protected String getValue() {
		return value;
	}

	/**
	 * A null or empty value skips the table check and is stored as it is; any other value whose
	 * normalized form is not among the eight table entries throws before the field changes.
	 */
	@Override
	protected void setValue(String value) {
		if(StringHelper.isNullOrEmpty(value)==false)
		switch(valueMap.indexOf(StringHelper.normalize(value)))
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				break;
			default:
				throw new AsposeException(StringHelper.format("Unexpected value is discovered: {0}",new Object[]{value}));
		}
		this.value=value;
	}

	/**
	 * Codes outside 1 to 8, including 0, yield null.
	 */
	static AuthenticationMethod fromCode(int code)
	{
		switch(code)
		{
			case 1:
				return Kind1;
			case 2:
				return Kind2;
			case 3:
				return Kind3;
			case 4:
				return Kind4;
			case 5:
				return Kind5;
			case 6:
				return Kind6;
			case 7:
				return Kind7;
			case 8:
				return Kind8;
		}
		return null;
	}

	/**
	 * The code comes from the value's position in valueMap, not from which KindN instance is
	 * passed, so table order and code order differ: a value at index 0 gives 4 and one at index 4
	 * gives 1. Null, empty or unlisted values give 0.
	 */
	public static int toCode(AuthenticationMethod val)
	{
		if(val==null || StringHelper.isNullOrEmpty(val.getValue()))
			return 0;
		String _s = val.getValue();
		if (_s==null) _s="";
		switch(valueMap.indexOf(StringHelper.normalize(_s)))
		{
			case 0:
				return 4;
			case 1:
				return 5;
			case 2:
				return 7;
			case 3:
				return 8;
			case 4:
				return 1;
			case 5:
				return 6;
			case 6:
				return 3;
			case 7:
				return 2;
		}
		return 0;
	}


	private static final LookupTable valueMap = new LookupTable(StringDecoder.decode(new byte[]{}), 
		StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), 
		StringDecoder.decode(new byte[]{}), 
		StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), 
		StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
}
