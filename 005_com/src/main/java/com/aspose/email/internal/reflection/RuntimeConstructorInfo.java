/*
 * Wraps a java.lang.reflect.Constructor as a ConstructorInfo, with a position supplied by its
 * creator. Modifier flags are computed once, at construction, from the reflection modifiers.
 * Parameters are built lazily on first request and cached. getParameters returns a new array
 * filled from that cache through ArrayBase.copyRange.
 */
package com.aspose.email.internal.reflection;

import com.aspose.email.array.ArrayBase;
import com.aspose.email.internal.text2.BorderSource2;
import com.aspose.email.internal.typeinfo.TypeRegistry;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

final class RuntimeConstructorInfo extends ConstructorInfo {
  private final Constructor constructor;
  private final int position;
  private ParameterInfo[] parameters;
  private int flags;

  RuntimeConstructorInfo(Constructor constructor, int position) {
    this.constructor = constructor;
    this.position = position;
    this.flags = this.computeFlags();
  }

  /**
   * Maps visibility to its own bit set: public adds 6, private adds 1 and protected adds 4, and
   * 0x1000 is always added. Example: a public constructor yields 0x1006 and a package-private one
   * yields 0x1000.
   */
  private int computeFlags() {
    int reflectionModifiers = this.constructor.getModifiers();
    int flags = 0;

    if (Modifier.isPublic(reflectionModifiers))
      flags |= 6;
    if (Modifier.isPrivate(reflectionModifiers))
      flags |= 1;
    if (Modifier.isProtected(reflectionModifiers))
      flags |= 4;
    flags |= 0x1000;

    return flags;
  }

  public int getPosition() {
    return this.position;
  }

  @Override
  public String getName() {
    // isFinal tests Modifier.FINAL against getModifiers, which here returns the flags from
    // computeFlags rather than the raw reflection modifiers.
    return isFinal() ? CCTOR_NAME : CTOR_NAME;
  }

  @Override
  public Constructor getConstructor() {
    return this.constructor;
  }

  @Override
  public BorderSource2 getDeclaringType() {
    return TypeRegistry.getType(this.constructor.getDeclaringClass());
  }

  @Override
  public int getModifiers() {
    return this.flags;
  }

  @Override
  Type[] getGenericParameterTypes() {
    return this.constructor.getGenericParameterTypes();
  }

  @Override
  Type getGenericReturnType() {
    // A constructor has no return type, so null is returned.
    return null;
  }

  @Override
  ParameterInfo[] getParameterInfos() {
    // The cache is not synchronized: the first call builds the array, and concurrent first calls
    // may each build their own.
    if (this.parameters == null)
      this.parameters = ParameterInfo.createParameters(this, this);
    return this.parameters;
  }

  @Override
  public ParameterInfo[] getParameters() {
    ParameterInfo[] params = getParameterInfos();
    // An empty array is returned as it is, without a new array being made.
    if (params.length == 0)
      return params;

    ParameterInfo[] retval = new ParameterInfo[params.length];
    ArrayBase.copyRange(ArrayBase.wrapVector(params), 0, ArrayBase.wrapVector(retval), 0, params.length);
    return retval;
  }
}
