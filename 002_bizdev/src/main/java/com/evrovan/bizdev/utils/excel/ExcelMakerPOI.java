/*
 * Builds single-sheet .xls workbooks with Apache POI in one of two ways: from a header row plus
 * rows of strings, or by filling rows of an existing template workbook. Every makeExcel overload
 * ends in make. make checks its inputs, fills in defaults for missing row heights, styles and
 * column widths, builds the sheet and writes the workbook to the stream. The File overloads buffer
 * the bytes in memory first and then copy them to the file. The template path sends its rows
 * through processTemplateExcelData, which pairs each row with its start column, and then through
 * makeExcelUseTemplate. Streams passed in by callers are written to but not closed.
 */
package com.evrovan.bizdev.utils.excel;

import com.evrovan.bizdev.utils.CollectionsUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

public class ExcelMakerPOI {
	
	public static final Integer MAX_COLUMN = 256;
	
	private static Logger log = Logger.getLogger(ExcelMakerPOI.class);
	
	/**
	 * 创建excel document, 将结果写到输出流中， 不会关闭输出流
	 * @param sheetName
	 * @param title
	 * @param titleRowHeight
	 * @param titleCellFormat
	 * @param data
	 * @param dataCellFormat
	 * @param columnWidth
	 * @param dataRowHeight
	 * @param os
	 * @throws Exception
	 */
	@SuppressWarnings("deprecation")
	private static void make(String sheetName,List<String> title,Integer titleRowHeight,List<HSSFCellStyle> titleCellFormat,
			List<List<String>> data,List<HSSFCellStyle> dataCellFormat,List<Integer> columnWidth,List<Integer> dataRowHeight,
			OutputStream os) throws Exception {
		// The workbook is created before validation because the default styles built below have to
		// be created in this same workbook.
		HSSFWorkbook workbook = new HSSFWorkbook();
		// title must hold at least one entry, and its size fixes the column count that every
		// per-column list and every data row must match.
		if (null == title || title.isEmpty()) {
			throw new IllegalArgumentException("title is null.");
		}
		if (null == data || data.isEmpty()) {
			throw new IllegalArgumentException("data is null");
		}
		if (StringUtils.isBlank(sheetName)) {
			sheetName = "defaultSheetName";
		}
		if (titleRowHeight == null) {
			//默认的title行显示的高度为20
			titleRowHeight = 20;
		}
		// A null or empty list is replaced by title.size() references to one default style made in
		// this workbook. A non-empty list of any other length is rejected.
		if (null == titleCellFormat || titleCellFormat.isEmpty()) {
			titleCellFormat = new ArrayList<HSSFCellStyle>();
			//默认的title的格式
			CollectionsUtils.fillList(titleCellFormat, getDefaultCellStyle(workbook), title.size());
		} else if(titleCellFormat.size() != title.size()) {
			throw new RuntimeException("titleCellFormat's size is not consistent with title's size");
		}
		if (null == dataCellFormat || dataCellFormat.isEmpty()) {
			dataCellFormat = new ArrayList<HSSFCellStyle>();
			//默认的数据的格式
			CollectionsUtils.fillList(dataCellFormat, getDefaultCellStyle(workbook), title.size());
		} else if(dataCellFormat.size() != title.size()) {
			throw new RuntimeException("dataCellFormat's size is not consistent with data's size");
		}
		// setColumnWidth takes 1/256ths of a character width, so the default of 12000 is about 46
		// characters.
		if (null == columnWidth || columnWidth.isEmpty()) {
			columnWidth = new ArrayList<Integer>();
			//默认的宽度
			CollectionsUtils.fillList(columnWidth, 12000, title.size());
		} else if(columnWidth.size() != title.size()){
			throw new RuntimeException("columnWidth's size is not consistent with data's size");
		}
		// Heights are per data row and are indexed by position in data, so null rows count toward
		// the size.
		if (null == dataRowHeight || dataRowHeight.isEmpty()) {
			dataRowHeight = new ArrayList<Integer>();
			//默认的data显示的高度
			CollectionsUtils.fillList(dataRowHeight, 15, data.size());
		} else if(dataRowHeight.size() != data.size()){
			throw new RuntimeException("dataRowHeight's size is not consistent with data's size");
		}
		
		HSSFSheet sheet = workbook.createSheet(sheetName);
		// The header goes in sheet row 0, and data starts at row 1.
		Row headerRow = sheet.createRow(0);
		headerRow.setHeightInPoints(titleRowHeight);
		Cell headerCell = null;
		for(int i = 0 ; i < title.size(); i++) {
			sheet.setColumnWidth(i, columnWidth.get(i));
			headerCell = headerRow.createCell(i);
			headerCell.setCellValue(title.get(i));
			headerCell.setCellStyle(titleCellFormat.get(i));
		}

		// rownum advances only when a row is written, so skipped null rows leave no gap. For data
		// [a, null, b], b lands on sheet row 2 but takes its height from dataRowHeight.get(2).
		int rownum=1;
		Row row = null;
		for( int j = 0; j < data.size(); j++) {
			List<String> dr = data.get(j);
			if(null == dr) {
				log.info("data is null number:" + j);
				continue;
			}
			// A row of the wrong width logs both lists and then throws, so nothing is written to
			// os.
			if(dr.size() != title.size()) {
				log.info("title size:" + title.size() + " data size:" + dr.size());
				StringBuilder sb = new StringBuilder();
				for(String s : dr) {
					sb.append(s + " ");
				}
				log.info("data:" + sb);
				StringBuilder sbs = new StringBuilder();
				for(String s : title) {
					sbs.append(s + " ");
				}
				log.info("title:" + sbs);
				throw new RuntimeException("column's size of data is not consistent with title.");
			}
			row = sheet.createRow(rownum++);
			row.setHeightInPoints(dataRowHeight.get(j));	
			Cell cell = null;
			for(int k = 0; k < dr.size(); k++) {
				cell = row.createCell(k);
				cell.setCellStyle(dataCellFormat.get(k));
				// Null or blank values are stored as an empty string.
				cell.setCellValue(StringUtils.isBlank(dr.get(k)) ? "" : dr.get(k));
			}
		}
		workbook.write(os);
	}
	
	/**
	 * 创建excel文档，将结果写到输出流中返回，不会关闭输出流
	 * @param sheetName
	 * @param title
	 * @param titleRowHeight
	 * @param titleCellFormat
	 * @param data
	 * @param dataCellFormat
	 * @param columnWidth
	 * @param dataRowHeight
	 * @param os
	 * @throws Exception
	 */
	public static void makeExcel(String sheetName,List<String> title,Integer titleRowHeight,List<HSSFCellStyle> titleCellFormat,
			List<List<String>> data,List<HSSFCellStyle> dataCellFormat,List<Integer> columnWidth,List<Integer> dataRowHeight,
			OutputStream os) throws Exception {
		make(sheetName, title, titleRowHeight, titleCellFormat, data, dataCellFormat,
				columnWidth, dataRowHeight, os);
	}
	
	/**
	 * 创建excel文档，保存在磁盘文件上
	 * @param sheetName
	 * @param title
	 * @param titleRowHeight
	 * @param titleCellFormat
	 * @param data
	 * @param dataCellFormat
	 * @param columnWidth
	 * @param dataRowHeight
	 * @param file
	 * @throws Exception
	 */
	public static void makeExcel(String sheetName,List<String> title,Integer titleRowHeight,List<HSSFCellStyle> titleCellFormat,
			List<List<String>> data,List<HSSFCellStyle> dataCellFormat,List<Integer> columnWidth,List<Integer> dataRowHeight,
			File file) throws Exception {
		// The workbook is built in memory first. If make throws, the FileOutputStream is never
		// opened and an existing file is left as it was.
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		make(sheetName, title, titleRowHeight, titleCellFormat, data, dataCellFormat,
				columnWidth, dataRowHeight, os);
		FileOutputStream fos = new FileOutputStream(file);
		fos.write(os.toByteArray());
		os.close();
		fos.flush();
		fos.close();
	}
	
	/**
	 * 生成excel文档，使用默认excel格式
	 * @param sheetName
	 * @param title
	 * @param data
	 * @param os
	 * @throws Exception
	 */
	public static void makeExcel(String sheetName,List<String> title,List<List<String>> data,OutputStream os) throws Exception {
		// The nulls choose the defaults: header height 20, the default style for every column,
		// width 12000 and data row height 15.
		makeExcel(sheetName, title, null,null,data,null,null,null,os);
	}
	/**
	 * 生成excel文档，使用默认的excel格式
	 * @param sheetName
	 * @param title
	 * @param data
	 * @param file
	 * @throws Exception
	 */
	public static void makeExcel(String sheetName,List<String> title,List<List<String>> data,File file) throws Exception {
		makeExcel(sheetName, title, null,null,data,null,null,null,file);
	}
	
	
	private static HSSFCellStyle style = null;
	/**
	 * 获取默认的excel单元格的样式
	 * @param workbook
	 * @return
	 */
	private static HSSFCellStyle getDefaultCellStyle(HSSFWorkbook workbook) {
		if(style != null) {
			return style;
		}
		// Builds a solid-filled style with thin borders on all sides, centered text and a 12-point
		// font, created in the given workbook. The caller fills every column with this one
		// instance.
		HSSFCellStyle style = workbook.createCellStyle();
		style.setFillForegroundColor((short) 9);
		style.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND); 
		style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		style.setBorderRight(HSSFCellStyle.BORDER_THIN);
		style.setBorderTop(HSSFCellStyle.BORDER_THIN);
		style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		// The built-in text format makes Excel show values as entered instead of reading them as
		// numbers or dates.
		style.setDataFormat(HSSFDataFormat.getBuiltinFormat("text"));
		HSSFFont font = workbook.createFont();
		font.setFontHeightInPoints((short) 12);
		style.setFont(font);
		return style;
	}

	
	
	/**
	 * excel模板数据
	 */
	public static class TemplateExcelData{
		/**
		 * Column where this row's values start. When null, makeExcelUseTemplate keeps the previous
		 * row's start column.
		 */
		Long index;
		/**
		 * Cell values, written left to right from index.
		 */
		List<String> data;
		public Long getIndex() {
			return index;
		}
		public void setIndex(Long index) {
			this.index = index;
		}
		public List<String> getData() {
			return data;
		}
		public void setData(List<String> data) {
			this.data = data;
		}
	}
	
	
	/**
	 * 生成excel文档,使用模板
	 * @param template
	 * @param sheetIndex
	 * @param dataRowStart
	 * @param data
	 * @param startIndex
	 * @param os
	 * @throws Exception
	 */
	public static void makeExcelWithTemplate(InputStream template,Integer sheetIndex,Long dataRowStart,List<List<String>> data,List<Long> startIndex,OutputStream os) throws Exception {
		// The null style and height lists select the defaults: the default style for each column
		// and a row height of 18.
		makeExcelUseTemplate(template, sheetIndex, dataRowStart, processTemplateExcelData(data,startIndex), null, null, os);
	}
	
	/**
	 * 生成excel文档，使用模板
	 * @param template
	 * @param sheetIndex
	 * @param dataRowStart
	 * @param data
	 * @param startIndex
	 * @param file
	 * @throws Exception
	 */
	public static void makeExcelWithTemplate(InputStream template,Integer sheetIndex,Long dataRowStart,List<List<String>> data,List<Long> startIndex,File file) throws Exception {
		// Buffered for the same reason as the other File overloads: a failure while building the
		// workbook throws before the file is opened.
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		makeExcelUseTemplate(template, sheetIndex, dataRowStart, processTemplateExcelData(data,startIndex), null, null, os);
		FileOutputStream fos = new FileOutputStream(file);
		fos.write(os.toByteArray());
		os.close();
		fos.flush();
		fos.close();
	}
	
	
	/**
	 * 根据模板文件创建excel文档，将结果写到输出流中
	 * @param template
	 * @param sheetIndex
	 * @param dataRowStart
	 * @param data
	 * @param dataCellFormat
	 * @param dataRowHeight
	 * @param os
	 * @throws Exception
	 */
	
	private static void makeExcelUseTemplate(InputStream template,Integer sheetIndex,Long dataRowStart,List<TemplateExcelData> data,List<HSSFCellStyle> dataCellFormat,List<Integer> dataRowHeight,OutputStream os) throws Exception {
		// The template stream, sheet index and first data row are all required.
		if(null == template || null == sheetIndex || null == dataRowStart) {
			throw new IllegalArgumentException("template or sheetIndex or dataRowStart is null.");
		}
		if (null == data || data.isEmpty()) {
			throw new IllegalArgumentException("data is null");
		}
		
		if(null == os) {
			throw new IllegalArgumentException("outputstream is null");
		}
		// The template is read as an .xls (OLE2) file system, which consumes the stream.
		POIFSFileSystem fs = new POIFSFileSystem(template);
		HSSFWorkbook wb = new HSSFWorkbook(fs);
		HSSFSheet sheet = wb.getSheetAt(sheetIndex);
		// The column count is the widest row, so the style list covers every cell position j in
		// any row.
		Integer cloumnSize = data.get(0).getData().size();
		for (TemplateExcelData d : data) {
			cloumnSize = Math.max(cloumnSize, d.getData().size());
		}
		Integer rowSize = data.size();
		// A supplied style list must have one entry per column of the widest row.
		if (null == dataCellFormat || dataCellFormat.isEmpty()) {
			dataCellFormat = new ArrayList<HSSFCellStyle>();
			//默认的数据的格式
			CollectionsUtils.fillList(dataCellFormat, getDefaultCellStyle(wb), cloumnSize);
		} else if(dataCellFormat.size() != cloumnSize) {
			throw new RuntimeException("dataCellFormat's size is not consistent with data's size");
		}
		if (null == dataRowHeight || dataRowHeight.isEmpty()) {
			dataRowHeight = new ArrayList<Integer>();
			//默认的data显示的高度
			CollectionsUtils.fillList(dataRowHeight, 18, rowSize);
		} else if(dataRowHeight.size() != rowSize){
			throw new RuntimeException("dataRowHeight's size is not consistent with data's size");
		}
		
		// idx lives outside the loop so that a row with a null index inherits the start column of
		// the row before it.
		Integer idx = 0;
		for(int i = 0; i < data.size(); i++) {
			TemplateExcelData rowData = data.get(i);
			// Example: indexes [3, null, 0] make the rows start at columns 3, 3 and 0.
			idx = null != rowData.getIndex() ? rowData.getIndex().intValue() : idx;
			List<String> cellData = rowData.getData();
			
			// Row i goes to sheet row dataRowStart + i. Template rows that already exist are
			// reused, so their other cells stay, but their height is overwritten.
			int ri = (int)(dataRowStart + i);
			HSSFRow row = sheet.getRow(ri);
			if(null == row){
				row = sheet.createRow(ri);
			}
			row.setHeightInPoints(dataRowHeight.get(i));
			for(int j = 0; j < cellData.size(); j++){
				// Columns are capped at index 255, the last column of an .xls sheet. With idx 250
				// and j 7 the value goes to 255, and every later value in that row also lands on
				// 255, each overwriting the one before.
				int ci = idx + j >= 255 ? 255 : idx + j;
				// Existing template cells are reused, but their style is replaced by the data
				// style for position j.
				HSSFCell cell = row.getCell(ci);
				if(null == cell) {
					cell = row.createCell(ci);
				}
				cell.setCellStyle(dataCellFormat.get(j));
				cell.setCellValue(cellData.get(j));
			}
		}
		wb.write(os);
	}
	
	/**
	 * 处理excel的数据，方便填充excel模板
	 * @param data 数据
	 * @param index 每条数据开始列索引，必须与数据一一对应
	 * @return
	 */
	public static List<TemplateExcelData> processTemplateExcelData(List<List<String>> data,List<Long> index) {
		// data is required. A null index list becomes all zeros, so every row starts at column 0.
		if(null == data || data.isEmpty()) {
			throw new IllegalArgumentException("data or index is null.");
		}
		if(null == index) {
			index = new ArrayList<Long>();
			CollectionsUtils.fillList(index, 0L, data.size());
		}
		// A non-null index list must pair one-to-one with data. An empty list given alongside data
		// fails here.
		if(data.size() != index.size()){
			throw new RuntimeException("data's size is not consistent with index's size.");
		}
		List<TemplateExcelData> rslt = new ArrayList<TemplateExcelData>();
		for(int i = 0; i < data.size(); i++){
			List<String> d = data.get(i);
			TemplateExcelData tcd = new TemplateExcelData();
			tcd.setData(d);
			tcd.setIndex(index.get(i));
			rslt.add(tcd);
		}
		return rslt;
	}
	
}
