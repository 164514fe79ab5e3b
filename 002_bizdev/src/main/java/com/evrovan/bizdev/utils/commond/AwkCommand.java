/*
 * Builds one sh -c command that runs a caller-supplied awk program over jobWorkDir/srcFilename and
 * redirects its output into jobWorkDir/targetFilename, overwriting that file.
 */
package com.evrovan.bizdev.utils.commond;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;

/**
 * @Description: awk操作对象
 */
public class AwkCommand extends Shell {
	private String source;
	private String target;
	
	private String awkcommand;
	
	
	/**
	 * 
	 * @Description: awk命令的使用
	 * @param jobWorkDir 工作目录
	 * @param srcFilename 文件名称
	 * @param targetFilename 生成文件的名称
	 * @param awkStr 不包含文件名称awk命令
	 */
	public AwkCommand(String jobWorkDir,String srcFilename,String targetFilename,String awkStr){
		this.source = jobWorkDir + File.separator + srcFilename;
		this.target = jobWorkDir + File.separator + targetFilename;
		
		// awkStr stays unquoted so the shell parses it, and only the two paths are quoted, e.g.
		// awk '{print $1}' '/w/in.txt' > '/w/out.txt'.
		awkcommand = awkStr + " " + quote(source) + " > " + quote(target);
	}

	private static String quote(String arg) {
		return "'" + arg.replace("'", "'\\''") + "'";
	}

	
	@Override
	protected String[] getExecString() {
		return new String[]{"sh","-c",awkcommand};
	}

	@Override
	protected void parseExecResult(BufferedReader lines) throws IOException {
		
	}


}
