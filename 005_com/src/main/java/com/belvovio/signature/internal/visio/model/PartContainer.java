/*
 * Collection that uses its parent's PathNode directly instead of making one of its own. On
 * construction it builds a fixed set of tables, each parented to that node. addPart registers each
 * part with the DataConnectionsHolder before reparenting it and adding it to the list.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.libs.formats.visio.common.lang.collections.Lists;

public class PartContainer extends ObjectCollection
{
    private PathNode _partHandle;
    private ColorTable _colorTable;
    private DataConnectionsHolder _dataConnections;
    private ClrSchemeHolder _clrSchemes;
    private CharacterTable _characterTable;
    private NameTable _nameTable;
    private ShapeTable _shapeTable;
    private ExtraTable _extraTable;
    private StyleSheets _styleSheets;
    private PageTable _pageTable;
    private FontTable _fontTable;
    private DataSetTable _dataSetTable;
    private MasterTable _masterTable;
    private ThemeTable _themeTable;
    private StringTable _stringTable;
    private FormatTable _formatTable;

    PartContainer(PathNode parentPart)
    {
        // The given node is stored as-is, so this container adds no level to the path, and parts
        // added here sit straight under the parent.
        _partHandle = parentPart;

        // This must run after the assignment above, because every table is built with _partHandle
        // and would otherwise get null.
        createParts();
    }

    public DataConnectionsHolder getDataConnectionsPart()
    {
        return _dataConnections;
    }

    public int addPart(Part part)
    {
        // Registration comes first. If it throws, the part is neither reparented nor added. The
        // holder is set in the constructor, so it is never null here.
        _dataConnections.register(part);

        part.getPartHandle().setParent(_partHandle);
        return Lists.add(getItems(), part);
    }

    private void createParts()
    {
        _colorTable = new ColorTable(_partHandle);
        // Built with the same node as the other tables; addPart later uses it to register each
        // part.
        _dataConnections = new DataConnectionsHolder(_partHandle);
        _clrSchemes = new ClrSchemeHolder(_partHandle);

        _characterTable = new CharacterTable(_partHandle);
        _nameTable = new NameTable(_partHandle);
        _shapeTable = new ShapeTable(_partHandle);
        _extraTable = new ExtraTable(_partHandle);
        _styleSheets = new StyleSheets(_partHandle);
        _pageTable = new PageTable(_partHandle);
        _fontTable = new FontTable(_partHandle);
        _dataSetTable = new DataSetTable(_partHandle);
        _masterTable = new MasterTable(_partHandle);
        _themeTable = new ThemeTable(_partHandle);
        _stringTable = new StringTable(_partHandle);
        _formatTable = new FormatTable(_partHandle);
    }
}
