/*
 * Expands a merge format string whose placeholders look like <<prefix_key_suffix>>. Each
 * placeholder's three parts become a LabelInfo handed to the source's formatEntry, together with
 * this object as its MergeValueResolver. resolveValue maps a key through the source's file info to
 * a mapped name, then through the mail-merge columns to a field name, and asks the evaluator for
 * that field's value. renderMerged keeps the literal text around placeholders, while
 * renderTrimmedValues keeps only placeholder values, trimmed and joined by single spaces.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.support.CharsetConstant;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.util.RegexMatch;
import com.belvovio.signature.internal.util.RegexMatchList;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;
import java.util.Iterator;

final class MergeFormatProcessor implements MergeValueResolver {
   private MergeSource source;
   private FieldEvaluator2 evaluator;
   /**
    * Group 1 cannot hold an underscore and group 3 cannot either, while the key in group 2 may, so
    * the key runs from the first underscore to the last. Example: <<Dear _First_Name_!>> gives
    * "Dear ", "First_Name" and "!".
    */
   private static RegexReplacer mergePattern = new RegexReplacer("<<([^_]*)_(\\w+)_([^_]*)>>", 66);

   MergeFormatProcessor(MergeSource source, FieldEvaluator2 evaluator) {
      this.source = source;
      this.evaluator = evaluator;
   }

   /**
    * Walks the format once, copying characters until the next match starts, then appending that
    * placeholder's value and jumping past it; this needs matches in ascending, non-overlapping
    * order, as a left-to-right regex scan yields.
    */
   final String renderMerged() throws Exception {
      this.prepareFields();
      StringBuilder builder = new StringBuilder();
      String format = this.source.getMergeFormat();
      if (format == null) {
         format = "";
      }
      RegexMatchList matches = this.parseMergeFormat();
      int matchIndex = 0;
      int position = 0;

      while (position < format.length()) {
         if (matchIndex >= matches.getCount() || position < matches.getMatch(matchIndex).getIndex()) {
            builder.append(format.charAt(position++));
         } else {
            RegexMatch match = matches.getMatch(matchIndex);
            Adapters.appendText(builder, this.evaluateField(match));
            position += match.getLength();
            ++matchIndex;
         }
      }

      return builder.toString();
   }

   /**
    * Only values passing StringHelper2.hasText are kept, each trimmed, and the space goes only
    * between kept values; with kept values "Dr" and "Smith" the result is "Dr Smith".
    */
   final String renderTrimmedValues() throws Exception {
      this.prepareFields();
      ArrayList values = new ArrayList();
      RegexMatchList matches = this.parseMergeFormat();

      Iterator iterator = matches.iterator();
      while (iterator.hasNext()) {
         String value;
         if (StringHelper2.hasText(value = this.evaluateField((RegexMatch)iterator.next()))) {
            Adapters.addItem(values, (Object)StringHelper.trim(value));
         }
      }

      StringBuilder builder = new StringBuilder();

      for(int index = 0; index < values.size(); ++index) {
         Adapters.appendObject(builder, values.get(index));
         if (index < values.size() - 1) {
            Adapters.appendText(builder, " ");
         }
      }

      return builder.toString();
   }

   private RegexMatchList parseMergeFormat() throws Exception {
      String format;
      if ((format = this.source.getMergeFormat()) == null) {
         format = "";
      }

      return mergePattern.getMatches(format);
   }

   /**
    * Refreshes the mail-merge column list only when the document's mail-merge options are not
    * empty; both render methods call this first so findFieldName sees current columns.
    */
   private void prepareFields() {
      Document2 document = this.source.getContext();
      MailMergeOptions2 options;
      if (!(options = document.getMailMergeOptions()).isEmpty()) {
         options.getFieldFormat().getColumns().refresh();
      }
   }

   /**
    * LabelInfo takes the key first, then the prefix and the suffix.
    */
   private String evaluateField(RegexMatch match) throws Exception {
      LabelInfo label = new LabelInfo(match.getGroups().getGroup(2).getValue(), match.getGroups().getGroup(1).getValue(), match.getGroups().getGroup(3).getValue());
      return this.source.formatEntry(this, label);
   }

   /**
    * Case-insensitive search in column order, so the first matching column wins; with no match the
    * mapped name itself is used as the field name.
    */
   private String findFieldName(String mappedName) {
      Document2 document = this.source.getContext();

      for(MergeColumn column : document.getMailMergeOptions().getFieldFormat().getColumns()) {
         if (StringHelper2.equalsIgnoreCase(column.getMappedName(), mappedName)) {
            return column.getName();
         }
      }

      return mappedName;
   }

   // Returns the value of the mapped merge field, or an empty string when there is none.
   @Override
   public final String resolveValue(String key) throws Exception {
      String mappedName;
      // The key is translated twice, by the file info map and then by the column mappings; the
      // holder is read only when tryGetValue reports success.
      if ((mappedName = (String)this.source.getFileInfo().get(key)) != null) {
         String fieldName = this.findFieldName(mappedName);
         CharsetConstant holder = new CharsetConstant<>(null);
         if (this.evaluator.tryGetValue(fieldName, holder)) {
            return holder.get().toString();
         }
      }

      return "";
   }
}
