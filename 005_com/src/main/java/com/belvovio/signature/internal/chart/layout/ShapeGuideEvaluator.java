/*
 * Turns the equations and modifiers of enhanced shape geometry into numbered guides with numeric
 * values. The constructor keeps the path text, the view-box rectangle and the equation formulas by
 * name. initialize then rewrites each equation in several passes: function parentheses become
 * square brackets, predefined names become numbers, and compound expressions split into sub-guides
 * with one operation each. Next, "$n" and "?name" references become "mN" and "fN" ids, each
 * formula becomes prefix text "op a b c", and the guides are reordered so that every referenced
 * guide comes first. Finally they are evaluated in that order into evaluatedGuides, which
 * parseNumber reads back to resolve references. resolveText, getEvaluatedValues and guideIndices
 * only hold results once initialize has run.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary;
import com.belvovio.signature.internal.chart.layout.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.odf.text.DrawEquation;
import com.belvovio.signature.internal.odf.text.EnhancedGeometryData;
import com.belvovio.signature.internal.chart.layout.impl.helpers.Operators;
import com.belvovio.signature.internal.chart.layout.impl.helpers.StringSwitchMap;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;
import com.belvovio.signature.internal.chart.layout.impl.regex.RegexUtil;
import com.belvovio.signature.internal.chart.layout.impl.text.MutableString;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.IDisposable;
import com.belvovio.signature.internal.chart.layout.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.ms.System.Math;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

import java.util.Iterator;

class ShapeGuideEvaluator
{
	/**
	 * Raw formula text of each equation, keyed by the equation name; filled by the constructor and
	 * copied at the start of initialize.
	 */
	private final Dictionary<String, String> sourceFormulas = new Dictionary<String, String>();

	public final GenericList<String> getGuideOrder()
	{
		return guideOrder;
	}

	public final Dictionary<String, String> getMathConstants()
	{
		return mathConstants;
	}

	public final Dictionary<String, String> getFormulas()
	{
		return formulas;
	}

	public final Dictionary<String, Integer> getGuideIndices()
	{
		return guideIndices;
	}

	/**
	 * Enhanced path text; resolveText rewrites the modifier and equation references in it into the
	 * ids built by initialize.
	 */
	private final String shapeFormula;
	/**
	 * Four integers parsed from the view box, in the order left, top, right, bottom; initialize
	 * derives the predefined values from them.
	 */
	private final IntQuad textRectangle;
	/**
	 * Equation names in declaration order; initialize handles the equations in this order, so
	 * top-level guide ids follow it.
	 */
	private final String [] guideNames;

	public ShapeGuideEvaluator(EnhancedGeometryData geometry)
	{
		shapeFormula = geometry.getEnhancedPath();
		int left = 0, top = 0, right = 0, bottom = 0;
		// The one-element arrays serve as output parameters for parseIntQuad; the zeros are only
		// their starting values.
		int [] tempVar = new int[] { left };
		int [] tempVar2 = new int[] { top };
		int [] tempVar3 = new int[] { right };
		int [] tempVar4 = new int[] { bottom };
		DataUtils.parseIntQuad(geometry.getViewBox(), tempVar, tempVar2, tempVar3, tempVar4);
		int l = tempVar[0];
		int t = tempVar2[0];
		int r = tempVar3[0];
		int b = tempVar4[0];

		textRectangle = new IntQuad(l, t, r, b);

		guideNames = new String[(geometry.getEquations()).length];
		for (int i = 0; i < geometry.getEquations().length; i++)
		{
			DrawEquation equation = geometry.getEquations()[i];
			sourceFormulas.addItem(equation.getName(), equation.getFormula());
			guideNames[i] = equation.getName();
		}
	}

	/**
	 * Replaces each placeholder text in the path with its id, for example "$0" with "m0" and
	 * "?width" with the "f" id given to the equation named width. The "\\b" after the escaped
	 * placeholder stops "$1" from matching inside "$10", because the following "0" is a word
	 * character. Before initialize, placeholders is empty and the path comes back unchanged.
	 */
	public final String resolveText()
	{
		String text = shapeFormula;
		String empty = "";

		Iterator<DictionaryEntry<String, String>> iterator = placeholders.iterator();
		try
		{
			while (iterator.hasNext())
			{
				DictionaryEntry<String, String> pair = iterator.next();
				text = RegexUtil.replacePattern(text, StringUtils.concatAll(RegexUtil.escapePattern(pair.getValue().toString()), "\\b"), pair.getKey());
			}
		}
		finally
		{
			if (Operators.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		return text;
	}

	/**
	 * Guide id to formula text: first infix, after splitting and substitution, then prefix form
	 * from translateOperator. Not final because splitFormula replaces the whole dictionary through
	 * its array parameter.
	 */
	private Dictionary<String, String> formulas = new Dictionary<String, String>();



	/**
	 * Guide or modifier id to computed value and label; parseNumber looks references up here, so
	 * an entry must exist before any formula that names it is evaluated.
	 */
	private final Dictionary<String, NamedValue> evaluatedGuides = new Dictionary<String, NamedValue>();
	/**
	 * Top-level guide id to its equation name; sub-guides created by splitFormula have no entry.
	 */
	private final Dictionary<String, String> guideSourceNames = new Dictionary<String, String>();
	/**
	 * Modifier id ("m0", "m1", ...) to its value, stored first as plain text and later rewritten
	 * to "val n".
	 */
	private final Dictionary<String, String> mathConstants = new Dictionary<String, String>();
	/**
	 * Id to the text that stands for it in the source: "$i" for the i-th modifier, "?name" for an
	 * equation.
	 */
	private final Dictionary<String, String> placeholders = new Dictionary<String, String>();

	/**
	 * Evaluation order of guide ids. splitFormula appends sub-guides after their parent, and
	 * reorderDependencies then moves each referenced guide ahead of the guide that uses it.
	 */
	private final GenericList<String> guideOrder = new GenericList<String>();
	/**
	 * Id to number: modifiers get 1, 2, 3, ..., the reserved names get -1 to -11, and guides get
	 * -12 onward in guideOrder order, so the three ranges never overlap.
	 */
	private final Dictionary<String, Integer> guideIndices = new Dictionary<String, Integer>();

	public final IntQuad getTextRectangle()
	{
		return textRectangle;
	}


	/** 
	 Initializes the dictionary of <see cref="NamedValue" /> instances, based on the 
	 specified geometry data.
	 
	 @param geometry The geometry data that contains the modifiers and equations.
	*/
	public final void initialize(EnhancedGeometryData geometry)
	{
		// Array order matters: findFirstMatchIndex prefers earlier entries, which makes "(" split
		// first and arithmetic last, while translateOperator starts at index 1 and lets later
		// matches win.
		String[] operators = new String[] { "(", "sin[", "abs[", "sqrt[", "cos[", "tan[", "atan[", "min[", "max[", "atan2[", "if[", "/", "*", "+", "-" };
		String[] functions = new String[] { "abs", "sqrt", "sin", "cos", "tan", "atan", "min", "max", "atan2", "if" };
		double[] textRectangleValues = textRectangle.toDoubleArray();

		// Geometry modifiers as integers; they become the "mN" constants below.
		int[] modifiers = DataUtils.parseIntList(geometry.getModifiers());
		double stretchPointX = geometry.getStretchPointX();
		double stretchPointY = geometry.getStretchPointY();

		// For a rectangle (0, 0, 21600, 21600), width is 21600 and xScale is 216, which is stored
		// as logwidth.
		double width = Math.abs(textRectangleValues[2] - textRectangleValues[0]);
		double xScale = width / 100.0;
		double height = Math.abs(textRectangleValues[3] - textRectangleValues[1]);
		double yScale = height / 100.0;
		double hasStroke = 1.0;
		double hasFill = 1.0;


		// Predefined names mapped to rounded values; substituteNumbers writes these numbers
		// straight into each formula text before splitting.
		Dictionary<String, Double> predefinedFormulas = new Dictionary<String, Double>();

		predefinedFormulas.addItem("left", (double) Math.roundDigits(textRectangleValues[0], 0));
		predefinedFormulas.addItem("top", (double) Math.roundDigits(textRectangleValues[1], 0));
		predefinedFormulas.addItem("right", (double) Math.roundDigits(textRectangleValues[2], 0));
		predefinedFormulas.addItem("bottom", (double) Math.roundDigits(textRectangleValues[3], 0));
		predefinedFormulas.addItem("xstretch", (double) Math.roundDigits(stretchPointX, 0));
		predefinedFormulas.addItem("ystretch", (double) Math.roundDigits(stretchPointY, 0));
		predefinedFormulas.addItem("hasstroke", hasStroke);
		predefinedFormulas.addItem("hasfill", hasFill);
		predefinedFormulas.addItem("logwidth", (double) Math.roundDigits(xScale, 0));
		predefinedFormulas.addItem("logheight", (double) Math.roundDigits(yScale, 0));
		predefinedFormulas.addItem("width", (double) Math.roundDigits(width, 0));
		predefinedFormulas.addItem("height", (double) Math.roundDigits(height, 0));
		predefinedFormulas.addItem("pi", 3.0);

		// Formulas are read from a copy, keyed by equation name.
		Dictionary<String, String> baseFormulas = new Dictionary<String, String>(sourceFormulas);

		for (int i = 0; i < modifiers.length; i++)
		{
			// Ids come from the current size, so with an empty dictionary modifiers "10 -5" give
			// m0 = "10" and m1 = "-5", with placeholders m0 -> "$0" and m1 -> "$1".
			String id = StringUtils.concatAll("m", Int32Helper.intToString(mathConstants.size()));
			mathConstants.addItem(id, Int32Helper.intToString(modifiers[i]));

			placeholders.set_Item(id, StringUtils.prependChar('$', Int32Helper.intToString(i)));
		}

		for (int i = 0; i < guideNames.length; i++)
		{
			// formulas grows as splitFormula adds sub-guides, so ids are not consecutive per
			// equation: if the first equation becomes f0 and splits into f1 and f2, the next
			// equation gets f3.
			String id = StringUtils.concatAll("f", Int32Helper.intToString(formulas.size()));

			String formula = baseFormulas.get_Item(guideNames[i]);

			formula = wrapFunctionArgs(formula, functions);
			formula = substituteNumbers(formula, predefinedFormulas);
			formulas.addItem(id, formula);
			guideOrder.addItem(id);
			// The one-element array lets splitFormula hand back the dictionary it rebuilt; the
			// next assignment reads it back.
			@SuppressWarnings("unchecked")
			Dictionary<String, String>[] tempVar = new Dictionary[] { formulas };

			splitFormula(id, tempVar, operators, functions);

			formulas = tempVar[0];
			// The "?name" placeholder is registered only after splitting, and replaced only in the
			// later pass, so an equation may refer to one declared after it.
			placeholders.set_Item(id, StringUtils.format("{0}{1}", "?", guideNames[i]));

			guideSourceNames.addItem(id, guideNames[i]);
		}

		Iterator<DictionaryEntry<String, String>> iterator = new Dictionary<String, String>(formulas).iterator();
		try
		{
			while (iterator.hasNext())
			{
				DictionaryEntry<String, String> equation = iterator.next();
				Iterator<DictionaryEntry<String, String>> iterator0 = placeholders.iterator();
				try
				{
					while (iterator0.hasNext())
					{
						DictionaryEntry<String, String> placeholder = iterator0.next();
						String pattern = StringUtils.concatAll(RegexUtil.escapePattern(placeholder.getValue()), "\\b");

						formulas.set_Item(equation.getKey(), RegexUtil.replacePattern(formulas.get_Item(equation.getKey()), pattern, placeholder.getKey()));
					}
				}
				finally
				{
					if (Operators.is(iterator0, IDisposable.class))
					{
						((IDisposable) iterator0).dispose();
					}
				}

				formulas.set_Item(equation.getKey(), translateOperator(formulas.get_Item(equation.getKey()), operators));
			}
		}
		finally
		{
			if (Operators.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		// Modifier text becomes prefix form too: "10" becomes "val 10" and "-5" becomes "val -5",
		// since a leading minus without a following f or m stays a literal.
		Iterator<DictionaryEntry<String, String>> constantIterator = new Dictionary<String, String>(mathConstants).iterator();
		try
		{
			while (constantIterator.hasNext())
			{
				DictionaryEntry<String, String> constant = constantIterator.next();
				mathConstants.set_Item(constant.getKey(), translateOperator(mathConstants.get_Item(constant.getKey()), operators));
			}
		}
		finally
		{
			if (Operators.is(constantIterator, IDisposable.class))
			{
				((IDisposable) constantIterator).dispose();
			}
		}

		// Walks a snapshot of the order because reorderDependencies removes and inserts entries of
		// guideOrder.
		GenericList tempVar2 = new GenericList(guideOrder);

		for (int i = 0; i < tempVar2.size(); i++)
		{
			reorderDependencies(formulas, (String) tempVar2.get_Item(i));
		}

		// Modifiers are evaluated first, with null labels, so getEvaluatedValues leaves them out
		// while guides can still reference their values.
		int counter = 0;
		Iterator<DictionaryEntry<String, String>> indexIterator = mathConstants.iterator();
		try
		{
			while (indexIterator.hasNext())
			{
				DictionaryEntry<String, String> constant = indexIterator.next();
				guideIndices.addItem(constant.getKey(), ++counter);
				String value = constant.getValue();
				evaluatedGuides.set_Item(constant.getKey(), new NamedValue(evaluateFormula(value), null));
			}
		}
		finally
		{
			if (Operators.is(indexIterator, IDisposable.class))
			{
				((IDisposable) indexIterator).dispose();
			}
		}
		int c = 1;
		for (String name : reservedNames)
		{
			guideIndices.addItem(name, -(c++));
		}

		// Guides are evaluated in the reordered guideOrder, so every referenced id is already in
		// evaluatedGuides when parseNumber looks it up. Sub-guides get a null label.
		for (int i = 0; i < guideOrder.size(); i++)
		{
			guideIndices.addItem(guideOrder.get_Item(i), -(12 + i));
			String key = getGuideOrder().get_Item(i);
			String formula = formulas.get_Item(key);

			String sourceName = guideSourceNames.containsKey(key) ? guideSourceNames.get_Item(key) : null;
			double value = evaluateFormula(formula);
			evaluatedGuides.set_Item(key, new NamedValue(value, sourceName));
		}
	}

	/**
	 * Only entries with a non-empty label are returned, which means top-level equations keyed by
	 * their equation name; modifiers and split-off sub-guides are skipped.
	 */
	public final Dictionary<String, Double> getEvaluatedValues()
	{
		Dictionary<String, Double> values = new Dictionary<String, Double>();
		Iterator<DictionaryEntry<String, NamedValue>> iterator = evaluatedGuides.iterator();
		try
		{
			while (iterator.hasNext())
			{
				DictionaryEntry<String, NamedValue> pair = iterator.next();

				if (StringUtils.isNullOrEmpty(pair.getValue().getLabel()))
				{
					continue;
				}
				values.addItem(pair.getValue().getLabel(), pair.getValue().getValue());
			}
		}
		finally
		{
			if (Operators.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		return values;
	}

	/**
	 * Eleven names that take guide indices -1 to -11 in initialize.
	 */
	static final String[] reservedNames = new String[] { "c", "w", "h", "ss", "ls", "hc", "vc", "l", "t", "r", "b" };

	/**
	 * Operator names of the prefix form read by evaluateFormula; the position of a name here is
	 * the case number in its switch.
	 */
	private static final StringIndexTable functionNames = new StringIndexTable(new String[] { "*/", "+-", "+/", "?:", "abs", "at2", "cat2", "cos", "max", "min",
			"mod", "pin", "sat2", "sin", "sqrt", "tan", "val" });

	// Number of arguments taken by each entry of functionNames.
	private static final int[] functionArity = new int[] { 3, 3, 3, 3, 1, 2, 3, 2, 2, 2, 3, 3, 3, 2, 1, 2, 1 };

	/**
	 * Operators that translateOperator rewrites; its case numbers follow the order of these
	 * strings, "*" as 0 through "if[" as 13.
	 */
	private static final StringSwitchMap operatorSwitch = new StringSwitchMap("*",
			"/", "+", "-", "abs[", "sqrt[", "sin[", "cos[", "tan[", "atan[", "min[", "max[", "atan2[", "if[");

	/** 
	 Translates the operator found in the specified formula into its textual representation.
	 
	 @param formula The formula to translate.
	 @param operators A string array that contains the unary and binary operators.
	 @return The translated formula.
	*/
	static String translateOperator(String formula, String[] operators)
	{
		// Maps each operator to its prefix name; "atan[" and "atan2[" share "at2".
		formula = StringUtils.trim(formula);
		Dictionary<String, String> dic = new Dictionary<String, String>();
		dic.addItem("*", "*/");
		dic.addItem("/", "*/");
		dic.addItem("+", "+-");
		dic.addItem("-", "+-");
		dic.addItem("abs[", "abs");
		dic.addItem("sqrt[", "sqrt");
		dic.addItem("sin[", "sin");
		dic.addItem("cos[", "cos");
		dic.addItem("tan[", "tan");
		dic.addItem("atan[", "at2");
		dic.addItem("min[", "min");
		dic.addItem("max[", "max");
		dic.addItem("atan2[", "at2");
		dic.addItem("if[", "?:");

		int operatorIndex = -1;
		String shapeFormula = "";
		int beginOperatorIndex = -1;

		// Starts at 1 to skip "(". Every operator found overwrites shapeFormula, so when several
		// occur, the one latest in the operators array decides the result.
		for (int i = 1; i < operators.length; i++)
		{
			int substringIndex = StringUtils.indexOfString(formula, operators[i]);

			if (substringIndex > -1)
			{
				operatorIndex = i;
				switch (operatorSwitch.of(operators[operatorIndex]))
				{
					case 0:
						shapeFormula = StringUtils.concatAll(dic.get_Item(operators[operatorIndex]), " ", StringUtils.trim(StringUtils.substring(formula, 0, substringIndex)), " ", StringUtils.trim(StringUtils.substring(formula, substringIndex + 1, formula.length() - substringIndex - 1)), " 1");
						break;
					case 1:
						shapeFormula = StringUtils.concatAll(dic.get_Item(operators[operatorIndex]), " ", StringUtils.trim(StringUtils.substring(formula, 0, substringIndex)), " 1 ", StringUtils.trim(StringUtils.substring(formula, substringIndex + 1, formula.length() - substringIndex - 1)));
						break;
					// "a+b" becomes "+- a b 0", which evaluates to a+b-0.
					case 2:
						shapeFormula = StringUtils.concatAll(dic.get_Item(operators[operatorIndex]), " ", StringUtils.trim(StringUtils.substring(formula, 0, substringIndex)), " ", StringUtils.trim(StringUtils.substring(formula, substringIndex + 1, formula.length() - substringIndex - 1)), " 0");
						break;
					// A leading minus before a guide or modifier id, as in "-f3", becomes "+- 0 0
					// f3", that is 0+0-f3. parseNumber would otherwise look up the whole token
					// "-f3". Any other leading minus is a negative literal and becomes "val -5"; a
					// minus elsewhere turns "a-b" into "+- a 0 b".
					case 3:
						if (substringIndex == 0)
						{
							if ("f".equals(StringUtils.substring(formula, 1, 1)) || "m".equals(StringUtils.substring(formula, 1, 1)))
							{
								shapeFormula = StringUtils.concatAll(dic.get_Item(operators[operatorIndex]), " ", "0 0 ", StringUtils.trim(StringUtils.substring(formula, substringIndex + 1, formula.length() - substringIndex - 1)));
							}
							else
							{
								shapeFormula = StringUtils.concatAll("val ", StringUtils.trim(formula));
							}
						}
						else
						{
							shapeFormula = StringUtils.concatAll(dic.get_Item(operators[operatorIndex]), " ", StringUtils.trim(StringUtils.substring(formula, 0, substringIndex)), " 0 ", StringUtils.trim(StringUtils.substring(formula, substringIndex + 1, formula.length() - substringIndex - 1)));
						}
						break;
					// The substring takes start and length: "abs[f2]" has length 7, so
					// substring(4, 2) gives "f2" and the result is "abs f2".
					case 4:
						shapeFormula = StringUtils.concatAll(dic.get_Item(operators[operatorIndex]), " ", StringUtils.trim(StringUtils.substring(formula, 4, formula.length() - 5)));
						break;
					// Same as abs but strips the five-character "sqrt[" and the closing "]".
					case 5:
						shapeFormula = StringUtils.concatAll(dic.get_Item(operators[operatorIndex]), " ", StringUtils.trim(StringUtils.substring(formula, 5, formula.length() - 6)));
						break;
					// The trailing " 1" is the scale factor, since evaluateFormula computes
					// b*sin(a); cos and tan below use it the same way.
					case 6:
						shapeFormula = StringUtils.concatAll(dic.get_Item(operators[operatorIndex]), " ", StringUtils.trim(StringUtils.substring(formula, 4, formula.length() - 5)), " 1");
						break;
					case 7:
						shapeFormula = StringUtils.concatAll(dic.get_Item(operators[operatorIndex]), " ", StringUtils.trim(StringUtils.substring(formula, 4, formula.length() - 5)), " 1");
						break;
					case 8:
						shapeFormula = StringUtils.concatAll(dic.get_Item(operators[operatorIndex]), " ", StringUtils.trim(StringUtils.substring(formula, 4, formula.length() - 5)), " 1");
						break;
					case 9:
						shapeFormula = StringUtils.concatAll(dic.get_Item(operators[operatorIndex]), " ", StringUtils.trim(StringUtils.substring(formula, 4, formula.length() - 6)), " 1");
						break;
					// Strips "min[" and the final "]", then splits on commas: "min[f1,f2]" becomes
					// "min f1 f2"; max works the same way.
					case 10:
					{
						String[] args = StringUtils.split(StringUtils.removeRange(StringUtils.removeRange(formula, 0, 4), StringUtils.removeRange(formula, 0, 4).length() - 1, 1), ',');
						shapeFormula = StringUtils.concatAll(dic.get_Item(operators[operatorIndex]), " ", StringUtils.trim(args[0]), " ", StringUtils.trim(args[1]));
						break;
					}
					case 11:
					{
						String[] args = StringUtils.split(StringUtils.removeRange(StringUtils.removeRange(formula, 0, 4), StringUtils.removeRange(formula, 0, 4).length() - 1, 1), ',');
						shapeFormula = StringUtils.concatAll(dic.get_Item(operators[operatorIndex]), " ", StringUtils.trim(args[0]), " ", StringUtils.trim(args[1]));
						break;
					}
					// Strips the six-character "atan2[", giving "at2 a b".
					case 12:
					{
						String[] args = StringUtils.split(StringUtils.removeRange(StringUtils.removeRange(formula, 0, 6), StringUtils.removeRange(formula, 0, 6).length() - 1, 1), ',');
						shapeFormula = StringUtils.concatAll(dic.get_Item(operators[operatorIndex]), " ", StringUtils.trim(args[0]), " ", StringUtils.trim(args[1]));
						break;
					}
					// Strips "if[": "if[f1,f2,f3]" becomes "?: f1 f2 f3".
					case 13:
					{
						String[] args = StringUtils.split(StringUtils.removeRange(StringUtils.removeRange(formula, 0, 3), StringUtils.removeRange(formula, 0, 3).length() - 1, 1), ',');
						shapeFormula = StringUtils.concatAll(dic.get_Item(operators[operatorIndex]), " ", StringUtils.trim(args[0]), " ", StringUtils.trim(args[1]), " ", StringUtils.trim(args[2]));
						break;
					}
					default:
						break;
				}
			}
		}

		// With no operator, a plain id or number is wrapped as a value, for example "f3" becomes
		// "val f3".
		if (operatorIndex == -1)
		{
			shapeFormula = StringUtils.concatAll("val ", StringUtils.trim(formula));
		}

		return shapeFormula;
	}

	/** 
	 Replaces the predefined names in the specified string with their values.
	 
	 @param text The string.
	 @param formulas The dictionary of predefined names and their values.
	 @return The string with the names replaced by their values.
	*/
	static String substituteNumbers(String text, Dictionary<String, Double> formulas)
	{
		// Replaces each predefined name by plain text replacement, with no word-boundary check,
		// unlike the regex passes in initialize. A comma in the number text becomes a point, so
		// "width/2" with width 21600 becomes "21600/2".
		String convertedFormula = text;

		Iterator<DictionaryEntry<String, Double>> iterator = formulas.iterator();
		try
		{
			while (iterator.hasNext())
			{
				DictionaryEntry<String, Double> item = iterator.next();
				convertedFormula = StringUtils.replaceString(convertedFormula, item.getKey(), StringUtils.replaceChar(DoubleUtil.toStringGeneral(item.getValue()), ',', '.'));
			}
		}
		finally
		{
			if (Operators.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		return convertedFormula;
	}

	/** 
	 Checks to see if more than one of the operations occurs in the formula.
	 
	 @param formula The formula.
	 @param operators The array of unary and binary operations.
	 @return true if the formula has multiple matches; otherwise false.
	*/
	static boolean hasMultipleMatches(String formula, String[] operators)
	{
		// Counts every occurrence of every operator. "?a+?b" has one and is left whole; "(?a+3)*2"
		// has three ("(", "*", "+") and returns true.
		int matches = 0;

		// Counts every occurrence of each operator string, so "a+b+c" counts twice.
		for (int i = 0; i < operators.length; i++)
		{
			int pos = StringUtils.indexOfString(formula, operators[i]);
			while (pos > -1)
			{
				matches++;
				pos = formula.indexOf(operators[i], pos + 1);
			}
			if (matches > 1)
			{
				return true;
			}
		}

		return false;
	}

	/** 
	 Finds the operation that occurs first in a formula.
	 
	 @param formula The formula.
	 @param operators The unary and binary operations.
	 @return The index in the operations array of the first match.
	*/
	static int findFirstMatchIndex(String formula, String[] operators)
	{
		// Starts past the end of the array, so it returns operators.length + 1 when nothing
		// matches; splitFormula calls it only after hasMultipleMatches has found an operator.
		int operatorIndex = operators.length + 1;
		int indexPos = formula.length();

		for (int i = 0; i < operators.length; i++)
		{
			int operator = StringUtils.indexOfString(formula, operators[i]);

			// Once a match is stored, i never falls below operatorIndex again. The result is
			// therefore the first operator in array order that occurs anywhere, not the one at the
			// earliest position, except that a "-" before the first "+" takes its place. That order
			// sets the splitting precedence: "(" first, then the function calls, then "/", "*",
			// then "+" and "-" together, leftmost first.
			if (operator > -1 && operator < indexPos
					&& (i < operatorIndex || ("-".equals(operators[i]) && "+".equals(operators[operatorIndex]))))
			{
				indexPos = operator;
				operatorIndex = i;
			}
		}

		return operatorIndex;
	}

	/** 
	 Splits a formula into subformulas representing child guides.
	 
	 @param id The identifier of the current guide.
	 @param formulas A reference to the dictionary of guide formulas.
	 @param operators An array of unary and binary operators.
	 @param functions A string array that contains the functions to evaluate.
	*/
	final void splitFormula(String id, Dictionary<String, String>[] formulas, String[] operators, String[] functions)
	{
		String shapeFormula;
		int operatorIndex;
		int operatorIndexPos = -1;
		// Each call starts from a copy of this.formulas and writes its changes back before every
		// recursion, so nested calls see the entries added by their caller, and formulas[0] ends
		// up holding the latest dictionary.
		formulas[0] = new Dictionary<String, String>(this.formulas);

		shapeFormula = "";
		String currentFormulaID = "";

		shapeFormula = formulas[0].get_Item(id);

		// Recursion stops once a formula has at most one operator occurrence; every branch
		// replaces part of the formula with a single id, so the parent shrinks toward that point.
		if (hasMultipleMatches(formulas[0].get_Item(id), operators))
		{
			operatorIndex = findFirstMatchIndex(shapeFormula, operators);
			operatorIndexPos = StringUtils.indexOfString(shapeFormula, operators[operatorIndex]);

			// Parenthesised part becomes its own guide: f0 = "(?a+3)*2" gives f1 = "?a+3" and f0 =
			// "f1*2", then both are split again.
			if ("(".equals(operators[operatorIndex]))
			{
				int closeBracketPos = findClosingBracket(shapeFormula, operatorIndexPos, '(', ')');
				String newID = StringUtils.concatAll("f", Int32Helper.intToString(formulas[0].size()));
				String newFormula = StringUtils.substring(shapeFormula, operatorIndexPos + 1, closeBracketPos - operatorIndexPos - 1);
				guideOrder.addItem(newID);
				formulas[0].set_Item(newID, newFormula);
				String modedShapeFormula = shapeFormula;

				formulas[0].set_Item(id, StringUtils.insert(StringUtils.removeRange(modedShapeFormula, operatorIndexPos, closeBracketPos - operatorIndexPos + 1), operatorIndexPos, newID));
				this.formulas = formulas[0];
				splitFormula(id, formulas, operators, functions);
				splitFormula(newID, formulas, operators, functions);
				return;
			}

			// A function call: each argument becomes a guide, then the call with ids as arguments.
			// For f0 = "max[?a,5]+1" this gives f1 = "?a", f2 = "5", f3 = "max[f1,f2]" and f0 =
			// "f3+1". Arguments are split on every comma.
			if (SystemArray.indexOf(functions, StringUtils.substring(operators[operatorIndex], 0, operators[operatorIndex].length() - 1)) > -1)
			{
				int closeSquareBracket = operatorIndexPos + operators[operatorIndex].length() - 1;

				closeSquareBracket = findClosingBracket(shapeFormula, closeSquareBracket, '[', ']');
				String[] args = StringUtils.split(StringUtils.substring(shapeFormula, operatorIndexPos + operators[operatorIndex].length(), closeSquareBracket - (operatorIndexPos + operators[operatorIndex].length())), ',');

				String subfunctions = "";
				String stringFunctionID;

				String stringFunction;
				for (int a = 0; a < args.length; a++)
				{
					stringFunctionID = StringUtils.concatAll("f", Int32Helper.intToString(formulas[0].size()));
					stringFunction = args[a];
					subfunctions = StringUtils.concat(subfunctions, StringUtils.concatAll(stringFunctionID, ","));
					guideOrder.addItem(stringFunctionID);
					formulas[0].set_Item(stringFunctionID, stringFunction);
					this.formulas = formulas[0];
					splitFormula(stringFunctionID, formulas, operators, functions);
				}

				subfunctions = StringUtils.substring(subfunctions, 0, subfunctions.length() - 1);
				stringFunctionID = StringUtils.concatAll("f", Int32Helper.intToString(formulas[0].size()));
				stringFunction = StringUtils.concatAll(operators[operatorIndex], subfunctions, "]");
				guideOrder.addItem(stringFunctionID);
				formulas[0].set_Item(stringFunctionID, stringFunction);
				this.formulas = formulas[0];
				splitFormula(stringFunctionID, formulas, operators, functions);
				formulas[0].set_Item(id, StringUtils.insert(StringUtils.removeRange(shapeFormula, operatorIndexPos, closeSquareBracket - operatorIndexPos + 1), operatorIndexPos, stringFunctionID));
				this.formulas = formulas[0];
				splitFormula(id, formulas, operators, functions);
				return;
			}

			// Arithmetic: the operand span reaches from the nearest operator before the chosen one
			// to the nearest operator after it. For f0 = "?a+?b*2" (length 7), "*" sits at 5,
			// lastMatch is 2 and firstMatch is 7, so f1 = "?b*2" and f0 = "?a+f1".
			int lastMatch = findLastMatchBefore(operatorIndexPos, shapeFormula, operators);
			int firstMatch = findFirstMatchAfter(operatorIndexPos, shapeFormula, operators);

			String guideName = StringUtils.concatAll("f", Int32Helper.intToString(formulas[0].size()));
			// The substring takes start and length; a lastMatch of -1 means the operand starts at
			// 0.
			String guideValue = StringUtils.substring(shapeFormula, lastMatch == -1 ? 0 : lastMatch + 1, firstMatch - lastMatch - 1);
			guideOrder.addItem(guideName);
			formulas[0].set_Item(guideName, guideValue);
			String modedShapeFormula = shapeFormula;

			formulas[0].set_Item(id, StringUtils.insert(StringUtils.removeRange(modedShapeFormula, lastMatch == -1 ? 0 : lastMatch + 1, firstMatch - lastMatch - 1), lastMatch + 1, guideName));

			this.formulas = formulas[0];
			splitFormula(id, formulas, operators, functions);
			splitFormula(guideName, formulas, operators, functions);
		}
	}

	/** 
	 Finds the last character match in a text value before the specified index position.
	 
	 @param indexPos The index position before which to find the last character match.
	 @param text The text value to find the character matches on.
	 @param operators An array of string operators to compare with a substring of the text value.
	 @return The last character match in the text before the specified index position.
	*/
	static int findLastMatchBefore(int indexPos, String text, String[] operators)
	{
		// Returns -1 when no operator occurs before indexPos, which callers read as the start of
		// the text.
		int lastMatch = -1;
		int operatorIndex = -1;

		for (int i = 0; i < operators.length; i++)
		{
			// The last occurrence of each operator before indexPos is considered.
			int matchedIndex = text.lastIndexOf(operators[i], indexPos - 1);

			if (matchedIndex > -1)
			{
				if (matchedIndex > lastMatch && matchedIndex < indexPos)
				{
					lastMatch = matchedIndex;
					operatorIndex = i;
				}
			}
		}

		return lastMatch;
	}

	/** 
	 Finds the first character match in a text value after the specified index position.
	 
	 @param indexPos The index position after which to find the first character match.
	 @param text The text value to find the character matches on.
	 @param operators An array of string operators to compare with a substring of the text value.
	 @return The first character match in the text after the specified index position.
	*/
	static int findFirstMatchAfter(int indexPos, String text, String[] operators)
	{
		int firstMatch = text.length();
		int operatorIndex = -1;

		for (int i = 0; i < operators.length; i++)
		{
			// The search begins after indexPos, so the operator at indexPos is passed over.
			// firstMatch stays text.length() when nothing follows, so the operand runs to the end.
			int matchedIndex = text.indexOf(operators[i], indexPos + 1);

			if (matchedIndex > -1)
			{
				if (matchedIndex < firstMatch && matchedIndex > indexPos)
				{
					operatorIndex = i;
					firstMatch = matchedIndex;
				}
			}
		}

		return firstMatch;
	}

	/** 
	 Replaces the parentheses around the arguments of the specified functions with square brackets.
	 
	 @param formula The formula.
	 @param functions The names of the functions.
	 @return The converted formula.
	*/
	static String wrapFunctionArgs(String formula, String[] functions)
	{
		// Only the bracket characters change, so "sin(a*(b))" becomes "sin[a*(b)]", with the inner
		// parentheses kept through the nesting count in findClosingBracket. The search for "tan("
		// inside "atan(x)" still converts the right parenthesis.
		MutableString convertedFormula = new MutableString(formula);
		int position = 0;

		for (int i = 0; i < functions.length; i++)
		{
			// Each name is looked up until no call with "(" is left, so every call is converted.
			// addingChar is the position of the "(" right after the name. formula is refreshed
			// after each call, so it always matches convertedFormula.
			String call = StringUtils.appendChar(functions[i], '(');
			position = StringUtils.indexOfString(formula, call);

			while (position > -1)
			{
				int addingChar = position + functions[i].length();
				int inBracketOperatorPos = findClosingBracket(formula, addingChar, '(', ')');
				convertedFormula.setCharAt(addingChar, '[');
				convertedFormula.setCharAt(inBracketOperatorPos, ']');
				formula = convertedFormula.toString();
				position = StringUtils.indexOfString(formula, call);
			}
		}

		return formula;
	}

	/** 
	 Locates the next closing bracket
	 
	 @param formula The formula in which to locate the next closing bracket
	 @param openBracketPos The position of the first open bracket.
	 @param openBracket The open bracket type.
	 @param closeBracket The close bracket type.
	 @return The index position of the next closing bracket, or 0 if there is none.
	*/
	static int findClosingBracket(String formula, int openBracketPos, final char openBracket, final char closeBracket)
	{
		// Each open bracket after the start raises the depth and each close lowers it; the first
		// close at depth 0 wins. "(a*(b+c))" from position 0 returns 8, not 7.
		int closeBracketPos = 0;
		int openParenthesisCounter = 0;

		for (int k = openBracketPos + 1; k < formula.length(); k++)
		{
			if (formula.charAt(k) == openBracket)
			{
				openParenthesisCounter++;
			}
			if (formula.charAt(k) == closeBracket)
			{
				if (openParenthesisCounter == 0)
				{
					closeBracketPos = k;
					break;
				}
				else
				{
					openParenthesisCounter--;
				}
			}
		}
		return closeBracketPos;
	}

	final double evaluateFormula(String formula)
	{
		// Reads prefix text "op a b c": the name before the first space picks the functionNames
		// entry, and its arity decides how many arguments are parsed.
		double va1 = 0, value2 = 0, value3 = 0;
		double shapeValue = 0;
		int i = 0;
		int len = formula.length();
		while (i < len && formula.charAt(i) != ' ')
		{
			i++;
		}

		byte op = (byte)functionNames.indexOf(StringUtils.substring(formula, 0, i));
		int arity = functionArity[op];

		String[] args = StringUtils.split(StringUtils.trim(StringUtils.substringFrom(formula, i)), ' ');
		va1 = parseNumber(args[0]);
		if (arity > 1)
		{
			value2 = parseNumber(args[1]);
			if (arity > 2 && args.length > 2)
			{
				value3 = parseNumber(args[2]);
			}
		}
		switch (op)
		{
			case 0:
				if (value3 == 0)
				{
					value3 = 1;
				}
				shapeValue = va1*value2/value3;
				break;
			// a + b - c.
			case 1:
				shapeValue = va1 + value2 - value3;
				break;
			case 2:case 6:
				break;
			// Picks b when a is positive, otherwise c: "?: -1 5 7" gives 7.
			case 3:
				shapeValue = (va1 > 0) ? value2 : value3;
				break;
			case 4:
				shapeValue = Math.abs(va1);
				break;
			// Arguments go to atan2 in the order (b, a), so the first argument acts as x.
			case 5:
				shapeValue = java.lang.Math.atan2(value2, va1);
				break;
			// cos, sin and tan scale the function of a by b; translateOperator supplies b = 1.
			case 7:
				shapeValue = value2*Math.cos(va1);
				break;
			case 8:
				shapeValue = Math.max(va1, value2);
				break;
			case 9:
				shapeValue = Math.min(va1, value2);
				break;
			case 10:
				break;
			case 11:
				break;
			case 12:
				break;
			case 13:
				shapeValue = value2*Math.sin(va1);
				break;
			// Takes the absolute value first, so a negative argument gives sqrt(|a|).
			case 14:
				shapeValue = Math.sqrt(Math.abs(va1));
				break;
			case 15:
				shapeValue = value2*Math.tan(va1);
				break;
			case 16:
				shapeValue = va1;
				break;
		}

		return shapeValue;
	}

	final void reorderDependencies(Dictionary<String, String> formulas, String key)
	{
		int longestMatchIndexPos = -1, replacingIndex = -1;

		String[] f = StringUtils.split(formulas.get_Item(key), ' ');
		int currentFormulaIndex = guideOrder.indexOf(key);

		for (int i = 1; i < f.length; i++)
		{
			if (guideOrder.indexOf(f[i]) > -1)
			{
				int dependencePos = guideOrder.indexOf(f[i]);

				if (dependencePos > currentFormulaIndex)
				{
					guideOrder.removeAt(dependencePos);
					guideOrder.insertItem(currentFormulaIndex, f[i]);
					reorderDependencies(formulas, f[i]);
				}
			}
			else
			{
				continue;
			}
		}
	}

	/**
	 * Parses an optional sign and decimal digits into a long, so "-12" gives -12. At the first
	 * non-digit the whole original string, sign included, is looked up in evaluatedGuides, so "f3"
	 * returns f3's value. An empty string gives Long.MAX_VALUE.
	 */
	final double parseNumber(String value)
	{
		int i = 0;
		if ("".equals(value))
		{
			return Long.MAX_VALUE;
		}

		int len = value.length();
		// skip whitespace

		while (i < len && value.charAt(i) == ' ')
		{
			i++;
		}
		int sign = 1;
		if (value.charAt(i) == '-')
		{
			i++;
			sign = -1;
			while (i < len && value.charAt(i) == ' ')
			{
				i++;
			}
		}
		else if (value.charAt(i) == '+')
		{
			i++;
			while (i < len && value.charAt(i) == ' ')
			{
				i++;
			}
		}
		long r = 0;
		while (i < len)
		{
			char ch = value.charAt(i);
			if (ch >= '0' && ch <= '9')
			{
				r = r*10 + ch - '0';
			}
			else
			{
				// not a number: the value names an already evaluated guide
				return evaluatedGuides.get_Item(value).getValue();
			}
			i++;
		}
		return sign*r;
	}

	/** 
	 Removes the leading question mark from a guide reference.
	*/
	public static String removeGuidePrefix(String s)
	{
		// substring takes start and length here, so only the leading "?" is dropped: "?width"
		// becomes "width".
		if (StringUtils.startsWith(s, "?"))
		{
			return StringUtils.substring(s, 1, s.length() - 1);
		}
		return s;
	}

	/**
	 * Shared parser instances built once, when the class loads, from fixed literal text.
	 */
	private static final Vector3Parser defaultStretch = new Vector3Parser("-5 0 1");

	private static final Vector3Parser emptyRect = new Vector3Parser("");

	private static final Vector3Parser defaultCoords = new Vector3Parser("-5 0 1");

	private static final SizeParser emptyPath = new SizeParser("");

	private static final ParenVector3Parser defaultGuide = new ParenVector3Parser("3.5cm -3.5cm 25cm");
}
