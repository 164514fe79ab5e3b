/*
 * Builds .xls workbooks from title arrays and row matrices, streams them to a servlet response as
 * downloads, and parses uploaded workbooks back into per-sheet maps of string arrays. On the write
 * path, a public writer computes how many sheets the rows need, and generateSheets fills each one
 * with a frozen header row and type-dependent cell styles built by the font and style helpers. On
 * the read path, readExcel tries the HSSF (.xls) reader first and falls back to the XSSF (.xlsx)
 * reader. Both readers turn every cell into a string through the matching getCellStringValue
 * overload.
 */
package com.evrovan.bizdev.utils.excel;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/***
 * excel 工具
 */
@SuppressWarnings({"unchecked","unused"})
public class AgentExcelUtils{
	// Each sheet holds at most this many data rows plus the header row; longer data spills onto
	// further sheets.
	private static final int maxRow = 60000; // 每个sheet最多的数据行数
	// Key under which the reader maps store the header String[].
	public static final String TITLE="title";
	// Key under which the reader maps store the String[][] of data rows.
	public static final String ROWDATA="rowdata";
	
	/**
	 * 设置sheet的列数不相同
	 */
	public static HSSFWorkbook writeExcelBySheep(List<String> sheetNames, List<String[]> titleDatas, List<Object[][]> rowDatas){
	    // The three lists are read in parallel by index, so each must have at least
	    // titleDatas.size() entries.
	    HSSFWorkbook wb = new HSSFWorkbook(); 
		int addSheetNum = 0;
		for(int i = 0;i<titleDatas.size();i++){
			String[] titleData = titleDatas.get(i);
			Object[][] rowData = rowDatas.get(i);
			String defaultSheetName = sheetNames.get(i); 
			// Ceiling of rows/maxRow with a minimum of one: 0 rows gives 1 header-only sheet,
			// 60000 gives 1, and 60001 gives 2.
			int sheetNum = rowData.length%maxRow > 0 || rowData.length == 0? rowData.length/maxRow + 1: rowData.length/maxRow;
			String sheetName = defaultSheetName;
			for (int j = 0; j < sheetNum; j++) {
				// The placeholder name is distinct for every (j, i) pair, so sheet creation cannot
				// clash on names before the rename below.
				HSSFSheet sheet = wb.createSheet("sheet_row_" + j + "_col_" + i); 
			    generateSheets(wb, sheet, titleData, rowData, j);
			    if(j>0) {
					addSheetNum++;
					sheetName = defaultSheetName + j;
			    }
			    // The absolute sheet index is the group index plus the overflow sheets added so
			    // far. For example, with group 0 using 2 sheets, group 1's first sheet lands at 1
			    // + 1 = 2. The first sheet keeps the plain name; later ones get the suffix j, such
			    // as "Orders1".
			    wb.setSheetName(i + addSheetNum, sheetName);
			}
		}
		return wb;
	}
	
	/**
	 * 设置sheet的列数相同
	 */
	public static HSSFWorkbook writeExcel(String sheetName, String[] titleData, Object[][] rowData){
		HSSFWorkbook wb = new HSSFWorkbook(); 
		// Same sheet-count rule as in writeExcelBySheep; every sheet shares one header and is
		// named sheet0, sheet1 and so on.
		int sheetNum = rowData.length%maxRow > 0 || rowData.length == 0? rowData.length/maxRow + 1: rowData.length/maxRow; 
	    for (int i = 0; i < sheetNum; i++) {
		    HSSFSheet sheet = wb.createSheet("sheet" + i); 
		    generateSheets(wb, sheet, titleData, rowData, i);
		    wb.setSheetName(i, "sheet" + i);
	    }
	    return wb;
	}
	
	/**
	 * 
	 * @param wb
	 * @param sheet 创建好的sheet
	 * @param titleData
	 * @param rowData
	 * @param n 控制分表
	 */
	private static void generateSheets(HSSFWorkbook wb, HSSFSheet sheet, String[] titleData, Object[][] rowData, int n) {
	   // Styles and fonts are created again for every sheet, so each call adds new font and style
	   // records to the workbook.
	   HSSFFont headFont = createHSSFFont(wb, "宋体", 10, true, null);
	   wb.createFont();
	   HSSFFont dataFont = createHSSFFont(wb, "宋体", 10, false, null);
	   wb.createFont();
	   HSSFCellStyle cellHeadStyle = creatHSSFCellStyle(wb, headFont, "center", "center", false, "", 0, 2, 0, 0);
	   HSSFCellStyle cellDataStyle = creatHSSFCellStyle(wb, dataFont, "left", "center", true, "", 0, 0, 0, 0);
	   // The "double" type string matches no branch in createStyleFormat, so the number format of
	   // this style and the next one is set right after by built-in index.
	   HSSFCellStyle cellDataStyleDouble = creatHSSFCellStyle(wb, dataFont, "left", "center", true, "double", 0, 0, 0, 0);
	   short doubleDataFormat = 2;//注意是2，即内置格式 0.00 的 index
	   cellDataStyleDouble.setDataFormat(doubleDataFormat);
	   HSSFCellStyle cellDataStyleDouble2 = creatHSSFCellStyle(wb, dataFont, "left", "center", true, "double", 0, 0, 0, 0);
	   short doubleDataFormat2 = 0;//注意是0，即内置的常规格式，和2 区别为 是否带小数点
	   cellDataStyleDouble2.setDataFormat(doubleDataFormat2);
	   HSSFCellStyle dateCellStyle = creatHSSFCellStyle(wb, dataFont, "left", "center", true, "Date", 0, 0, 0, 0);
	   HSSFCellStyle cellDataStyleText = creatHSSFCellStyle(wb, dataFont, "left", "center", true, "", 0, 0, 0, 0);
	   HSSFDataFormat format = wb.createDataFormat();
	   // The "@" text format makes strings and fallback values display as literal text rather than
	   // being reinterpreted as numbers.
	   cellDataStyleText.setDataFormat(format.getFormat("@"));

	   HSSFRow row = sheet.createRow(0);
	   for (int i = 0; i < titleData.length; i++) {
		    HSSFCell cellHead = row.createCell((short) i);
			cellHead.setCellStyle(cellHeadStyle);
			cellHead.setCellValue(new HSSFRichTextString(titleData[i]));
	   }
	   // Freezes the first row so the header stays visible while scrolling.
	   sheet.createFreezePane(0, 1);

		// Selects this sheet's slice of rows. With 130000 rows, n = 1 covers indices 60000 to
		// 119999, and n = 2 covers 120000 to 129999.
		int startRow = n*maxRow;
		int endRow = rowData.length > maxRow+startRow ? maxRow+startRow : rowData.length;
		// Data starts at sheet row 1 because row 0 holds the header.
		int rowNum = 1;
	   for (int i = startRow; i < endRow; i++) {
		    Object[] data = rowData[i];
			row = sheet.createRow(rowNum++);
			// Column count follows each data row, not the header, so rows may be wider or narrower
			// than the titles.
			for (int j = 0; j < data.length; j++) {
				HSSFCell cellData = row.createCell((short) j);
				cellData.setCellStyle(cellDataStyle);
				// The cell style is chosen by runtime type. Integer, Long and Boolean keep the
				// plain wrapped style. Date gets the date format, BigDecimal the general format,
				// Double the two-decimal format, and String and every other type, including null,
				// get the text format.
				if (data[j] instanceof Integer) {
					cellData.setCellValue((Integer)data[j]);
				} else if (data[j] instanceof String) {
					cellData.setCellValue(new HSSFRichTextString((String) data[j]));
					cellData.setCellStyle(cellDataStyleText);
				} else if (data[j] instanceof Long) {
					cellData.setCellValue((Long)data[j]);
				} else if (data[j] instanceof Date) {
					cellData.setCellValue((Date)data[j]);
					cellData.setCellStyle(dateCellStyle);
				} else if (data[j] instanceof Boolean) {
					cellData.setCellValue((Boolean)data[j]);
				} else if (data[j] instanceof BigDecimal) {
					cellData.setCellStyle(cellDataStyleDouble2);
					cellData.setCellValue(((BigDecimal)data[j]).doubleValue());
				} else if (data[j] instanceof Double) {
					cellData.setCellStyle(cellDataStyleDouble);
					cellData.setCellValue((Double)data[j]);
				} else {
					// Other objects are written through toString(), and a null entry becomes a
					// text cell with a null rich-text value.
					cellData.setCellValue(new HSSFRichTextString(data[j] == null ? null : data[j].toString()));
					cellData.setCellStyle(cellDataStyleText);
				}
			}
		}
	}
	
    // A null font name falls back to Courier New. Any non-null color turns the font red, because
    // the color value itself is never read.
    private static HSSFFont createHSSFFont(HSSFWorkbook wb, String fontName, int fontSize, boolean isBold, String color) {
	     HSSFFont f = wb.createFont(); 
	     if (null != fontName) {
		    f.setFontName(fontName); 
		 }else {
			f.setFontName("Courier New");	   
		 }
	     f.setFontHeightInPoints((short)fontSize); 
	     if (isBold){
		    f.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD); 
		 }
	     if (null != color){
		    f.setColor(HSSFFont.COLOR_RED); 
		 }
	    return f;
    }
   
   // Maps only the exact strings "Integer", "Date" and "Double" to built-in formats; any other
   // type, including "" or "double", leaves the style's format unchanged.
   private static void createStyleFormat(HSSFCellStyle style, String type) {
	    if ("Integer".equals(type)){
		   style.setDataFormat(HSSFDataFormat.getBuiltinFormat("0")); 
		}else if ("Date".equals(type)) {
		   style.setDataFormat(HSSFDataFormat.getBuiltinFormat("m/d/yy h:mm")); 
		}else if ("Double".equals(type)) {
		   style.setDataFormat(HSSFDataFormat.getBuiltinFormat("0.00")); 
		}
   }
	
    // A null align means left and a null valign means center; an unrecognised string leaves that
    // alignment at the style's default. The border arguments are cast to short as POI border
    // codes; generateSheets passes bottom = 2 only for headers.
    private static HSSFCellStyle creatHSSFCellStyle(HSSFWorkbook wb, HSSFFont f, String align, String valign, boolean isWrap, String type, int top, int bottom, int left, int right) {
	     HSSFCellStyle style = wb.createCellStyle();
	     style.setFont(f);
	     if (null == align) {
		    style.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		 }else {
			 if (align.equals("left")){
			    style.setAlignment(HSSFCellStyle.ALIGN_LEFT); 
			 }else if (align.equals("center")){
		 	    style.setAlignment(HSSFCellStyle.ALIGN_CENTER); 
			 }else if(align.equals("right")){
		 	    style.setAlignment(HSSFCellStyle.ALIGN_RIGHT); 
			 }
		}
		
	     if (null == valign) {
		     style.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
		}else {
			if (valign.equals("top")) {	   
			    style.setVerticalAlignment(HSSFCellStyle.VERTICAL_TOP); 
			}else if (valign.equals("center")){
			    style.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER); 
			}else if (valign.equals("bottom")){
			    style.setVerticalAlignment(HSSFCellStyle.VERTICAL_BOTTOM); 
			}
		}
		  
	     if (isWrap) style.setWrapText(true);
		  
	     createStyleFormat(style,type);
	     style.setBorderBottom((short) bottom);
	     style.setBorderLeft((short) left);
	     style.setBorderRight((short) right);
	     style.setBorderTop((short) top);
	     return style;
   }
   
    public static void writeExcel(HttpServletRequest request, HttpServletResponse response, String[] titleData, Object[][] rowData, String filename) {
        // The whole workbook is built in memory before anything is written to the response.
        HSSFWorkbook wb = writeExcel("sheet",titleData, rowData);
	    response.setContentType("text/html; charset=GBK");
	 
		try {
			// Re-decoding the GBK bytes as ISO-8859-1 keeps each byte as one char, so the
			// Content-Disposition header carries the raw GBK bytes of a Chinese name. The ".xls"
			// suffix is added after encodeURL.
			filename = response.encodeURL(new String(filename.getBytes("GBK"), "ISO_8859_1")) + ".xls";
			
			// write content
			response.reset();
	        response.setContentType("APPLICATION/OCTET-STREAM");
	        response.setHeader("Content-Disposition", "attachment; filename=\""+filename+"\"");
	        
	        ServletOutputStream os = response.getOutputStream();
	        wb.write(os);
	        os.close();
		} catch (UnsupportedEncodingException e) {
			// Encoding and I/O failures are only printed, so the caller gets no signal that the
			// download failed.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    public static void writeExcelBySheet(HttpServletRequest request, HttpServletResponse response, List<String> sheetNames, List<String[]> titleDatas, List<Object[][]> rowDatas, String filename) {
        // Same response handling as writeExcel, but each list entry becomes its own group of
        // sheets.
        HSSFWorkbook wb = writeExcelBySheep(sheetNames, titleDatas, rowDatas);
	    response.setContentType("text/html; charset=GBK");
	 
		try {
			filename = response.encodeURL(new String(filename.getBytes("GBK"), "ISO_8859_1")) + ".xls";
			
			// write content
			response.reset();
	        response.setContentType("APPLICATION/OCTET-STREAM");
	        response.setHeader("Content-Disposition", "attachment; filename=\""+filename+"\"");
	        
	        ServletOutputStream os = response.getOutputStream();
	        wb.write(os);
	        os.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    
    // Sends bytes that are already serialized under the same download headers; the bytes are not
    // checked to be a workbook.
    public static void writeExcelFromInputStream(HttpServletRequest request, HttpServletResponse response, byte[] bt, String filename) {
	    response.setContentType("text/html; charset=GBK");
	 
		try {
			filename = response.encodeURL(new String(filename.getBytes("GBK"), "ISO_8859_1")) + ".xls";
			
			// write content
			response.reset();
	        response.setContentType("APPLICATION/OCTET-STREAM");
	        response.setHeader("Content-Disposition", "attachment; filename=\""+filename+"\"");
	        
	        ServletOutputStream os = response.getOutputStream();
	        os.write(bt);
	        os.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
   }

   /**
   * 读入excel文件，解析后返回
   * @param fileName
   * @throws Exception
   */  
     public static List<HashMap> readExcel(String fileName) throws Exception{  
        // Two separate streams are opened because the first parse attempt may consume or fail
        // partway through its stream, leaving it unusable for the fallback.
        return readExcel(new FileInputStream(fileName),new FileInputStream(fileName));
     }
 
    /**
    * 读入excel文件，解析后返回
    * @param in
    * @throws IOException
    */  
     public static List<HashMap> readExcel2003(InputStream in) throws IOException,Exception{  
         // 由输入流构造 Workbook 对象
         HSSFWorkbook wb = (HSSFWorkbook)WorkbookFactory.create(new POIFSFileSystem(in)); 
         // Each sheet yields one map: TITLE holds the header cells from row 0, and ROWDATA holds
         // rows 1 to lastRowNum as strings.
         if(null==wb){
        	return null;
         }
		// 取得Sheet个数
		int sheetNumber = wb.getNumberOfSheets();
		List<HashMap> list=new ArrayList<HashMap>();
		for(int index=0;index<sheetNumber;index++){
     	    HSSFSheet sheet = wb.getSheetAt(index);
			// A missing sheet or an empty first row ends the loop with break, so all later sheets
			// are skipped too.
			if(null==sheet) break;
			HashMap data=new HashMap();
     	    HSSFRow row = sheet.getRow(0); 
     	    if(row==null) break;
     	    // 取得最后一行的行号 
     	    int rowNum   = sheet.getLastRowNum();
     	    //取得最后一列的列号
     	    int cellNum = row.getLastCellNum();
    		String titleData[] =new String[cellNum]; //excel 中的内容
     		// Sized by the last row index. With a header at row 0 and the last row at 3, there are
     		// 3 slots, filled from sheet rows 1, 2 and 3.
     		String rowData[][] =new String[rowNum][cellNum]; //excel 中的内容
		
     		// title
     		for(int i=row.getFirstCellNum();i<cellNum;i++){ 
     			HSSFCell cell = row.getCell((short) i); 
     			titleData[i]  = getCellStringValue(cell); 
     		}
     		data.put(TITLE, titleData);
     		
     		// data    
     	    for(int i=sheet.getFirstRowNum();i<rowNum;i++){ 
     			// Reads row i + 1 into slot i, skipping the header. Missing rows or cells leave
     			// null entries in the array.
     			HSSFRow datarow = sheet.getRow(i+1);  
     			if(datarow != null){  
     				// Cells beyond the header's width are dropped, so every stored row fits the
     				// title length.
     				for(int j=datarow.getFirstCellNum();j<datarow.getLastCellNum() && j<cellNum;j++){  
     				    HSSFCell cell = datarow.getCell(j); 
     				    rowData[i][j] =  getCellStringValue(cell);
     				}
     			}
     		}
     		data.put(ROWDATA, rowData);
     	    // data always holds at least the TITLE entry, so every processed sheet is added.
     	    if(!data.isEmpty()) list.add(data);
		}
    	return list;
     }  
     
    /**
     * 根据HSSFCell类型设置数据
     * @param cell
     * @return
     */
    public static String getCellStringValue(HSSFCell cell) {  
       if(null==cell)return "";  
       switch (cell.getCellType()) { 
       case Cell.CELL_TYPE_NUMERIC: 
       // Date-formatted numbers come back as Date.toString(); other numbers use the double form,
       // so 5 becomes "5.0".
       if (HSSFDateUtil.isCellDateFormatted(cell)){  
    	   return cell.getDateCellValue().toString().trim();  
       }else{  
    	   return String.valueOf(cell.getNumericCellValue());  
       }  
       case Cell.CELL_TYPE_FORMULA:
       // A formula returns its cached string result when it has one; otherwise its cached numeric
       // value is read.
       if (cell.getCachedFormulaResultType() == Cell.CELL_TYPE_STRING) {
    	   return cell.getRichStringCellValue().toString().trim();
       }
       return String.valueOf(cell.getNumericCellValue());
       case Cell.CELL_TYPE_STRING: 
	   return cell.getRichStringCellValue().toString().trim(); 
       case Cell.CELL_TYPE_BOOLEAN: 
	   return String.valueOf(cell.getBooleanCellValue()); 
       // Error, blank and any other cell types all become an empty string.
       case Cell.CELL_TYPE_ERROR:
       return "";
       default: 
     	   return ""; 
       }  
    }   
    
   /**
   * 读入excel文件，解析后返回
   * @param ins
   * @throws IOException
   */  
    public static List<HashMap> readExcel2007(InputStream ins) throws IOException{  
        // A null stream is rejected early with an IOException instead of failing inside the
        // workbook constructor.
        if(ins==null){  
            throw new IOException("文件不能为空！");  
        }  
        //XSSFWorkbook对象，代表整个Excel文档  
        XSSFWorkbook xwb = new XSSFWorkbook(ins);
        
		// 取得Sheet个数
		int sheetNumber = xwb.getNumberOfSheets();
		List<HashMap> list=new ArrayList<HashMap>();
		for(int index=0;index<sheetNumber;index++){
			XSSFSheet sheet = xwb.getSheetAt(index);
			if(null==sheet) break;
			HashMap data=new HashMap();
		    XSSFRow row = sheet.getRow(0); 
		    if(row==null) break;
		    
		    // Sheet layout and indexing follow readExcel2003 exactly: header from row 0, data from
		    // row i + 1 into slot i, width capped by the header.
		    String titleData[] =new String[row.getLastCellNum()]; //excel 中的内容
		    String rowData[][] =new String[sheet.getLastRowNum()][row.getLastCellNum()]; //excel 中的内容
		      
		    // title
		    for(int i=row.getFirstCellNum();i<row.getLastCellNum();i++){ 
		      XSSFCell cell = row.getCell(i); 
		      titleData[i]  = getCellStringValue(cell).toString(); 
		    }
		    data.put(TITLE, titleData);
		   
		    // data    
		    for(int i=sheet.getFirstRowNum();i<sheet.getLastRowNum();i++){ 
		    	  XSSFRow datarow = sheet.getRow(i+1);  
		    	  if(datarow != null){  
		    		  for(int j=datarow.getFirstCellNum();j<datarow.getLastCellNum() && j<row.getLastCellNum();j++){  
		    		    XSSFCell cell = datarow.getCell(j); 
		    		    rowData[i][j] =  getCellStringValue(cell);
		    		  }
		    	  }
		    }
		    data.put(ROWDATA, rowData); 
		    if(!data.isEmpty()) list.add(data);
		}
		return list;
    }
    
    private static String getCellStringValue(XSSFCell cell) {  
	   if(null==cell)return "";  
       switch (cell.getCellType()) { 
       case Cell.CELL_TYPE_NUMERIC: 
    	   if (DateUtil.isCellDateFormatted(cell)) {
    		   return cell.getDateCellValue().toString().trim();
    	   }
    	   return String.valueOf(cell.getNumericCellValue());  
       case Cell.CELL_TYPE_FORMULA: 
    	   if (cell.getCachedFormulaResultType() == Cell.CELL_TYPE_STRING) {
    		   return cell.getRichStringCellValue().toString().trim();
    	   }
    	   // A formula cell without a cached string result is switched to numeric type in place
    	   // before its value is read, which changes the in-memory cell.
    	   cell.setCellType(Cell.CELL_TYPE_NUMERIC); 
           return String.valueOf(cell.getNumericCellValue()); 
       case Cell.CELL_TYPE_STRING: 
    	   return cell.getRichStringCellValue().toString().trim(); 
       case Cell.CELL_TYPE_BOOLEAN: 
    	   return String.valueOf(cell.getBooleanCellValue()); 
       case Cell.CELL_TYPE_ERROR:
    	   return "";
       default: 
    	   return ""; 
       }  
   }  
    
    // 先按2003格式读取，失败后再按2007格式读取
    public static List<HashMap> readExcel(InputStream in1,InputStream in2) throws Exception {
    	// Any exception from the .xls parse triggers the .xlsx parse on the second stream. If both
    	// fail, null is returned and the cause of either failure is lost.
    	try{
    		return readExcel2003(in1);
    	}catch(Exception ex2003){
        	try{
        		return readExcel2007(in2);
        	}catch(Exception ex2007){
        		return null;
        	}
    	}
	}
    
    // Manual check that reads a fixed local file path and prints how many sheets were parsed, or a
    // notice when neither format could be read.
    public static void main(String[] args) throws Exception {
	   	String path = "E:/uploadexample.xls";
	    AgentExcelUtils test = new AgentExcelUtils(); 
	    List<HashMap> map = AgentExcelUtils.readExcel(path);
	    if(map!=null)
	    System.out.println(map.size());
	    else System.out.println("map is null");
   }
}
