/*
 * Root of the member metadata hierarchy: each subclass gives its declaring type, name, return type
 * and a numeric kind code (1, 8 or 16 below).
 */
package com.aspose.email.internal.reflection;

import com.aspose.email.internal.text2.BorderSource2;

public abstract class MemberInfo {
  protected MemberInfo() {
  }

  public abstract BorderSource2 getDeclaringType();

  // Member Kind
  public abstract int getKind();

  public abstract BorderSource2 getReturnType();

  public abstract String getName();
}
