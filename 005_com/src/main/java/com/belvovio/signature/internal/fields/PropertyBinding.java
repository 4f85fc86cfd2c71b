package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.util.IntHolder;

/**
 * Pairs a property with its required flag and wraps the declarations it builds in
 * CssStyleDeclaration.
 */
final class PropertyBinding {

    private PropertyBase property;
    private boolean required;

    /// 
    /// <param name="property">The configured property.</param>
    /// <param name="required"><c>true</c> if the property is required.</param>
    /// <summary> 
    /// Creates a new binding for the given property.
    /// </summary> 
    PropertyBinding(PropertyBase property, boolean required) {
        this.property = property;
        this.required = required;
    }

    /// <param name="value">The value of the new declaration.</param>
    /// <param name="important"><c>true</c> if the declaration is important.</param>
    /// <returns>The created declaration.</returns> 
    /// <summary> 
    /// Creates an entry with the specified value and importance.
    /// </summary> 
    final CssStyleDeclaration createEntry(CssValueList value, int startIndex, boolean important, IntHolder imp) {
        // Returns null when the property produces no declaration for the value. The startIndex and
        // imp arguments go to the property unchanged.
        CssProperty declaration = property.createDeclaration(value, startIndex, important, imp);
        return declaration != null ? new CssStyleDeclaration(declaration) : null;
    }

    /// 
    /// <returns>The created declaration.</returns> 
    /// <summary> 
    /// Creates an entry with the default value.
    /// </summary> 
    final CssStyleDeclaration createDefaultValue(boolean important) {
        // Unlike the other factory methods, this always wraps the result and never returns null
        // itself.
        return new CssStyleDeclaration(property.declarationWithKeyword(important));
    }

    /// 
    /// <returns>The created declaration.</returns> 
    /// <summary> 
    /// Creates an entry with the existing value.
    /// </summary> 
    final CssStyleDeclaration createExistingValue(boolean important) {
        // Returns null when the property has no initial declaration.
        CssProperty declaration = property.declarationWithInitial(important);
        return declaration != null ? new CssStyleDeclaration(declaration) : null;
    }

    /// 
    /// <summary> 
    /// Gets whether the property is optional or required.
    /// </summary> 
    final boolean getRequired() {
        return required;
    }

    /// 
    /// <summary> 
    /// Gets the name of the binded property.
    /// </summary> 
    final String getPropertyName() {
        // Reads the name from the property each time instead of storing it.
        return property.getName();
    }

}
