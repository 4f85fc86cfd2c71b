/*
 * Gathers the Java annotations of a ParameterInfo into an array whose element type is the
 * requested type, optionally filtered to that type. For method and constructor parameters, the
 * annotations come from the executable's getParameterAnnotations at the parameter's position, and
 * otherwise from the ParameterInfo itself.
 */
package com.belvovio.signature.internal.reflect.lookup;

import com.belvovio.signature.internal.shared.platform.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.shared.platform.core.ms.System.ClrType;
import com.belvovio.signature.internal.shared.platform.core.ms.System.ObjectHelper;
import com.belvovio.signature.internal.shared.platform.core.ms.System.Predicate;
import com.belvovio.signature.internal.shared.platform.core.runtime.metadata.TypeHelper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;

class ParameterAnnotationHelper {
  static Object[] collectAnnotations(ParameterInfo pr, ClrType type) {
    // type is dereferenced here before the null check below, so callers pass a non-null type; this
    // empty array fixes the runtime element type of the result.
    Object[] result = (Object[]) Array.newInstance(type.getUnderlyingClass(), 0);
    GenericList<Object> annotationList = new GenericList<Object>();
    Predicate<Annotation> filter = null;
    // Asking for Object collects every annotation; any other type keeps only annotations whose
    // annotationType is exactly its underlying class.
    if ((type != null) && !type.isSameType(TypeHelper.typeOf(Object.class))) {
      filter = new Predicate<Annotation>() {
        @Override
        public boolean invoke(Annotation p) {
          return ObjectHelper.areEqual(p.annotationType(), type.getUnderlyingClass());
        }
      };
    }
    Annotation[] annotations = pr.getAnnotations();
    // In case of method and constructor parameters annotations are aligned differently
    if (pr.getMember() instanceof MethodMember) {
      annotations = ((MethodMember) pr.getMember()).getMethod().getParameterAnnotations()[pr.getPosition()];
    }
    else if (pr.getMember() instanceof MethodBase) {
      annotations = ((MethodBase) pr.getMember()).getConstructor().getParameterAnnotations()[pr.getPosition()];
    }
    addAnnotations(annotations, annotationList, filter);
    return annotationList.toArray(result);
  }

  static boolean hasAnnotations(ParameterInfo pr, ClrType type) {
    // Builds the full filtered array only to test whether it is empty.
    return (collectAnnotations(pr, type).length > 0);
  }

  static void addAnnotations(Annotation[] annotations, GenericList<Object> annotationList,
                             Predicate<Annotation> filter) {
    // A null array adds nothing, and an annotation already in the list is skipped, so duplicates
    // never appear.
    if (annotations == null) {
      return;
    }
    for (Annotation a : annotations) {
      if (((filter == null) || filter.invoke(a)) && !annotationList.containsItem(a)) {
        annotationList.addItem(a);
      }
    }
  }
}
