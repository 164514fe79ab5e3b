/*
 * Parses XML from a file name, a Reader or an InputStream into a dom4j Document, and runs XPath
 * queries on such documents. Each parse builds a new SAXReader and switches off external general
 * and parameter entities before reading. DocumentException and SAXException are wrapped in
 * RuntimeException, so callers only see unchecked failures.
 */
package com.evrovan.bizdev.utils;

import java.io.InputStream;
import java.io.Reader;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class XmlReaderHelper {

	public static Document createDocument(String fileName) {
		Document document = null;
		try {
			SAXReader reader = new SAXReader();
			// This must run before read, because the features only affect parsing that happens
			// after they are set.
			disableExternalEntities(reader);
			document = reader.read(fileName);
		} catch (DocumentException e) {
			throw new RuntimeException(e);
		}
		return document;
	}
	
	
	public static Document createDocument(Reader input) {
		Document document = null;
		try {
			SAXReader reader = new SAXReader();
			disableExternalEntities(reader);
			reader.setEncoding("UTF-8");
			document = reader.read(input);
		} catch (DocumentException e) {
			throw new RuntimeException(e);
		}
		return document;
	}
	
	
	public static Document createDocument(InputStream input) {
		Document document = null;
		try {
			SAXReader reader = new SAXReader();
			disableExternalEntities(reader);
			document = reader.read(input);
		} catch (DocumentException e) {
			throw new RuntimeException(e);
		}
		return document;
	}

	// keeps the parser from resolving external entities
	private static void disableExternalEntities(SAXReader reader) {
		try {
			// A parser that rejects either feature throws SAXException, which stops the parse as a
			// RuntimeException.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public static List selectNodesByXpath(Document doc, String xpath) {
		List nodeList = null;
		// A null document or a null or empty XPath returns null.
		if (doc == null || xpath == null || xpath.length() == 0) {
			return nodeList;
		}
		// The result is an unchecked List of whatever nodes dom4j matches.
		nodeList = doc.selectNodes(xpath);
		return nodeList;
	}

	public static Node selectSingleNodeByXpath(Document doc, String xpath) {
		Node node = null;
		if (doc == null || xpath == null || xpath.length() == 0) {
			return node;
		}
		// Null here can mean either that nothing matched or that the arguments were invalid.
		node = doc.selectSingleNode(xpath);
		return node;
	}

}
