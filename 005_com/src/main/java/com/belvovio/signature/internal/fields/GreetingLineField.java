/*
 * Builds a greeting line from mail-merge values. findResultObject clears nameBuilder and renders
 * the trimmed values. formatEntry resolves each label, records a token for every non-empty value
 * in nameBuilder, and stores the BEFORE and AFTER text. The result is kept only when the tokens,
 * taken in order, match one of the fixed templates; otherwise the \e alternate text is used. The
 * text is then wrapped as prefix, space, body, suffix.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/// Greeting line merge field.
public class GreetingLineField extends Field2 implements MergeSource, SwitchResolver
{
	/**
	 * Maps each name label to its display caption; getFileInfo returns it.
	 */
	private static Options labelDefaults = new Options(false);
	
	/**
	 * Each entry is the exact token sequence formatEntry can produce. For example, a title and a
	 * last name that both resolve to text build "<<_TITLE0_>><<_LAST0_>>", which is entry 0.
	 */
	private static String[] templates =
		{
			"<<_TITLE0_>><<_LAST0_>>",
			"<<_TITLE0_>><<and _TITLE1_>><<_LAST0_>>",
			"<<_TITLE0_>><<_FIRST0_>><<_LAST0_>><<_SUFFIX0_>>",
			"<<_TITLE0_>><<_NICK0_>><<_LAST0_>><<_SUFFIX0_>>",
			"<<_FIRST0_>><<_LAST0_>><<_SUFFIX0_>>",
			"<<_NICK0_>><<_LAST0_>><<_SUFFIX0_>>",
			"<<_FIRST0_>><<and _FIRST1_>><<_LAST0_>>",
			"<<_NICK0_>><<and _FIRST1_>><<_LAST0_>>",
			"<<_FIRST0_>>",
			"<<_NICK0_>>",
			"<<_FIRST0_>><<and _FIRST1_>>",
			"<<_NICK0_>><<and _FIRST1_>>",
			"<<Mr. and Mrs. _LAST0_>>"
		};
	private String titlePrefix;
	private String titleSuffix;
	private StringBuilder nameBuilder;
	
	static
	{
		labelDefaults.add("TITLE0", "Courtesy Title");
		labelDefaults.add("NICK0", "Nickname");
		labelDefaults.add("FIRST0", "First Name");
		labelDefaults.add("LAST0", "Last Name");
		labelDefaults.add("SUFFIX0", "Suffix");
		labelDefaults.add("TITLE1", "Spouse Courtesy Title");
		labelDefaults.add("NICK1", "Spouse Nickname");
		labelDefaults.add("FIRST1", "Spouse First Name");
		labelDefaults.add("LAST1", "Spouse Last Name");
	}
	
	private static final ElementNameTable switchKeys = new ElementNameTable("\\e", "\\f", "\\l", "BEFORE", "AFTER", "TITLE1", "FIRST1");
	
	@Override
	final FieldAction findResultObject() throws Exception
	{
		FieldEvaluator2 evaluator;
		// If no evaluator is registered for this field, the result is an error placeholder.
		if ((evaluator = (FieldEvaluator2)getDocument().getRegistry().lookup(this)) == null)
			return ShapeUtils.createErrorResult(this, "\u00abGreetingLine\u00bb");
		// Cleared before rendering so that matchesTemplate sees only tokens from this evaluation.
		if (nameBuilder == null)
			nameBuilder = new StringBuilder();
		else
			nameBuilder.setLength(0);
		MergeFormatProcessor processor;
		String s;
		if (!StringHelper2.hasText(s = (processor = new MergeFormatProcessor(this, evaluator)).renderTrimmedValues()) || !matchesTemplate())
			s = getAlternateText();
		ShapeUtils.reset(this);
		return new ValueFieldAction(this, StringHelper.format("{0} {1}{2}", titlePrefix, s, titleSuffix));
	}
	
	private boolean matchesTemplate()
	{
		String s;
		s = nameBuilder.toString();
		for (int i = 0; i < templates.length; ++i)
			if (StringHelper2.equalsIgnoreCase(s, templates[i]))
				return true;
		return false;
	}
	
	public String getAlternateText()
	{
		return getState().getSwitchValue("\\e");
	}
	
	public String getNameFormat()
	{
		return getState().getSwitchValue("\\f");
	}
	
	@Override
	@Deprecated
	public int getSwitchType(String name)
	{
		// The name is looked up as given: \e, \f and \l give 2, while BEFORE, AFTER, TITLE1,
		// FIRST1 and unknown names give 0.
		switch (switchKeys.indexOfKey(name))
		{
			case 0:
			case 1:
			case 2:
				return 2;
			default:
				return 0;
		}
	}
	
	@Override
	@Deprecated
	public Document2 getContext()
	{
		return getDocumentPart().getMainDocument();
	}
	
	@Override
	@Deprecated
	public String formatEntry(MergeContext context, LabelInfo label) throws Exception
	{
		// BEFORE and AFTER produce no visible text; they only store their trimmed trailing text.
		switch (switchKeys.indexOfKey(label.getName().toUpperCase()))
		{
			case 3:
				titlePrefix = StringHelper.trim(label.getTextAfter());
				return "";
			case 4:
				titleSuffix = StringHelper.trim(label.getTextAfter());
				return "";
		}
		String s;
		// A label that resolves to empty text adds no token, so a template without it can still
		// match.
		if (!StringHelper2.hasText(s = context.resolveValue(label.getName())))
			return "";
		switch (switchKeys.indexOfKey(label.getName().toUpperCase()))
		{
			case 5:
			case 6:
				// TITLE1 and FIRST1 get an "and" prefix both in the token and in the output. For
				// example, a value "Ann" becomes "and Ann".
				Adapters.appendFormat(nameBuilder, "<<and _{0}_>>", label.getName());
				return StringHelper.format("and {0}", s);
		}
		Adapters.appendFormat(nameBuilder, "<<_{0}_>>", label.getName());
		return s;
	}
	@Override
	@Deprecated
	public String getMergeFormat()
	{
		return getNameFormat();
	}
	@Override
	@Deprecated
	public Options getFileInfo()
	{
		return labelDefaults;
	}
}
