/*
 * Holds a list of interceptor workers together with two per-phase flags.
 */
package com.evrovan.bizdev.platform.generalinterceptor;

import java.util.ArrayList;

public class GeneralInterceptorWorkerWrapper {
	/**
	 * Starts null until setWorker is called; the getter hands back this same list reference.
	 */
	private ArrayList<GeneralInterceptorWorker> worker;
	/**
	 * Both flags default to true but are boxed Booleans, so a setter can store null.
	 */
	private Boolean isUseThreadBefore = true;
	private Boolean isUseThreadAfter = true;
	public ArrayList<GeneralInterceptorWorker> getWorker() {
		return worker;
	}
	public void setWorker(ArrayList<GeneralInterceptorWorker> worker) {
		this.worker = worker;
	}
	public Boolean getIsUseThreadBefore() {
		return isUseThreadBefore;
	}
	public void setIsUseThreadBefore(Boolean isUseThreadBefore) {
		this.isUseThreadBefore = isUseThreadBefore;
	}
	public Boolean getIsUseThreadAfter() {
		return isUseThreadAfter;
	}
	public void setIsUseThreadAfter(Boolean isUseThreadAfter) {
		this.isUseThreadAfter = isUseThreadAfter;
	}
}
