/*
 * Counts the lines of jobWorkDir/fileName by running wc -l through sh -c, then parses the number
 * from the first output line; getNum returns 0 until that parsing has run.
 */
package com.evrovan.bizdev.utils.commond;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;

/**
 * @Description: wc 统计文件行数
 */
public class WcCommand extends Shell {
	private String file;
	
	private String wccommand;
	
	private int num;
	
	public WcCommand(String jobWorkDir,String fileName){
		this.file = jobWorkDir + File.separator + fileName;
		
		wccommand = "wc -l " + quote(file);
	}

	private static String quote(String arg) {
		return "'" + arg.replace("'", "'\\''") + "'";
	}

	@Override
	protected String[] getExecString() {
		return new String[]{"sh","-c",wccommand};
	}

	@Override
	protected void parseExecResult(BufferedReader lines) throws IOException {
		String line = lines.readLine();
		// wc -l prints the count and then the file name, e.g. "42 /w/a.txt", so the text before
		// the first space is 42.
		int pos = line.indexOf(" ");
		
		String numStr = line.substring(0,pos);
		
		num = Integer.parseInt(numStr);
	}
	
	public int getNum(){
		return num;
	}

}
