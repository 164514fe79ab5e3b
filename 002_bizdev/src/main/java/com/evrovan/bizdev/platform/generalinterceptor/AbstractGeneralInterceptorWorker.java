/*
 * Base worker holding the two catch-all flags, both true by default, so a worker's throwable is
 * logged rather than rethrown unless a flag is turned off.
 */
package com.evrovan.bizdev.platform.generalinterceptor;

public abstract class AbstractGeneralInterceptorWorker implements
		GeneralInterceptorWorker {
	
	private Boolean cbe = true;
	private Boolean cae = true;
	
	
	public Boolean getCbe() {
		return cbe;
	}

	public void setCbe(Boolean cbe) {
		this.cbe = cbe;
	}

	public Boolean getCae() {
		return cae;
	}

	public void setCae(Boolean cae) {
		this.cae = cae;
	}

	
	@Override
	public Boolean isCatchAllThrowableBefore() {
		return getCbe();
	}

	@Override
	public Boolean isCatchAllThrowableAfter() {
		return getCae();
	}
}
