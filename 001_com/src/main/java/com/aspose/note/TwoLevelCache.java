/*
 * Hands out NodeId values keyed by element, a use key and a priority, and reuses them across
 * passes. apply finds or creates a per-element ItemCache, which keeps a SlotCache per use key
 * (null shares one default slot), and that maps each priority to an id. begin discards everything;
 * end returns assigned ids to their SlotCache pools for reuse.
 */
package com.aspose.note;

import com.aspose.note.internal.CollectionHelper;
import com.aspose.note.internal.ComparerHelper;
import com.aspose.note.internal.core.NodeId;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.collections.Generic.SortedDictionary;
import com.aspose.note.system.collections.Generic.Stack;

import java.util.ArrayList;

class TwoLevelCache<T> implements StyleSink<T>
{


        private final Dictionary<NodeId, ItemCache> cache = new Dictionary<NodeId, ItemCache>();

        public TwoLevelCache()
        {
        }

        @Override
        public final NodeId apply(NodeId element, int priority, T use)
        {
            // A one-element holder array serves as the out parameter of tryGetValue.
            ItemCache[] itemHolder = CollectionHelper.toArray(ItemCache.class, new ArrayList<ItemCache>()
            {
                {
                    add(null);
                }
            });
            boolean hasItem = cache.tryGetValue(element, itemHolder);
            ItemCache item = itemHolder[0];
            // The first apply for an element creates its cache; until begin or end, the same use
            // key and priority return the same id.
            if (!hasItem)
            {
                item = new ItemCache();
                cache.addItem(element, item);
            }
            return item.get(priority, use);
        }

        @Override
        public final void begin()
        {
            // Clearing drops the pools as well, so ids issued after begin are freshly created.
            cache.clear();
        }

        @Override
        public final void end()
        {
            // Only releases slots; element entries and their pools remain, so a later apply may
            // get a pooled id that earlier served another priority.
            for (ItemCache item : cache.getValues())
            {
                item.reset();
            }
        }

    private class ItemCache
    {
            private final Dictionary<T, SlotCache> byKey = new Dictionary<T, SlotCache>();
            private final SlotCache defaultSlot = new SlotCache();

            public final NodeId get(int priority, T use)
            {
                SlotCache slot = null;
                if (use == null)
                {
                    slot = defaultSlot;
                }
                else
                {
                    SlotCache[] itemHolder = CollectionHelper.toArray(SlotCache.class, new ArrayList<SlotCache>()
                    {
                        {
                            add(null);
                        }
                    });
                    boolean hasItem = byKey.tryGetValue(use, itemHolder);
                    slot = itemHolder[0];
                    if ((!hasItem))
                    {
                        slot = new SlotCache();
                        byKey.addItem(use, slot);
                    }
                }
                return slot.get(priority);
            }

            public final void reset()
            {
                for (SlotCache slot : byKey.getValues())
                {
                    slot.release();
                }
                defaultSlot.release();
            }

        private class SlotCache
        {
                private final Stack<NodeId> pool = new Stack<NodeId>();
                /**
                 * The reverse comparer keeps priorities ordered from highest to lowest.
                 */
                private final SortedDictionary<Integer, NodeId> slots = new SortedDictionary<Integer, NodeId>(ComparerHelper.getReverseComparer(Integer.class));

                public final NodeId get(int priority)
                {
                    NodeId[] itemHolder = new NodeId[] {null};
                    boolean hasItem = slots.tryGetValue(priority, itemHolder);
                    NodeId slot = itemHolder[0];
                    if (!hasItem)
                    {
                        // Pooled ids are used before new ones: after a pass with priorities 5 and
                        // 2, the next pass's first two priorities reuse those ids and a third
                        // calls NodeId.create().
                        slot = pool.size() > 0 ? pool.pop() : NodeId.create();
                        slots.addItem(priority, slot);
                    }
                    return slot;
                }

                public final void release()
                {
                    for (NodeId slot : slots.getValues())
                    {
                        pool.push(slot);
                    }
                    // Afterwards the pool holds every released id and no priority is assigned
                    // until get is called again.
                    slots.clear();
                }

        }
    }



}
