package jcw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.inzoom.comjni.ComLib;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IUnknownJCW;

import jcw.Excel.AppEventsAdapter;
import jcw.Excel.Range;
import jcw.Excel.Workbook;
import jcw.Excel.WorkbookEventsAdapter;
import jcw.Excel.Worksheet;
import jcw.Word.Document;
import jcw.Word.DocumentEventsAdapter;
import jcw.Word.OCXEvents;
import jcw.Word.Selection;
import jcw.Word.Table;
import jcw.Word.impl.OCXEventsHandlerImpl;

/**
 * The office wrappers driven on the COM bridge stand-in (stubs/com/inzoom): Excel adds a workbook
 * and sets a cell, Word adds a document with text, and the event handlers pass the host's events
 * on to the listeners.
 */
class OfficeAutomationTest {

	@Test
	void excelAddsWorkbookAndSetsCell() throws Exception {
		jcw.Excel.Application excel = new jcw.Excel.Application();
		Workbook workbook = excel.getWorkbooks().add();
		Worksheet sheet = Worksheet.getWorksheetFromUnknown(workbook.getActiveSheet());
		sheet.getRange(new Variant("A1", Variant.VT_BSTR, false)).setValue(new Variant("Hello", Variant.VT_BSTR, false));

		Range a1 = sheet.getRange(new Variant("A1", Variant.VT_BSTR, false));
		assertEquals("Hello", a1.getValue().getString());
		assertEquals(null, sheet.getRange(new Variant("B1", Variant.VT_BSTR, false)).getValue().getString());
		assertTrue(ComLib.hostObject(a1).calls.contains("put 6(-) = Hello"), ComLib.hostObject(a1).calls.toString());
	}

	@Test
	void wordAddsDocumentWithText() throws Exception {
		jcw.Word.Application word = new jcw.Word.Application();
		Document document = word.getDocuments().add();
		Selection selection = word.getSelection();
		selection.typeText("Hello from Java");
		selection.setText("Dear reader");

		assertTrue(((IUnknownJCW) document).getComPtr() != 0);
		assertEquals("Dear reader", selection.getText());
		assertTrue(ComLib.hostObject(selection).calls.contains("call 536(Hello from Java)"),
				ComLib.hostObject(selection).calls.toString());
	}

	@Test
	void handlersPassEventsToListeners() throws Exception {
		jcw.Excel.Application excel = new jcw.Excel.Application();
		Workbook workbook = excel.getWorkbooks().add();
		List<Workbook> created = new ArrayList<>();
		excel.addAppEventsListener(new AppEventsAdapter() {
			@Override
			public void newWorkbook(Workbook wb) {
				created.add(wb);
			}

			@Override
			public void workbookBeforeClose(Workbook wb, boolean[] cancel) {
				cancel[0] = true;
			}
		});
		assertEquals(0, ComLib.fireEvent(excel, 1565, new Variant(workbook, false)));
		assertEquals(((IUnknownJCW) workbook).getComPtr(), ((IUnknownJCW) created.get(0)).getComPtr());
		Variant cancel = new Variant(false, true);
		ComLib.fireEvent(excel, 1570, new Variant(workbook, false), cancel);
		assertTrue(cancel.getBoolean(), "the listener's cancel goes back to the host");

		List<Boolean> saves = new ArrayList<>();
		workbook.addWorkbookEventsListener(new WorkbookEventsAdapter() {
			@Override
			public void beforeSave(boolean saveAsUI, boolean[] cancelSave) {
				saves.add(saveAsUI);
				cancelSave[0] = true;
			}
		});
		Variant cancelSave = new Variant(false, true);
		assertEquals(0, ComLib.fireEvent(workbook, 1547, new Variant(true, false), cancelSave));
		assertEquals(List.of(true), saves);
		assertTrue(cancelSave.getBoolean());

		Document document = new jcw.Word.Application().getDocuments().add();
		List<String> seen = new ArrayList<>();
		document.addDocumentEventsListener(new DocumentEventsAdapter() {
			@Override
			public void open() {
				seen.add("open");
			}
		});
		assertEquals(0, ComLib.fireEvent(document, 5));
		assertEquals(-2147352573, ComLib.fireEvent(document, 99), "an unknown event is DISP_E_MEMBERNOTFOUND");
		new OCXEventsHandlerImpl(new OCXEvents() {
			public void gotFocus() {
				seen.add("gotFocus");
			}

			public void lostFocus() {
				throw new IllegalStateException();
			}
		}).advise(document, null);
		ComLib.fireEvent(document, -2147417888);
		assertEquals(-2147467259, ComLib.fireEvent(document, -2147417887), "a listener's exception is E_FAIL");
		assertEquals(List.of("open", "gotFocus"), seen);
	}

	@Test
	void wordTableSortPassesAllSeventeenArguments() throws Exception {
		Table table = new jcw.Word.Application().getDocuments().add().getTables().item(1);
		table.sort();
		table.sort(new Variant[] { new Variant(true, false) }, new Variant[] { new Variant(1) },
				new Variant[] { new Variant(0) });

		List<String> calls = ComLib.hostObject(table).calls;
		String omitted = calls.get(calls.size() - 2), given = calls.get(calls.size() - 1);
		assertTrue(given.startsWith("get 120(true, 1, 0, "), calls.toString());
		assertEquals(omitted.split(",").length, given.split(",").length,
				"the three-argument sort passes as many arguments as sort()");
	}
}
