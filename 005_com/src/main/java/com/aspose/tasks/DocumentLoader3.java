/*
 * Loads a Project from a Stream in two passes. parseStream first inspects the header to set a
 * scale or read a header entry, then load picks a reader from the duration's unit code and runs it
 * over the same stream from offset zero into that project. The constructors chain down to the
 * four-argument form, so any project, title, error handler or index holder that is left out
 * becomes null. After reading, load assigns IDs and attaches a resolver.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.errors2.ManagedException;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.encoding.EncodingProvider;

class DocumentLoader3 {
   private final ErrorHandler errorHandler;
   private final IndexHolder indexHolder;
   private final Project project;
   private final String title;
   /**
    * Reader for unit code 2. It is created once per loader, so every load call on this instance
    * reuses it.
    */
   private final WorkbookWriter writer = new WorkbookWriter();

   public DocumentLoader3() {
      this((ErrorHandler)null);
   }

   public DocumentLoader3(ErrorHandler errorHandler) {
      this((Project)null, (String)null, errorHandler);
   }

   public DocumentLoader3(Project project, String title, ErrorHandler errorHandler) {
      this(project, title, errorHandler, (IndexHolder)null);
   }

   public DocumentLoader3(Project project, String title, ErrorHandler errorHandler, IndexHolder indexHolder) {
      this.errorHandler = errorHandler;
      this.title = title;
      this.project = project;
      this.indexHolder = indexHolder;
   }

   // Larger than 512 bytes and starting with the expected signature.
   private static boolean isHashMatched(Stream stream) {
      return stream.getLength() > 512L && BinaryFormatReader.readLong(stream) == -3400479537158350111L;
   }

   /**
    * Reads the first 20 bytes and decodes them with the shared encoding. It reports whether a
    * decoded constant appears anywhere in that text, not only at its start.
    */
   private static boolean matchesHeaderHash20(Stream stream) {
      byte[] bytes = new byte[20];
      stream.seek(0L, 0);
      stream.read(bytes, 0, 20);
      String text = EncodingProvider.getInstance().decode(bytes);
      return StringHelper.indexOfCurrent(text, StringDecoder.decode(new byte[]{})) != -1;
   }

   /**
    * Needs the first 3 decoded bytes to equal the constant exactly, using an ordinal comparison.
    * matchesPrefix6 does the same over 6 bytes.
    */
   private static boolean matchesPrefix3(Stream stream) {
      byte[] bytes = new byte[3];
      stream.seek(0L, 0);
      stream.read(bytes, 0, 3);
      String text = EncodingProvider.getInstance().decode(bytes);
      return StringHelper.equalsOrdinal(text, StringDecoder.decode(new byte[]{}));
   }

   private static boolean matchesPrefix6(Stream stream) {
      byte[] bytes = new byte[6];
      stream.seek(0L, 0);
      stream.read(bytes, 0, 6);
      String text = EncodingProvider.getInstance().decode(bytes);
      return StringHelper.equalsOrdinal(text, StringDecoder.decode(new byte[]{}));
   }

   /**
    * Either mutates the project given to the constructor or returns a new one. If no reader exists
    * for the unit code, it throws ProjectValidationException with that code formatted into the
    * message.
    */
   public Project load(Stream stream) {
      Project result = this.parseStream(stream);
      result.pushStep(new EmptyStep());
      // Unit code 2 always goes to the shared writer. Any other code goes through PartFactory,
      // whose null result leads to the exception below.
      ProjectReader visitor = result.getDuration().getUnitCode() == 2?this.writer:PartFactory.create(result.getDuration());
      if(visitor == null) {
         throw new ProjectValidationException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ArrayConverter.wrap(Integer.valueOf(result.getDuration().getUnitCode()))}));
      } else {
         stream.seek(0L, 0);
         // Readers are tried in this order: SortedRecordHandler gets the error handler,
         // RecordHandler gets the index holder, and any other reader falls back to a plain visit.
         SortedRecordHandler sortedHandler = ArrayConverter.tryCast(visitor, SortedRecordHandler.class);
         if(sortedHandler != null) {
            sortedHandler.process(result, stream, this.errorHandler);
         } else {
            RecordHandler recordHandler = ArrayConverter.tryCast(visitor, RecordHandler.class);
            if(recordHandler != null) {
               recordHandler.process(result, stream, this.indexHolder);
            } else {
               visitor.visit(result, stream);
            }
         }

         // Runs after the reader, so the assigned IDs cover every record it added. The resolver is
         // built from the finished project.
         result.assignIds();
         result.setResolver(ResolverFactory.createByMode(result));
         return result;
      }
   }

   private Project parseStream(Stream stream) {
      IndentedLog log = new IndentedLog();
      Project result = this.project != null?this.project:new Project(false);

      try {
         log.pushFrame(5);
         stream.seek(0L, 0);
         // Detect the file format from the stream header.
         if(isHashMatched(stream)) {
            BinaryFormatReader.readEntry(stream, result);
         } else if(matchesPrefix3(stream)) {
            result.setScale(new ScaleUnit(10));
         } else if(matchesPrefix6(stream)) {
            result.setScale(new ScaleUnit(11));
         } else if(matchesHeaderHash20(stream)) {
            result.setScale(new ScaleUnit(12));
         } else {
            ValueParser.readSectionInfo(stream, result);
         }

         // Leaves the stream rewound for the caller.
         stream.seek(0L, 0);
         log.closeFrame();
      } catch (ProjectValidationException e) {
         throw e;
      } catch (RuntimeException e) {
         throw new ProjectValidationException(StringDecoder.decode(new byte[]{}), new ManagedException(e), log);
      }

      // The title is assigned even when it is null.
      result.setTitle(this.title);
      return result;
   }
}
