/*
 * Abstract description of a type for a reflection layer. Subclasses supply the runtime Class,
 * names, the base type, a type code and member lookups, and this class derives classification
 * checks, subclass and assignability tests and equality from them. The bit tests, the method and
 * constructor lookups and the value-type test all call back into abstract compute and create
 * methods, so subclasses must implement these consistently. Equality compares the wrapped runtime
 * classes, while hashing defers to the canonical type.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.errors2.NotSupportedException;
import com.aspose.tasks.private_.reflect.Assignment;
import com.aspose.tasks.private_.reflect.ConstructorInfo;
import com.aspose.tasks.private_.reflect.DefaultBinder;
import com.aspose.tasks.private_.reflect.FieldInfo;
import com.aspose.tasks.private_.reflect.FillFormat;
import com.aspose.tasks.private_.reflect.MethodInfo;
import com.aspose.tasks.private_.reflect.ParameterModifier;

public abstract class TypeDescriptor extends Assignment {
   public static char nameSeparator = '.';
   public static TypeDescriptor[] emptyTypes = new TypeDescriptor[0];
   /**
    * Wrapped Prototype and EnumBase classes; types deriving from either are treated as value
    * types.
    */
   private static final TypeDescriptor systemTypeOne =  NumericConverter.ArrayConverter.wrapClass(Prototype.class);
   private static final TypeDescriptor systemTypeTwo =  NumericConverter.ArrayConverter.wrapClass(EnumBase.class);
   public static final Object objectType =  NumericConverter.ArrayConverter.wrapClass(Object.class);
   public static final Object classType =  NumericConverter.ArrayConverter.wrapClass(Class.class);
   private static FillFormat defaultBinder;

   protected TypeDescriptor() {
   }

   public abstract Class getRuntimeClass();

   public abstract String getDisplayName();

   public abstract String getNamespace();

   /**
    * Delegates to the subclass's computeTypeCode, and the checks below read bit fields of this
    * value.
    */
   public int getTypeCode() {
      return this.computeTypeCode();
   }

   protected abstract int computeTypeCode();

   @Override
   public int getMemberKind() {
      return 32;
   }

   @Override
   public TypeDescriptor getCanonicalForm() {
      return this;
   }

   @Override
   public TypeDescriptor getOwnType() {
      return this;
   }

   public abstract TypeDescriptor getBaseType();

   public boolean hasCanonicalForm() {
      return this.getCanonicalForm() != null;
   }

   public boolean isPointerType() {
      // The low three bits select among these checks: 1 here, 2 for arrays and 5 for generic
      // parameters. For example, a code of 0b1010 masks to 2 and so counts as an array.
      return (this.getTypeCode() & 7) == 1;
   }

   public boolean isArrayType() {
      return (this.getTypeCode() & 7) == 2;
   }

   public boolean isGenericParameter() {
      return (this.getTypeCode() & 7) == 5;
   }

   public boolean isGeneric() {
      // Bit 32 is tested separately from the low three bits, so a code such as 34 is both generic
      // and an array.
      return (this.getTypeCode() & 32) == 32;
   }

   public boolean isValueType() {
      return this.computeIsValueType();
   }

   /**
    * Apart from the derivation rule, any type for which isNativeLike is true is also a value type,
    * and isReferenceType is simply the negation of this result.
    */
   protected boolean computeIsValueType() {
      TypeDescriptor entityTypeDescriptor = this;
      entityTypeDescriptor.getRuntimeClass();
      // A type derived from either system type (but not the system type itself) counts as a value type.
      return entityTypeDescriptor != systemTypeOne && entityTypeDescriptor != systemTypeTwo && (this.isSubclassOf(systemTypeOne) || this.isSubclassOf(systemTypeTwo)) || this.isNativeLike();
   }

   public boolean hasSpecialFlag() {
      return (this.getTypeCode() & 128) != 0;
   }

   public boolean isSubclassOfTypeTwo() {
      return this.isSubclassOf(systemTypeTwo);
   }

   public boolean isFlagged() {
      return this.computeFlag();
   }

   protected abstract boolean computeFlag();

   public boolean isComObject() {
      return false;
   }

   public boolean isNestedType() {
      return false;
   }

   public boolean isContextful() {
      return false;
   }

   public boolean isReferenceType() {
      return !this.isValueType();
   }

   public boolean isLayoutSequential() {
      return false;
   }

   public boolean isNativeLike() {
      return this.computeIsNativeLike();
   }

   protected abstract boolean computeIsNativeLike();

   public boolean isCollection() {
      return this.computeIsCollection();
   }

   protected abstract boolean computeIsCollection();

   public abstract TypeDescriptor getCanonicalType();

   public int getSize() {
      // The base class has no size. isAssignableFrom reaches this for flagged types, so subclasses
      // that report isFlagged must override it.
      throw new InvalidOperationException2("Derived classes must provide an implementation.");
   }

   public ConstructorInfo getConstructor(TypeDescriptor[] types) {
      // Uses binding flags 20 with no binder and no modifiers. The flag values here and elsewhere
      // pass unchanged to the subclass's lookup.
      return this.getConstructor(20, null, types, null);
   }

   public ConstructorInfo getConstructor(int bindingAttr, FillFormat binder, TypeDescriptor[] types, ParameterModifier[] modifiers) {
      // A null array or any null element throws ArgumentNullException2 naming types; an empty
      // array is accepted and passed on.
      if (types == null) {
         throw new ArgumentNullException2("types");
      } else {
         for(int i = 0; i < types.length; ++i) {
            if (types[i] == null) {
               throw new ArgumentNullException2("types");
            }
         }

         // Lookup mode 3 is fixed in every public constructor and method lookup here, and reaches
         // subclasses as the lookupMode argument.
         return this.createConstructor(bindingAttr, binder, 3, types, modifiers);
      }
   }

   protected abstract ConstructorInfo createConstructor(int bindingAttr, FillFormat binder, int lookupMode, TypeDescriptor[] types, ParameterModifier[] modifiers);

   public MethodInfo getMethodNamed(String name) {
      if (name == null) {
         throw new ArgumentNullException2("name");
      } else {
         // Passes null types, unlike getMethod, so the subclass receives no parameter list for the
         // lookup.
         return this.createMethod(name, 28, null, 3, null, null);
      }
   }

   public MethodInfo getMethod(String name, TypeDescriptor[] types) {
      if (name == null) {
         throw new ArgumentNullException2("name");
      } else if (types == null) {
         throw new ArgumentNullException2("types");
      } else {
         for(int i = 0; i < types.length; ++i) {
            if (types[i] == null) {
               throw new ArgumentNullException2("types");
            }
         }

         return this.createMethod(name, 28, null, 3, types, null);
      }
   }

   /**
    * Validates like the two-argument overload, but the caller supplies the binding flags, binder
    * and modifiers.
    */
   public MethodInfo getMethod(String name, int bindingAttr, FillFormat binder, TypeDescriptor[] types, ParameterModifier[] modifiers) {
      if (name == null) {
         throw new ArgumentNullException2("name");
      } else if (types == null) {
         throw new ArgumentNullException2("types");
      } else {
         for(int i = 0; i < types.length; ++i) {
            if (types[i] == null) {
               throw new ArgumentNullException2("types");
            }
         }

         return this.createMethod(name, bindingAttr, binder, 3, types, modifiers);
      }
   }

   protected abstract MethodInfo createMethod(String name, int bindingAttr, FillFormat binder, int lookupMode, TypeDescriptor[] types, ParameterModifier[] modifiers);

   public MethodInfo[] getMethods() {
      // Binding flags 28 are the same default that the name-based method lookups use.
      return this.getMethodsByFlags(28);
   }

   public abstract MethodInfo[] getMethodsByFlags(int bindingAttr);

   public TypeDescriptor getNestedType(String name) {
      // Always case-sensitive; call findNestedType with true to ignore case.
      return this.findNestedType(name, false);
   }

   public abstract TypeDescriptor findNestedType(String name, boolean ignoreCase);

   public abstract TypeDescriptor[] getNestedTypes();

   public abstract FieldInfo[] getFieldsByFlags(int bindingAttr);

   public abstract TypeDescriptor getUnderlyingType();

   public TypeDescriptor[] getInterfaces() {
      throw new NotSupportedException("Derived classes must provide an implementation.");
   }

   public TypeDescriptor getDeclaringType() {
      throw new NotSupportedException("Derived classes must provide an implementation.");
   }

   public boolean isSubclassOf(TypeDescriptor type) {
      if (type == null) {
         throw new ArgumentNullException2("type");
      } else {
         // Walks the chain upward from the direct base, so a type is never a subclass of itself by
         // this loop. For example, with C extends B extends A, C.isSubclassOf(A) matches on the
         // second step.
         for(TypeDescriptor runTypeDescriptor = this.getBaseType(); runTypeDescriptor != null; runTypeDescriptor = runTypeDescriptor.getBaseType()) {
            if (runTypeDescriptor.hasSameClass(type)) {
               return true;
            }
         }

         // When the chain never matches, every type except Object itself still counts as a
         // subclass of Object.
         return type.hasSameClass( NumericConverter.ArrayConverter.wrapClass(Object.class)) && !type.hasSameClass(this);
      }
   }

   public boolean isAssignableFrom(TypeDescriptor c) {
      // A null argument gives false instead of throwing. The checks then run in order: same class;
      // c derives from this; this is generic and c has a nested type with this name; both types
      // are flagged with matching underlying type and size.
      if (c == null) {
         return false;
      } else if (c.hasSameClass(this)) {
         return true;
      } else if (c.isSubclassOf(this)) {
         return true;
      } else if (this.isGeneric() && c.getNestedType(this.getName()) != null) {
         return true;
      } else {
         // Short-circuiting means getSize is called only when both types are flagged and their
         // underlying types match.
         return c.isFlagged() && this.isFlagged() && c.getUnderlyingType().hasSameClass(this.getUnderlyingType()) && c.getSize() == this.getSize();
      }
   }

   @Override
   public String toString() {
      return this.getDisplayName();
   }

   @Override
   public boolean equals(Object o1) {
      // Compares runtime classes only, so two distinct descriptors that wrap the same Class are
      // equal.
      return o1 instanceof TypeDescriptor && this.hasSameClass((TypeDescriptor)o1);
   }

   public boolean hasSameClass(TypeDescriptor other) {
      return this.getRuntimeClass().equals(other.getRuntimeClass());
   }

   @Override
   public int hashCode() {
      // Delegates to the canonical type when it differs from this, so descriptors that share a
      // canonical type share a hash; otherwise the hash comes from the Assignment superclass.
      TypeDescriptor canonical = this.getCanonicalType();
      if (canonical != this) {
         return canonical.hashCode();
      } else {
         return super.hashCode();
      }
   }

   public static int getTypeCodeOf(TypeDescriptor typeDescriptor) {
      // A null descriptor maps to 0 instead of throwing.
      return typeDescriptor == null ? 0 : typeDescriptor.resolveTypeCode();
   }

   int resolveTypeCode() {
      // Boxed and primitive forms map to the same code, so Integer and int both give 9.
      // UnsignedLong, DecimalNumber and DateValue match only their own class, String gives 18 and
      // any other class gives 1.
      Class cls = this.getRuntimeClass();
      if (!cls.equals(Boolean.class) && !cls.equals(Boolean.TYPE)) {
         if (!cls.equals(Character.class) && !cls.equals(Character.TYPE)) {
            if (!cls.equals(Byte.class) && !cls.equals(Byte.TYPE)) {
               if (!cls.equals(Short.class) && !cls.equals(Short.TYPE)) {
                  if (!cls.equals(Integer.class) && !cls.equals(Integer.TYPE)) {
                     if (cls.equals(UnsignedLong.class)) {
                        return 12;
                     } else if (!cls.equals(Long.class) && !cls.equals(Long.TYPE)) {
                        if (cls.equals(DecimalNumber.class)) {
                           return 15;
                        } else if (!cls.equals(Double.class) && !cls.equals(Double.TYPE)) {
                           if (!cls.equals(Float.class) && !cls.equals(Float.TYPE)) {
                              if (cls.equals(DateValue.class)) {
                                 return 16;
                              } else {
                                 return cls.equals(String.class) ? 18 : 1;
                              }
                           } else {
                              return 13;
                           }
                        } else {
                           return 14;
                        }
                     } else {
                        return 11;
                     }
                  } else {
                     return 9;
                  }
               } else {
                  return 7;
               }
            } else {
               return 6;
            }
         } else {
            return 4;
         }
      } else {
         return 3;
      }
   }

   public static FillFormat getDefaultBinder() {
      // Created on the first call and reused after that.
      if (defaultBinder == null) {
         defaultBinder = new DefaultBinder();
      }

      return defaultBinder;
   }
}
