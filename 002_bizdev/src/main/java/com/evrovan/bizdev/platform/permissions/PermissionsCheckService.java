/*
 * Checks whether the given roles grant access to a function URL, either one URL at a time or in
 * batch.
 */
package com.evrovan.bizdev.platform.permissions;

import java.util.ArrayList;
import java.util.List;

public interface PermissionsCheckService {
	public boolean havePermission(String funcUrl, List<String> roles);
	
	public ArrayList<Boolean> havePermission(ArrayList<String> funcUrl, ArrayList<List<String>> roles);
}
