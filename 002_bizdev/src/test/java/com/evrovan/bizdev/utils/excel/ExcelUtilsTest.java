/*
 * Exercises three spreadsheet helpers built on Apache POI. ExcelUtils and AgentExcelUtils write
 * HSSF workbooks from a title array and Object rows and read workbooks back into titles and rows,
 * and only AgentExcelUtils is fed xlsx here. ExcelMakerPOI writes a sheet from lists and fills
 * rows into an existing workbook used as a template. Each test builds a workbook with POI or a
 * helper, writes it to a temporary file or byte array, and checks what the readers return. Numbers
 * come back as doubles, and AgentExcelUtils returns every cell as a string.
 */
package com.evrovan.bizdev.utils.excel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFFormulaEvaluator;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFormulaEvaluator;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExcelUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesAnXlsFromRowsAndReadsItBack() throws Exception {
		// Each row mixes String, Integer, Long and either Double or Date values, so every typed
		// branch of the writer is used.
		Object[][] rows = { { "a", 1, 2L, 1.5d }, { "b", 3, 4L, new Date(0) } };
		HSSFWorkbook wb = ExcelUtils.getExcelBook("s", new String[] { "name", "i", "l", "d" }, rows);
		File f = tmp.newFile("rows.xls");
		FileOutputStream out = new FileOutputStream(f);
		wb.write(out);
		out.close();

		// readExcel returns a table with the header under "title" and the data under "row". The
		// header is not counted as a row, so two rows come back.
		Hashtable data = ExcelUtils.readExcel(f);
		assertArrayEquals(new String[] { "name", "i", "l", "d" }, (String[]) data.get("title"));
		Object[][] back = (Object[][]) data.get("row");
		assertEquals(2, back.length);
		assertEquals("a", back[0][0]);
		// The Integer 3 comes back as the Double 3.0 because spreadsheet cells hold numbers as
		// doubles.
		assertEquals(3.0d, back[1][1]);
		assertEquals(1.5d, back[0][3]);

		// This reader returns one map per sheet, with ROWDATA holding every cell as text, so 3 and
		// 4L read as "3.0" and "4.0". Only the first three cells are compared.
		List<HashMap> sheets = AgentExcelUtils.readExcel(f.getPath());
		assertArrayEquals(new String[] { "b", "3.0", "4.0" }, Arrays.copyOf(((String[][]) sheets.get(0).get(AgentExcelUtils.ROWDATA))[1], 3));
	}

	@Test
	public void namesTheExtraSheetsOfEachPart() {
		// 120001 rows are more than one sheet of part "data" takes, so it spreads over sheets
		// data, data1 and data2 before part "more" gets its own. Every index shares one row array,
		// which is enough because rows are only read.
		Object[][] big = new Object[120001][];
		Arrays.fill(big, new Object[] { "x" });
		Object[][] small = { { "y" } };
		String[] title = { "t" };
		HSSFWorkbook wb = ExcelUtils.writeExcelBySheep(Arrays.asList("data", "more"), Arrays.asList(title, title),
				Arrays.asList(big, small));
		assertEquals(Arrays.asList("data", "data1", "data2", "more"), sheetNames(wb));
		// The single row of "more" lands in row 1, under the title in row 0.
		assertEquals("y", wb.getSheet("more").getRow(1).getCell(0).getStringCellValue());
	}

	@Test
	public void writesOtherValuesAsTextAndEmptyRowsAsATitledSheet() {
		String[] title = { "t" };
		// A Float has no typed branch, so both helpers write it as the string "1.5".
		HSSFWorkbook wb = ExcelUtils.getExcelBook("s", title, new Object[][] { { 1.5f } });
		assertEquals("1.5", wb.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
		wb = AgentExcelUtils.writeExcel("s", title, new Object[][] { { 1.5f } });
		assertEquals("1.5", wb.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());

		// Zero rows still produce one sheet holding just the title row.
		wb = ExcelUtils.getExcelBook("s", title, new Object[0][]);
		assertEquals(1, wb.getNumberOfSheets());
		assertEquals("t", wb.getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
		// An empty part still gets its own sheet, so both names appear in order.
		wb = AgentExcelUtils.writeExcelBySheep(Arrays.asList("none", "one"), Arrays.asList(title, title),
				Arrays.asList(new Object[0][], new Object[][] { { "y" } }));
		assertEquals(Arrays.asList("none", "one"), sheetNames(wb));
	}

	/**
	 * Collects sheet names in workbook order, so list equality also checks their order.
	 */
	private static List<String> sheetNames(HSSFWorkbook wb) {
		String[] names = new String[wb.getNumberOfSheets()];
		for (int i = 0; i < names.length; i++) {
			names[i] = wb.getSheetName(i);
		}
		return Arrays.asList(names);
	}

	@Test
	public void readsAnXlsxWhoseColumnsStartLater() throws Exception {
		// Title and data start at column 1. The reader keeps column positions and puts null for
		// the empty column 0 in both the title and the row.
		XSSFWorkbook x = new XSSFWorkbook();
		XSSFSheet sheet = x.createSheet("s");
		XSSFRow title = sheet.createRow(0);
		title.createCell(1).setCellValue("name");
		title.createCell(2).setCellValue("age");
		XSSFRow row = sheet.createRow(1);
		row.createCell(1).setCellValue("tom");
		row.createCell(2).setCellValue(7);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		x.write(bytes);

		// The xlsx overload takes two streams, each opened over its own copy of the same bytes.
		List<HashMap> sheets = AgentExcelUtils.readExcel(new ByteArrayInputStream(bytes.toByteArray()),
				new ByteArrayInputStream(bytes.toByteArray()));
		assertArrayEquals(new String[] { null, "name", "age" }, (String[]) sheets.get(0).get(AgentExcelUtils.TITLE));
		assertArrayEquals(new String[] { null, "tom", "7.0" }, ((String[][]) sheets.get(0).get(AgentExcelUtils.ROWDATA))[0]);
	}

	@Test
	public void readsGapsWideRowsAndTextFormulasOfAnXls() throws Exception {
		// The title has three columns. The data row has a gap at column 1, a formula at column 2
		// and an extra cell at column 3 beyond the title.
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFRow title = wb.createSheet("s").createRow(0);
		title.createCell(0).setCellValue("a");
		title.createCell(1).setCellValue("b");
		title.createCell(2).setCellValue("c");
		HSSFRow row = wb.getSheet("s").createRow(1);
		row.createCell(0).setCellValue("x");
		// A2&"y" joins the text of A2, "x", with "y" into "xy".
		row.createCell(2).setCellFormula("A2&\"y\"");
		row.createCell(3).setCellValue("extra");
		// Sheet "blank" has no row 0, so it has no title row.
		wb.createSheet("blank").createRow(1).createCell(0).setCellValue("z");
		// evaluateAllFormulaCells stores each formula's result in the workbook, so the readers
		// find "xy" without evaluating anything.
		HSSFFormulaEvaluator.evaluateAllFormulaCells(wb);
		File f = tmp.newFile("gaps.xls");
		FileOutputStream out = new FileOutputStream(f);
		wb.write(out);
		out.close();

		// The gap reads as "" and the cell past the title's three columns is dropped, so rows are
		// as wide as the title.
		assertArrayEquals(new Object[] { "x", "", "xy" }, ((Object[][]) ExcelUtils.readExcel(f).get("row"))[0]);
		List<HashMap> sheets = AgentExcelUtils.readExcel(f.getPath());
		// Only one map comes back for two sheets: the sheet without a title row is skipped.
		assertEquals(1, sheets.size());
		assertArrayEquals(new String[] { "x", "", "xy" }, ((String[][]) sheets.get(0).get(AgentExcelUtils.ROWDATA))[0]);

		wb.setSheetOrder("blank", 0);
		f = tmp.newFile("blank.xls");
		out = new FileOutputStream(f);
		wb.write(out);
		out.close();
		// With the titleless sheet first, ExcelUtils.readExcel returns an empty table.
		assertTrue(ExcelUtils.readExcel(f).isEmpty());
	}

	@Test
	public void readsDatesAndTextFormulasOfAnXlsx() throws Exception {
		// The expected text is Date.toString of the same instant, which is how the xlsx reader
		// renders date-formatted cells.
		Date day = new SimpleDateFormat("yyyy-MM-dd").parse("2020-01-02");
		XSSFWorkbook x = new XSSFWorkbook();
		XSSFSheet sheet = x.createSheet("s");
		XSSFRow title = sheet.createRow(0);
		title.createCell(0).setCellValue("day");
		title.createCell(1).setCellValue("text");
		XSSFRow row = sheet.createRow(1);
		XSSFCellStyle dateStyle = x.createCellStyle();
		dateStyle.setDataFormat(x.createDataFormat().getFormat("yyyy-mm-dd"));
		row.createCell(0).setCellValue(day);
		row.getCell(0).setCellStyle(dateStyle);
		// The formula evaluates to "ab", and its cached text result is what the reader returns.
		row.createCell(1).setCellFormula("\"a\"&\"b\"");
		XSSFFormulaEvaluator.evaluateAllFormulaCells(x);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		x.write(bytes);

		List<HashMap> sheets = AgentExcelUtils.readExcel(new ByteArrayInputStream(bytes.toByteArray()),
				new ByteArrayInputStream(bytes.toByteArray()));
		assertArrayEquals(new String[] { day.toString(), "ab" }, ((String[][]) sheets.get(0).get(AgentExcelUtils.ROWDATA))[0]);
	}

	@Test
	public void makesASheetAndFillsATemplate() throws Exception {
		File made = tmp.newFile("made.xls");
		// makeExcel names the sheet "report", writes the header k, v in row 0 and the data from
		// row 1, so "b" lands in row 2.
		ExcelMakerPOI.makeExcel("report", Arrays.asList("k", "v"),
				Arrays.asList(Arrays.asList("a", "1"), Arrays.asList("b", "2")), made);
		HSSFWorkbook wb = new HSSFWorkbook(new java.io.FileInputStream(made));
		assertEquals("report", wb.getSheetName(0));
		assertEquals("b", wb.getSheetAt(0).getRow(2).getCell(0).getStringCellValue());

		ByteArrayOutputStream filled = new ByteArrayOutputStream();
		// Rows are filled from row 3 of sheet 0. The list 1L moves the single row to start at
		// column 1, so "c" and "3" land in cells 1 and 2. The template's header in row 0 is kept.
		ExcelMakerPOI.makeExcelWithTemplate(new java.io.FileInputStream(made), 0, 3L,
				Collections.singletonList(Arrays.asList("c", "3")), Collections.singletonList(1L), filled);
		wb = new HSSFWorkbook(new ByteArrayInputStream(filled.toByteArray()));
		assertEquals("k", wb.getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
		assertEquals("c", wb.getSheetAt(0).getRow(3).getCell(1).getStringCellValue());
		assertEquals("3", wb.getSheetAt(0).getRow(3).getCell(2).getStringCellValue());

		filled = new ByteArrayOutputStream();
		ExcelMakerPOI.makeExcelWithTemplate(new java.io.FileInputStream(made), 0, 3L,
				Arrays.asList(Arrays.asList("d"), Arrays.asList("e", "5")), null, filled);
		wb = new HSSFWorkbook(new ByteArrayInputStream(filled.toByteArray()));
		assertEquals("5", wb.getSheetAt(0).getRow(4).getCell(1).getStringCellValue());
	}
}
