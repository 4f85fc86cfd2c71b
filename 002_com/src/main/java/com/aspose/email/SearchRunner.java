/*
 * Runs one SearchCommand with the given sort conditions and publishes that command's result list.
 * Both constructors replace null conditions with a default SortConditions.
 */
package com.aspose.email;

class SearchRunner extends ImapOperation {
    public SearchRunner(IConnection connection, SortConditions conditions)

    {
        super(zbnx.a(new byte[]{}), connection);

        if (conditions == null) {
            conditions = new SortConditions();
        }

        this.conditions = conditions;
    }

    public SearchRunner(EmailClient client, SortConditions conditions)

    {
        super(zbnx.a(new byte[]{}), client);

        if (conditions == null) {
            conditions = new SortConditions();
        }

        this.conditions = conditions;
    }

    private final SortConditions conditions;

    @Override
    void doExecute() {
        // This operation is passed where the command takes its session, so the sort support check
        // runs against it.
        SearchCommand command = new SearchCommand(this, conditions);
        command.execute();

        setResult(command.getResults());
    }
}
