/*
 * Opens a jar in the constructor. extraFileToPath creates a charmap directory beside the jar,
 * copies every entry whose name ends in "ctb" to the jar's directory plus the entry name, and
 * returns the charmap path. Before a file is written, its canonical path must lie inside that
 * directory. Any failure is logged and rethrown as DomainException.
 */
package com.evrovan.bizdev.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.log4j.Logger;

/**
 * @Title: JarFileOper.java
 * @Description: jar文件操作类
 */
public class JarFileOper {

	private Logger logger = Logger.getLogger(this.getClass());

	private JarFile jf;

	public JarFileOper(String fname) throws IOException {
		jf = new JarFile(new File(fname));
	}

	/*
	 * @Description: 在jar文件所在目录下创建charmap文件夹，把jar中的ctb文件释放到jar文件所在目录，
	 * 				 返回charmap文件夹路径
	 */
	public String extraFileToPath() throws DomainException {

		try {
			String path = jf.getName();
			// The path ends with a separator so entry names can be appended directly, e.g.
			// /opt/lib/a.jar gives /opt/lib/.
			path = new File(path).getParent() + File.separator;

			String extraPath = path + "charmap";
			logger.info("the extraing path is :" + path);
			File extraDir = new File(extraPath);
			// mkdir creates only the last level, whose parent is the jar's own folder.
			if(!extraDir.exists())
				extraDir.mkdir();

			extra(path);

			return extraPath;
		} catch (Exception e) {
			logger.error(e);
		    throw new DomainException(e);
		}

	}

	/*
	 * @Description: 把所有的ctb文件释放到指定路径extraPath
	 *
	 * @param extraPath 指定路径
	 */
	private void extra(String extraPath) throws IOException {

		Enumeration<JarEntry> enumer = jf.entries();

		while (enumer.hasMoreElements()) {
			JarEntry entry = enumer.nextElement();
			/*
			 * jar文件中只有ctb文件是自己需要的
			 */
			if (entry.getName().endsWith("ctb")) {
				// 输出文件名称
				logger.info(entry.getName());

				/*
				 * 每次都把文件新建在指定路径文件夹中
				 */
				String outFileName = extraPath + entry.getName();
				File f = new File(outFileName);
				// Names such as ../x.ctb, whose canonical path leaves extraPath, are rejected
				// before any file is created.
				if (!isInside(new File(extraPath), f)) {
					throw new IOException("jar entry outside target directory: " + entry.getName());
				}

				InputStream input = jf.getInputStream(entry);

				OutputStream out = new BufferedOutputStream(
						new FileOutputStream(f));

				byte[] buffer = new byte[2048];
				int nBytes = 0;
				// Copies in 2048-byte chunks until read returns -1; the loop stops on any count of
				// zero or less.
				while ((nBytes = input.read(buffer)) > 0)
					out.write(buffer, 0, nBytes);

				input.close();
				out.close();
			}

		}
	}

	private static boolean isInside(File base, File f) throws IOException {
		String basePath = base.getCanonicalPath();
		// The trailing separator stops a sibling such as /opt/libx from matching a base of
		// /opt/lib as a prefix.
		if (!basePath.endsWith(File.separator)) {
			basePath += File.separator;
		}
		return f.getCanonicalPath().startsWith(basePath);
	}
}
