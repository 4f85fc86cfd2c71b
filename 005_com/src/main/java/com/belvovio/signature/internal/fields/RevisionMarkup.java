/*
 * Works out which list-label markers to show for a paragraph revision, both for the state before
 * the change and for the state after it. Each RevisionState records whether its side has list
 * formatting, label content and a trailing character other than 2. The constructor then sets mark
 * codes from 0 to 3 on both sides, based on the revision kind and the showInserts and trackChanges
 * flags. getPrimaryState picks the after side when showInserts is set and the before side
 * otherwise, and the getters read the codes through it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class RevisionMarkup {
   private RevisionState beforeState;
   private RevisionState afterState;
   private GlyphRange revision;
   private boolean showInserts;
   private boolean trackChanges;

   public RevisionMarkup(GlyphRange revision, boolean showInserts, boolean trackChanges) {
      this.revision = revision;
      this.showInserts = showInserts;
      this.trackChanges = trackChanges;
      this.beforeState = new RevisionState(revision, false);
      this.afterState = new RevisionState(revision, true);
      // With tracking on, an insert revision marks only the after side, with code 3, and a delete
      // revision marks only the before side, with code 2.
      if (this.trackChanges && this.revision.isInsertRevision()) {
         this.beforeState.mark = 0;
         this.beforeState.trailingMark = 0;
         this.afterState.mark = this.afterState.hasInsertContent ? 3 : 0;
         this.afterState.trailingMark = this.afterState.hasTrailingRevision ? 3 : 0;
      } else if (this.trackChanges && this.revision.isDeleteRevision()) {
         this.beforeState.mark = this.beforeState.hasInsertContent ? 2 : 0;
         this.beforeState.trailingMark = this.beforeState.hasTrailingRevision ? 2 : 0;
         this.afterState.mark = 0;
         this.afterState.trailingMark = 0;
      } else {
         boolean isChange = false;
         // Without tracking, isChange stays false, so only the primary side is marked, with code
         // 1.
         if (this.trackChanges) {
            GlyphRange rev = this.revision;
            // A change is found when neither side has list formatting, when only one side has it,
            // or when both have it but differ in whether a definition is present, in the
            // definition index or in non-empty label text.
            if (!rev.hasListFormat() && !rev.hasListFormatLevel1()) {
               isChange = true;
            } else if (rev.hasListFormat() != rev.hasListFormatLevel1()) {
               isChange = true;
            } else {
               ListLabel borders = rev.getBorders();
               String oldLabel = borders.getLabelStringValue();
               String newLabel = borders.getLabelStringAltValue();
               ListItemFormat oldInfo = rev.getListInfo(false);
               ListItemFormat newInfo = rev.getListInfo(true);
               isChange = oldInfo.hasDefinition() != newInfo.hasDefinition()
                     || oldInfo.hasDefinition() && oldInfo.getDefinitionIndex() != newInfo.getDefinitionIndex()
                     || (StringHelper2.isNotEmpty(oldLabel) || StringHelper2.isNotEmpty(newLabel)) && !StringHelper.equals(oldLabel, newLabel);
            }
         }

         if (isChange) {
            // For a change, both sides are marked, with 2 before and 3 after. With showInserts the
            // before side's trailing mark is 1; without it that mark is cleared.
            if (this.showInserts) {
               this.beforeState.mark = this.beforeState.hasInsertContent ? 2 : 0;
               this.beforeState.trailingMark = this.beforeState.hasTrailingRevision ? 1 : 0;
               this.afterState.mark = this.afterState.hasInsertContent ? 3 : 0;
               this.afterState.trailingMark = this.afterState.hasTrailingRevision ? 3 : 0;
            } else {
               this.beforeState.mark = this.beforeState.hasInsertContent ? 2 : 0;
               this.beforeState.trailingMark = 0;
               this.afterState.mark = this.afterState.hasInsertContent ? 3 : 0;
               this.afterState.trailingMark = this.afterState.hasTrailingRevision ? 3 : 0;
            }
         } else {
            // For example, with showInserts set and content on the after side, the after mark
            // becomes 1 and the before mark becomes 0.
            this.getPrimaryState().mark = this.getPrimaryState().hasInsertContent ? 1 : 0;
            this.getPrimaryState().trailingMark = this.getPrimaryState().hasTrailingRevision ? 1 : 0;
            this.getSecondaryState().mark = 0;
            this.getSecondaryState().trailingMark = 0;
         }
      }
   }

   final int getBeforeMark() {
      return this.beforeState.mark;
   }

   final int getAfterMark() {
      return this.afterState.mark;
   }

   final int getActiveMark() {
      RevisionState state;
      // The primary trailing mark is used when it is set; otherwise the secondary one is used only
      // when tracking, and 0 is returned when not tracking.
      return (state = this.getPrimaryState()).trailingMark != 0 ? state.trailingMark : (this.trackChanges ? (state = this.getSecondaryState()).trailingMark : 0);
   }

   final int getTrailingCharacter() {
      RevisionState state = this.getPrimaryState();
      // Falls back to the secondary side. When neither side has a trailing mark the result is 2,
      // the same code RevisionState treats as having no trailing character.
      if (state.trailingMark == 0) {
         state = this.getSecondaryState();
      }

      if (state.trailingMark == 0) {
         return 2;
      } else {
         ListItemFormat info;
         return (info = this.revision.getListInfo(state.isEnd)).getTrailingCharacter();
      }
   }

   final ShapeDefinition getRevisionNode(boolean after) {
      ListItemFormat info;
      // Returns null when that side's list info has no definition.
      return !(info = this.revision.getListInfo(after)).hasDefinition() ? null : info.getListDefinition();
   }

   final String[] getRevisionAuthors(boolean after) {
      // after selects the alternate label strings; otherwise the primary set is returned.
      return after ? this.revision.getBorders().getLabelStringsAlt() : this.revision.getBorders().getLabelStringsCopy();
   }

   private static boolean hasRevisionAt(GlyphRange revision, boolean isEnd) {
      // The after side is read from level-1 list formatting and the before side from plain list
      // formatting.
      return isEnd ? revision.hasListFormatLevel1() : revision.hasListFormat();
   }

   private RevisionState getPrimaryState() {
      return this.showInserts ? this.afterState : this.beforeState;
   }

   private RevisionState getSecondaryState() {
      return this.showInserts ? this.beforeState : this.afterState;
   }

   /**
    * Flags for one side, computed once from the revision; mark and trailingMark are written by the
    * RevisionMarkup constructor.
    */
   static final class RevisionState {
      boolean isEnd;
      boolean hasInsertContent;
      boolean hasTrailingRevision;
      int mark;
      int trailingMark;

      RevisionState(GlyphRange revision, boolean isEnd) {
         this.isEnd = isEnd;
         boolean hasRevision = RevisionMarkup.hasRevisionAt(revision, isEnd);
         boolean hasContent = false;
         if (hasRevision) {
            ListLabel borders = revision.getBorders();
            // Content means non-empty label text or a list definition on that side; without list
            // formatting on that side, both flags stay false.
            boolean hasText = StringHelper2.isNotEmpty(isEnd ? borders.getLabelStringAltValue() : borders.getLabelStringValue());
            hasContent = hasText || revision.getListInfo(isEnd).hasDefinition();
         }
         this.hasInsertContent = hasContent;
         this.hasTrailingRevision = hasRevision && revision.getListInfo(isEnd).getTrailingCharacter() != 2;
      }
   }
}
