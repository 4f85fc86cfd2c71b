package com.aspose.note;

/** 
   <p>Roman number formatter whose text is passed through {@code StringHelper.convert}.</p>
*/
class LocalizedNumberName extends RomanFormatter
{
	/** 
	 <p>Gets the converted roman numeral text of an integer.</p>
	*/
	@Override
	public String getText(int number)
	{
		return com.aspose.note.internal.lang.StringHelper.convert(super.getText(number));
	}
}
