/*
 * Loads a project from a text stream: the whole stream is decoded to one string, indexed into
 * named sheet tables, and each table is handed to a loader that writes into the same Project.
 * visit stores the project and stream in fields and then calls parse, and every stage method reads
 * those fields, so they must be set first. parse runs eight stage methods in a fixed order that
 * differs from their numbering, and each stage finds its tables by name in the shared NameIndex.
 */
package com.aspose.tasks;

class ProjectFileLoader implements RecordVisitor {
    private NameIndex reader;
    private Project context;
    private com.aspose.tasks.private_.io.Stream stream;

    @Override
    public void visit(Project context, com.aspose.tasks.private_.io.Stream stream) {
        this.context = context;
        this.stream = stream;
        parse();
    }

    /**
     * Sizes the buffer to the whole stream and reads from offset 0, then decodes the entire buffer
     * with the default encoding. The loop adds each read's count to pos and subtracts it from n,
     * and stops when n reaches 0 or a read returns 0.
     */
    private String readText(com.aspose.tasks.private_.io.Stream input) {
        byte[] content = new byte[(int) input.length()];
        int bytesRead;
        int n = com.aspose.tasks.private_.NumericConverter.ArrayConverter.clamp(input.length(), 11);
        int pos = 0;
        // Rewinds first, so the text always starts at the stream's beginning whatever position the
        // caller left it at.
        input.seek(0L, 0);
        while (n > 0 && (bytesRead = input.read(content, pos, n)) != 0) {
            pos += bytesRead;
            n -= bytesRead;
        }

        return com.aspose.tasks.private_.encoding.EncodingProvider.getDefault().getString(content);
    }

    /**
     * The name index is built before any stage because every stage reads its tables through
     * reader. All loaders write into the same context, so moving a stage changes what each loader
     * finds already set; for example, runFirstStage runs fifth, after the second, fourth, sixth
     * and eighth stages.
     */
    private void parse() {
        reader = new NameIndex(readText(stream));

        runSecondStage();
        runFourthStage();
        runSixthStage();
        runEighthStage();

        runFirstStage();

        runFifthStage();
        runThirdStage();
        runSeventhStage();
    }

    private void runFirstStage() {
        SheetTable t = reader.findByName(
                StringDecoder.decode(new byte[]{})
        );
        new TableLoader(context, t).process();
    }

    private void runThirdStage() {
        SheetTable t = reader.findByName(
                StringDecoder.decode(new byte[]{})
        );
        new ItemLoader(context, t).process();

        t = reader.findByName(
                StringDecoder.decode(new byte[]{})
        );
        new TableBuilder(context, t).process();

        t = reader.findByName(
                StringDecoder.decode(new byte[]{})
        );
        new AssignmentLoader(context, t).process();
    }

    private void runSecondStage() {
        SheetTable t = reader.findByName(
                StringDecoder.decode(new byte[]{})
        );
        new TaskRowLoader2(context, t).process();

        t = reader.findByName(
                StringDecoder.decode(new byte[]{})
        );
        new TaskRowLoader(context, t).process();
    }

    private void runFifthStage() {
        SheetTable t = reader.findByName(
                StringDecoder.decode(new byte[]{})
        );
        new NodeLoader(context, t).process();

        t = reader.findByName(
                StringDecoder.decode(new byte[]{})
        );
        new ViewLoader(context, t).process();
    }

    private void runFourthStage() {
        SheetTable t = reader.findByName(
                StringDecoder.decode(new byte[]{})
        );
        new TaskAttributeApplier(context, t).process();
    }

    private void runEighthStage() {
        SheetTable t = reader.findByName(
                StringDecoder.decode(new byte[]{})
        );
        new RecordLoader(context, t).process();
    }

    private void runSixthStage() {
        SheetTable t = reader.findByName(
                StringDecoder.decode(new byte[]{})
        );
        new MppTaskReader(context, t).process();
    }

    private void runSeventhStage() {
        SheetTable t = reader.findByName(
                StringDecoder.decode(new byte[]{})
        );
        new RowValueApplier(context, t).process();
    }
}
