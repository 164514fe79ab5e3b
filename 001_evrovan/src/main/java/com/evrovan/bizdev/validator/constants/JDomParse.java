/*
 * Reads an XML resource from the classpath root and finds the REGION_PROVIDS child of its root
 * element. Each "entry" child becomes a mapping from its provid attribute, parsed as an Integer,
 * to its provname attribute. The two parse methods run the same steps and differ only in the map
 * they fill: a HashMap, or a DualHashBidiMap that also supports lookup by name. CpcConstants calls
 * parseStringToInteger during its class initialization.
 */
package com.evrovan.bizdev.validator.constants;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;
import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * 解析classpath上的地域配置文件：
 * 根元素下REGION_PROVIDS中的entry元素，读取其provid和provname属性。
 */
public class JDomParse 
{
	private static final Logger logger = Logger.getLogger(JDomParse.class);
	
	/**
	 * 地域配置解析成Map类型
	 * @param filename
	 * @return
	 */
	public static Map<Integer, String> parse(String filename)
	{
		// Adding "/" makes the path absolute from the classpath root, for example
		// "apollo-config.xml" becomes "/apollo-config.xml".
		String xmlPath = "/"+filename;
		
		InputStream is = JDomParse.class.getResourceAsStream(xmlPath);
		
		if(null == filename || "".equals(filename))
		{
			logger.error("filename is null or blank");
			return null;
		}
		// false builds a non-validating parser, so no DTD or schema check is applied.
		SAXBuilder builder = new SAXBuilder(false);
		Map<Integer, String> regionMap = new HashMap<Integer, String>();

		try 
		{
			// On a JDOMException or IOException, the error is logged and printed. The method then
			// still returns the map with whatever entries were put before the failure.
			Document doc = builder.build(is);
			Element conf = doc.getRootElement();
			
			Element region_provids = conf.getChild("REGION_PROVIDS");

			List<Element> entryList = region_provids.getChildren("entry");
			for (Element entry : entryList) 
			{
				// Integer.valueOf throws NumberFormatException for a missing or non-numeric
				// provid. That exception is not among the two caught here.
				Integer provid = Integer.valueOf(entry.getAttributeValue("provid"));
				String provname = entry.getAttributeValue("provname");
				// If a provid appears twice, the later entry's name replaces the earlier one.
				regionMap.put(provid, provname);
			}

		} catch (JDOMException e) {
			logger.error("jdomprase", e);
			e.printStackTrace();
		} catch (IOException e) {
			logger.error("filename is not exist", e);
			e.printStackTrace();
		}

		return  regionMap;
	}
	
	/**
	 * 地域配置解析成BidiMap类型
	 * @param filename
	 * @return
	 */
	public static BidiMap parseStringToInteger(String filename)
	{
		String xmlPath = "/"+filename;
		
		InputStream is = JDomParse.class.getResourceAsStream(xmlPath);
		
		if(null == filename || "".equals(filename))
		{
			logger.error("filename is null or blank");
			return null;
		}
		SAXBuilder builder = new SAXBuilder(false);
		// A DualHashBidiMap keeps both directions one-to-one. If codes 1 and 2 both carry the same
		// name, putting 2 removes the 1 mapping, so only 2 remains for that name.
		BidiMap regionMap = new DualHashBidiMap();

		try 
		{
			Document doc = builder.build(is);
			Element conf = doc.getRootElement();
			
			Element region_provids = conf.getChild("REGION_PROVIDS");

			List<Element> entryList = region_provids.getChildren("entry");
			for (Element entry : entryList) 
			{
				Integer provid = Integer.valueOf(entry.getAttributeValue("provid"));
				String provname = entry.getAttributeValue("provname");
				regionMap.put(provid, provname);
			}

		} catch (JDOMException e) {
			logger.error("jdomprase", e);
			e.printStackTrace();
		} catch (IOException e) {
			logger.error("filename is not exist", e);
			e.printStackTrace();
		}

		return  regionMap;
	}
	
	/**
	 * Shows both forms: prints the plain map, then looks up a code by name with getKey and a name
	 * by code with get.
	 */
	public static void main(String[] args) {
		Map<Integer, String> regionMap = JDomParse.parse("apollo-config.xml");
		System.out.println(regionMap);
		
		
		BidiMap map = JDomParse.parseStringToInteger("apollo-config.xml");
		System.out.println(map.getKey("江苏"));
		System.out.println(map.get(Integer.valueOf(19000)));
	}

}
