package com.belvovio.signature.internal.c.a.ms.convert;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specifies whether the Attribute can also be applied to derivative class
 * members.
 *
 */

@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface InheritableAttribute {
    /**
     * @return The inherit status of the attribute. If it is true (default) then
     * the attribute can be inherited to the other child class members.
     * Else, the attribute is useful only to itself
     */
    boolean inherited() default true;
}
