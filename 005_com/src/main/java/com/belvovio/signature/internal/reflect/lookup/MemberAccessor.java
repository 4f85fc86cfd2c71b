/*
 * Abstract base for members accessed through getter and setter methods; getGetter and getSetter
 * request only public accessors, and getModifiers always reports 0x10.
 */
package com.belvovio.signature.internal.reflect.lookup;

import com.belvovio.signature.internal.shared.platform.core.ms.System.ClrType;

public abstract class MemberAccessor extends TypeMember {
  @Override
  public int getModifiers() {
    return 0x10;
  }

  public abstract ClrType getType();

  protected MemberAccessor() {
  }

  public MethodMember getGetter() {
    return findGetter(false);
  }

  public abstract MethodMember findGetter(boolean nonPublic);

  public abstract ParameterInfo[] getParameters();

  public MethodMember getSetter() {
    return findSetter(false);
  }

  public abstract MethodMember findSetter(boolean nonPublic);
}
