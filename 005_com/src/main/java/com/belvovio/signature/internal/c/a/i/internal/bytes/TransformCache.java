/*
 * Keeps one CachedTransform per image resource, created on first request and reused until it is
 * evicted. PixelFilterChain2 fetches and prepares these transforms, and applyTransform runs one
 * over a pixel region. Lookup, creation and eviction all synchronize on the cache map, so
 * concurrent callers for the same resource get the same instance.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.imaging.raster.core.ImageResource;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.internal.cache.MemoryCache;
import com.belvovio.signature.internal.imaging.raster.core.internal.transforms.CachedTransform;
import com.belvovio.signature.internal.imaging.raster.core.internal.types.TypeHelper;
import com.belvovio.signature.internal.imaging.raster.core.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.imaging.raster.core.system.collections.Generic.EqualityComparer;

public class TransformCache {
   // Resources are compared by reference; every key shares the same hash.
   private static final Dictionary2<ImageResource, CachedTransform> cache = new Dictionary2<>(new EqualityComparer() {
      public boolean sameReference(ImageResource first, ImageResource second) {
         return first == second;
      }

      public int zeroHash(ImageResource resource) {
         return 0;
      }

      @Override
      public int hashCode(Object o) {
         return zeroHash((ImageResource) o);
      }

      @Override
      public boolean equals(Object first, Object second) {
         return sameReference((ImageResource) first, (ImageResource) second);
      }
   });

   /**
    * Returns the transform it applied, or null when there is none for the image, in which case
    * pixels are left untouched.
    */
   public static CachedTransform applyTransform(final RasterImage3 image, final Rectangle2 area, final int[] pixels) {
      CachedTransform transform = getCachedTransform(image);
      if (transform != null) {
         // unlocked only while the transform is applied

         transform.setLocked(false);
         try {
            transform.apply(area, pixels);
         }
         finally {
            // Relocking in finally means an exception from apply never leaves the transform
            // unlocked.
            transform.setLocked(true);
         }
      }
      return transform;
   }

   public static CachedTransform getCachedTransform(final ImageResource resource) {
      synchronized (cache)
      {
          // Callers that CallerChecker does not report as internal, and MemoryCache resources, get
          // null, and nothing is cached for them.
          if (!CallerChecker.isCalledFromInternal() || TypeHelper.isInstanceOf(resource, MemoryCache.class))
          {
              return null;
          }

          if (cache.containsKey(resource))
          {
              return cache.get_Item(resource);
          }

          // The transform is created inside the lock, so two threads asking for a new resource
          // cannot both insert one.
          CachedTransform transform = new CachedTransform(resource);
          cache.addItem(resource, transform);
          return transform;
      }
   }

   /**
    * Evicts cached transform for specified resource
    *
    * @param resource resource
    */
   public static void evict(final ImageResource resource) {
      synchronized(cache) {
         // The next getCachedTransform call for this resource builds a fresh transform.
         cache.removeItemByKey(resource);
      }
   }
}
