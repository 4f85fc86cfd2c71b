/*
 * Tracks level-one structured document tags while content is placed, then rearranges the tree so
 * each tag's collected nodes end up under the right parent. setCurrentLevelOne opens a session for
 * a tag, and findIndex reserves a slot in that tag's list. replaceChild fills the slot, or
 * registers a stand-alone node when the tag is null. flushLevelOne on the tag heading the list
 * performs the moves and clears the tracking state. The caller's nodeMap is shared, and
 * redirectNodes rewrites its values when nodes are relocated.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

final class SectionTracker {
   /**
    * Caller-owned map whose values redirectNodes repoints when a node is relocated. Keys are never
    * added or removed here.
    */
   private HashMap nodeMap;
   /**
    * Top-level entries in arrival order: level-one tags added by setCurrentLevelOne, and nodes
    * added by replaceChild with a null tag.
    */
   private ArrayList nodeList = new ArrayList();
   /**
    * Maps a node to the paragraphs that must be re-appended to their recorded parent once that
    * node has been processed during a flush.
    */
   private HashMap pendingNodes = new HashMap();
   private HashMap pendingParents = new HashMap();
   /**
    * Per level-one tag, the slots reserved by findIndex. Slot 0 may hold the tag's ancestor
    * paragraph.
    */
   private HashMap levelOneChildren = new HashMap();
   /**
    * Parent computed by recordParent for each tracked entry. A flush stops at the first entry
    * without one.
    */
   private HashMap nodeParents = new HashMap();
   /**
    * Open tag and its cached parent. resetState clears both together, and recordParent computes
    * the parent only once per session.
    */
   private StructuredDocumentTag currentLevelOne;
   private CompositeNode currentParent;

   SectionTracker(HashMap nodeMap) {
      this.nodeMap = nodeMap;
   }

   final void setCurrentLevelOne(StructuredDocumentTag tag) {
      if (this.currentLevelOne == null) {
         this.currentLevelOne = tag;
         Adapters.addItem(this.nodeList, this.currentLevelOne);
      }
   }

   /**
    * Reserves a null slot in the open tag's list and returns its index. It returns -1 for tags not
    * at level 1, or when no tag is open. On first use the list is seeded with the tag's ancestor
    * paragraph, unless that paragraph already heads another tag's list: a seeded list becomes
    * [paragraph, null] and returns 1, an unseeded one becomes [null] and returns 0. Kind 5 closes
    * the session after reserving, but the index is still returned.
    */
   final int findIndex(StructuredDocumentTag tag, int kind) {
      if (tag.getLevel() != 1) {
         return -1;
      } else {
         ArrayList children = null;
         Paragraph2 paragraph;
         if (this.currentLevelOne != null) {
            if (!this.levelOneChildren.containsKey(this.currentLevelOne)) {
               ArrayList newChildren = new ArrayList();
               paragraph = (Paragraph2)tag.getAncestorByType(8);
               if (!this.containsLevelOne(paragraph)) {
                  Adapters.addItem(newChildren, paragraph);
               }

               // The parent is recorded against the open tag, searched upward from the paragraph.
               this.recordParent(this.currentLevelOne, paragraph);
               this.levelOneChildren.put(this.currentLevelOne, newChildren);
            }

            children = (ArrayList)this.levelOneChildren.get(this.currentLevelOne);
            Adapters.addItem(children, (Object)null);
         }

         if (kind == 5) {
            this.resetState();
         }

         if (children != null) {
            return children.size() - 1;
         } else {
            return -1;
         }
      }
   }

   /**
    * With a null tag, the node becomes its own top-level entry with a recorded parent. With a
    * level-one tag, the node fills the slot findIndex returned, so that tag must already have a
    * list. Filling the open tag's last slot closes the session, and tags at other levels are
    * ignored.
    */
   final void replaceChild(StructuredDocumentTag tag, Node4 node, int index) {
      if (tag == null || tag.getLevel() == 1) {
         if (tag == null) {
            this.recordParent(node, node);
            Adapters.addItem(this.nodeList, node);
         } else {
            ((ArrayList)this.levelOneChildren.get(tag)).set(index, node);
            int childCount = this.currentLevelOne != null && this.levelOneChildren.containsKey(this.currentLevelOne) ? ((ArrayList)this.levelOneChildren.get(this.currentLevelOne)).size() : 0;
            if (index + 1 == childCount) {
               this.resetState();
            }

         }
      }
   }

   /**
    * Only the tag heading nodeList triggers the rearrangement, and a tag that is merely open just
    * closes its session. Every reserved slot must be filled by then, since each child is
    * dereferenced.
    */
   final void flushLevelOne(StructuredDocumentTag tag) {
      if (tag.getLevel() == 1) {
         if (this.nodeList.size() != 0 && this.nodeList.get(0) == tag) {
            for(int index = 0; index < this.nodeList.size(); ++index) {
               Node4 node = (Node4)this.nodeList.get(index);
               ArrayList children = this.getChildrenAt(index);
               CompositeNode parent;
               if ((parent = (CompositeNode)this.nodeParents.get(node)) == null) {
                  break;
               }

               for(int childIndex = 0; childIndex < children.size(); ++childIndex) {
                  Node4 child = (Node4)children.get(childIndex);
                  // node type 5 is a table, 8 a paragraph
                  switch(child.getNodeType()) {
                  // For a table slot, the owner moves into a new first-row paragraph and the table
                  // goes to the end of the owner's parent. A later entry whose list starts with
                  // that paragraph is then replaced by the owner, which takes over that list and
                  // parent.
                  case 5:
                     Table table = (Table)child;
                     Node4 target;
                     if ((target = this.getNodeAt(index)) != null) {
                        CompositeNode tableParent = table.getParentNode();
                        CompositeNode targetParent = (CompositeNode)this.nodeParents.get(target);
                        table.getFirstRow().getCellContainer().ensureMinimum();
                        Paragraph2 firstParagraph = table.getFirstRow().getCellContainer().createParagraph();
                        // Map entries that pointed at the parent's current last child are
                        // repointed to the new paragraph before the table is appended after that
                        // child.
                        this.redirectNodes(firstParagraph, (CompositeNode)targetParent.getLastChild());

                        // Existing content of the new paragraph is moved out to the table's former
                        // parent before the trailing nodes and the owner are added.
                        while(firstParagraph.getFirstChild() != null) {
                           tableParent.appendChild(firstParagraph.getFirstChild());
                        }

                        this.moveTrailingNodes(firstParagraph, index);
                        targetParent.insertAfter(table, targetParent.getLastChild());
                        firstParagraph.appendChild(target);

                        for(int next = index + 1; next < this.nodeList.size(); ++next) {
                           ArrayList nextChildren;
                           if ((nextChildren = this.getChildrenAt(next)).size() > 0 && nextChildren.get(0) == firstParagraph) {
                              Node4 replaced = (Node4)this.nodeList.get(next);
                              this.nodeList.set(next, target);
                              this.levelOneChildren.put(target, nextChildren);
                              this.nodeParents.put(target, this.nodeParents.get(replaced));
                              break;
                           }
                        }
                     }
                     break;
                  case 8:
                     Paragraph2 paragraph = (Paragraph2)child;
                     Node4 owner;
                     if ((owner = this.getNodeAt(index)) != null) {
                        CompositeNode ownerParent = (CompositeNode)this.nodeParents.get(owner);
                        // Marks the final slot of the owner's list, which decides whether the
                        // paragraph is closed now or deferred.
                        boolean isLast = childIndex == ((ArrayList)this.levelOneChildren.get(owner)).size() - 1;
                        int startChild = childIndex;
                        Node4 lastDescendant = null;

                        // Finds the last slot in the run of consecutive slots that lie inside the
                        // paragraph. The scan starts just after this slot and continues into later
                        // entries from their slot 0, and each entry's scan stops at its first slot
                        // outside the paragraph.
                        for(int scan = index; scan < this.nodeList.size(); ++scan) {
                           ArrayList scanChildren = this.getChildrenAt(scan);

                           for(int scanIndex = startChild + 1; scanIndex < scanChildren.size(); ++scanIndex) {
                              boolean isDescendant;
                              if (isDescendant = ((Node4)scanChildren.get(scanIndex)).isDescendantOf(paragraph)) {
                                 lastDescendant = (Node4)scanChildren.get(scanIndex);
                              }

                              if (!isDescendant) {
                                 break;
                              }
                           }

                           startChild = -1;
                        }

                        // A paragraph that still contains later slots is queued to be re-appended
                        // to the owner's parent after the last of those slots is processed.
                        if (lastDescendant != null && !isLast) {
                           if (!this.pendingNodes.containsKey(lastDescendant)) {
                              this.pendingNodes.put(lastDescendant, new ArrayList());
                           }

                           Adapters.addItem((ArrayList)this.pendingNodes.get(lastDescendant), paragraph);
                           this.pendingParents.put(paragraph, ownerParent);
                        }

                        // The paragraph's content is hoisted into its own parent, except when it
                        // is slot 0 sitting outside the owner.
                        if (childIndex != 0 || paragraph.getParentNode() == owner) {
                           while(paragraph.getFirstChild() != null) {
                              paragraph.getParentNode().appendChild(paragraph.getFirstChild());
                           }
                        }

                        // On the last slot the paragraph takes the trailing nodes, then wraps the
                        // owner and is appended to the owner's parent.
                        if (isLast) {
                           this.moveTrailingNodes(paragraph, index);
                           paragraph.remove();
                           paragraph.appendChild(owner);
                           ownerParent.insertAfter(paragraph, ownerParent.getLastChild());
                           this.redirectNodes(paragraph, (CompositeNode)ownerParent.getLastChild());
                        }
                     }
                     break;
                  default:
                     break;
                  }

                  // Runs after each child, so a queued paragraph moves only once its last
                  // contained node has been placed.
                  this.updatePending(child);
               }
            }

            // Clears all tracking except nodeMap, so the next session starts empty.
            this.pendingNodes.clear();
            this.nodeList.clear();
            this.nodeParents.clear();
            this.levelOneChildren.clear();
            this.pendingParents.clear();
            this.resetState();
         } else if (this.currentLevelOne == tag) {
            this.resetState();
         }

      }
   }

   /**
    * Appends each paragraph queued under this node to the end of its recorded parent, skipping any
    * that is already last.
    */
   private void updatePending(Node4 node) {
      if (this.pendingNodes.containsKey(node)) {
         ArrayList pending = (ArrayList)this.pendingNodes.get(node);
         Iterator iterator = pending.iterator();

         while(iterator.hasNext()) {
            Node4 pendingNode = (Node4)iterator.next();
            CompositeNode pendingParent;
            if (this.pendingParents.containsKey(pendingNode) && (pendingParent = (CompositeNode)this.pendingParents.get(pendingNode)) != null && pendingNode != pendingParent.getLastChild()) {
               pendingParent.insertAfter(pendingNode, pendingParent.getLastChild());
            }
         }

      }
   }

   /**
    * Computes the shared parent once per session. It climbs from the node's parent past ancestors
    * that cannot contain the node or are type-28 nodes at level 1, and falls back to the node's
    * direct parent if the climb passes the root. Every key recorded before resetState gets that
    * same parent.
    */
   private void recordParent(Node4 key, Node4 node) {
      if (this.currentParent == null) {
         CompositeNode candidate = node.getParentNode();
         Node4 child = node;

         while(true) {
            CompositeNode resolved;
            if (candidate != null) {
               if (!candidate.canContain(child) || candidate.getNodeType() == 28 && ((IMarkupNode)candidate).getLevel_IMarkupNode() == 1) {
                  candidate = candidate.getParentNode();
                  continue;
               }

               resolved = candidate;
            } else {
               resolved = child.getParentNode();
            }

            this.currentParent = resolved;
            break;
         }
      }

      this.nodeParents.put(key, this.currentParent);
   }

   /**
    * True when some type-28 descendant of the paragraph already has a list headed by this
    * paragraph, so findIndex does not seed it twice.
    */
   private boolean containsLevelOne(Paragraph2 paragraph) {
      NodeCollection2 descendants = (NodeCollection2)paragraph.getDescendantNodes(28, false);
      Iterator iterator = descendants.iterator();

      Object item;
      ArrayList children;
      do {
         if (!iterator.hasNext()) {
            return false;
         }
      } while(!this.levelOneChildren.containsKey(item = iterator.next()) || (children = (ArrayList)this.levelOneChildren.get(item)).size() <= 0 || children.get(0) != paragraph);

      return true;
   }

   private void resetState() {
      this.currentLevelOne = null;
      this.currentParent = null;
   }

   /**
    * Matches values by reference, gathers the matching keys first, then repoints each one to
    * target.
    */
   private void redirectNodes(CompositeNode target, CompositeNode source) {
      ArrayList keys = new ArrayList(this.nodeMap.keySet().size());
      Iterator iterator = this.nodeMap.keySet().iterator();

      Object key;
      while(iterator.hasNext()) {
         key = iterator.next();
         if (this.nodeMap.get(key) == source) {
            Adapters.addItem(keys, key);
         }
      }

      iterator = keys.iterator();

      while(iterator.hasNext()) {
         key = iterator.next();
         this.nodeMap.put(key, target);
      }

   }

   /**
    * Returns the entry only if it owns a slot list. A plain entry is appended to the end of its
    * recorded parent and null is returned, so the caller skips it.
    */
   private Node4 getNodeAt(int index) {
      Node4 node = (Node4)this.nodeList.get(index);
      ArrayList children = (ArrayList)this.levelOneChildren.get(node);
      CompositeNode parent = (CompositeNode)this.nodeParents.get(node);
      boolean missing;
      if (missing = children == null) {
         parent.insertAfter(node, parent.getLastChild());
      }

      return missing ? null : node;
   }

   /**
    * When slot 0 is a paragraph not directly inside the entry, its leading children move into
    * target in order. Moving stops at a composite node that is not type 28, or at a type-28 node
    * that contains the list's last slot.
    */
   private void moveTrailingNodes(CompositeNode target, int index) {
      ArrayList children;
      if ((children = this.getChildrenAt(index)).size() != 0) {
         Paragraph2 first;
         if ((first = (Paragraph2)Adapters.tryCast(children.get(0), Paragraph2.class)) != null && first.getParentNode() != this.nodeList.get(index)) {
            while(first.getFirstChild() != null) {
               Node4 child = first.getFirstChild();
               ArrayList current;
               boolean movable;
               if (child.isComposite()) {
                  if (child.isComposite() && child.getNodeType() != 28) {
                     movable = false;
                  } else {
                     movable = !((Node4)(current = this.getChildrenAt(index)).get(current.size() - 1)).isDescendantOf(child);
                  }
               } else {
                  movable = true;
               }

               if (!movable) {
                  break;
               }

               target.appendChild(first.getFirstChild());
            }

         }
      }
   }

   /**
    * An entry without a list is treated as a one-slot list holding itself. That list is new on
    * each call and is not stored.
    */
   private ArrayList getChildrenAt(int index) {
      Node4 node;
      if (!this.levelOneChildren.containsKey(node = (Node4)this.nodeList.get(index))) {
         ArrayList single;
         (single = new ArrayList()).add(node);
         return single;
      } else {
         return (ArrayList)this.levelOneChildren.get(node);
      }
   }

   final StructuredDocumentTag getCurrentLevelOne() {
      return this.currentLevelOne;
   }
}
