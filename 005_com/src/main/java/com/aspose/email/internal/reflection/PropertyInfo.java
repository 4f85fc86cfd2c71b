/*
 * Abstract base for property metadata that reports member kind 16; the public getter and setter
 * accessors delegate to their internal variants with internalAccess false.
 */
package com.aspose.email.internal.reflection;

import com.aspose.email.internal.text2.BorderSource2;

public abstract class PropertyInfo extends MemberInfo {
  @Override
  public int getKind() {
    return 0x10;
  }

  public abstract BorderSource2 getPropertyType();

  protected PropertyInfo() {
  }

  public MethodInfo getGetMethod() {
    return this.getGetMethodInternal(false);
  }

  public abstract MethodInfo getGetMethodInternal(boolean internalAccess);

  public abstract ParameterInfo[] getParameters();

  public MethodInfo getSetMethod() {
    return this.getSetMethodInternal(false);
  }

  public abstract MethodInfo getSetMethodInternal(boolean internalAccess);
}
