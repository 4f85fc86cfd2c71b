/*
 * Abstract strategy that picks one MethodBase out of candidate overloads for given argument types
 * and flags.
 */
package com.aspose.email.internal.reflection;

import com.aspose.email.internal.text2.BorderSource2;

public abstract class MemberBinder {
  protected MemberBinder() {
  }

  public abstract MethodBase bind(int params, MethodBase[] match, BorderSource2[] types, BindingFlags[] modifiers);
}
