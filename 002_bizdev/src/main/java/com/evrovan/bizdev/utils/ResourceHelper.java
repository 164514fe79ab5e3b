/*
 * Opens a classpath resource through the current thread's context class loader, and returns null
 * for a blank path.
 */
package com.evrovan.bizdev.utils;

import java.io.InputStream;

import org.apache.commons.lang.StringUtils;

public class ResourceHelper {
    /**
     * 通过上下文类加载器按类路径读取资源
     *
     * @param classPath 资源的类路径
     * @return 资源输入流，路径为空时返回 null
     */
    public static InputStream getResourcesByClsPath(String classPath) {
        if (StringUtils.isBlank(classPath)) {
            return null;
        }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();

        // A resource the loader cannot find also gives null.
        return loader.getResourceAsStream(classPath);
    }
}
