/*
 * Holds the parts of a preset shape definition: its name, display name, guides, paths, fill
 * gradients and line styles, as arrays set from outside. findGuide searches the guides by name.
 */
package com.belvovio.signature.internal.fields;

/**
 * Contains a description for a preset shape type.
 */
final class PresetShapeDefinition extends BaseElement
{
    private String name;
    private String displayName;
    /**
     * No default value; findGuide needs a non-null array here before it is called with a non-empty
     * name.
     */
    private ThemeColorSet[] guides;
    private NamedPriority[] paths;
    private LocalizedText[] fillGradients;
    private LocalizedText[] lineStyles;

    final String getName()
    {
        return this.name;
    }

    final void setName(String name)
    {
        this.name = name;
    }

    final String getDisplayName()
    {
        return this.displayName;
    }

    final void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    final ThemeColorSet[] getGuides()
    {
        return guides;
    }

    final void setGuides(ThemeColorSet[] value)
    {
        guides = value;
    }

    final NamedPriority[] getPaths()
    {
        return paths;
    }

    final void setPaths(NamedPriority[] value)
    {
        paths = value;
    }

    final LocalizedText[] getFillGradients()
    {
        return fillGradients;
    }

    final void setFillGradients(LocalizedText[] value)
    {
        fillGradients = value;
    }

    final LocalizedText[] getLineStyles()
    {
        return lineStyles;
    }

    final void setLineStyles(LocalizedText[] value)
    {
        lineStyles = value;
    }

    /**
     * A linear search that returns the first guide whose name matches, so with duplicate names the
     * earlier entry wins. An empty name or no match gives null. For example, with guides named w,
     * h, w, findGuide("w") returns the first entry.
     */
    public final ThemeColorSet findGuide(String guideName)
    {
        if (!com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(guideName))
            return null;
        else
        {
            ThemeColorSet[] allGuides;
            int length = (allGuides = this.guides).length;

            for (int i = 0; i < length; ++i)
            {
                ThemeColorSet guide;
                if (com.belvovio.signature.internal.pdf.StringHelper.equals((guide = allGuides[i]).getName(), guideName))
                    return guide;
            }

            return null;
        }
    }
}
