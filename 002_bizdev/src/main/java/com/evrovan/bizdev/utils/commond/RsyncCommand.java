/*
 * Builds one sh -c command that copies source to a target path with rsync, capping bandwidth at
 * 3000; the command's output is not parsed.
 */
package com.evrovan.bizdev.utils.commond;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;

/**
 * @Description: 远程传输文件到客户端
 */
public class RsyncCommand extends Shell {
	private String target;
	
	private String rsyncCommand;
	
	
	/**
	 * 
	 * @Description: rsync命令的使用
	 * @param jobWorkDir 工作目录
	 * @param source 包含文件目录 
	 * @param targetFilename 生成文件的名称
	 */
	public RsyncCommand(String jobWorkDir,String source,String targetFilename){
		// A blank jobWorkDir means targetFilename is used exactly as given instead of being joined
		// to a directory.
		if(StringUtils.isNotBlank(jobWorkDir)){
			this.target = jobWorkDir + File.separator + targetFilename;
		}else{
			this.target = targetFilename;
		}
		
		rsyncCommand = "rsync --bwlimit=3000 " + quote(source) + " " + quote(target);
	}

	private static String quote(String arg) {
		// Wraps the argument in single quotes and turns each embedded ' into '\'' so sh sees one
		// literal word, e.g. it's becomes 'it'\''s'.
		return "'" + arg.replace("'", "'\\''") + "'";
	}

	
	@Override
	protected String[] getExecString() {
		return new String[]{"sh","-c",rsyncCommand};
	}

	@Override
	protected void parseExecResult(BufferedReader lines) throws IOException {
		
	}


}
