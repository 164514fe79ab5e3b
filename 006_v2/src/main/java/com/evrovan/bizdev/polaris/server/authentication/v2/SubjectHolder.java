/*
 * Keeps one Subject per thread; getSubject returns null until it is set on that thread, and
 * AuthenticationFilter clears it after each request.
 */
package com.evrovan.bizdev.polaris.server.authentication.v2;

import javax.security.auth.Subject;

public final class SubjectHolder {

	private static ThreadLocal<Subject> subjectHolder = new ThreadLocal<Subject>();
	
	public static Subject getSubject() {
		return subjectHolder.get();
	}
	
	public static void setSubject(Subject subject) {
		subjectHolder.set(subject);
	}
}
