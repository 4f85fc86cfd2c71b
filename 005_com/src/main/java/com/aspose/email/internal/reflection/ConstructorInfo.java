/*
 * Abstract base for constructor metadata: it reports member kind 1, exposes the backing
 * java.lang.reflect.Constructor, and throws NotImplementedException when asked for a return type.
 */
package com.aspose.email.internal.reflection;

import com.aspose.email.exceptions.NotImplementedException;
import com.aspose.email.internal.text2.BorderSource2;

import java.lang.reflect.Constructor;

public abstract class ConstructorInfo extends MethodBase {
  /**
   * Name for an ordinary constructor; RuntimeConstructorInfo picks between this and CCTOR_NAME.
   */
  public static String CTOR_NAME = ".ctor";
  public static String CCTOR_NAME = ".cctor";

  protected ConstructorInfo() {
  }

  public abstract Constructor getConstructor();

  @Override
  public int getKind() {
    return 0x01;
  }

  @Override
  public BorderSource2 getReturnType() {
    throw new NotImplementedException();

  }
}
