/*
 * Keeps four indexed lists (two of fill nodes, one of annotations, one of style sets for tab
 * stops) plus a name. Each add method appends and returns the new entry's index, which callers
 * later pass back to the matching get method. Lookups do not fail on a high index: an empty list
 * yields a fresh default object, and an index past the end is clamped to the last entry. deepCopy
 * returns a copy whose lists hold what duplicate, copy or deepCopy return for each entry.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;

final class ElementCollections implements Cloneable {
   private ArrayList primaryNodes = new ArrayList();
   private ArrayList secondaryNodes = new ArrayList();
   private ArrayList annotations = new ArrayList();
   private StyleList tabStops = new StyleList();
   private String name;

   /**
    * Starts from a shallow clone, which shares every list with this object, then gives the copy
    * new lists filled entry by entry; the name string stays shared.
    */
   final ElementCollections deepCopy() {
      ElementCollections copy;
      (copy = (ElementCollections)this.memberwiseClone()).primaryNodes = new ArrayList();

      for(FillBase node : (ArrayList<FillBase>)this.primaryNodes) {
         Adapters.addItem(copy.primaryNodes, node.duplicate());
      }

      copy.secondaryNodes = new ArrayList();

      for(FillBase node : (ArrayList<FillBase>)this.secondaryNodes) {
         Adapters.addItem(copy.secondaryNodes, node.duplicate());
      }

      copy.annotations = new ArrayList();

      for(Annotation2 annotation : (ArrayList<Annotation2>)this.annotations) {
         Adapters.addItem(copy.annotations, annotation.copy());
      }

      copy.tabStops = this.tabStops.deepCopy();
      return copy;
   }

   /**
    * Example: with three nodes, index 5 returns the node at index 2; with none, a new
    * DisabledOption is returned and not stored. A negative index is not clamped and reaches
    * ArrayList.get, which throws.
    */
   final FillBase getPrimaryNode(int index) {
      if (this.primaryNodes.size() == 0) {
         return new DisabledOption();
      } else {
         if (index >= this.primaryNodes.size()) {
            index = this.primaryNodes.size() - 1;
         }

         return (FillBase)this.primaryNodes.get(index);
      }
   }

   /**
    * The returned index keeps pointing at this node because no method here removes entries.
    */
   final int addPrimaryNode(FillBase node) {
      Adapters.addItem(this.primaryNodes, node);
      return this.primaryNodes.size() - 1;
   }

   final FillBase getSecondaryNode(int index) {
      if (this.secondaryNodes.size() == 0) {
         return new DisabledOption();
      } else {
         if (index >= this.secondaryNodes.size()) {
            index = this.secondaryNodes.size() - 1;
         }

         return (FillBase)this.secondaryNodes.get(index);
      }
   }

   final int addSecondaryNode(FillBase node) {
      Adapters.addItem(this.secondaryNodes, node);
      return this.secondaryNodes.size() - 1;
   }

   /**
    * Same clamping as the node lookups; an empty list gives a new Annotation2 that is not added to
    * the list.
    */
   final Annotation2 getAnnotation(int index) {
      if (this.annotations.size() == 0) {
         return new Annotation2();
      } else {
         if (index >= this.annotations.size()) {
            index = this.annotations.size() - 1;
         }

         return (Annotation2)this.annotations.get(index);
      }
   }

   final int addAnnotation(Annotation2 annotation) {
      Adapters.addItem(this.annotations, annotation);
      return this.annotations.size() - 1;
   }

   /**
    * Same clamping again, reading through StyleList.getStyleAt; an empty list gives a new StyleSet
    * that is not stored.
    */
   final StyleSet getTabStop(int index) {
      if (this.tabStops.size() == 0) {
         return new StyleSet();
      } else {
         if (index >= this.tabStops.size()) {
            index = this.tabStops.size() - 1;
         }

         return this.tabStops.getStyleAt(index);
      }
   }

   final int addTabStop(StyleSet tabStop) {
      Adapters.addItem(this.tabStops, tabStop);
      return this.tabStops.size() - 1;
   }

   final String getName() {
      return this.name;
   }

   final void setName(String name) {
      this.name = name;
   }

   final int getPrimaryNodeCount() {
      return this.primaryNodes.size();
   }

   final int getSecondaryNodeCount() {
      return this.secondaryNodes.size();
   }

   final int getAnnotationCount() {
      return this.annotations.size();
   }

   final int getTabStopCount() {
      return this.tabStops.size();
   }

   /**
    * Wraps Object.clone, which the Cloneable declaration permits, so the checked exception is
    * rethrown unchecked.
    */
   private Object memberwiseClone() {
      try {
         return this.clone();
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e);
      }
   }
}
