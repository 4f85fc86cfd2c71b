/*
 * Decodes DataBar Expanded and Expanded Stacked symbols from scan-line runs and returns text,
 * bounds and width statistics for each symbol found. findCandidates matches runs against two
 * pattern tables held by the shared ScanProfile singleton. layoutItems then builds paired
 * segments, and decodeSegments reads the data halves on each side of every match. The fields
 * scanAction and lastSegment carry the side being read to scanDataSegments. From each kind-1
 * leader segment, createSequence reads the expected element count and checksum, searchSequence
 * backtracks through the segment pool across one or more rows, and buildDecodedResult turns the
 * finished sequence into a Candidate2.
 */
package com.belvovio.signature.internal.barcode.symbology;

import java.util.Comparator;

import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.vendor.barcode.recognition.engine.imaging.Bitmap;
import com.belvovio.signature.internal.vendor.barcode.recognition.engine.collections.ObjectList;
import com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad;
import com.belvovio.signature.internal.vendor.barcode.recognition.engine.geometry.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.c.a.b.i.imaging.PointPair;
import com.belvovio.signature.internal.vendor.barcode.recognition.engine.geometry.ScanLine.RunSegment;
import com.belvovio.signature.internal.vendor.barcode.recognition.engine.drawing.Point2;
import com.belvovio.signature.internal.vendor.barcode.recognition.engine.text.TextBuilder;
import com.belvovio.signature.internal.vendor.barcode.recognition.engine.system.FloatComparator;
import com.belvovio.signature.internal.vendor.barcode.recognition.engine.system.IntegerFormatter;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.vendor.barcode.recognition.engine.bits.IntBits;
import com.belvovio.signature.internal.vendor.barcode.recognition.engine.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.components.barcode.core.impl.gs1.Gs1Element;

class DatabarExpandedDecoder extends ExpandedScannerBase {
   /**
    * Every table, threshold and weight lookup in this class goes through this one shared profile
    * instance.
    */
   protected ScanProfile getConfig() {
      return ScanProfile.INSTANCE;
   }

   @Override
   public ObjectList<MatchCandidate> findCandidates(ObjectList<RunSegment> segments) {
      return this.collectCandidates(segments);
   }

   @Override
   public ObjectList<Candidate2> layoutItems(ObjectList<MatchCandidate> patterns, Bitmap bitmap, BarCodeTypeBase codeStyle, DecodeOptions options, Settings preference) {
      // Gets one candidate per leader segment whose full sequence can be assembled and passes the
      // checksum, so several symbols in one image each yield their own result.
      ObjectList<Candidate2> localCandidates = new ObjectList();
      // Reset so that scanDataSegments is only asked to pick a direction after decodeSegments has
      // set scanAction to 1 or 2.
      this.scanAction = 0;
      ObjectList<MatchSet> segments = this.selectCandidates(patterns, bitmap, this, preference);
      new ObjectList();
      ObjectList<ExpandedSegment> elements = (new ExpandedScannerBase.SegmentBuilder(this, segments, bitmap, codeStyle, options, preference)).buildSegments();
      // The copies are the odd-kind segments, relabelled to the next even kind with their halves
      // swapped, so a segment read in one orientation can also fill the neighbouring even slot.
      ObjectList<ExpandedSegment> copiedSegments = this.copySegments(elements, true);
      ObjectList<ExpandedSegment> allSegments = new ObjectList();
      allSegments.addAll(elements);
      allSegments.addAll(copiedSegments);
      // Only original segments of kind 1 can start a sequence, because createSequence reads the
      // count and checksum from that kind's left half.
      ObjectList<ExpandedSegment> leadSegments = this.selectByPattern(1, elements);

      for(int k = 0; k < leadSegments.size(); ++k) {
         ExpandedScannerBase.ExpandedSegment leader = (ExpandedScannerBase.ExpandedSegment)leadSegments.getItem(k);
         DatabarExpandedDecoder.SequenceState state = this.createSequence(leader);
         if (null == state) {
            continue;
         }
         // The first pass uses only the segments as read; the pool with swapped copies is tried
         // only when that pass fails and the sequence needs at most 4 segments.
         boolean success = this.searchSequence(state, elements, true);
         if (!success && state.rowCount <= 4) {
            success = this.searchSequence(state, allSegments, true);
         }

         if (success) {
            Candidate2 layoutCandidate = this.buildDecodedResult(state);
            if (null != layoutCandidate) {
               localCandidates.add(layoutCandidate);
            }
         }
      }

      return localCandidates;
   }

   @Override
   protected ObjectList<ExpandedSegment> decodeSegments(MatchSet mapping, Bitmap bitmap) {
      ObjectList<ExpandedScannerBase.ExpandedSegment> expSegments = new ObjectList();
      // lastSegment and scanAction are read back by scanDataSegments, which extends only the
      // candidate whose index equals lastSegment. Value 1 means searching forward for the left
      // half and 2 means searching in reverse for the right half.
      this.lastSegment = mapping.index;
      this.scanAction = 1;
      MatchSet leftMap = this.matchSide(mapping, bitmap, this, false, this.getConfig().getMaxValue());
      // Without a left half no segment is produced at all. A missing right half is still merged as
      // null, which filterSegments later allows only for the last segment of an odd element count.
      if (null == leftMap) {
         return expSegments;
      } else {
         this.scanAction = 2;
         MatchSet rightMap = this.matchSide(mapping, bitmap, this, true, this.getConfig().getMaxValue());
         ExpandedScannerBase.ExpandedSegment merged = new ExpandedScannerBase.ExpandedSegment(mapping, leftMap, rightMap);
         expSegments.add(merged);
         return expSegments;
      }
   }

   /**
    * Returns null unless the leader has kind 1 and a decoded left half. patternWidths is then the
    * list of expected segment kinds, indexed by position in the sequence.
    */
   protected DatabarExpandedDecoder.SequenceState createSequence(ExpandedScannerBase.ExpandedSegment leader) {
      if (leader.kind != 1) {
         return null;
      } else if (null == leader.leftData) {
         return null;
      } else {
         // The leader's left symbol carries the checksum and the element count
         int value = this.decodeSymbol(leader.leftPattern);
         // For example, a decoded value of 1000 gives checksum 1000 % 211 = 156 and elemCount 1000
         // / 211 + 4 = 8, so (8 + 1) / 2 = 4 segments are needed.
         int checksum = value % 211;
         int elemCount = value / 211 + 4;
         DatabarExpandedDecoder.SequenceState state = new DatabarExpandedDecoder.SequenceState();
         state.checksum = checksum;
         state.elementCount = elemCount;
         // Despite its name, rowCount is the number of segments, each carrying up to two elements,
         // that isComplete waits for; an odd count like 7 still needs 4 segments.
         state.rowCount = (elemCount + 1) / 2;
         state.startNewRow(leader);
         // The leader is already pushed into the state here, but the state is dropped anyway when
         // the count falls outside 4 to 22.
         if (elemCount < 4) {
            return null;
         } else if (22 < elemCount) {
            return null;
         } else {
            state.patternWidths = this.getConfig().lookupIndices(elemCount);
            return state;
         }
      }
   }

   /**
    * Depth-first backtracking: every tried candidate is pushed onto the state and popped with
    * removeLast on failure, so on a false return the state is back as it was at entry. A state
    * that is already complete on entry returns true without a checksum check.
    */
   protected boolean searchSequence(DatabarExpandedDecoder.SequenceState state, ObjectList<ExpandedSegment> pool, boolean multiRow) {
      if (state.isComplete()) {
         return true;
      } else {
         // Only segments whose kind matches the kind expected at the next position,
         // patternWidths[segments.size()], are tried.
         ObjectList<ExpandedSegment> segments = this.selectByPattern(state.patternWidths[state.segments.size()].intValue(), pool);
         int targetCount = state.elementCount;
         Integer[] widths = state.patternWidths;
         // elementCount goes in as the parity argument, so the last expected kind may accept a
         // segment with only its left half when the element count is odd.
         segments = this.filterSegments(segments, targetCount, widths);
         ExpandedSegment latest = state.segments.getItem(state.segments.size() - 1);
         DatabarExpandedDecoder.ElementRow currentRow = (DatabarExpandedDecoder.ElementRow)state.rows.getItem(state.rows.size() - 1);

         for(int i = 0; i < segments.size(); ++i) {
            ExpandedSegment candidate = (ExpandedSegment)segments.getItem(i);
            boolean sameRow = this.isCompatibleRow(latest, candidate);
            boolean newRowPossible = false;
            // A new row is considered only when the candidate does not continue the current row.
            // It must fit stacked under at least one segment of that row, not just the latest one.
            if (!sameRow && multiRow) {
               newRowPossible = this.containsCompatible(currentRow, candidate);
            }

            if (newRowPossible || sameRow) {
               if (newRowPossible) {
                  state.startNewRow(candidate);
               } else {
                  state.addToLastRow(candidate);
               }

               if (state.isComplete()) {
                  if (this.isChecksumValid(state)) {
                     return true;
                  }
               } else if (this.searchSequence(state, pool, multiRow)) {
                  return true;
               }

               state.removeLast();
            }
         }

         return false;
      }
   }

   /**
    * currentIndex receives the element count; only its parity is used. For kinds in the expected
    * list, every position but the last needs both halves.
    */
   protected ObjectList<ExpandedSegment> filterSegments(ObjectList<ExpandedSegment> pool, int currentIndex, Integer[] widths) {
      ObjectList<ExpandedSegment> result = new ObjectList();

      for(int i = 0; i < pool.size(); ++i) {
         ExpandedSegment seg = (ExpandedSegment)pool.getItem(i);
         // indexOfElement gives the first position of this kind in the expected list, so a kind
         // that also appears earlier is judged by that earlier position.
         int typeIndex = SystemArray.indexOfElement(widths, Integer.valueOf(seg.kind));
         if (typeIndex >= 0) {
            boolean compatible;
            if (typeIndex < widths.length - 1) {
               compatible = null != seg.leftData && null != seg.rightData;
            } else {
               // The last segment may lack its right half when the element count is odd
               compatible = 0 != currentIndex % 2 || null != seg.leftData && null != seg.rightData;
            }

            if (compatible) {
               result.add(seg);
            }
         }
      }

      return result;
   }

   /**
    * Sums the weighted value of every present half, the leader's left half included, with a parity
    * delta that depends on the kind and the side. The sum must be taken mod 211 to match the
    * checksum from createSequence.
    */
   protected boolean isChecksumValid(DatabarExpandedDecoder.SequenceState state) {
      int checksum = 0;
      int validCount = 0;

      for(int i = 0; i < state.segments.size(); ++i) {
         ExpandedSegment segment = (ExpandedSegment)state.segments.getItem(i);
         if (null != segment.leftData) {
            int parity = this.getConfig().computeDelta(segment.kind, true);
            int valueL = Glyph.sumPattern(segment.leftPattern, this.getConfig().weights, parity);
            checksum += valueL;
            ++validCount;
         }

         if (null != segment.rightData) {
            int parity = this.getConfig().computeDelta(segment.kind, false);
            int valueR = Glyph.sumPattern(segment.rightPattern, this.getConfig().weights, parity);
            checksum += valueR;
            ++validCount;
         }
      }

      // The number of halves actually present must equal the declared element count, so a missing
      // half anywhere but where filterSegments allows one fails here.
      if (validCount != state.elementCount) {
         return false;
      } else {
         int expected = checksum % 211;
         return state.checksum == expected;
      }
   }

   /**
    * Tests whether second can continue first's row. Levels 10 and 12 differ by 2 / 10 = 0.2 and
    * pass the 0.3 limit, while 10 and 14 differ by 0.4 and fail.
    */
   protected boolean isCompatibleRow(ExpandedSegment first, ExpandedSegment second) {
      float cy1 = first.level;
      float cy2 = second.level;
      if (0.3 < MathHelper.abs(cy1 - cy2) / MathHelper.minFloat(cy1, cy2)) {
         return false;
      } else {
         float avgHeight = (cy1 + cy2) / 2.0F;
         Point2 centerPoint = second.center.toPoint();
         // The candidate's centre must lie within 10 average levels of first's top line and within
         // 55 average levels of first's centre.
         if (avgHeight * 10.0F < Geometry.absDistanceToLine(centerPoint, first.topLine)) {
            return false;
         } else if (55.0F * avgHeight < (float)Geometry.distance(first.center.toPoint(), second.center.toPoint())) {
            return false;
         } else if (Math.PI / 4 < Geometry.angleAtVertexAbs(new Point2(0, 0), first.endPoint.toPoint(), second.endPoint.toPoint())) {
            return false;
         } else {
            return true;
         }
      }
   }

   protected boolean containsCompatible(DatabarExpandedDecoder.ElementRow row, ExpandedSegment candidate) {
      for(int i = 0; i < row.segments.size(); ++i) {
         ExpandedSegment seg = (ExpandedSegment)row.segments.getItem(i);
         if (this.isCompatibleStacked(seg, candidate)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Tests whether second can start a row stacked next to first, with looser limits than
    * isCompatibleRow: a level ratio of 0.5 and distances of up to 30 average levels.
    */
   protected boolean isCompatibleStacked(ExpandedSegment first, ExpandedSegment second) {
      float cy1 = first.level;
      float cy2 = second.level;
      if (0.5D < MathHelper.abs(cy1 - cy2) / MathHelper.minFloat(cy1, cy2)) {
         return false;
      } else {
         float avgHeight = (cy1 + cy2) / 2.0F;
         Point2 cp2 = second.center.toPoint();
         if (avgHeight * 30.0F < Geometry.absDistanceToLine(cp2, first.bottomLine)) {
            return false;
         } else {
            Line boxEndLine1 = new Line(first.corners.topLeft.toPoint(), first.corners.topRight.toPoint());
            double dist1 = Geometry.absDistanceToLine(second.center.toPoint(), boxEndLine1);
            Line boxEndLine2 = new Line(first.corners.bottomLeft.toPoint(), first.corners.bottomRight.toPoint());
            double dist2 = Geometry.absDistanceToLine(second.center.toPoint(), boxEndLine2);
            // The candidate's centre must be near at least one of first's top or bottom box edges,
            // whichever is closer.
            if (avgHeight * 30.0F < MathHelper.minDouble(dist1, dist2)) {
               return false;
            } else {
               double dist1Top = Geometry.absDistanceToLine(second.center.toPoint(), first.topLine);
               boxEndLine1 = new Line(second.corners.topLeft.toPoint(), second.corners.topRight.toPoint());
               dist1 = Geometry.absDistanceToLine(second.center.toPoint(), boxEndLine1);
               boxEndLine2 = new Line(second.corners.bottomLeft.toPoint(), second.corners.bottomRight.toPoint());
               dist2 = Geometry.absDistanceToLine(second.center.toPoint(), boxEndLine2);
               double dist2Min = MathHelper.minDouble(dist1, dist2);
               // The candidate's centre must be farther from first's top line than from its own
               // nearer box edge. Otherwise it is taken to lie in first's row rather than in a new
               // one.
               if (dist1Top <= dist2Min) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }
   }

   /**
    * Builds a string of '0' and '1' characters, 12 per decoded half. For example, value 5 becomes
    * "101" and then "000000000101". Any half that fails to decode (-1) makes the whole result
    * null.
    */
   protected String buildCharacterString(DatabarExpandedDecoder.SequenceState state) {
      TextBuilder sb = new TextBuilder();

      for(int i = 0; i < state.segments.size(); ++i) {
         ExpandedSegment segment = (ExpandedSegment)state.segments.getItem(i);
         // The first segment's left half is skipped because it holds the count and checksum read
         // by createSequence, not data.
         if (i != 0 && null != segment.leftData) {
            int leftValue = this.decodeSymbol(segment.leftPattern);
            if (-1 == leftValue) {
               return null;
            }

            String leftCode = IntegerFormatter.formatWithRadix(leftValue, 2);
            leftCode = StringUtils.padLeft(leftCode, 12, '0');
            sb.append(leftCode);
         }

         if (null != segment.rightData) {
            int rightValue = this.decodeSymbol(segment.rightPattern);
            if (-1 == rightValue) {
               return null;
            }

            String rightCode = IntegerFormatter.formatWithRadix(rightValue, 2);
            rightCode = StringUtils.padLeft(rightCode, 12, '0');
            sb.append(rightCode);
         }
      }

      String result = sb.toString();
      return result;
   }

   /**
    * With one row the quad runs from the first segment's start pair to the last segment's end
    * pair. With several rows, the first row's quad is extended towards the last row.
    */
   protected CornerQuad buildBoundingQuad(DatabarExpandedDecoder.SequenceState state) {
      if (state.rows.size() <= 0) {
         throw new InvalidOperationException2("GetQuadProjectedFromDbExpCode: Rows must be one or more");
      } else {
         CornerQuad quad;
         if (1 == state.rows.size()) {
            DatabarExpandedDecoder.ElementRow startRow = (DatabarExpandedDecoder.ElementRow)state.rows.getItem(0);
            PointPair boundingLine = ((ExpandedSegment)startRow.segments.getItem(0)).startPair;
            PointPair endLine = ((ExpandedSegment)startRow.segments.getItem(startRow.segments.size() - 1)).endPair;
            quad = PathGeometry.orientSegmentPair(boundingLine, endLine);
            return quad;
         } else {
            DatabarExpandedDecoder.ElementRow firstRow = (DatabarExpandedDecoder.ElementRow)state.rows.getItem(0);
            DatabarExpandedDecoder.ElementRow endRow = (DatabarExpandedDecoder.ElementRow)state.rows.getItem(state.rows.size() - 1);
            PointPair startBoundingLine = ((ExpandedSegment)firstRow.segments.getItem(0)).startPair;
            PointPair startEndLine = ((ExpandedSegment)firstRow.segments.getItem(firstRow.segments.size() - 1)).endPair;
            CornerQuad startQuad = PathGeometry.orientSegmentPair(startBoundingLine, startEndLine);
            PointPair endBoundingLine = ((ExpandedSegment)endRow.segments.getItem(0)).startPair;
            PointPair endEndLine = ((ExpandedSegment)endRow.segments.getItem(endRow.segments.size() - 1)).endPair;
            // The first row's top corners are carried onto the last row's start and end lines.
            // These projected points then anchor the far side of the quad.
            Point2 tangentPointTR = this.tangentPoint(startQuad.topRight.toPoint(), endBoundingLine, endEndLine).toPoint();
            Point2 tangentPointTL = this.tangentPoint(startQuad.topLeft.toPoint(), endBoundingLine, endEndLine).toPoint();
            PointPair fitTL = Geometry.tangentPoints(startQuad.topLeft.toPoint(), startQuad.topRight.toPoint(), new Point2[]{tangentPointTL, tangentPointTR});
            PointPair fitBL = Geometry.tangentPoints(tangentPointTL.toPoint(), tangentPointTR.toPoint(), new Point2[]{startQuad.topLeft, startQuad.topRight});
            // The first two corners come from the fit along the first row's top edge, and the last
            // two, in reverse order, from the fit along the projected points.
            quad = new CornerQuad(fitTL.start.toPoint(), fitTL.end.toPoint(), fitBL.end.toPoint(), fitBL.start.toPoint());
            return quad;
         }
      }
   }

   /**
    * Stores each character's code, so the bit string "01" becomes {48, 49}.
    */
   protected Integer[] toCodeWords(String text) {
      Integer[] result = new Integer[text.length()];

      for(int i = 0; i < result.length; ++i) {
         char c = text.charAt(i);
         result[i] = Integer.valueOf(c);
      }

      return result;
   }

   protected Candidate2 buildDecodedResult(DatabarExpandedDecoder.SequenceState state) {
      String characterString = this.buildCharacterString(state);
      // Null also covers a sequence whose halves were all skipped, which produces an empty string.
      if (StringUtils.isNullOrEmpty(characterString)) {
         return null;
      } else {
         String message = TextTransform.transform(characterString);
         CornerQuad quad = this.buildBoundingQuad(state);
         // minWidth starts from the first segment so that the minimum over all segments has a real
         // starting value. The averages divide by the segment count, which is at least 1 because
         // of the leader.
         float minWidth = ((ExpandedSegment)state.segments.getItem(0)).weight;
         float avgWidth = 0.0F;
         float avgScale = 0.0F;

         for(int i = 0; i < state.segments.size(); ++i) {
            minWidth = MathHelper.minFloat(((ExpandedSegment)state.segments.getItem(i)).weight, minWidth);
            avgWidth += ((ExpandedSegment)state.segments.getItem(i)).weight;
            avgScale += ((ExpandedSegment)state.segments.getItem(i)).level;
         }

         avgWidth /= (float)state.segments.size();
         avgScale /= (float)state.segments.size();
         Candidate2 result = new Candidate2();
         result.style = CodeConstants.DATABAR_EXPANDED;
         // Any symbol spread over more than one row is reported as the stacked variant.
         if (1 < state.rows.size()) {
            result.style = CodeConstants.DATABAR_EXPANDED_STACKED;
         }

         try {
            // If GS1 element parsing throws, the text from TextTransform is kept as the result.
            message = Gs1Element.parseElementString(message);
         } catch (RuntimeException e) {
            // keep the unparsed text
         }

         // ids holds the raw bit string as character codes, not the parsed text.
         result.ids = this.toCodeWords(characterString);
         result.label = "";
         result.text = message;
         result.count = 3;
         result.bounds = quad;
         result.length = QuadMetrics.computeLength(quad);
         result.avgWidth = avgWidth;
         result.minWidth = minWidth;
         result.scale = avgScale;
         return result;
      }
   }

   /**
    * With filterByPattern false, every segment is cloned and swapped. With it true, only odd-kind
    * segments are.
    */
   protected ObjectList<ExpandedSegment> copySegments(ObjectList<ExpandedSegment> sourceSegments, boolean filterByPattern) {
      ObjectList<ExpandedScannerBase.ExpandedSegment> result = new ObjectList();

      for (int i = 0; i < sourceSegments.size(); ++i) {
         if (!filterByPattern || this.hasOddPattern(sourceSegments.getItem(i))) {
            ExpandedScannerBase.ExpandedSegment clonedSegment = new ExpandedScannerBase.ExpandedSegment(sourceSegments.getItem(i));
            this.swapSides(clonedSegment);
            result.add(clonedSegment);
         }
      }

      return result;
   }

   protected boolean hasOddPattern(ExpandedScannerBase.ExpandedSegment segment) {
      return 0 != segment.kind % 2;
   }

   /**
    * Pairs kinds as 1 and 2, 3 and 4, and so on: odd kinds step up and even kinds step down, so
    * kind 3 becomes 4 and 4 becomes 3. Only the patterns are swapped here.
    */
   protected void swapSides(ExpandedScannerBase.ExpandedSegment segment) {
      if (0 == segment.kind % 2) {
         --segment.kind;
      } else {
         ++segment.kind;
      }

      Byte[] temp = segment.leftPattern;
      segment.leftPattern = segment.rightPattern;
      segment.rightPattern = temp;
   }

   protected ObjectList<ExpandedSegment> selectByPattern(int patternId, ObjectList<ExpandedSegment> segments) {
      ObjectList<ExpandedScannerBase.ExpandedSegment> result = new ObjectList();

      for(int i = 0; i < segments.size(); ++i) {
         if (segments.getItem(i).kind == patternId) {
            result.add(segments.getItem(i));
         }
      }

      // The list is first ordered by weight through PairComparator and then sorted again with
      // sortNatural, in that order.
      result.sort(new DatabarExpandedDecoder.PairComparator());
      result.sortNatural();
      return result;
   }

   @Override
   protected int decodeSymbol(Byte[] dataWidths) {
      int[] evenPattern = new int[dataWidths.length / 2];
      int evenCount = 0;

      for(int i = 0; i < dataWidths.length; i += 2) {
         evenCount += IntBits.lowBits(dataWidths[i], 6);
         evenPattern[i / 2] = IntBits.lowBits(dataWidths[i], 6);
      }

      int[] oddPattern = new int[dataWidths.length / 2];
      int oddCount = 0;

      for(int i = 1; i < dataWidths.length; i += 2) {
         oddCount += IntBits.lowBits(dataWidths[i], 6);
         oddPattern[i / 2] = IntBits.lowBits(dataWidths[i], 6);
      }

      // The entry is looked up by the total width and the two part sums. If there is no entry the
      // result is -1, which callers treat as a failed read.
      SegmentTable.Segment pair = this.getConfig().rowTable.findEntry(evenCount + oddCount, evenCount, oddCount);
      return pair == null ? -1 : pair.computeWidth(Glyph.patternValue(evenPattern, pair.weight, false), Glyph.patternValue(oddPattern, pair.mark, true));
   }

   @Override
   protected ObjectList<MatchCandidate> scanDataSegments(ObjectList<RunSegment> segments) {
      ObjectList<MatchCandidate> result = new ObjectList();
      ObjectList<MatchCandidate> candidates = this.scanBothDirections(segments);

      for(int i = 0; i < candidates.size(); ++i) {
         MatchCandidate candidate = (MatchCandidate)candidates.getItem(i);
         // Only the candidate that decodeSegments named through lastSegment is extended. Its
         // direction comes from scanAction, and any value other than 1 or 2 throws.
         if (candidate.index == this.lastSegment) {
            MatchCandidate extraMatch = null;
            switch (this.scanAction) {
               case 1:
                  extraMatch = this.matchForward(this.getConfig().defaultType, segments, candidate, 8, 17, false, 5, 15, 0.3F);
                  break;
               case 2:
                  extraMatch = this.matchReverse(this.getConfig().defaultType, segments, candidate, 8, 17, true, 5, 15, 0.3F);
                  break;
               default:
                  throw new InvalidOperationException2("Unknown ScanAction in DatabarExpandedProcessor.ScanDataSegments");
            }

            if (null != extraMatch) {
               result.add(extraMatch);
            }
         }
      }

      return result;
   }

   @Override
   protected ObjectList<MatchCandidate> scanBothDirections(ObjectList<RunSegment> segments) {
      // Matches are taken against the first table with argument 2 and the second table with
      // argument 1. Results are appended in that order, so all first-table matches come before any
      // second-table ones.
      ObjectList<MatchCandidate> firstMatches = BitRunCodec.matchAll(segments, this.getConfig().firstTable.entries, 2, this.getConfig().getLowThreshold(), this.getConfig().getHighThreshold(), 0.0F);
      ObjectList<MatchCandidate> secondMatches = BitRunCodec.matchAll(segments, this.getConfig().secondTable.entries, 1, this.getConfig().getLowThreshold(), this.getConfig().getHighThreshold(), 0.0F);
      ObjectList<MatchCandidate> allMatches = new ObjectList(firstMatches.size() + secondMatches.size());
      allMatches.addAll(firstMatches);
      allMatches.addAll(secondMatches);
      return allMatches;
   }

   protected ObjectList<MatchCandidate> collectCandidates(ObjectList<RunSegment> segments) {
      // Same matching as scanBothDirections; findCandidates reaches it for the initial pattern
      // search.
      ObjectList<MatchCandidate> firstMatches = BitRunCodec.matchAll(segments, this.getConfig().firstTable.entries, 2, this.getConfig().getLowThreshold(), this.getConfig().getHighThreshold(), 0.0F);
      ObjectList<MatchCandidate> secondMatches = BitRunCodec.matchAll(segments, this.getConfig().secondTable.entries, 1, this.getConfig().getLowThreshold(), this.getConfig().getHighThreshold(), 0.0F);
      ObjectList<MatchCandidate> allMatches = new ObjectList(firstMatches.size() + secondMatches.size());
      allMatches.addAll(firstMatches);
      allMatches.addAll(secondMatches);
      return allMatches;
   }

   @Override
   protected BarCodeType createStyle() {
      return this.getConfig().defaultType;
   }

   @Override
   public boolean isApplicable(BarCodeTypeBase codeStyle) {
      return codeStyle.matchesAny(CodeConstants.DATABAR_EXPANDED, CodeConstants.DATABAR_EXPANDED_STACKED);
   }

   @Override
   protected ObjectList<ResolverBase> createCandidates(BarCodeTypeBase codeStyle) {
      // No extra resolvers are used for this symbology.
      return new ObjectList();
   }

   @Override
   public Candidate copy() {
      DatabarExpandedDecoder clone = new DatabarExpandedDecoder();
      clone.scanAction = this.scanAction;
      clone.lastSegment = this.lastSegment;
      return clone;
   }

   protected static class PairComparator implements Comparator {
      /**
       * Orders segments by their weight value.
       */
      public int compareByY(ExpandedSegment seg1, ExpandedSegment seg2) {
         return FloatComparator.compareFloats(seg1.weight, seg2.weight);
      }

      @Override
      public int compare(Object o1, Object o2) {
         return this.compareByY((ExpandedSegment)o1, (ExpandedSegment)o2);
      }
   }

   /**
    * Mutable search state for one symbol. segments lists the chosen segments in order, and rows
    * groups the same objects by row, so both lists must always be changed together through these
    * methods.
    */
   protected static class SequenceState {
      public ObjectList<ExpandedSegment> segments = new ObjectList();
      public ObjectList<DatabarExpandedDecoder.ElementRow> rows = new ObjectList();
      public int checksum;
      public int elementCount;
      public int rowCount;
      public Integer[] patternWidths;

      public void addToLastRow(ExpandedSegment segment) {
         this.segments.add(segment);
         ((DatabarExpandedDecoder.ElementRow)this.rows.getItem(this.rows.size() - 1)).segments.add(segment);
      }

      public void startNewRow(ExpandedSegment segment) {
         this.rows.add(new DatabarExpandedDecoder.ElementRow());
         this.addToLastRow(segment);
      }

      /**
       * Undoes the last addToLastRow or startNewRow. It drops the row once it is empty, so
       * backtracking past a row break restores the previous row as current.
       */
      public void removeLast() {
         this.segments.removeAt(this.segments.size() - 1);
         DatabarExpandedDecoder.ElementRow localRow = (DatabarExpandedDecoder.ElementRow)this.rows.getItem(this.rows.size() - 1);
         localRow.segments.removeAt(localRow.segments.size() - 1);
         if (localRow.segments.size() <= 0) {
            this.rows.removeAt(this.rows.size() - 1);
         }

      }

      /**
       * Complete once the number of chosen segments reaches rowCount, the segment count set by
       * createSequence.
       */
      public boolean isComplete() {
         return this.rowCount <= this.segments.size();
      }
   }

   protected static class ElementRow {
      public ObjectList<ExpandedSegment> segments = new ObjectList();
   }
}
