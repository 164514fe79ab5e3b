/*
 * Writes and reads .xls workbooks with Apache POI. getExcelBook and writeExcelBySheep split a
 * two-dimensional Object array across sheets of at most 60000 data rows each. generateSheets
 * builds each of those sheets with a frozen header row and picks each cell's type from its value's
 * Java type. writeExcelWithServlet sends such a workbook as a download. readExcel loads the first
 * sheet of a file into a Hashtable, with the header strings under "title" and the data grid under
 * "row"; getCellStringValue turns each cell into a String, Double or Boolean.
 */
package com.evrovan.bizdev.utils.excel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;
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

/**
 * 处理excel文档的工具类
 *
 */
public class ExcelUtils {
	/**
	 * The limit counts data rows only, so with the header a sheet holds up to 60001 rows.
	 */
	private static final int maxRow = 60000;//每个sheet最多写入的数据行数
    /**
     * sheetNum is the ceiling of rows / 60000, with at least one sheet. 0 rows give 1 sheet, 60000
     * give 1, and 60001 give 2.
     */
    public static HSSFWorkbook getExcelBook(String sheetName, String[] titleData,Object[][] rowData){
    	HSSFWorkbook wb = new HSSFWorkbook();
        //记录一个excel应该有几张sheet
        int sheetNum = rowData.length % maxRow > 0 || rowData.length == 0 ? rowData.length / maxRow + 1 : rowData.length / maxRow;
        // Every sheet gets the full title row, and i selects which 60000-row slice of rowData it
        // receives.
        for(int i = 0; i < sheetNum ; i ++){
            HSSFSheet sheet = wb.createSheet("sheet" + i);
            generateSheets(wb, sheet, titleData, rowData, i);
            wb.setSheetName(i,"sheet"+i);
        }
        return wb;
    }
    
    private static void generateSheets(HSSFWorkbook wb, HSSFSheet sheet,String[] titleData, Object[][] rowData, int n){
	
		// Fonts and styles are created on every call, so each sheet adds its own set to the
		// workbook.
		HSSFFont headFont = createHSSFFont(wb,"宋体",10,true,null);
		wb.createFont();
		HSSFFont dataFont = createHSSFFont(wb,"宋体",10,false,null);
		wb.createFont();
		HSSFCellStyle cellHeadStyle = creatHSSFCellStyle(wb,headFont,"center","center",false,"",0,2,0,0);
		HSSFCellStyle cellDataStyle = creatHSSFCellStyle(wb,dataFont,"left","center",true,"",0,0,0,0);
		HSSFCellStyle cellDataStyleDouble = creatHSSFCellStyle(wb,dataFont,"left","center",true,"double",0,0,0,0);
		short doubleDataFormat = 2;
		cellDataStyleDouble.setDataFormat(doubleDataFormat);
		HSSFCellStyle cellDataStyleDouble2 = creatHSSFCellStyle(wb,dataFont,"left","center",true,"double",0,0,0,0);
		short doubleDataFormat2 = 0;
		cellDataStyleDouble2.setDataFormat(doubleDataFormat2);
		HSSFCellStyle dateCellStyle = creatHSSFCellStyle(wb,dataFont,"left","center",true,"Date",0,0,0,0);
		HSSFDataFormat format = wb.createDataFormat();
		// Date cells use this explicit year-month-day pattern with time instead of a built-in
		// format.
		dateCellStyle.setDataFormat(format.getFormat("yyyy-m-d h:mm:ss"));

		HSSFRow row = sheet.createRow(0);
		for (int i = 0; i < titleData.length; i++) {
			HSSFCell cellHead = row.createCell((short) i);
			cellHead.setCellStyle(cellHeadStyle);
			cellHead.setCellValue(new HSSFRichTextString(titleData[i]));
		}
		// Freezes the first row so the header stays visible while scrolling.
		sheet.createFreezePane(0, 1);
		
		//确定 此sheet需要插入数据的起始位置
		int startRow = n*(maxRow);
		//确定 此sheet插入数据的结束位置
		int endRow = rowData.length > maxRow+startRow ? maxRow+startRow : rowData.length;
		int rowNum = 1;
		// Example: 75000 rows with n = 1 give startRow 60000 and endRow 75000, written to sheet
		// rows 1 through 15000.
		for (int i = startRow; i < endRow; i++){
			Object[] data = rowData[i];
			HSSFRow dataRow = sheet.createRow(rowNum ++);
			for (int j = 0; j < data.length; j++) {		
				HSSFCell cellData = dataRow.createCell((short) j);
				cellData.setCellStyle(cellDataStyle);
				// Integer and Long become numeric cells and Date gets the date style. BigDecimal
				// is converted to double, so digits beyond double precision are lost.
				if(data[j] instanceof Integer){
					cellData.setCellValue((Integer)data[j]);
				}else if(data[j] instanceof String){
					cellData.setCellValue(new HSSFRichTextString((String)data[j]));
				}else if(data[j] instanceof Long){
					cellData.setCellValue((Long)data[j]);
				}else if(data[j] instanceof Date){
					cellData.setCellValue((Date)data[j]);
					cellData.setCellStyle(dateCellStyle);
				}else if(data[j] instanceof Boolean){
					cellData.setCellValue((Boolean)data[j]);
				}else if(data[j] instanceof BigDecimal){
					cellData.setCellStyle(cellDataStyleDouble2);
					cellData.setCellValue((((BigDecimal)data[j]).doubleValue()));
				}else if(data[j] instanceof Double){
					cellData.setCellStyle(cellDataStyleDouble);
					cellData.setCellValue((Double)data[j]);
				}else {
					// Any other type is written through toString, and a null value as rich text
					// built from null.
					cellData.setCellValue(new HSSFRichTextString(data[j] == null ? null : data[j].toString()));
				}
			}
		}
	}
    
    /**
     * I/O errors are printed and an empty Hashtable is returned, the same result as a sheet with
     * no header row.
     */
    public static Hashtable readExcel(String fileName) {
    	Hashtable data = new Hashtable();
    	try {
    		data = readExcel(new POIFSFileSystem(new FileInputStream(fileName)));
    	} catch (FileNotFoundException e) {
    		e.printStackTrace();
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    	return data;
    }
    /**
     * Behaves like the String overload, but opens the given File.
     */
    public static Hashtable readExcel(File file) {
    	Hashtable data = new Hashtable();
    	try {
    		data = readExcel(new POIFSFileSystem(new FileInputStream(file)));
    	} catch (FileNotFoundException e) {
    		e.printStackTrace();
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    	return data;
    }
    
    /**
     * Only the first sheet is read, and row 0 is taken as the header.
     */
    private static Hashtable readExcel(POIFSFileSystem fs) throws IOException {
    	Hashtable data = new Hashtable();
    	HSSFWorkbook wb = new HSSFWorkbook(fs);
    	HSSFSheet sheet = wb.getSheetAt(0);
    	HSSFRow row = sheet.getRow(0);
    	if (row == null) {
    		return data;
    	}
    	// getLastCellNum is one past the last column index, so titles are stored at their real
    	// column positions.
    	String[] titleData = new String[row.getLastCellNum()];
    	// getLastRowNum is the 0-based index of the last row, which equals the number of rows
    	// after the header. Sheet row i+1 fills rowData[i], and missing rows or cells stay null.
    	Object[][] rowData = new Object[sheet.getLastRowNum()][row.getLastCellNum()];
    	for ( int i = row.getFirstCellNum(); i < row.getLastCellNum(); i++) {
    		HSSFCell cell = row.getCell((short) i);
    		titleData[i] = getCellStringValue(cell).toString();
    	}
    	data.put("title", titleData);
    	
    	for (int i = sheet.getFirstRowNum(); i < sheet.getLastRowNum(); i++) {
    		HSSFRow datarow = sheet.getRow(i+1);
    		if (datarow != null){
    			// Cells to the right of the header's width are dropped.
    			for ( int j = datarow.getFirstCellNum(); j < datarow.getLastCellNum() && j < row.getLastCellNum(); j++) {
    				HSSFCell cell = datarow.getCell((short) j);
    				rowData[i][j] = getCellStringValue(cell);
    			}
    		}
    	}
    	data.put("row", rowData);
    	return data;
    }
    
    
    /**
     * 创建自定义字体对象
     * @param wb
     * @param fontName
     * @param fontSize
     * @param isBold
     * @param color
     * @return
     */
    private static HSSFFont createHSSFFont(HSSFWorkbook wb,String fontName, int fontSize,boolean isBold,String color){
        // Each call adds a new font to the workbook. A null name falls back to "Courier New".
        HSSFFont f = wb.createFont();
        if (null != fontName) {
            f.setFontName(fontName);
        } else {
			//默认的excel字体
            f.setFontName("Courier New");
        }
        f.setFontHeightInPoints((short) fontSize);
        if (isBold) {
            f.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
        }
        // Any non-null color gives red; the string's value is not read.
        if (null != color) {
            f.setColor(HSSFFont.COLOR_RED);
        }
        return f;
    }
    
    /**
     * The match is exact and case-sensitive, and any other type leaves the style's format
     * unchanged.
     */
    private static void createStyleFormat(HSSFCellStyle style , String type){
    	if("Integer".equals(type)){
    		style.setDataFormat(HSSFDataFormat.getBuiltinFormat("0"));
    	}else if("Date".equals(type)){
    		style.setDataFormat(HSSFDataFormat.getBuiltinFormat("m/d/yy h:mm"));
    	}else if("Double".equals(type)){
    		style.setDataFormat(HSSFDataFormat.getBuiltinFormat("0.00"));
    	}
    }
    
    private static HSSFCellStyle creatHSSFCellStyle(HSSFWorkbook wb,HSSFFont f,String align,String valign,boolean isWrap,String type,int top,int bottom,int left,int right){
        HSSFCellStyle style = wb.createCellStyle();
        style.setFont(f);
        // Null alignment means left. An unrecognized string leaves POI's default alignment in
        // place.
        if(null == align){
            style.setAlignment(HSSFCellStyle.ALIGN_LEFT);
        }else if(align.equals("left")){
            style.setAlignment(HSSFCellStyle.ALIGN_LEFT);
        } else if(align.equals("center")){
            style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        } else if(align.equals("right")){
            style.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
        }
        
        if(null == valign){
            style.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
        }else if(valign.equals("top")){
            style.setVerticalAlignment(HSSFCellStyle.VERTICAL_TOP);
        }else if(valign.equals("center")){
            style.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
        }else if(valign.equals("bottom")){
            style.setVerticalAlignment(HSSFCellStyle.VERTICAL_BOTTOM);
        }        
        if(isWrap){
            style.setWrapText(true);
        }
        createStyleFormat(style,type);
        // The ints are cast to short and passed as POI border style codes; 0 means no border.
        style.setBorderBottom((short)bottom);
        style.setBorderLeft((short)left);
        style.setBorderRight((short)right);
        style.setBorderTop((short)top);
        return style;
    }
    /**
     * Returns a String, Double or Boolean depending on the cell type. A null cell gives "".
     */
    public static Object getCellStringValue(HSSFCell cell) {
        if (cell == null) {
            return "";
        }
        switch (cell.getCellType()) {
            case HSSFCell.CELL_TYPE_STRING:
                return cell.getRichStringCellValue().toString();
            case HSSFCell.CELL_TYPE_NUMERIC:
                // Date-formatted numbers come back as Date.toString() text, not as a number.
                if(HSSFDateUtil.isCellDateFormatted(cell)){
                    return cell.getDateCellValue().toString();
    			}else{
    			    return cell.getNumericCellValue();
    			}
            case HSSFCell.CELL_TYPE_BOOLEAN:
                return cell.getBooleanCellValue();
            case HSSFCell.CELL_TYPE_FORMULA:
                if (cell.getCachedFormulaResultType() == HSSFCell.CELL_TYPE_STRING) {
                    return cell.getRichStringCellValue().toString();
                }
                // Non-string formula results are read by switching the cell to numeric type, which
                // changes that cell in the in-memory workbook.
                cell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
                return cell.getNumericCellValue();
            case HSSFCell.CELL_TYPE_BLANK:
                // A blank cell returns a single space, unlike the "" returned for a null cell.
                return " ";
            default:
                return "";
    		}
    }
    
    
    public static void writeExcelWithServlet(HttpServletRequest request,HttpServletResponse response,String[] titleData, Object[][] rowData,String filename) {
        HSSFWorkbook wb=getExcelBook("sheet", titleData, rowData);
        // This content type is cleared by the reset below.
        response.setContentType("text/html; charset=GBK");
        ServletOutputStream os;
		try {
		       // The GBK bytes are reread as ISO-8859-1 so that each byte becomes one header
		       // character and the header carries the GBK-encoded name; ".xls" is appended.
		       filename = response.encodeURL(new String(filename.getBytes("GBK"), "ISO_8859_1")) + ".xls";
		       // reset clears any headers and buffered output set earlier, so the download headers
		       // that follow are the only ones sent.
		       response.reset();
		       response.setContentType("APPLICATION/OCTET-STREAM");
		       response.setHeader("Content-Disposition", "attachment; filename=\"" + filename + "\"");
		       os = response.getOutputStream();
		       wb.write(os);
		       // The servlet stream is closed here. Errors are only printed and never reach the
		       // caller.
		       os.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
       
    }
    
    /**
     * The three lists are read in parallel by position, up to titleDatas.size().
     */
    public static HSSFWorkbook writeExcelBySheep(List<String> sheetNames , List<String[]> titleDatas , List<Object[][]> rowDatas){
        HSSFWorkbook wb = new HSSFWorkbook();
        for(int i = 0; i < titleDatas.size() ; i ++){
        	String[] titleData = titleDatas.get(i);
        	Object[][] rowData = rowDatas.get(i);
        	String sheetName = sheetNames.get(i);
            int sheetNum = rowData.length % maxRow > 0 || rowData.length == 0 ? rowData.length / maxRow + 1 : rowData.length / maxRow;
            for(int j = 0; j < sheetNum ; j ++){
                // A unique temporary name keeps sheets from clashing until the real name is set
                // below.
                HSSFSheet sheet = wb.createSheet("sheet_row_"+j+"_col_"+i);
                generateSheets(wb, sheet, titleData, rowData, j);
                // Later parts of a split dataset get the index appended: "Orders" with 130000 rows
                // yields "Orders", "Orders1" and "Orders2".
                if (j > 0) {
                	sheetName = sheetNames.get(i) + j;			
                }
                // The sheet just created is always the last one, so it is renamed by the current
                // sheet count minus one.
                wb.setSheetName(wb.getNumberOfSheets() - 1,sheetName);
            }
        }
        return wb;
    }
}
