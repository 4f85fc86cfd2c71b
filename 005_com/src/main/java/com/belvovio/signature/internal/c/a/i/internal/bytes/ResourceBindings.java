/*
 * Keeps a process-wide registry of render contexts bound to image data sources. For each context
 * it picks a RawDataRenderer or a DirectRenderer according to LicenseGuard and tracks the
 * context's disposable sources. bind attaches a context, or with a null source detaches it and
 * disposes its sources. rebindAll swaps any renderer whose kind no longer matches the current
 * permission. All map access happens under the shared lock.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.imaging.raster.core.internal.types.TypeHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Class is responsible for binding stream data to render context.
 */
public final class ResourceBindings {
   /**
    * Used as a set of bound contexts: each key maps to itself.
    */
   private static final HashMap<Object, Object> bindings = new HashMap<>();
   /**
    * A per-context list of disposable sources, each listed once, kept until the context is
    * unbound.
    */
   private static final HashMap<Object, List<Object>> disposables = new HashMap<>();
   public static final Object lock = new Object();

   public static void bind(final RenderContext context, Object source) {
      ArrayList toDispose = new ArrayList();
      synchronized(lock) {
         if (source == null) {
            if (disposables.containsKey(context)) {
               // The list is removed under the lock but disposed only after the lock is released,
               // so dispose code never runs while lock is held.
               toDispose.add((List)disposables.get(context));
               disposables.remove(context);
            }

            bindings.remove(context);
            context.setRenderer(null);
         } else {
            applyBinding(context, source);
         }
      }

      Iterator listIterator = toDispose.iterator();

      while(listIterator.hasNext()) {
         List list = (List)listIterator.next();
         Iterator itemIterator = list.iterator();

         while(itemIterator.hasNext()) {
            Disposable disposable = (Disposable)itemIterator.next();
            disposable.dispose();
         }
      }

   }

   static void rebindAll() {
      synchronized(lock) {
         ArrayList toRebind = new ArrayList();
         Iterator iterator = bindings.keySet().iterator();

         boolean allowed;
         try {
            // Collect contexts whose renderer kind no longer matches the rendering permission.
            while(iterator.hasNext()) {
               RenderContext context = (RenderContext)iterator.next();
               RasterImage3 owner = context.getOwner();
               RawDataRenderer renderer = context.getRenderer();
               allowed = LicenseGuard.allowsRendering(owner);
               // applyBinding pairs permission with RawDataRenderer and its absence with
               // DirectRenderer, so either mismatch is collected. For example, a context holding a
               // DirectRenderer whose owner is now allowed gets rebound.
               if (allowed && TypeHelper.isInstanceOf(renderer, DirectRenderer.class) || !allowed && !TypeHelper.isInstanceOf(renderer, DirectRenderer.class)) {
                  toRebind.add(context);
               }
            }
         } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
               ((Disposable)iterator).dispose();
            }

         }

         // Rebinding happens after the scan, so bindings is not written while its key iterator is
         // in use.
         Iterator rebindIterator = toRebind.iterator();

         while(rebindIterator.hasNext()) {
            RenderContext context = (RenderContext)rebindIterator.next();
            // The same raw source is reused and only the renderer kind changes; a disposable
            // source that is already listed is not added twice.
            applyBinding(context, context.getRenderer().getRawSource());
         }
      }

   }

   private static void applyBinding(final RenderContext context, Object source) {
      RasterImage3 owner = context.getOwner();
      RawDataRenderer renderer;
      if (LicenseGuard.allowsRendering(owner)) {
         renderer = new RawDataRenderer(owner, (ImageDataSource)source);
      } else {
         renderer = new DirectRenderer(owner, (ImageDataSource)source);
      }

      bindings.put(context, context);
      context.setRenderer(renderer);
      Disposable disposable = TypeHelper.castTo(source, Disposable.class);
      if (disposable != null) {
         // Sources accumulate across rebinds of the same context until bind is called with null.
         List<Object> list = disposables.containsKey(context) ? disposables.get(context) : new ArrayList<>();
         disposables.put(context, list);
         if (!list.contains(disposable)) {
            list.add(disposable);
         }
      }

   }
}
