/*
 * Abstract base type with no members or behaviour of its own.
 */
package com.evrovan.bizdev.utils.excel.javabean;

public abstract class Document {
}
