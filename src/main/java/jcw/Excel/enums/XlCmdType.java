package jcw.Excel.enums;

// cmd constants used with Connection
public interface XlCmdType
{
      // CommandText is a cube name
      int xlCmdCube = 1;
      // Command text is an SQL string
      int xlCmdSql = 2;
      // CommandText is a table name
      int xlCmdTable = 3;
      // The provider determines the command type
      int xlCmdDefault = 4;
      // An Excel list
      int xlCmdList = 5;
}
