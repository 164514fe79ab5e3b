/*
 * Returns TRUE when the inherited read finds no object at the path, whether the node is missing or
 * holds no data. Otherwise it returns FALSE, including when no session is set.
 */
package com.evrovan.bizdev.polestar.cache.zookeeper.handler;

public class TimeoutGetHandler extends GetDataHandler {

	protected Long timeout;

	public TimeoutGetHandler(String path, Long timeout) {
		super(path);
		this.timeout = timeout;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T handle() throws Exception {
		if (zookeeper != null) {
			Object metadata = super.handle();
			if (metadata == null) {
				return (T) Boolean.TRUE;
			}
		}
		return (T) Boolean.FALSE;
	}

}
