/*
 * Base for sheet loaders: keeps the import context and sheet table given at construction and
 * leaves process to subclasses.
 */
package com.aspose.tasks;

abstract class LoaderBase
{
    private ImportContext context;
    private SheetTable table;

    LoaderBase(ImportContext project, SheetTable sheetTable)
    {
        table = sheetTable;
        context = project;
    }

    ImportContext getContext()
    {
        return context;
    }

    SheetTable getTable()
    {
        return table;
    }

    abstract void process();
}
