/*
 * Shared logic for shorthand properties made of several component bindings. match turns a value
 * list into component declarations: it handles a lone inherit or initial keyword here and passes
 * everything else to the subclass's matchSingle. mergeProperties works the other way, folding the
 * separate component properties in a builder back into one named shorthand entry built by
 * createCombinator. getComponents supplies the bindings in the same order for all of these.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;

abstract class SelectorCombinatorBase extends FunctionHandler2
{
    protected SelectorCombinatorBase(String name, boolean canInherit)
    {
        super(name, canInherit);
    }

    @Override final CssStyleDeclaration match(CssValueList valueList, boolean isImportant)
    {
        if (valueList.getCount() == 0) { return null; }

        CssStyleDeclaration result = null;

        // A lone inherit keyword sets every component through createDefaultValue. A lone initial
        // keyword uses createExistingValue and skips components that return null.
        if (valueList.getCount() == 1 && valueList.get(0).matchesValue(CssValue.inherit))
        {
            CssStyleBuilder2 builder = new CssStyleBuilder2();
            for (PropertyBinding binding : getComponents())
            {
                builder.setAll(binding.createDefaultValue(isImportant));
            }
            result = builder.toImmutable();
        }
        else if (valueList.getCount() == 1 && valueList.get(0).matchesValue(CssValue.initial))
        {
            CssStyleBuilder2 builder = new CssStyleBuilder2();
            for (PropertyBinding binding : getComponents())
            {
                CssStyleDeclaration style = binding.createExistingValue(isImportant);
                if (style != null)
                {
                    builder.setAll(style);
                }
            }
            result = builder.toImmutable();
        }
        else
        {
            result = matchSingle(valueList, isImportant);
        }

        // An empty result counts as no match, so callers see either null or a non-empty
        // declaration set.
        return (result == null || result.getCount() == 0) ? null : result;
    }

    protected abstract CssStyleDeclaration matchSingle(CssValueList valueList, boolean isImportant);

    /**
     * Returns true when at least one component is present and no required component is missing. A
     * missing required component returns false at once, even if an earlier component was found.
     */
    final boolean hasAnyProperty(CssStyleDeclaration declarations)
    {
        boolean result = false;

        for (PropertyBinding binding : getComponents())
        {
            if (declarations.get(binding.getPropertyName()) != null)
            {
                result = true;
            }
            else if (binding.getRequired())
            {
                return false;
            }
        }

        return result;
    }

    void mergeProperties(CssStyleBuilder2 builder)
    {
        PropertyBinding[] bindings = getComponents();
        ArrayList<CssProperty> properties = new ArrayList<CssProperty>(bindings.length);
        int importantCount = 0;
        int inherit = 0;

        for (int i = 0; i < bindings.length; i++)
        {
            CssProperty property = builder.get(bindings[i].getPropertyName());
            // Every component must be in the builder; if even one is missing, all of them stay as
            // separate properties.
            if (property == null) { return; }
            Adapters.add(properties, property);
            if (property.isImportant()) { importantCount++; }
            if (property.getValue().isInherit()) { inherit++; }
        }

        // Merge only when there is more than one property and the important and inherit flags are shared by none or all of them
        if (properties.size() <= 1 || 
            (importantCount != 0 && importantCount != properties.size()) ||
            (inherit != 0 && inherit != properties.size()))
        {
            return;
        }

        // The parts are removed before the shorthand is added. The shorthand is marked important
        // only when every part was.
        for (CssProperty property : properties)
        {
            builder.remove(property.getName());
        }

        CssDeclaration composite = createCombinator(new CssStyleDeclaration(properties));
        builder.add(new NamedPart(getName(), composite, importantCount != 0));
    }

    protected abstract CssDeclaration createCombinator(CssStyleDeclaration style);
    protected abstract PropertyBinding[] getComponents();
}
