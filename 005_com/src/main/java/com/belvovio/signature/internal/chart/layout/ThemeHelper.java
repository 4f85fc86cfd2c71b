/*
 * Loads a theme override from a package relationship and, when the override is enabled, writes out
 * its color scheme and links the resulting part to the given relationships.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection;
import com.belvovio.signature.internal.opc.contenttypes.ThemeOverrideType;

class ThemeHelper
{
    
    static void loadDefaultTheme(ThemeOverride theme, ResourceCache relatedPart)
    {
        // Because the scheme is cleared first, a part with no theme relationship is left with an
        // empty color scheme rather than stale colors.
        theme.getColorScheme().clear();
        
        // Find theme part
        Relationship[] themeRels = relatedPart.getRelatedPart().getRelatedPartsOfType(ThemeOverrideType.RELATIONSHIP_TYPE);
        // Only the first relationship of the theme override type is read; any others are ignored.
        if (themeRels.length > 0)
        {
            ThemeOverrideSerializer reader = new ThemeOverrideSerializer(themeRels[0].getTarget(), relatedPart);
            reader.readOverride(theme);
        }
    }
    
    static void applyThemeOverride(ThemeOverride theme, RelationshipCollection partRels, PresentationExportContext exportCtx)
    {
        if (theme.isOverrideThemeEnabled())
        {
            ColorSchemeHelper.apply(theme.getColorScheme(), exportCtx);
            
            // The part is looked up in the image references after the apply call, using the color
            // scheme object as the key, and the result must be a PackagePart for the cast to
            // succeed.
            PackagePart schemePart = (PackagePart) exportCtx.getImageRefs().get_Item(theme.getColorScheme());
            partRels.ensureRelationship(schemePart);
        }
    }
}
