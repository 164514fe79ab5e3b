/*
 * Stand-in for the MogileFS client, which no registry serves (see stubs/mogilefs):
 * only the members that the dfs module calls.
 */
package com.guba.mogilefs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface MogileFS {

	/** Copies the file stored under key into dest and returns dest, or null when key is unknown. */
	public File getFile(String key, File dest) throws NoTrackersException,
			TrackerCommunicationException, StorageCommunicationException, IOException;

	/** The bytes stored under key, or null when key is unknown. */
	public byte[] getFileBytes(String key) throws NoTrackersException,
			TrackerCommunicationException, StorageCommunicationException, IOException;

	/** A stream over the file stored under key, or null when key is unknown. */
	public InputStream getFileStream(String key) throws NoTrackersException,
			TrackerCommunicationException, StorageCommunicationException;

	public void delete(String key) throws NoTrackersException;

	/** A stream whose content is stored under key once it is closed. */
	public OutputStream newFile(String key, String storageClass, long bytes)
			throws NoTrackersException, TrackerCommunicationException,
			StorageCommunicationException;
}
