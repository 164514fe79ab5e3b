/*
 * Validates an array of fields and signals rejection by throwing, not by returning.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2;

public interface AuthenticationFieldChecker {

	public void isValid(String[] fields) throws AuthenticationFieldCheckException;
}
