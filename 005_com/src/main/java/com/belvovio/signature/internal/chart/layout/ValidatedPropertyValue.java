package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

/**
 * Validated property value
 */
public class ValidatedPropertyValue extends ChartOptionsBase implements IPropertyValue {
  @Override
  public final Object getTo() {
    return value;
  }

  @Override
  public final void setTo(Object value) {
    // Validation runs before the assignment, so a rejected value leaves the old one in place.
    validateValue(value);
    this.value = value;
  }

  /**
   * Package-private, so writes from inside this package skip the type check.
   */
  Object value;

  /**
   * Validate value for setting to ValidatedAttribute
   *
   * @param toValue Value to set
   * @return true if value is valid; an invalid value throws
   */
  final boolean validateValue(Object toValue) {
    // Accepts String, SolidColorFormat, Float, Integer, Long or Boolean. A Double such as 1.5
    // throws, while 1.5f passes. Never returns false.
    if (!(TypeHelper.isInstance(toValue, String.class)) && !(TypeHelper
            .isInstance(toValue, SolidColorFormat.class)) && !(TypeHelper
            .isInstance(toValue, Float.class)) && !(TypeHelper
            .isInstance(toValue, Integer.class)) && !(TypeHelper
            .isInstance(toValue, Long.class)) && !(TypeHelper
            .isInstance(toValue, Long.class)) && !(TypeHelper
            .isInstance(toValue, Long.class)) && !(TypeHelper
            .isInstance(toValue, Boolean.class))) {
      throw new DocumentRuntimeException("invalid property value type");
    }
    return true;
  }
}
