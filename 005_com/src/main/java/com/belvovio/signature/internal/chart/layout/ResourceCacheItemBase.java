/*
 * Base for parts owned by either a ResourceCache or a PresentationExportContext. Its typed getters
 * cast what the superclass stores, and the four overrides route every parent-style accessor to
 * them. getWorkbookPart and getParentPart give the cache manager, while getWorksheetPart and
 * getSourceStream give the export store.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.opc.contenttypes.ContentTypeBase;
import com.belvovio.signature.internal.opc.contenttypes.OpenXmlPartBase;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.PackageRelatedPart;
import com.belvovio.signature.internal.opc.contenttypes.PartBase;
import com.belvovio.signature.internal.opc.contenttypes.RelatedPartBase;

abstract class ResourceCacheItemBase extends OpenXmlPartBase
{
    protected final ResourceCache getCacheManager() {
        // This must call super, not this: the override below calls getCacheManager, so calling
        // through this would recurse forever.
        return (ResourceCache)super.getWorkbookPart();
    }
    
    protected final PresentationExportContext getStore() {
        // This calls super for the same reason. A stored part of another type makes the cast throw
        // ClassCastException.
        return (PresentationExportContext)super.getWorksheetPart();
    }
    
    ResourceCacheItemBase(final PackagePart packagePart, final ResourceCache resourceCache) {
        super(packagePart, resourceCache);
    }
    
    ResourceCacheItemBase(final PackagePart packagePart, final PresentationExportContext presentationExportContext) {
        super(packagePart, presentationExportContext);
    }
    
    @Override
    protected PackageRelatedPart getWorksheetPart() {
        return this.getStore();
    }
    
    @Override
    protected RelatedPartBase getWorkbookPart() {
        return this.getCacheManager();
    }
    
    @Override
    protected ContentTypeBase getSourceStream() {
        return this.getStore();
    }
    
    @Override
    protected PartBase getParentPart() {
        return this.getCacheManager();
    }
}
