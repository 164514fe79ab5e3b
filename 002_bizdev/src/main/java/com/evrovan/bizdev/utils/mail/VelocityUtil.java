/*
 * Renders Velocity templates from the web application's classes/template folder into strings.
 * getInstance lazily creates one shared instance whose engine uses that folder as its file loader
 * path; getContent loads a template by a path relative to it, copies the given map into a context
 * and merges the two. Errors while loading or merging give an empty string instead of an
 * exception.
 */
package com.evrovan.bizdev.utils.mail;

import com.evrovan.bizdev.utils.FileUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;

/**
 * velocity 功能定制
 * 
 */
public class VelocityUtil {

	protected Logger logger = Logger.getLogger(this.getClass());
	public static VelocityUtil util = null;
	private VelocityEngine ve = null;

	private Template template = null;

	/**
	 * 缺省构造器
	 */
	private VelocityUtil() {

		ve = new VelocityEngine();
		Properties properties = new Properties();
		properties.setProperty("file.resource.loader.path", getVMPath());
		try {
			// An init failure is only logged, so construction still completes and the instance is
			// returned.
			ve.init(properties);
		} catch (Exception e) {
			logger.error(e.toString());
		}
	}

	/**
	 * @return WEB-INF路径下的classes/template
	 */
	private String getVMPath() {
		return FileUtils.getWebinfPath() + "classes/template";
	}

	/**
	 * 获取单实例VelocityUtil
	 * 
	 * @return 单实例VelocityUtil
	 */
	public static VelocityUtil getInstance() {
		if (util == null) {
			util = new VelocityUtil();
		}
		return util;
	}

	public String getContent(String vmpath, HashMap values) {

		try {
			this.template = ve.getTemplate(vmpath);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}

		VelocityContext context = new VelocityContext();
		Object[] keys = values.keySet().toArray();
		for (int i = 0; i < keys.length; i++) {
			// Keys and values are cast to String, so a map holding any other type throws
			// ClassCastException here rather than giving an empty string.
			context.put((String) keys[i], (String) values.get(keys[i]));
		}
		StringWriter writer = new StringWriter();
		try {
			this.template.merge(context, writer);
		} catch (ResourceNotFoundException e) {
			return "";
		} catch (ParseErrorException e) {
			return "";
		} catch (MethodInvocationException e) {
			return "";
		} catch (IOException e) {
			return "";
		}
		return writer.toString();
	}

	/**
	 * 测试方法
	 * 
	 * @param argv
	 */
	public static void main(String[] argv) {
		// Demo: renders popup.vm with four sample variables and discards the result.
		VelocityUtil util = VelocityUtil.getInstance();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("page_title", "Test");
		map.put("content", "OK");
		map.put("reloadpage", "reload");
		map.put("content_title", "content");
		util.getContent("popup.vm", map);
	}
}
