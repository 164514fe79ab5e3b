/*
 * Grants access when the requested URL matches any pattern mapped to any of the given roles in
 * PermissionsLoader's static map. The batch method runs the single check pairwise.
 */
package com.evrovan.bizdev.platform.permissions;

import com.evrovan.bizdev.utils.pathmatch.PathPatternMatcher;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class PermissionsCheckServiceImpl implements PermissionsCheckService {
	
	private Logger log = Logger.getLogger(getClass()); 
	/*
	 * (non-Javadoc)
	 * @see com.evrovan.bizdev.platform.permissions.PermissionsCheckService#havePermission(java.lang.String, java.util.List)
	 */
	@Override
	public boolean havePermission(String funcUrl, List<String> roles) {
		// An empty role list throws rather than returning false.
		if(StringUtils.isBlank(funcUrl) || null == roles || roles.isEmpty()){
			throw new IllegalArgumentException("param is null.");
		}
		List<String> _urls = new ArrayList<String>();
		for(String r : roles){
			// A role with no entry adds nothing, and patterns shared by several roles are added
			// again.
			List<String> rls = PermissionsLoader.getPermissionMap().get(r);
			if(null != rls && !rls.isEmpty()){
				_urls.addAll(rls);
			}
		}
		// If no role has patterns, an empty list is matched.
		return PathPatternMatcher.urlPathMatch(_urls, funcUrl);
	}
	/* (non-Javadoc)
	 * @see com.evrovan.bizdev.platform.permissions.PermissionsCheckService#havePermission(java.util.ArrayList, java.util.ArrayList)
	 */
	@Override
	public ArrayList<Boolean> havePermission(ArrayList<String> funcUrl,
			ArrayList<List<String>> roles) {
		if(null == funcUrl || funcUrl.isEmpty() || null == roles || roles.isEmpty()){
			throw new IllegalArgumentException("param is null.");
		}
		// funcUrl.get(i) is checked against roles.get(i), so two URLs with one role list throw.
		if(funcUrl.size() != roles.size()){
			throw new RuntimeException("param is invalid.");
		}
		ArrayList<Boolean> bl = new ArrayList<Boolean>();
		for(int i=0;i<funcUrl.size();i++){
			// An invalid entry at any index throws and discards the results built so far.
			bl.add(havePermission(funcUrl.get(i), roles.get(i)));
		}
		return bl;
	}

}
