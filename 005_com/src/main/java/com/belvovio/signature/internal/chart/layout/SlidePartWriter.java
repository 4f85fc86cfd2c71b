/*
 * Moves slide-level presentation data into and out of small OPC packages that are stored as binary
 * records on a slide container. The three save methods each build a fresh in-memory package and
 * append its bytes to the slide. saveSlideMaster writes a slide master holding text styles as a
 * ShapeData record. addThemeParts writes a theme manager that links a theme or theme override, as
 * a Record1038. saveSlideLayout writes one slide layout as an ImageDataRecord. The read methods
 * take those record types back: applyThemeColors parses master text styles onto the slide's title,
 * body and other levels, tryApplyFill loads a theme's colors into the slide's theme context, and
 * collectShapes reads every layout part. Before a reader parses a part, it points the
 * deserialization resource cache at that part's relationships; the master writer swaps the
 * serialization context's relationships only for the length of its write.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.opc.contenttypes.DocumentLoader;
import com.belvovio.signature.internal.opc.contenttypes.OpcPackage2;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection;
import com.belvovio.signature.internal.opc.contenttypes.SlideLayoutPart;
import com.belvovio.signature.internal.opc.contenttypes.SlideMasterPart;
import com.belvovio.signature.internal.opc.contenttypes.ThemeManagerPart;
import com.belvovio.signature.internal.opc.contenttypes.ThemeOverrideType;
import com.belvovio.signature.internal.opc.contenttypes.ThemeType;
import com.belvovio.signature.internal.odf.text.MasterTextStyles;
import com.belvovio.signature.internal.odf.text.SlideMasterParser;
import com.belvovio.signature.internal.binary.records.ImageDataRecord;
import com.belvovio.signature.internal.binary.records.Record1038;
import com.belvovio.signature.internal.binary.records.ShapeData;
import com.belvovio.signature.internal.chart.layout.impl.records.SlideContainer;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlStreamReader;

import java.util.Iterator;

class SlidePartWriter {
    /**
     * Returns without change on a super context, a container that is not a SlideContainer, a
     * missing slide info record, no LayoutCollection in content or pending content, no master
     * part, or no text styles. Otherwise each style the master defines is applied to the matching
     * level set, and each missing style leaves its level set untouched.
     */
    public static void applyThemeColors(Slide slide) {
        if (slide.isSuperContext())
        {
            return;
        }
        SlideContainer slideContainer = com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper.cast(slide.getSlideContainer(), SlideContainer.class);
        if (slideContainer == null)
        {
            return;
        }
        ShapeData slideInfo = slideContainer.getSlideInfo();
        if (slideInfo == null)
        {
            return;
        }
        
        LayoutCollection layouts = com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper.cast(slide.getContent(), LayoutCollection.class);
        if (layouts == null)
        {
            // Pending content is tried only when the current content is not a LayoutCollection.
            layouts = com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper.cast(slide.getPendingContent(), LayoutCollection.class);
        }
        if (layouts == null)
        {
            return;
        }
        
        OpcPackage2 opc = new OpcPackage2(new MemoryStream(slideInfo.getBytes()));
        if (opc.getSlideMasterPart() == null)
             return;
        
        PackagePart masterPart = opc.getSlideMasterPart();
        // applyStyle below reads through this resource cache, so the cache must first point at the
        // master part's relationships.
        slide.getDeserializationContext().getResourceCache().setRelationships(masterPart.getRelationships());
        XmlStreamReader xmlReader = new XmlStreamReader(new MemoryStream(masterPart.getStreamData()));
        MasterTextStyles masterTextStyles = new SlideMasterParser(xmlReader).getTextStyles();
        if (masterTextStyles == null)
             return;
        
        if (masterTextStyles.getTitleStyle() != null) {
            // The current title levels are snapshotted, cleared, filled from the master style, and
            // then the snapshot is copied back over the result; the body and other blocks below
            // repeat the same four steps in the same order.
            TextLevelStyles backup = new TextLevelStyles(layouts);
            backup.assign((TextLevelStyles)layouts.getTitleLevels());
            ((TextLevelStyles)layouts.getTitleLevels()).flushLevels();
            StyleApplier3.applyStyle(layouts.getTitleLevels(), masterTextStyles.getTitleStyle(), slide.getDeserializationContext().getResourceCache());
            ((TextLevelStyles)layouts.getTitleLevels()).copyFrom(backup);
        }
        if (masterTextStyles.getBodyStyle() != null) {
            TextLevelStyles backup = new TextLevelStyles(layouts);
            backup.assign((TextLevelStyles)layouts.getBodyLevels());
            ((TextLevelStyles)layouts.getBodyLevels()).flushLevels();
            StyleApplier3.applyStyle(layouts.getBodyLevels(), masterTextStyles.getBodyStyle(), slide.getDeserializationContext().getResourceCache());
            ((TextLevelStyles)layouts.getBodyLevels()).copyFrom(backup);
        }
        if (masterTextStyles.getOtherStyle() != null) {
            TextLevelStyles backup = new TextLevelStyles(layouts);
            backup.assign((TextLevelStyles)layouts.getOtherLevels());
            ((TextLevelStyles)layouts.getOtherLevels()).flushLevels();
            StyleApplier3.applyStyle(layouts.getOtherLevels(), masterTextStyles.getOtherStyle(), slide.getDeserializationContext().getResourceCache());
            ((TextLevelStyles)layouts.getOtherLevels()).copyFrom(backup);
        }
    }
    
    /**
     * Returns true only when a theme was read and every color in its scheme is set. It returns
     * false for a super context, a missing Record1038, a package with no theme parts, a slide base
     * of neither type, or a theme whose colors are incomplete.
     */
    public static boolean tryApplyFill(Slide slide) {
        if (slide.isSuperContext())
        {
            return false;
        }
        Record1038 record = slide.getSlideContainer().getDocumentInfo();
        if (record == null)
            return false;
        
        OpcPackage2 opc = new OpcPackage2(new MemoryStream(record.getBytes()));
        ThemeContext themeContext = slide.getLayoutCache();
        // Both casts are tried on the same slide base; when it is a FillContextA, the override
        // branch is never reached, even if it would also cast to ThemeOverride.
        FillContextA fillContext = com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper.cast(themeContext.getSlideBase(), FillContextA.class);
        ThemeOverride themeOverride = com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper.cast(themeContext.getSlideBase(), ThemeOverride.class);
        
        if (opc.getThemeParts().size() < 1)
            return false;
        
        // With a theme manager, only the target of its first relationship is read; without one,
        // only the package's first theme part is read.
        PackagePart themeManagerPart = opc.getThemeManagerPart();
        ResourceCache resourceCache = slide.getDeserializationContext().getResourceCache();
        
        // Only the first theme part (via the theme manager, if present) is read.
        if (fillContext != null) {
            if (themeManagerPart != null) {
                Iterator iterator = themeManagerPart.getRelationships().getEnumerator();
                try {
                    if (iterator.hasNext()) {
                        Relationship relationship = (Relationship)iterator.next();
                        return applyFillA(new ThemeSerializer(relationship.getTargetUri(), resourceCache), fillContext);
                    }
                }
                finally {
                    // The iterator is disposed in the finally whether a part was found, returned
                    // early, or reading threw.
                    if (com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper.isInstance(iterator, Disposable.class)) {
                        ((Disposable)iterator).dispose();
                    }
                }
            }
            else {
                Iterator iterator = opc.getThemeParts().getItemIterator();
                try {
                    if (iterator.hasNext()) {
                        PackagePart themePart = (PackagePart)iterator.next();
                        return applyFillA(new ThemeSerializer(themePart, resourceCache), fillContext);
                    }
                }
                finally {
                    if (com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper.isInstance(iterator, Disposable.class)) {
                        ((Disposable)iterator).dispose();
                    }
                }
            }
            // Returning here stops a FillContextA slide from falling through to the override
            // branch when nothing was read.
            return false;
        }
        if (themeOverride != null) {
            if (themeManagerPart != null) {
                Iterator iterator = themeManagerPart.getRelationships().getEnumerator();
                try {
                    if (iterator.hasNext()) {
                        Relationship relationship = (Relationship)iterator.next();
                        return applyFillB(new ThemeOverrideSerializer(relationship.getTargetUri(), resourceCache), themeOverride);
                    }
                }
                finally {
                    if (com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper.isInstance(iterator, Disposable.class)) {
                        ((Disposable)iterator).dispose();
                    }
                }
            }
            else {
                Iterator iterator = opc.getThemeParts().getItemIterator();
                try {
                    if (iterator.hasNext()) {
                        PackagePart themePart = (PackagePart)iterator.next();
                        return applyFillB(new ThemeOverrideSerializer(themePart, resourceCache), themeOverride);
                    }
                }
                finally {
                    if (com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper.isInstance(iterator, Disposable.class)) {
                        ((Disposable)iterator).dispose();
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * A fresh FillBinding is installed before reading, so the serializer fills an empty model. If
     * any resulting color is missing, the earlier model is put back and false is returned, so a
     * failed read leaves the slide as it was.
     */
    private static boolean applyFillA(ThemeSerializer serializer, FillContextA fillContext) {
        ThemeModel savedTheme = fillContext.getThemeModel();
        fillContext.setThemeModel(new FillBinding((FillOwner)fillContext));
        serializer.readThemeOverride(fillContext);
        if (hasEmptyColor((ColorScheme)fillContext.getThemeModel().getColorScheme())) {
            fillContext.setThemeModel(savedTheme);
            return false;
        }
        return true;
    }
    
    /**
     * This mirrors applyFillA for theme overrides: a fresh OverrideTheme receives the read, and
     * the saved scheme is restored when a color slot is empty.
     */
    private static boolean applyFillB(ThemeOverrideSerializer serializer, ThemeOverride themeOverride) {
        ColorScheme3 savedScheme = themeOverride.getColorScheme();
        themeOverride.setColorScheme(new OverrideTheme((ThemedShape)themeOverride));
        serializer.readOverride(themeOverride);
        if (hasEmptyColor((ColorScheme)themeOverride.getColorScheme().getColorScheme())) {
            themeOverride.setColorScheme(savedScheme);
            return false;
        }
        return true;
    }
    
    /**
     * Stops at the first slot that is null or whose color type is -1; an empty array yields false.
     * For example, slots [set, null, set] return true at the second slot without checking the
     * third.
     */
    private static boolean hasEmptyColor(ColorScheme colorScheme) {
        for (int i = 0; i < colorScheme.colors.length; ++i) {
            SolidColorFormat color = colorScheme.colors[i];
            if (color == null) {
                return true;
            }
            if (color != null && color.getColorType() == -1) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns null when the package has no layout parts. Otherwise every layout part is read in
     * iterator order into the same layouts, and the result is whatever shape the last read leaves,
     * which is still null if no read sets one. A slide content that is not a LayoutCollection
     * fails the cast.
     */
    public static SmartArtNode collectShapes(ImageDataRecord imageData, Slide slide) {
        SmartArtNode shape = null;
        OpcPackage2 opc = new OpcPackage2(new MemoryStream(imageData.getBytes()));
        if (opc.getSlideLayoutParts().size() < 1)
        {
            return null;
        }
        
        LayoutCollection layouts = (LayoutCollection)slide.getContent();
        Iterator iterator = opc.getSlideLayoutParts().getItemIterator();
        try {
            while (iterator.hasNext()) {
                PackagePart layoutPart = (PackagePart)iterator.next();
                // Each part's writer resolves resources against that part's own relationships, so
                // the cache is repointed on every pass.
                slide.getDeserializationContext().getResourceCache().setRelationships(layoutPart.getRelationships());
                SlideLayoutWriter writer = new SlideLayoutWriter(layoutPart, slide.getDeserializationContext().getResourceCache());
                // The one-element array is an in/out holder: readSlideLayout may replace the
                // shape, and the new value carries into the next part and finally the return.
                SmartArtNode[] shapes = { shape };
                writer.readSlideLayout(layouts, shapes);
                shape = shapes[0];
            }
        }
        finally {
            if (com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }
        }
        return shape;
    }
    
    /**
     * Skips only when notes are enabled and the wrapper is unlocked; a locked wrapper is saved
     * even with notes enabled.
     */
    public static void saveSlideMaster(SlideWrapper slideWrapper) {
        if (slideWrapper.isNotesEnabled() && !slideWrapper.isLocked())
        {
            return;
        }
        SlideRenderContext renderContext = slideWrapper.getOwner();
        LayoutCollection layouts = (LayoutCollection)slideWrapper.getSlideSource();
        SlideContainer slideContainer = (SlideContainer)slideWrapper.getSlide();
        OpcPackage2 opc = new OpcPackage2();
        // The fixed part name cannot clash, because each call builds its own package holding this
        // single part.
        PackagePart masterPart = opc.addPart("/drs/slideMasters/slideMaster1.xml", null, new SlideMasterPart());
        opc.getRootRelationships().ensureRelationship(masterPart);
        // The path builder's relationships are swapped for the package's root relationships while
        // styles are written, and they are restored in the finally so the context is back on its
        // own relationships even if a write throws.
        RelationshipCollection saved = renderContext.getPathBuilder().getRelationships();
        SerializationContext2 context = renderContext.getPathBuilder();
        context.setRelationships(opc.getRootRelationships());
        try {
            MasterTextStyles masterTextStyles = new MasterTextStyles();
            // Title, body and other levels are converted through the three factories of a fresh
            // MasterTextStyles, which is then written into the master part.
            StyleApplier3.applyStyleAttributes(layouts.getTitleLevels(), masterTextStyles.getTitleStyleFactory(), context);
            StyleApplier3.applyStyleAttributes(layouts.getBodyLevels(), masterTextStyles.getBodyStyleFactory(), context);
            StyleApplier3.applyStyleAttributes(layouts.getOtherLevels(), masterTextStyles.getOtherStyleFactory(), context);
            new TextStylesWriter(masterPart, context).writeTextStyles(masterTextStyles);
        }
        finally {
            context.setRelationships(saved);
        }
        // Stored as a ShapeData, the record type that applyThemeColors reads back through
        // getSlideInfo.
        ShapeData shapeData = new ShapeData();
        shapeData.setData(opc.toByteArray());
        slideContainer.addRecord(shapeData);
    }
    
    /**
     * Writes nothing unless the theme context has a slide object, is not empty and is marked as
     * overridden.
     */
    public static void addThemeParts(SlideWrapper slideWrapper) {
        ThemeContext themeContext = slideWrapper.getThemeContext();
        if (themeContext.getSlideObject() == null)
        {
            return;
        }
        if (themeContext.isEmpty())
        {
            return;
        }
        if (!themeContext.isThemeOverridden())
        {
            return;
        }
        final SlideRenderContext renderContext = slideWrapper.getOwner();
        OpcPackage2 opc = new OpcPackage2();
        // The theme manager is linked from the package root, and the theme or override part is
        // linked from the manager rather than from the root.
        PackagePart themeManagerPart = opc.addPart("/theme/theme/themeManager.xml", null, new ThemeManagerPart());
        opc.getRootRelationships().ensureRelationship(themeManagerPart);
        if (themeContext.isBackgroundEnabled()) {
            // getVersion draws the next number from the path builder's double-id counter on each
            // call; getDelegateId joins the builder's identity hash with a fixed suffix, tying the
            // id to that context instance.
            PackagePart themePart = opc.addPart("/theme/theme/theme{0}.xml", new DocumentLoader.FormatInfo() {
                @Override
                public int getVersion() {
                    return renderContext.getPathBuilder().nextDoubleId();
                }
                
                @Override
                public String getDelegateId() {
                    return Integer.toString(System.identityHashCode(renderContext.getPathBuilder())) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextThemeFileNumber()";
                }
            }, new ThemeType());
            themeManagerPart.getRelationships().ensureRelationship(themePart);
            new ThemeManagerWriter(themeManagerPart, renderContext.getPathBuilder()).writeElements();
            new ThemeSerializer(themePart, renderContext.getPathBuilder()).writeTheme((ThemeModel)themeContext.getSlideObject());
        }
        else {
            // The override branch draws its number from the import-id counter instead, so themes
            // and overrides are numbered separately.
            PackagePart themePart = opc.addPart("/theme/theme/themeOverride{0}.xml", new DocumentLoader.FormatInfo() {
                @Override
                public int getVersion() {
                    return renderContext.getPathBuilder().nextImportId();
                }
                
                @Override
                public String getDelegateId() {
                    return Integer.toString(System.identityHashCode(renderContext.getPathBuilder())) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextThemeOverrideFileNumber()";
                }
            }, new ThemeOverrideType());
            themeManagerPart.getRelationships().ensureRelationship(themePart);
            new ThemeManagerWriter(themeManagerPart, renderContext.getPathBuilder()).writeElements();
            new ThemeOverrideSerializer(themePart, renderContext.getPathBuilder()).writeOverride((ColorScheme3)themeContext.getSlideObject());
        }
        // Stored as a Record1038, the record type that tryApplyFill reads back through
        // getDocumentInfo.
        Record1038 record = new Record1038();
        record.setData(opc.toByteArray());
        slideWrapper.getSlide().addRecord(record);
        ClrMapIo.exportClrMap(slideWrapper);
    }
    
    /**
     * Always writes, with no guard: one layout part at a fixed name, stored as an ImageDataRecord,
     * the type collectShapes takes as input.
     */
    public static void saveSlideLayout(SlideWrapper slideWrapper) {
        SlideRenderContext renderContext = slideWrapper.getOwner();
        LayoutSlide layout = (LayoutSlide)slideWrapper.getSlideSource();
        SlideContainer slideContainer = (SlideContainer)slideWrapper.getSlide();
        OpcPackage2 opc = new OpcPackage2();
        PackagePart layoutPart = opc.addPart("/drs/slideLayouts/slideLayout1.xml", null, new SlideLayoutPart());
        opc.getRootRelationships().ensureRelationship(layoutPart);
        new SlideLayoutWriter(layoutPart, renderContext.getPathBuilder(), layout).writeSlideLayout(layout);
        ImageDataRecord imageData = new ImageDataRecord();
        imageData.setData(opc.toByteArray());
        // By Java's narrowing cast, a refreshCount above 32767 wraps into a negative short.
        imageData.setVersion((short)slideWrapper.refreshCount);
        slideContainer.addRecord(imageData);
    }
}
