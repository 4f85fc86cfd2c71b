package com.aspose.email;

/**
 * Request that resolves items by path, prefix and suffix, names, numbers or a range of numbers.
 */
class ItemQueryRequest extends RequestTask {
    private final String name;
    private final int kind;
    private String path;

    private String prefix;
    private String suffix;

    private Iterable<String> names;

    private int number;

    private int start;
    private int count;

    private Iterable<Integer> numbers;

    /// <summary>
    /// Initializes a new instance of the <see cref="ItemQueryRequest"/> class.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="name">The name.</param>
    /// <param name="path">The path.</param>
    public ItemQueryRequest(IConnection connection, String name, String path) {
        super(zbnx.a(new byte[]{}), connection);
        kind = 1;
        this.name = name;
        this.path = path;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ItemQueryRequest"/> class.
    /// </summary>
    /// <param name="client">The client.</param>
    /// <param name="name">The name.</param>
    /// <param name="path">The path.</param>
    public ItemQueryRequest(EmailClient client, String name, String path) {
        super(zbnx.a(new byte[]{}), client);
        kind = 1;
        this.name = name;
        this.path = path;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ItemQueryRequest"/> class.
    /// </summary>
    /// <param name="session">The session.</param>
    /// <param name="name">The name.</param>
    /// <param name="path">The path.</param>
    public ItemQueryRequest(ImapSession2 session, String name, String path) {
        super(zbnx.a(new byte[]{}), session);
        kind = 1;
        this.name = name;
        this.path = path;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ItemQueryRequest"/> class.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="name">The name.</param>
    /// <param name="prefix">The prefix.</param>
    /// <param name="suffix">The suffix.</param>
    public ItemQueryRequest(IConnection connection, String name, String prefix, String suffix) {
        super(zbnx.a(new byte[]{}), connection);
        kind = 2;
        this.name = name;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ItemQueryRequest"/> class.
    /// </summary>
    /// <param name="client">The client.</param>
    /// <param name="name">The name.</param>
    /// <param name="prefix">The prefix.</param>
    /// <param name="suffix">The suffix.</param>
    public ItemQueryRequest(EmailClient client, String name, String prefix, String suffix) {
        super(zbnx.a(new byte[]{}), client);
        kind = 2;
        this.name = name;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ItemQueryRequest"/> class.
    /// </summary>
    /// <param name="session">The session.</param>
    /// <param name="name">The name.</param>
    /// <param name="prefix">The prefix.</param>
    /// <param name="suffix">The suffix.</param>
    public ItemQueryRequest(ImapSession2 session, String name, String prefix, String suffix) {
        super(zbnx.a(new byte[]{}), session);
        kind = 2;
        this.name = name;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ItemQueryRequest"/> class.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="name">The name.</param>
    /// <param name="names">The names.</param>
    public ItemQueryRequest(IConnection connection, String name, Iterable<String> names, boolean matchAll) {
        super(zbnx.a(new byte[]{}), connection);
        kind = 3;
        this.name = name;
        this.names = names;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ItemQueryRequest"/> class.
    /// </summary>
    /// <param name="client">The client.</param>
    /// <param name="name">The name.</param>
    /// <param name="names">The names.</param>
    public ItemQueryRequest(EmailClient client, String name, Iterable<String> names, boolean matchAll) {
        super(zbnx.a(new byte[]{}), client);
        kind = 3;
        this.name = name;
        this.names = names;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ItemQueryRequest"/> class.
    /// </summary>
    /// <param name="session">The session.</param>
    /// <param name="name">The name.</param>
    /// <param name="names">The names.</param>
    public ItemQueryRequest(ImapSession2 session, String name, Iterable<String> names, boolean matchAll) {
        super(zbnx.a(new byte[]{}), session);
        kind = 3;
        this.name = name;
        this.names = names;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ItemQueryRequest"/> class.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="name">The name.</param>
    /// <param name="number">The number.</param>
    public ItemQueryRequest(IConnection connection, String name, int number) {
        super(zbnx.a(new byte[]{}), connection);
        kind = 4;
        this.name = name;
        this.number = number;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ItemQueryRequest"/> class.
    /// </summary>
    /// <param name="client">The client.</param>
    /// <param name="name">The name.</param>
    /// <param name="number">The number.</param>
    public ItemQueryRequest(EmailClient client, String name, int number) {
        super(zbnx.a(new byte[]{}), client);
        kind = 4;
        this.name = name;
        this.number = number;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ItemQueryRequest"/> class.
    /// </summary>
    /// <param name="session">The session.</param>
    /// <param name="name">The name.</param>
    /// <param name="number">The number.</param>
    public ItemQueryRequest(ImapSession2 session, String name, int number) {
        super(zbnx.a(new byte[]{}), session);
        kind = 4;
        this.name = name;
        this.number = number;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ItemQueryRequest"/> class.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="name">The name.</param>
    /// <param name="start">The start.</param>
    /// <param name="count">The count.</param>
    public ItemQueryRequest(IConnection connection, String name, int start, int count) {
        super(zbnx.a(new byte[]{}), connection);
        kind = 5;
        this.name = name;
        this.start = start;
        this.count = count;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ItemQueryRequest"/> class.
    /// </summary>
    /// <param name="client">The client.</param>
    /// <param name="name">The name.</param>
    /// <param name="start">The start.</param>
    /// <param name="count">The count.</param>
    public ItemQueryRequest(EmailClient client, String name, int start, int count) {
        super(zbnx.a(new byte[]{}), client);
        kind = 5;
        this.name = name;
        this.start = start;
        this.count = count;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ItemQueryRequest"/> class.
    /// </summary>
    /// <param name="session">The session.</param>
    /// <param name="name">The name.</param>
    /// <param name="start">The start.</param>
    /// <param name="count">The count.</param>
    public ItemQueryRequest(ImapSession2 session, String name, int start, int count) {
        super(zbnx.a(new byte[]{}), session);
        kind = 5;
        this.name = name;
        this.start = start;
        this.count = count;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ItemQueryRequest"/> class.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="name">The name.</param>
    /// <param name="numbers">The numbers.</param>
    public ItemQueryRequest(IConnection connection, String name, Iterable<Integer> numbers, int count) {
        super(zbnx.a(new byte[]{}), connection);
        kind = 6;
        this.name = name;
        this.numbers = numbers;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ItemQueryRequest"/> class.
    /// </summary>
    /// <param name="client">The client.</param>
    /// <param name="name">The name.</param>
    /// <param name="numbers">The numbers.</param>
    public ItemQueryRequest(EmailClient client, String name, Iterable<Integer> numbers, int count) {
        super(zbnx.a(new byte[]{}), client);
        kind = 6;
        this.name = name;
        this.numbers = numbers;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ItemQueryRequest"/> class.
    /// </summary>
    /// <param name="session">The session.</param>
    /// <param name="name">The name.</param>
    /// <param name="numbers">The numbers.</param>
    public ItemQueryRequest(ImapSession2 session, String name, Iterable<Integer> numbers, int count) {
        super(zbnx.a(new byte[]{}), session);
        kind = 6;
        this.name = name;
        this.numbers = numbers;
    }

    /// <inheritdoc />
    @Override
    void process() {
        ImapResponseCommand id;
        switch (kind) {
            case 1:
                id = new ReferenceHeader(this, path, name);
                break;
            case 2:
                id = new ReferenceHeader(this, prefix, suffix, name);
                break;
            case 3:
                id = new ReferenceHeader(this, names, name);
                break;
            case 4:
                id = new IdItemCommand(this, number, name);
                break;
            case 5:
                id = new IdItemCommand(this, start, count, name);
                break;
            case 6:
                id = new IdItemCommand(this, numbers, name);
                break;
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", kind);
        }

        id.execute();
        ReferenceHeader refItem = com.aspose.email.internal.runtime.ObjectConverter.tryCast(id, ReferenceHeader.class);
        setResult(refItem != null ? refItem.getResolved() : ((IdItemCommand) id).getText());
    }
}
