/*
 * Declares the Java side of a COM dispatch interface for a collection of Workbook objects, with
 * every operation able to fail with ComJniException. Operations that produce a workbook return a
 * typed Workbook wrapper, while the parent comes back only as IDispatch and the text-import
 * methods return nothing. Most operations come as ladders of overloads in which each step repeats
 * the previous parameters in order and appends one trailing argument, so a caller picks the
 * shortest overload that reaches the last argument it wants to set. Opening, text import and XML
 * loading also have underscore-prefixed variants whose parameter lists stop earlier than those of
 * the unprefixed method.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

/**
 * Options are typed as Variant almost everywhere, so the Java signatures do not restrict which
 * values are passed; only the file names (String) and TextQualifier (int) have fixed Java types.
 */
public interface Workbooks extends IDispatch {
  /**
   * Guid constant that identifies this interface; Workbooks names it IID, whereas Worksheets,
   * XPath and XmlDataBinding in this package name theirs DIID.
   */
  public static final Guid IID = new Guid(0x208DB, (short) 0, (short) 0,
      new char[] {});

  public Application getApplication() throws ComJniException;

  /**
   * Returned as a raw int; nothing in this file gives its values a meaning.
   */
  public int getCreator() throws ComJniException;

  /**
   * Typed only as IDispatch, so a caller that needs a specific parent type has to query or cast
   * the result itself.
   */
  public IDispatch getParent() throws ComJniException;

  /**
   * The no-argument form and the Template overload below both return a Workbook wrapper; Template
   * is a Variant, so its accepted forms are decided by the object, not by the Java type.
   */
  public Workbook add() throws ComJniException;

  public Workbook add(Variant Template) throws ComJniException;

  /**
   * Takes no argument naming a workbook and returns nothing, so a failure reaches the caller only
   * as a ComJniException.
   */
  public void close() throws ComJniException;

  /**
   * Returned as a Java int; a caller can pair it with getItem to walk the collection, or enumerate
   * through get_NewEnum instead.
   */
  public int getCount() throws ComJniException;

  /**
   * Index is a Variant, so this one signature serves whatever kind of index the COM object
   * accepts, without a separate overload for each type.
   */
  public Workbook getItem(Variant Index) throws ComJniException;

  /**
   * Returns the enumerator only as a bare IUnknown, which has no iteration methods of its own, so
   * the caller has to obtain another interface from it before iterating.
   */
  public IUnknown get_NewEnum() throws ComJniException;

  /**
   * First rung of the _Open ladder: each later overload keeps every earlier parameter in the same
   * position and appends one more, ending at AddToMru with thirteen parameters.
   */
  public Workbook _Open(String Filename) throws ComJniException;

  /**
   * No overload skips a position, so setting a later argument requires passing every argument
   * before it; for example, supplying ReadOnly needs the three-argument form, with an UpdateLinks
   * Variant in second place.
   */
  public Workbook _Open(String Filename, Variant UpdateLinks)
      throws ComJniException;

  public Workbook _Open(String Filename, Variant UpdateLinks, Variant ReadOnly)
      throws ComJniException;

  public Workbook _Open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format) throws ComJniException;

  public Workbook _Open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password) throws ComJniException;

  public Workbook _Open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password, Variant WriteResPassword)
      throws ComJniException;

  public Workbook _Open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password, Variant WriteResPassword,
      Variant IgnoreReadOnlyRecommended) throws ComJniException;

  /**
   * From this overload on, Origin sits eighth, after IgnoreReadOnlyRecommended, whereas the
   * text-import methods below take Origin second, directly after Filename.
   */
  public Workbook _Open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password, Variant WriteResPassword,
      Variant IgnoreReadOnlyRecommended, Variant Origin) throws ComJniException;

  public Workbook _Open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password, Variant WriteResPassword,
      Variant IgnoreReadOnlyRecommended, Variant Origin, Variant Delimiter)
      throws ComJniException;

  public Workbook _Open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password, Variant WriteResPassword,
      Variant IgnoreReadOnlyRecommended, Variant Origin, Variant Delimiter,
      Variant Editable) throws ComJniException;

  public Workbook _Open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password, Variant WriteResPassword,
      Variant IgnoreReadOnlyRecommended, Variant Origin, Variant Delimiter,
      Variant Editable, Variant Notify) throws ComJniException;

  public Workbook _Open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password, Variant WriteResPassword,
      Variant IgnoreReadOnlyRecommended, Variant Origin, Variant Delimiter,
      Variant Editable, Variant Notify, Variant Converter) throws ComJniException;

  /**
   * Longest _Open overload; a call that also needs LocalOption or RepairOption has to move to
   * open, which keeps these same thirteen parameters in the same order.
   */
  public Workbook _Open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password, Variant WriteResPassword,
      Variant IgnoreReadOnlyRecommended, Variant Origin, Variant Delimiter,
      Variant Editable, Variant Notify, Variant Converter, Variant AddToMru)
      throws ComJniException;

  /**
   * This method splits data in a text file and imports it to the specified
   * cells according to the parameters specified. For information on the
   * parameters, see <code>_OpenText</code>.
   */
  public void __OpenText(String Filename) throws ComJniException;

  /**
   * This method splits data in a text file and imports it to the specified
   * cells according to the parameters specified. For information on the
   * parameters, see <code>_OpenText</code>.
   */
  public void __OpenText(String Filename, Variant Origin) throws ComJniException;

  /**
   * This method splits data in a text file and imports it to the specified
   * cells according to the parameters specified. For information on the
   * parameters, see <code>_OpenText</code>.
   */
  public void __OpenText(String Filename, Variant Origin, Variant StartRow)
      throws ComJniException;

  /**
   * This method splits data in a text file and imports it to the specified
   * cells according to the parameters specified. For information on the
   * parameters, see <code>_OpenText</code>.
   */
  public void __OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType) throws ComJniException;

  /**
   * This method splits data in a text file and imports it to the specified
   * cells according to the parameters specified. For information on the
   * parameters, see <code>_OpenText</code>.
   */
  public void __OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier) throws ComJniException;

  /**
   * This method splits data in a text file and imports it to the specified
   * cells according to the parameters specified. For information on the
   * parameters, see <code>_OpenText</code>.
   */
  public void __OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter)
      throws ComJniException;

  /**
   * This method splits data in a text file and imports it to the specified
   * cells according to the parameters specified. For information on the
   * parameters, see <code>_OpenText</code>.
   */
  public void __OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab) throws ComJniException;

  /**
   * This method splits data in a text file and imports it to the specified
   * cells according to the parameters specified. For information on the
   * parameters, see <code>_OpenText</code>.
   */
  public void __OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon) throws ComJniException;

  /**
   * This method splits data in a text file and imports it to the specified
   * cells according to the parameters specified. For information on the
   * parameters, see <code>_OpenText</code>.
   */
  public void __OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma) throws ComJniException;

  /**
   * This method splits data in a text file and imports it to the specified
   * cells according to the parameters specified. For information on the
   * parameters, see <code>_OpenText</code>.
   */
  public void __OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space)
      throws ComJniException;

  /**
   * This method splits data in a text file and imports it to the specified
   * cells according to the parameters specified. For information on the
   * parameters, see <code>_OpenText</code>.
   */
  public void __OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space,
      Variant Other) throws ComJniException;

  /**
   * This method splits data in a text file and imports it to the specified
   * cells according to the parameters specified. For information on the
   * parameters, see <code>_OpenText</code>.
   */
  public void __OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space,
      Variant Other, Variant OtherChar) throws ComJniException;

  /**
   * This method splits data in a text file and imports it to the specified
   * cells according to the parameters specified. For information on the
   * parameters, see <code>_OpenText</code>.
   */
  public void __OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space,
      Variant Other, Variant OtherChar, Variant FieldInfo)
      throws ComJniException;

  /**
   * This method splits data in a text file and imports it to the specified
   * cells according to the parameters specified. For information on the
   * parameters, see <code>_OpenText</code>.
   */
  public void __OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space,
      Variant Other, Variant OtherChar, Variant FieldInfo, Variant TextVisualLayout)
      throws ComJniException;

  /**
   * Takes the same Variant index and returns the same Workbook type as getItem.
   */
  public Workbook get_Default(Variant Index) throws ComJniException;

  /**
   * Start of the _OpenText ladder that the __OpenText comments refer to; it uses the same
   * parameter order as __OpenText but runs two steps further, to DecimalSeparator and
   * ThousandsSeparator, and like every text-import method here it returns void, not a Workbook.
   */
  public void _OpenText(String Filename) throws ComJniException;

  public void _OpenText(String Filename, Variant Origin) throws ComJniException;

  public void _OpenText(String Filename, Variant Origin, Variant StartRow)
      throws ComJniException;

  public void _OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType) throws ComJniException;

  /**
   * TextQualifier is a plain int, not a Variant, so it cannot be left unset: any call that needs
   * ConsecutiveDelimiter or a later argument must also pass a concrete int here.
   */
  public void _OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier) throws ComJniException;

  public void _OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter)
      throws ComJniException;

  /**
   * Tab, Semicolon, Comma, Space and Other are added one per overload in that fixed order, so a
   * call that only wants to set Space still passes Variants for Tab, Semicolon and Comma, which
   * takes the ten-argument form.
   */
  public void _OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab) throws ComJniException;

  public void _OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon) throws ComJniException;

  public void _OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma) throws ComJniException;

  public void _OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space)
      throws ComJniException;

  public void _OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space,
      Variant Other) throws ComJniException;

  /**
   * OtherChar comes one step after Other, so only an overload that also carries Other can supply
   * it.
   */
  public void _OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space,
      Variant Other, Variant OtherChar) throws ComJniException;

  /**
   * FieldInfo is a single Variant; whatever structure the object expects for it has to be packed
   * into that one value by the caller.
   */
  public void _OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space,
      Variant Other, Variant OtherChar, Variant FieldInfo) throws ComJniException;

  public void _OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space,
      Variant Other, Variant OtherChar, Variant FieldInfo, Variant TextVisualLayout)
      throws ComJniException;

  /**
   * DecimalSeparator and ThousandsSeparator exist only in the _OpenText and openText ladders;
   * __OpenText stops at TextVisualLayout with fourteen parameters.
   */
  public void _OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space,
      Variant Other, Variant OtherChar, Variant FieldInfo, Variant TextVisualLayout,
      Variant DecimalSeparator) throws ComJniException;

  /**
   * Longest _OpenText overload, with sixteen parameters; TrailingMinusNumbers and LocalOption can
   * be reached only through openText.
   */
  public void _OpenText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space,
      Variant Other, Variant OtherChar, Variant FieldInfo, Variant TextVisualLayout,
      Variant DecimalSeparator, Variant ThousandsSeparator) throws ComJniException;

  /**
   * Start of the open ladder; its first thirteen parameters match _Open position for position, so
   * a call that stops at AddToMru keeps its arguments unchanged when switched between the two
   * families.
   */
  public Workbook open(String Filename) throws ComJniException;

  public Workbook open(String Filename, Variant UpdateLinks)
      throws ComJniException;

  public Workbook open(String Filename, Variant UpdateLinks, Variant ReadOnly)
      throws ComJniException;

  public Workbook open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format) throws ComJniException;

  public Workbook open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password) throws ComJniException;

  public Workbook open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password, Variant WriteResPassword)
      throws ComJniException;

  public Workbook open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password, Variant WriteResPassword,
      Variant IgnoreReadOnlyRecommended) throws ComJniException;

  public Workbook open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password, Variant WriteResPassword,
      Variant IgnoreReadOnlyRecommended, Variant Origin) throws ComJniException;

  public Workbook open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password, Variant WriteResPassword,
      Variant IgnoreReadOnlyRecommended, Variant Origin, Variant Delimiter)
      throws ComJniException;

  public Workbook open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password, Variant WriteResPassword,
      Variant IgnoreReadOnlyRecommended, Variant Origin, Variant Delimiter,
      Variant Editable) throws ComJniException;

  public Workbook open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password, Variant WriteResPassword,
      Variant IgnoreReadOnlyRecommended, Variant Origin, Variant Delimiter,
      Variant Editable, Variant Notify) throws ComJniException;

  public Workbook open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password, Variant WriteResPassword,
      Variant IgnoreReadOnlyRecommended, Variant Origin, Variant Delimiter,
      Variant Editable, Variant Notify, Variant Converter)
      throws ComJniException;

  public Workbook open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password, Variant WriteResPassword,
      Variant IgnoreReadOnlyRecommended, Variant Origin, Variant Delimiter,
      Variant Editable, Variant Notify, Variant Converter, Variant AddToMru)
      throws ComJniException;

  /**
   * LocalOption and RepairOption are the two steps beyond _Open; RepairOption comes last, so
   * setting it takes all fourteen earlier arguments as well.
   */
  public Workbook open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password, Variant WriteResPassword,
      Variant IgnoreReadOnlyRecommended, Variant Origin, Variant Delimiter,
      Variant Editable, Variant Notify, Variant Converter, Variant AddToMru,
      Variant LocalOption) throws ComJniException;

  public Workbook open(String Filename, Variant UpdateLinks, Variant ReadOnly,
      Variant Format, Variant Password, Variant WriteResPassword,
      Variant IgnoreReadOnlyRecommended, Variant Origin, Variant Delimiter,
      Variant Editable, Variant Notify, Variant Converter, Variant AddToMru,
      Variant LocalOption, Variant RepairOption) throws ComJniException;

  /**
   * Start of the openText ladder, the longest text-import family at eighteen parameters; its first
   * sixteen match _OpenText in order and type, including the int TextQualifier.
   */
  public void openText(String Filename) throws ComJniException;

  public void openText(String Filename, Variant Origin) throws ComJniException;

  public void openText(String Filename, Variant Origin, Variant StartRow)
      throws ComJniException;

  public void openText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType) throws ComJniException;

  /**
   * A call that only needs to change TextQualifier can stop at this five-argument form; once
   * TextQualifier is included it is always a concrete int.
   */
  public void openText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier) throws ComJniException;

  public void openText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter)
      throws ComJniException;

  public void openText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab) throws ComJniException;

  public void openText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon) throws ComJniException;

  public void openText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma) throws ComJniException;

  public void openText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space)
      throws ComJniException;

  public void openText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space,
      Variant Other) throws ComJniException;

  public void openText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space,
      Variant Other, Variant OtherChar) throws ComJniException;

  public void openText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space,
      Variant Other, Variant OtherChar, Variant FieldInfo)
      throws ComJniException;

  public void openText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space,
      Variant Other, Variant OtherChar, Variant FieldInfo, Variant TextVisualLayout)
      throws ComJniException;

  public void openText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space,
      Variant Other, Variant OtherChar, Variant FieldInfo, Variant TextVisualLayout,
      Variant DecimalSeparator) throws ComJniException;

  public void openText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space,
      Variant Other, Variant OtherChar, Variant FieldInfo, Variant TextVisualLayout,
      Variant DecimalSeparator, Variant ThousandsSeparator) throws ComJniException;

  /**
   * TrailingMinusNumbers and LocalOption appear only in this family; reaching LocalOption takes
   * all eighteen arguments.
   */
  public void openText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space,
      Variant Other, Variant OtherChar, Variant FieldInfo, Variant TextVisualLayout,
      Variant DecimalSeparator, Variant ThousandsSeparator, Variant TrailingMinusNumbers)
      throws ComJniException;

  public void openText(String Filename, Variant Origin, Variant StartRow,
      Variant DataType, int TextQualifier, Variant ConsecutiveDelimiter,
      Variant Tab, Variant Semicolon, Variant Comma, Variant Space,
      Variant Other, Variant OtherChar, Variant FieldInfo, Variant TextVisualLayout,
      Variant DecimalSeparator, Variant ThousandsSeparator, Variant TrailingMinusNumbers,
      Variant LocalOption) throws ComJniException;

  /**
   * Unlike the text-import methods, this family returns a Workbook; the four longer overloads
   * append CommandText, CommandType, BackgroundQuery and ImportDataAs in that order, each as a
   * Variant.
   */
  public Workbook openDatabase(String Filename) throws ComJniException;

  public Workbook openDatabase(String Filename, Variant CommandText)
      throws ComJniException;

  public Workbook openDatabase(String Filename, Variant CommandText,
      Variant CommandType) throws ComJniException;

  public Workbook openDatabase(String Filename, Variant CommandText,
      Variant CommandType, Variant BackgroundQuery) throws ComJniException;

  public Workbook openDatabase(String Filename, Variant CommandText,
      Variant CommandType, Variant BackgroundQuery, Variant ImportDataAs)
      throws ComJniException;

  /**
   * checkOut returns nothing, while canCheckOut below returns a boolean; both take the file name
   * as a plain String rather than a Variant.
   */
  public void checkOut(String Filename) throws ComJniException;

  public boolean canCheckOut(String Filename) throws ComJniException;

  /**
   * _OpenXML takes at most Filename and Stylesheets; openXML below keeps those two in the same
   * positions and adds LoadOption third, so only openXML can set it.
   */
  public Workbook _OpenXML(String Filename) throws ComJniException;

  public Workbook _OpenXML(String Filename, Variant Stylesheets)
      throws ComJniException;

  public Workbook openXML(String Filename) throws ComJniException;

  public Workbook openXML(String Filename, Variant Stylesheets)
      throws ComJniException;

  public Workbook openXML(String Filename, Variant Stylesheets,
      Variant LoadOption) throws ComJniException;

}
