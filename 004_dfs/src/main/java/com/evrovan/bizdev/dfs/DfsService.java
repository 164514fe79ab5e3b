/*
 * Declares the storage operations clients use: read content for an id as a file, byte array or
 * stream; write a file, bytes or stream, optionally under a storage class, getting back the new
 * id; and delete by id.
 */
package com.evrovan.bizdev.dfs;

import java.io.File;
import java.io.InputStream;

public interface DfsService {

	public File readByFile(String fid,File dest);

	public byte[] readByBytes(String fid);

	public InputStream readByStream(String fid);

	public String writeFile(File file);

	public String writeFileSpecifyClass(File file,String className);

	public String writeBytes(byte[] data);

	public String writeBytesSpecifyClass(byte[] data,String className);

	public String writeStream(InputStream stream);

	public String writeStreamSpecifyClass(InputStream stream,String className);

	public boolean delete(String fid);

}
