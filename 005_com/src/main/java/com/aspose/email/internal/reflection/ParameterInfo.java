/*
 * Describes one parameter of a method or constructor: its type, owning member, name, zero-based
 * position and modifiers. The static factories turn a MethodBase's generic parameter types into
 * ParameterInfo objects; they drop the leading outer-instance parameter of inner-class
 * constructors and reduce parameterized types to their raw class. Annotation lookups go back to
 * the java.lang.reflect object of the owning MethodInfo or ConstructorInfo.
 */
package com.aspose.email.internal.reflection;

import com.aspose.email.exceptions.NotImplementedException;
import com.aspose.email.internal.text2.BorderSource2;
import com.aspose.email.internal.typeinfo.TypeRegistry;

import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterInfo {

  private BorderSource2 parameterType;
  private MemberInfo member;
  private String name;
  private int position;
  private int modifiers;

  protected ParameterInfo() {
  }

  public ParameterInfo(BorderSource2 parameterType, MemberInfo member, String name, int position, int modifiers) {
    this.parameterType = parameterType;
    this.member = member;
    this.name = name;
    this.position = position;
    this.modifiers = modifiers;
  }

  public BorderSource2 getParameterType() {
    return parameterType;
  }

  public int getModifiers2() {
    return this.modifiers;
  }

  public boolean isFinal() {
    return (getModifiers2() & Modifier.FINAL) != 0;
  }

  public MemberInfo getMember() {
    return member;
  }

  public int getPosition() {
    return position;
  }

  /**
   * True when ParameterAnnotations finds at least one annotation of matchType on this parameter.
   */
  public boolean hasAnnotation(BorderSource2 matchType, boolean inheritedAttributes) {
    return ParameterAnnotations.hasMatchingAnnotation(this, matchType);
  }

  /**
   * Finds this parameter's index with equals over the owner's getParameters and reads that slot of
   * getParameterAnnotations. It returns null when the member is neither a MethodInfo nor a
   * ConstructorInfo.
   */
  public Annotation[] getAnnotations() {
    Annotation[] annotations = null;
    MemberInfo memberInfo = getMember();
    if (memberInfo instanceof MethodInfo) {
      ParameterInfo[] parameters = ((MethodInfo)memberInfo).getParameters();
      int parIndex = 0;
      for (ParameterInfo pi : parameters) {
        if (pi.equals(this)) {
          break;
        }
        parIndex++;
      }

      annotations = ((MethodInfo)memberInfo).getMethod().getParameterAnnotations()[parIndex];
    }
    else if (memberInfo instanceof ConstructorInfo) {
      ParameterInfo[] parameters = ((ConstructorInfo)memberInfo).getParameters();
      int parIndex = 0;
      for (ParameterInfo pi : parameters) {
        if (pi.equals(this)) {
          break;
        }
        parIndex++;
      }
      
      annotations = ((ConstructorInfo)memberInfo).getConstructor().getParameterAnnotations()[parIndex];
    }
    return annotations;
  }

  /**
   * Returns the array built by fillParameters; with retpOnly false, the one-element holder is left
   * untouched.
   */
  static ParameterInfo[] createParameters(MethodBase method, MemberInfo member) {
    ParameterInfo[] procdParam = { null };
    ParameterInfo[] retval = fillParameters(method, procdParam, false);
    ParameterInfo retp = procdParam[0];
    return retval;
  }

  /**
   * Works in two modes. With retpOnly true, it stores a ParameterInfo for the generic return type
   * in rescueruter[0] and returns null. Otherwise it returns one ParameterInfo per generic
   * parameter type, dropping the first one for a non-static inner class's constructor and
   * numbering the rest from 0.
   */
  static ParameterInfo[] fillParameters(MethodBase method, ParameterInfo[] rescueruter, boolean retpOnly) {
    Type[] params = method.getGenericParameterTypes();

    // A non-static inner class constructor carries the outer instance as its first parameter.
    boolean innerConstructor = false;
    if (method instanceof ConstructorInfo) {
      BorderSource2 type = method.getDeclaringType();
      innerConstructor = type.isInnerClass() && !Modifier.isStatic(type.toClass().getModifiers());
    }

    Type rpType = method.getGenericReturnType();
    // Example: if an inner-class constructor's generic types are (Outer, String, int), the array
    // has length 2 and holds String at position 0 and int at position 1.
    ParameterInfo[] retval = retpOnly ? null : new ParameterInfo[innerConstructor ? params.length - 1 : params.length];
    int idx = 0;
    if (retpOnly) {
      // rpType is null for RuntimeConstructorInfo; the cast in createParameter then leads to
      // NotImplementedException.
      rescueruter[0] = createParameter(rpType, method, 0);
    }
    else {
      int begin = innerConstructor ? 1 : 0;
      for (int i = begin; i < params.length; i++) {
        retval[idx] = createParameter(params[i], method, idx);
        idx++;
      }
    }
    return retval;
  }

  /**
   * A Class becomes a ParameterInfo with its type from TypeRegistry, its class name as the name,
   * and modifiers 0. A ParameterizedType is reduced to its raw type and tried again. Any other
   * Type, or null, fails the cast or the call, and that failure is rethrown as
   * NotImplementedException.
   */
  static ParameterInfo createParameter(Type t, MethodBase method, int idx) {
    if (t instanceof Class<?>) {
      Class<?> runtime = (Class<?>)t;
      return new ParameterInfo(TypeRegistry.getType(runtime), method, runtime.getName(), idx, 0);
    }
    try {
      return createParameter(((ParameterizedType)t).getRawType(), method, idx);
    }
    catch (Exception ex) {
      throw new NotImplementedException();
    }
  }

  /**
   * Gets the return-type ParameterInfo, at position 0, through fillParameters' return-only mode.
   */
  static ParameterInfo createReturnParameter(MethodBase method, MemberInfo member) {
    ParameterInfo[] rtvaReter = { null };
    fillParameters(method, rtvaReter, true);
    return rtvaReter[0];
  }

}
