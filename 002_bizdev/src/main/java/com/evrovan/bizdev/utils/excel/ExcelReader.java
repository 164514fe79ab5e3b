/*
 * Stores an Excel file path at construction; main only builds a reader for a fixed path.
 */
package com.evrovan.bizdev.utils.excel;

public class ExcelReader {
	private String xlsPath = null;
	
	public ExcelReader(String xlsPath){
		this.xlsPath = xlsPath;
	}
	
	public static void main(String[] args) {
		String fileName = "c:\\a.xlsx";
		try {
			new ExcelReader(fileName);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
