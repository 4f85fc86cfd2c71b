package com.aspose.tasks;

/**
 * Entry reader that creates {@link DocumentHeaderParser} instances.
 */
class ParserFactory extends EntryReader {

    private final Project host;

    /**
     * Initializes a new instance of the {@link ParserFactory} class.
     *
     * @param host The project passed to the created parsers.
     */
    public ParserFactory(Project host) {
        this.host = host;
    }

    /**
     * Factory method to generate the proper record parser instance.
     *
     * @return {@link DocumentHeaderParser}
     */
    @Override
    protected RecordParser createParser() {
        // Each call makes a new parser, and all of them share the same host project.
        return new DocumentHeaderParser(host);
    }

    /**
     * Gets the stream identifier.
     *
     * @return Always 1.
     */
    @Override
    protected int getStreamId() {
        return 1;
    }
}
