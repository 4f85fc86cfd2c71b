/*
 * Converts text fields into DateValue, DecimalNumber, double and Duration values through
 * ValueParser, and sends any RuntimeException to an optional ErrorHandler. Every reader follows
 * the same path: it parses the text, and on failure it either rethrows when no handler is given or
 * builds an ExceptionContext. That context carries the exception, the field name, the target type
 * and the raw text, and goes to handler.handle, whose result is cast to the target type. An
 * exception thrown by the handler itself is not caught and reaches the caller.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.runtime.ArrayConverter;

class SafeValueReader
{
	  public static DateValue readDateValue(Object owner, String name, String text, ErrorHandler handler)
	  {
	    // Text equal to StringHelper.empty skips both parsing and the handler and yields a fresh
	    // DateValue.
	    if (!com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(text, com.aspose.tasks.private_.decimal.StringHelper.empty))
	    {
	      DateValue result = new DateValue();
	      try
	      {
	        // If parseRect throws, copyTo never runs here, and the handler's value is copied into
	        // result instead.
	        ValueParser.parseRect(text).copyTo(result);
	      }
	      catch (RuntimeException e)
	      {
	        if (handler == null)
	        {
	          throw e;
	        }
	        ArrayConverter.castTo(handler.handle(owner,
	            new ExceptionContext(e, name, ArrayConverter.typeOf(DateValue.class), text)),
	            DateValue.class).copyTo(result);
	      }
	      return  result;
	    }
	    return  new DateValue();
	  }

	  public static DecimalNumber readDecimal(Object owner, String name, String text, ErrorHandler handler) {
	    DecimalNumber initial = null;
	    DecimalNumber result;
	    try {
	        DecimalNumber[] parsed = { initial };
	        // A try-parse runs first. Only when it fails is one character sequence replaced by
	        // another and the throwing parseRange called, and that call's exception is the one the
	        // handler sees.
	        boolean failed = !ValueParser.tryParseRange(text, parsed);
	        result = parsed[0];
	        if (failed) {
	            if (text != null) {
	                text = StringHelper.replace(text, CP1251.decode(new byte[] { -44 }), CP1251.decode(new byte[] { -42 }));
	            }
	            result = ValueParser.parseRange(text);
	        }
	    }
	    catch (RuntimeException e) {
	        if (handler == null) {
	            throw e;
	        }
	        result = ArrayConverter.castTo(handler.handle(owner,
	            new ExceptionContext(e, name, ArrayConverter.typeOf(DecimalNumber.class), text)),
	            DecimalNumber.class);
	    }
	    return result;
	}

	  public static double readDouble(Object owner, String name, String text, ErrorHandler handler) {
	    // Empty text returns 0.0 without parsing or consulting the handler. Other text takes the
	    // same try, substitute and throwing-parse sequence as readDecimal.
	    if (!StringHelper.equalsOrdinal(text, StringHelper.empty)) {
	        double initial = 0.0;
	        double result;
	        try {
	            double[] parsed = { initial };
	            boolean failed = !ValueParser.tryParseDouble(text, parsed);
	            result = parsed[0];
	            if (failed) {
	                if (text != null) {
	                    text = StringHelper.replace(text, CP1251.decode(new byte[] { -44 }), CP1251.decode(new byte[] { -42 }));
	                }
	                result = ValueParser.parseDouble(text);
	            }
	        }
	        catch (RuntimeException e) {
	            if (handler == null) {
	                throw e;
	            }
	            // The handler's result is cast to double and then unboxed into the primitive
	            // return value.
	            result = ArrayConverter.castTo(handler.handle(owner,
	                new ExceptionContext(e, name, ArrayConverter.typeOf(double.class), text)), double.class).doubleValue();
	        }
	        return result;
	    }
	    return 0.0;
	}

	  public static Duration readDuration(Object owner, String name, String text, ErrorHandler handler) {
	    new Duration();
	    Duration result;
	    try {
	        // Unlike the other readers there is no empty-text check, so the text always goes
	        // straight to parseCoordinates.
	        result = ValueParser.parseCoordinates(text);
	    }
	    catch (RuntimeException e) {
	        if (handler == null) {
	            throw e;
	        }
	        result = unwrapDuration(handler.handle(owner, new ExceptionContext(e, name, ArrayConverter.typeOf(Duration.class), text)));
	    }
	    return result;
	}

	  /**
	   * Accepts a handler result that is either a DateTimeValue, whose getValue() supplies the
	   * Duration, or a Duration itself.
	   */
	  private static Duration unwrapDuration(Object value)
	  {
	    Duration result;
	    if (ArrayConverter.isInstance(value, DateTimeValue.class))
	      result = ArrayConverter.castTo(value, DateTimeValue.class).getValue();
	    else
	      result = ArrayConverter.castTo(value, Duration.class);
	    return  result;
	  }
	}
