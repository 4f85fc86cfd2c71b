/*
 * Declares a dispatch interface for one module object. It exposes naming, position, visibility,
 * protection and page setup, and operations to activate, select, copy, move, print, protect, save
 * and delete, each with overloads that append one optional Variant at a time. Two families appear
 * twice, _Protect with protect and _SaveAs with saveAs, once with a leading underscore and once
 * without, with the same argument order. Every method may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IModule  extends IDispatch {

	public final static Guid IID = new Guid(133293,(short)1,(short)0,new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public IDispatch getParent() throws ComJniException;

	public void activate() throws ComJniException;

	public void copy() throws ComJniException;

	/**
	 * Copy and move share one pattern: before alone, or before and after together; these
	 * signatures give no way to pass after without before.
	 */
	public void copy(Variant before) throws ComJniException;

	public void copy(Variant before, Variant after) throws ComJniException;

	public void delete() throws ComJniException;

	/**
	 * There are two separate code-name reads: getCodeName and get_CodeName both return String, but
	 * only the underscored one has a setter.
	 */
	public String getCodeName() throws ComJniException;

	public String get_CodeName() throws ComJniException;

	public void set_CodeName(String codeName) throws ComJniException;

	public int getIndex() throws ComJniException;

	public void move() throws ComJniException;

	public void move(Variant before) throws ComJniException;

	public void move(Variant before, Variant after) throws ComJniException;

	public String getName() throws ComJniException;

	public void setName(String name) throws ComJniException;

	/**
	 * The next and previous neighbours come back as plain IDispatch, so the static type does not
	 * say what kind of object they are.
	 */
	public IDispatch getNext() throws ComJniException;

	/**
	 * OnDoubleClick, OnSheetActivate and OnSheetDeactivate are all String properties with matching
	 * setters.
	 */
	public String getOnDoubleClick() throws ComJniException;

	public void setOnDoubleClick(String onDoubleClick) throws ComJniException;

	public String getOnSheetActivate() throws ComJniException;

	public void setOnSheetActivate(String onSheetActivate) throws ComJniException;

	public String getOnSheetDeactivate() throws ComJniException;

	public void setOnSheetDeactivate(String onSheetDeactivate) throws ComJniException;

	public PageSetup getPageSetup() throws ComJniException;

	public IDispatch getPrevious() throws ComJniException;

	/**
	 * The _PrintOut arguments accumulate in the order from, to, copies, preview, activePrinter,
	 * printToFile, collate; unlike IModules, this interface has no printOut without the
	 * underscore.
	 */
	public void _PrintOut() throws ComJniException;

	public void _PrintOut(Variant from) throws ComJniException;

	public void _PrintOut(Variant from, Variant to) throws ComJniException;

	public void _PrintOut(Variant from, Variant to, Variant copies) throws ComJniException;

	public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview) throws ComJniException;

	public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter) throws ComJniException;

	public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile) throws ComJniException;

	public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate) throws ComJniException;

	public void _Dummy18() throws ComJniException;

	/**
	 * _Protect mirrors protect, with the same five optional Variants in the same order: password,
	 * drawingObjects, contents, scenarios, userInterfaceOnly.
	 */
	public void _Protect() throws ComJniException;

	public void _Protect(Variant password) throws ComJniException;

	public void _Protect(Variant password, Variant drawingObjects) throws ComJniException;

	public void _Protect(Variant password, Variant drawingObjects, Variant contents) throws ComJniException;

	public void _Protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios) throws ComJniException;

	public void _Protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios, Variant userInterfaceOnly) throws ComJniException;

	/**
	 * Both protection reads return boolean, while the protect calls take their flags as Variant.
	 */
	public boolean getProtectContents() throws ComJniException;

	public void _Dummy21() throws ComJniException;

	public boolean getProtectionMode() throws ComJniException;

	public void _Dummy23() throws ComJniException;

	/**
	 * _SaveAs needs the file name as a String and appends up to eight Variants: fileFormat,
	 * password, writeResPassword, readOnlyRecommended, createBackup, accessMode,
	 * conflictResolution, addToMru.
	 */
	public void _SaveAs(String fileName) throws ComJniException;

	public void _SaveAs(String fileName, Variant fileFormat) throws ComJniException;

	public void _SaveAs(String fileName, Variant fileFormat, Variant password) throws ComJniException;

	public void _SaveAs(String fileName, Variant fileFormat, Variant password, Variant writeResPassword) throws ComJniException;

	public void _SaveAs(String fileName, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended) throws ComJniException;

	public void _SaveAs(String fileName, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup) throws ComJniException;

	public void _SaveAs(String fileName, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant accessMode) throws ComJniException;

	public void _SaveAs(String fileName, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant accessMode, Variant conflictResolution) throws ComJniException;

	public void _SaveAs(String fileName, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant accessMode, Variant conflictResolution, Variant addToMru) throws ComJniException;

	public void select() throws ComJniException;

	public void select(Variant replace) throws ComJniException;

	/**
	 * Unprotect takes at most a password Variant, which is the first argument the protect
	 * overloads accept.
	 */
	public void unprotect() throws ComJniException;

	public void unprotect(Variant password) throws ComJniException;

	/**
	 * Visibility is an int here, unlike the Variant used by IModules and the boolean used by
	 * IName, so its type does not limit the value to two states.
	 */
	public int getVisible() throws ComJniException;

	public void setVisible(int visible) throws ComJniException;

	public Shapes getShapes() throws ComJniException;

	/**
	 * insertFile takes the file name as a Variant rather than the String the save calls use, and
	 * returns a Variant; link is its only optional argument.
	 */
	public Variant insertFile(Variant fileName) throws ComJniException;

	public Variant insertFile(Variant fileName, Variant link) throws ComJniException;

	/**
	 * saveAs takes the same String and eight optional Variants, in the same order, as _SaveAs.
	 */
	public void saveAs(String fileName) throws ComJniException;

	public void saveAs(String filename, Variant fileFormat) throws ComJniException;

	public void saveAs(String filename, Variant fileFormat, Variant password) throws ComJniException;

	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword) throws ComJniException;

	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended) throws ComJniException;

	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup) throws ComJniException;

	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant accessMode) throws ComJniException;

	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant accessMode, Variant conflictResolution) throws ComJniException;

	public void saveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant accessMode, Variant conflictResolution, Variant addToMru) throws ComJniException;

	/**
	 * protect takes the same optional Variants, in the same order, as _Protect.
	 */
	public void protect() throws ComJniException;

	public void protect(Variant password) throws ComJniException;

	public void protect(Variant password, Variant drawingObjects) throws ComJniException;

	public void protect(Variant password, Variant drawingObjects, Variant contents) throws ComJniException;

	public void protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios) throws ComJniException;

	public void protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios, Variant userInterfaceOnly) throws ComJniException;

}
