/*
 * Carries the state shared while animation targets are written: a table from shapes to numeric
 * ids, plus either an export context (first constructor) or a render context with an id map
 * (second). Each method checks which context is present and either delegates to it or falls back
 * to null, zero or an exception. Callers therefore get different results depending on which
 * constructor built the object.
 */
package com.belvovio.signature.internal.chart.layout.slides;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.chart.layout.slides.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;

class BuildContext {
    /**
     * Keys are shapes and values are their numeric ids; TargetResolver scans it to find a shape by
     * the text form of its id.
     */
    private Dictionary2<Shape3, Long> shapeIds;
    private PresentationExportContext exportContext;
    private SlideRenderContext renderContext;
    /**
     * Maps one numeric shape id to another. Only the render-context constructor sets it, so it is
     * null after the other constructor.
     */
    private Dictionary2<Long, Long> idMap;

    public BuildContext(PresentationExportContext context, Dictionary2<Shape3, Long> shapeNames)
    {
        this.shapeIds = shapeNames;
        this.exportContext = context;
    }

    public BuildContext(SlideRenderContext context, Dictionary2<Shape3, Long> shapeNames,
                        Dictionary2<Long, Long> idMap)
    {
        this.shapeIds = shapeNames;
        this.renderContext = context;
        this.idMap = idMap;
    }

    Dictionary2<Shape3, Long> getShapeIds() {
        return shapeIds;
    }

    public Dictionary2<Long, Long> getIdMap() {
        return idMap;
    }

    /**
     * Linear scan that compares by reference identity, so an equal but distinct shape object is
     * not found.
     */
    boolean containsShape(Shape3 shape)
    {
        for(Shape3 val: this.getShapeIds().getKeys())
        {
            if (val == shape)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Without an export context this throws NotImplementedException, whereas findRelationship
     * returns null.
     */
    public Relationship getRelationship(PackagePart target)
    {
        if (exportContext != null)
        {
            return exportContext.getRelationships().getRelationshipTo(target);
        }
        else
        {
            throw new NotImplementedException();
        }
    }


    public final Relationship findRelationship(String id)
    {
        if (exportContext != null)
        {
            return exportContext.getRelationships().findById(id, "NULL");
        }
        else
        {
            return null;
        }
    }


    PackagePart getPart(BinaryContent media)
    {
        if (exportContext != null) {
            return exportContext.getOrCreateMedia(media);
        }
        else
        {
            return null;
        }
    }


    final int getMediaId(BinaryContent media)
    {
        if (renderContext != null)
        {
            return AudioEmbedder.embedAudio(media, renderContext);
        }
        else
        {
            return 0;
        }
    }


    /**
     * Returns 0 unless all of these hold: both contexts are set, the relationship for the id has a
     * target part, and that part maps back to a media key. Only then is the audio embedded through
     * the render context.
     */
    final int getMediaIdByName(String id)
    {
        if ((renderContext != null && exportContext != null))
        {
            PackagePart part = exportContext.getRelationships().getById(id).getTargetPart();
            if (part != null)
            {
                BinaryContent media = exportContext.findMediaKey(part);
                if (media != null)
                {
                    return AudioEmbedder.embedAudio(media, renderContext);
                }
            }
        }

        return 0;
    }

    /**
     * Throws InvalidOperationException2 when the object was built with the export-context
     * constructor, because only the render context can take text runs.
     */
    void addTextRun(String text, int level)
    {
        if (renderContext == null)
        {
            throw new InvalidOperationException2();
        }

        renderContext.addTextRun(text, level);
    }
}
