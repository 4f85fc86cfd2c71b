/*
 * Static helpers for reading project XML: they turn element text into typed values, each with its
 * own result for null input, and build object lists from XmlNodeList items by handing each element
 * to an ElementWriter. The list builders share a caller-owned one-slot taskLogPrefix array,
 * rewritten before every write with a label naming the method, property and element index.
 * readSectionInfo scans a stream to pick the project's scale unit.
 */
package com.aspose.tasks;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.errors2.FormatException2;
import com.aspose.tasks.private_.errors2.ManagedException;
import com.aspose.tasks.private_.calendar.NumberFormatInfo;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.ms.system.xml.XmlElement;
import com.aspose.tasks.private_.ms.system.xml.XmlNode;
import com.aspose.tasks.private_.ms.system.xml.XmlNodeList;
import com.aspose.tasks.private_.ms.system.xml.XmlTextReader;
import com.aspose.tasks.private_.ms.system.xml.XmlValueConverter;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.runtime.KeywordIndex;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;

class ValueParser
{
	private static final Logger logger = Logger.getLogger(ValueParser.class.getName());
	private static final char[] emptyChars = {};
	/**
	 * In readSectionInfo, position 0 maps to state 3 and position 1 to state 4; any other text
	 * gives 0.
	 */
	private static final KeywordIndex keywords = new KeywordIndex(
			yp.a(new byte[]{}), 
			yp.a(new byte[]{}));

    public static String constantText = yp.a(new byte[]{});
    
    public static <K, V> Object lookupOrDefaultClass(IDictionaryBase<K, V> dictionary, K key, Class defaultVal)
    {
    	V value = ArrayConverter.boxClass(defaultVal);
    	return lookupOrDefault(dictionary, key, value);    	
    }
	public static <K, V> Object lookupOrDefault(
			IDictionaryBase<K, V> dictionary,
			K key,
			V defaultVal)
{
		if (key != null && dictionary.containsKey(key))
		{
			return ArrayConverter.box(dictionary.getValue(key));
		}

        return ArrayConverter.box(defaultVal);
	}

	/**
	 * Null gives false, as does text that neither the converter nor the integer fallback accepts.
	 */
	public static boolean parseBoolean(String value)
	{
		if (value != null)
		{
			try
			{            	   
				return XmlValueConverter.toBoolean(value);
			}
			catch (FormatException2  ex)
			{
				// fall back to an integer value, non-zero meaning true
				logger.log(Level.FINEST, yp.a(new byte[]{}), ex);
				int[] res = new int[1];
				boolean tryParseRes = IntParser.tryParse(value, res);
				
				return tryParseRes ? res[0] != 0 : false;
			}
		}

        return false;
	}

	public static DateValue parseRect(String value)
	{
		String[] formats = {};
		if (value != null)
		{
			DateValue parsed = XmlValueConverter.toDateTime(
					value,
					formats
			).copy();
			// Only the year is replaced under an evaluation license; month through millisecond
			// come from the parsed value.
			if (License3.getState() == LicenseState.Evaluation)
			{
				return new DateValue(
						2000, // the evaluation version always uses this year
						parsed.getMonth(),
						parsed.getDay(),
						parsed.getHour(),
						parsed.getMinute(),
						parsed.getSecond(),
						parsed.getMillisecond());
			}

            return parsed;
		}

        return DateValue.DEFAULT.copy();
	}

	/**
	 * Null returns DecimalNumber.MinValue; conversion errors are not caught here.
	 */
	public static DecimalNumber parseRange(String value)
	{
		if (value != null)
		{
			return XmlValueConverter.toDecimal(value);
		}

        return DecimalNumber.MinValue;
	}

	public static DecimalNumber parseRangeOrDefault(String value)
	{
		if (value != null)
		{
			return DecimalNumber.divide(XmlValueConverter.toDecimal(value), new DecimalNumber(yp.a(new byte[]{})));
		}

        return DecimalNumber.MinValue;
	}

	/**
	 * Null gives NaN; text the converter rejects is retried with DoubleUtil.parseDouble.
	 */
	public static double parseDouble(String value)
	{
		if (value != null)
		{
			try
			{
				return XmlValueConverter.toDouble(value);
			}
			catch (FormatException2 ex)
			{
				logger.log(Level.FINEST, yp.a(new byte[]{}), ex);
				return DoubleUtil.parseDouble(value);
			}
		}
		return Double.NaN;
	}

	/**
	 * Reads the text as a decimal, rounds it to zero fractional digits and converts it with a
	 * 15-digit limit; null or empty text gives Integer.MIN_VALUE, distinct from the 0 for
	 * unparsable text.
	 */
	public static int parseInt(String value)
	{
		if (!StringHelper.isNullOrEmpty(value))
		{
			try
			{
				final int digitsAfterDecimalPoint = 0;
				int digitsBeforeDecimalPoint = 15;
				return ArrayConverter.toIntDigits(MathHelper.roundToDigits(XmlValueConverter.toDecimal(value).toDouble(), digitsAfterDecimalPoint),
						digitsBeforeDecimalPoint);
			}
			catch (FormatException2 ex)
			{
				// non-numeric text yields zero
				return 0;
			}
		}

		return -2147483648;
	}

	/**
	 * Only null takes defaultVal; an empty string still goes to parseInt and comes back as
	 * Integer.MIN_VALUE.
	 */
	public static int parseIntOrDefault(String value, int defaultVal)
	{
		if (value != null)
		{
			return parseInt(value);
		}

		return defaultVal;
	}

	/**
	 * The second BoolFlag argument records whether text was present: null gives (false, false),
	 * any other text gives the converted boolean with true.
	 */
	public static BoolFlag parseFlag(String value)
	{
		if (value != null)
		{
			return new  BoolFlag(XmlValueConverter.toBoolean(value), true);
		}

        return new  BoolFlag(false, false);
	}

	/**
	 * Like parseFlag, but null yields the caller's default, still with false as the second
	 * argument.
	 */
	public static BoolFlag parseFlagOrDefault(String value, boolean defaultVal)
	{
		if (value != null)
		{
			return new  BoolFlag(XmlValueConverter.toBoolean(value), true);
		}

        return new  BoolFlag(defaultVal, false);
	}

	public static Duration parseCoordinates(String value)
	{
		if (value != null)
		{
			return DurationParser.parseValue(value);
		}

        return Duration.EMPTY;
	}

    /**
     * Only XmlElement nodes are used; other node kinds are skipped without advancing the counter,
     * so the label index counts elements, not nodes. Each element gets a fresh object from
     * createFunc, filled by the writer and appended in order.
     */
    public static <T> ObjectList<T> collectNodes(
			XmlNodeList list,
			ElementWriter writer,
			Factory<T> createFunc,
			String methodName,
			String propertyName,
			String[] taskLogPrefix)
{
		ObjectList<T> res = new ObjectList<T>();

        int counter = 0;
		for (XmlNode node : (Iterable<XmlNode>) list)
		{
			if (ArrayConverter.isInstanceOf(node, XmlElement.class))
			{
				// Set before write so the writer sees this element's label; after the loop the
				// slot holds the last element's label.
				taskLogPrefix[0] = StringHelper.format(yp.a(new byte[]{}), new Object[]{methodName, propertyName, ArrayConverter.box(Integer.valueOf(counter))});

                T val = createFunc.create();

				writer.write((XmlElement)node, ArrayConverter.box(val), taskLogPrefix);
				res.append(val);
				counter++;
			}
		}

        return res;
	}

	static class ParseFailure extends ManagedException
	{
		public ParseFailure(String msg)
		{
			super(msg);
		}
	}
	private static class ReflectiveFactory<T> implements Factory<T>
	{
		private Class<T> type;

        public ReflectiveFactory(Class<T> type)
		{
			// Rejects a type lacking a default constructor, or one that is an interface or array,
			// by throwing ParseFailure before any node is read.
			if (ConstructorChecker.hasDefaultConstructor(type))
			{
				if (!type.isInterface() && !type.isArray())
				{
					this.type = type;
				}
				else
				{
					throw new ParseFailure(yp.a(new byte[]{}));
				}
			}
			else
			{
				throw new ParseFailure(yp.a(new byte[]{}));
			}
		}
		
		@Override
		public T create()
		{
			// On an instantiation or access failure the stack trace is printed and null is
			// returned, which the caller then writes into and appends.
			try 
			{
				return type.newInstance();
			} 
			catch (InstantiationException e) 
			{
				e.printStackTrace();
			} 
			catch (IllegalAccessException e) 
			{
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * The factory is built first, so an unusable type throws ParseFailure even when the list is
	 * empty.
	 */
	@SuppressWarnings("unchecked")
	public static <T> ObjectList<T> collectNodesOf(
			Class<T> typeFactory,
			XmlNodeList list,
			ElementWriter writer,
			String methodName,
			String propertyName,
			String[] taskLogPrefix
	)
	{
		return collectNodes(list, writer, new ReflectiveFactory(typeFactory), methodName, propertyName, taskLogPrefix);
	}


    /**
     * Same element walk as collectNodes but with new ProjectTask objects; the optional listener
     * runs after each task is written and appended, receiving the element and the task.
     */
    public static ObjectList<ProjectTask> collectNodesWithListener(
			XmlNodeList list,
			ElementWriter writer,
			String methodName,
			String propertyName,
			OrderAction listener,
			String[] taskLogPrefix
	)
{
		ObjectList<ProjectTask> res = new ObjectList<ProjectTask>();
        int counter = 0;
		for (XmlNode node : (Iterable<XmlNode>) list)
		{
			if (node instanceof XmlElement)
			{
				taskLogPrefix[0] = StringHelper.format(yp.a(new byte[]{}), new Object[]{methodName, propertyName, Integer.valueOf(counter)});
				ProjectTask val = new ProjectTask();
				XmlElement timeTagNode = (XmlElement)node;
				writer.write(timeTagNode, val, taskLogPrefix);
				res.append(val);
				counter++;

				if (listener != null)
				{
					listener.execute(timeTagNode, val);
				}
			}
		}

		// link every child back to the task that holds it
		Iterator iterator = res.getEnumerator();
		// Runs only after all elements are read, so children filled in by the writer or the
		// listener all get their owner.
		while (iterator.hasNext())
		{
			ProjectTask task = (ProjectTask) iterator.next();
			for (Node2 item : task.getChildren())
			{
				item.setOwner(task);
			}
		}

		return res;
	}

	public static XmlElement findFirstChild(XmlElement node, String nodeNameToMatch)
	{
		XmlNodeList listNode = node.getElementsByTagName(nodeNameToMatch);
		if (listNode.getCount() > 0)
		{
			XmlElement firstChild = (XmlElement)listNode.item(0);
			return firstChild;
		}
		return null;
	}

	public static String findChildText(XmlElement node, String nodeNameToMatch)
	{
        String val = null;
        XmlElement childNode = node.selectChild(nodeNameToMatch);
		if (childNode != null)
		{
			val = childNode.getInnerText();
		}
        return val;
	}

    public static void readSectionInfo(Stream fd, Project project)
	{
		fd.seek(0L, 0);
		XmlTextReader r = new XmlTextReader(fd);
		// parseState ends as 2 when the first marker element is met, 1 when the second is met
		// first, and 0 when neither appears; state is set only inside the first marker's branch.
		int parseState = 0;
		int state = 0;
		while (r.read())
		{
			if (r.getNodeType() != 1)
			{
				continue;
			}

            if (StringHelper.areEqual(r.getLocalName(), yp.a(new byte[]{})))
			{
				parseState = 2;
				while (r.read())
				{
					if (r.getNodeType() != 1)
					{
						continue;
					}

                    if (StringHelper.areEqual(r.getLocalName(), yp.a(new byte[]{})))
					{
						// An empty keyword element leaves state at 0; either way the inner loop
						// stops at the first keyword element, and the outer scan stops right
						// after.
						if (!r.isEmptyElement())
						{
							String value = r.readString();
							switch (keywords.indexOf(value))
							{
								case 0:
									state = 3;
									break;
								case 1:
									state = 4;
									break;
								default:
									state = 0;
									break;
							}
						}
						break;
					}
				}

                break;
			}

            if (StringHelper.areEqual(r.getLocalName(), yp.a(new byte[]{})))
			{
				parseState = 1;
				break;
			}
		}

        project.setScaleUnit(new ScaleUnit(parseState, state));
	}

	/**
	 * Null counts as success with DecimalNumber.MinValue; other text is parsed with style flags 39
	 * and the invariant number format.
	 */
	public static boolean tryParseRange(String value, DecimalNumber[] result)
	{
		if (value == null)
		{
			result[0] = DecimalNumber.MinValue;
			return true;
		}

        return DecimalNumber.tryParseWithStyles(value, 39, NumberFormatInfo.getInvariantInfo(), result);
	}

    /**
     * Null succeeds with NaN. Trimmed text equal to either special constant maps to an infinity
     * before the general parse with style 164.
     */
    public static boolean tryParseDouble(String value, double[] result)
	{
		if (value == null)
		{
			result[0] = Double.NaN;
			return true;
		}

        value = normalizeNumber(value);
		if (yp.a(new byte[]{}).equals(value))
		{
			result[0] = Double.NEGATIVE_INFINITY;
			return true;
		}

        if (yp.a(new byte[]{}).equals(value))
		{
			result[0] = Double.POSITIVE_INFINITY;
			return true;
		}

        if (!DoubleUtil.tryParseDoubleWithStyles(value, 164, NumberFormatInfo.getInvariantInfo(), result))
		{
			return false;
		}

        // Both zeros compare equal to 0 here, so text such as "-0" is forced to -0.0 to keep its
        // sign.
        if ((result[0] == 0) && (value.charAt(0) == '-'))
		{
			result[0] = -0.0;
		}

        return true;
	}

	/**
	 * Walks items by index and casts each to XmlElement, so the list must hold only elements;
	 * every write receives the same static_factory object.
	 */
	@SuppressWarnings("unchecked")
	public static void applyToAll(
			XmlNodeList list,
			ElementWriter writer,
			Object static_factory,
			String methodName,
			String propertyName,
			String[] taskLogPrefix
	)
	{
		for (int i = 0; i < list.getCount(); i++)
		{
			taskLogPrefix[0] = StringHelper.format(
					yp.a(new byte[]{}),
					new Object[]{methodName,
					propertyName,
					ArrayConverter.box(Integer.valueOf(i))});
			XmlElement timeTagNode = (XmlElement)list.item(i);
			writer.write(timeTagNode, static_factory, taskLogPrefix);
		}
	}

	private static String normalizeNumber(String value)
	{
		return StringHelper.trimChars(value, emptyChars);
	}

	public static interface Factory<T>
	{
		T create();
	}
}
