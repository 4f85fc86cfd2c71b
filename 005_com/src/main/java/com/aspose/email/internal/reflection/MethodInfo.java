/*
 * Abstract base for method metadata: it reports member kind 8, exposes the backing
 * java.lang.reflect.Method, has a null owner type by default, and throws NotSupportedException for
 * the return parameter.
 */
package com.aspose.email.internal.reflection;

import com.aspose.email.exceptions.NotSupportedException;
import com.aspose.email.internal.text2.BorderSource2;

import java.lang.reflect.Method;

public abstract class MethodInfo extends MethodBase {
  protected MethodInfo() {
  }

  public abstract Method getMethod();

  @Override
  public int getKind() {
    return 0x08;
  }

  public BorderSource2 getOwnerType() {
    return null;
  }

  public ParameterInfo getReturnParameter() {
    throw new NotSupportedException();
  }
}
