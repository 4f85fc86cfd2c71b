/*
 * Finds a building block by name across a list of template tags built on the first lookup: the
 * document's own template, then the attached template, then the template at each built-in path.
 * Later lookups reuse that list, so it is filled only once. The first block, in list order, whose
 * name matches ignoring case and whose gallery is not 24 is returned; otherwise the result is
 * null.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper2;

/// <summary>
/// Provides support for searching the Document Building Blocks.
/// </summary>
final class BuildingBlockFinder {

    private Document2 document;
    private ArrayList templates;

    /// <summary>
    /// Initializes a new instance of the BuildingBlockFinder class.
    /// </summary>
    BuildingBlockFinder(Document2 document) {
        this.document = document;
    }

    final BuildingBlock findBuildingBlock(String name)
            throws Exception {
        if (templates == null) {
            // The capacity covers the built-in paths plus the document's own and attached
            // templates. The order of the calls below decides which match wins when several
            // templates hold the same name.
            templates = new ArrayList(document.getFontDefaults().getBuiltInTemplatesPaths().length + 2);
            addTemplates(document);
            loadTemplate(document.getAttachedTemplate());
            for (String path : document.getFontDefaults().getBuiltInTemplatesPaths()) {
                loadTemplate(path);
            }
        }

        for (Iterator tmplIt = templates.iterator(); tmplIt.hasNext(); ) {
            StructuredTag template = (StructuredTag) tmplIt.next();
            BuildingBlock buildingBlock = findInGallery(template, name);
            if (buildingBlock != null) {
                return buildingBlock;
            }
        }

        return null;
    }

    private static BuildingBlock findInGallery(StructuredTag template, String name) {
        for (Iterator bbIt = template.getProperties().iterator(); bbIt.hasNext(); ) {
            BuildingBlock buildingBlock = (BuildingBlock) bbIt.next();
            // Blocks in gallery 24 are never returned, even when their name matches.
            if (buildingBlock.getGallery() != 24) {
                if (StringHelper2.equalsIgnoreCase(buildingBlock.getName(), name)) {
                    return buildingBlock;
                }
            }
        }

        return null;
    }

    private void loadTemplate(String template) throws Exception {
        if (!StringHelper2.isNotEmpty(template)) {
            return;
        }

        // A template that fails to load is skipped, so the remaining paths still get searched.
        try {
            addTemplates(new Document2(template));
        }
        catch (Exception ignored) {
        }
    }

    private void addTemplates(Document2 container) {
        if (container.getTemplate() != null) {
            Adapters.add(templates, container.getTemplate());
        }
    }
}
