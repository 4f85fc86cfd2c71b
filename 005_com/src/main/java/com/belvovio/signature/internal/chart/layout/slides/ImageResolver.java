/*
 * Looks up binary media content by an id string, using whichever source it was constructed with.
 * One source is a resource cache whose relationships map the id to a part; the other is a
 * presentation context whose sound collection is indexed by a numeric id. The resource cache is
 * checked first, and with neither source resolveImage throws. The fill dictionary is only stored
 * and exposed.
 */
package com.belvovio.signature.internal.chart.layout.slides;

import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.chart.layout.slides.impl.records.SoundRecord;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.Int32Helper;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.chart.layout.slides.ms.System.StringUtils;

class ImageResolver {
    private PresentationContext2 presentationContext;
    private ResourceCache resourceCache;
    private final OrderedDictionary<String, Fill> fills;

    public ImageResolver(PresentationContext2 context, OrderedDictionary<String, Fill> filters)
    {
        this.fills = filters;
        this.presentationContext = context;
    }

    public ImageResolver(ResourceCache loadResourceID, OrderedDictionary<String, Fill> filters)
    {
        this.fills = filters;
        this.resourceCache = loadResourceID;
    }

    public ImageResolver(OrderedDictionary<String, Fill> filters)
    {
        this.fills = filters;
    }

    public final OrderedDictionary<String, Fill> getFills() {
        return fills;
    }

    public final ResourceCache getResourceCache()
    {
        return resourceCache;
    }

    public final PresentationContext2 getPresentationContext()
    {
        return presentationContext;
    }

    final BinaryContent resolveImage(String id)
    {
        if (resourceCache != null)
        {
            // A relationship whose target name is the text NULL is treated as having no media, so
            // null is returned instead of reading a stream.
            if (StringUtils.equalsNullSafe("NULL", resourceCache.getRelationships().getById(id).getTargetName()))
            {
                return null;
            }
            else
            {
                return resourceCache.getStream(resourceCache.getRelationships().getById(id).getTargetPart());
            }
        }
        else if (presentationContext != null)
        {
            // Here the id must parse as an int naming a sound record; non-numeric text yields null
            // rather than an exception.
            int[] idx = new int[] { 0 };
            boolean parsed = Int32Helper.tryParseInt(id, idx);
            int cachedId = idx[0];
            if (!parsed)
            {
                return null;
            }
            else
            {
                SoundRecord media = presentationContext.getDocumentContainer().getSoundCollection().getSoundById(cachedId);
                // A sound record without data yields null; otherwise the context supplies its
                // content.
                if (media.getSoundData() == null)
                {
                    return null;
                }
                else
                {
                    return presentationContext.getSoundContent(media);
                }
            }
        }
        else
        {
            // Reached only through the one-argument constructor, which sets neither source.
            throw new InvalidOperationException2();
        }
    }
}
