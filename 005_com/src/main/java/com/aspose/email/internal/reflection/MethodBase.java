/*
 * Shared base for methods and constructors: subclasses supply parameters, generic signatures and
 * an int modifier mask, and the is* helpers test java.lang.reflect.Modifier bits against that
 * mask.
 */
package com.aspose.email.internal.reflection;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public abstract class MethodBase extends MemberInfo {

  /**
   * Package-level hook that returns getParameters() by default; RuntimeConstructorInfo overrides
   * it to cache the array.
   */
  ParameterInfo[] getParameterInfos() {
    return this.getParameters();
  }

  public abstract ParameterInfo[] getParameters();

  // Generic parameter types, in declaration order.
  abstract Type[] getGenericParameterTypes();

  abstract Type getGenericReturnType();

  protected MethodBase() {
  }

  public abstract int getModifiers();

  /**
   * Default flag value 1; MethodResolver.chooseMoreSpecific tests bit 0x2 of this value.
   */
  public int getFlags() {
    return 0x0001;
  }

  public boolean isFinal() {
    return (getModifiers() & Modifier.FINAL) != 0;
  }

  public boolean isVolatile() {
    return (getModifiers() & Modifier.VOLATILE) != 0;
  }

  public boolean isAbstract() {
    return (getModifiers() & Modifier.ABSTRACT) != 0;
  }

  public boolean isStrict() {
    return (getModifiers() & Modifier.STRICT) != 0;
  }

}
