/*
 * A checked exception for the app, with constructors that take a message, a cause, or both.
 */
package com.raltezo.app;

/**
 * 应用程序异常：把底层异常包装成应用自己的异常抛出
 */
public class AppException extends Exception {

	private static final long serialVersionUID = 1L;

	public AppException(String message) {
		super(message);
	}

	public AppException(Throwable cause) {
		super(cause);
	}

	public AppException(String message, Throwable cause) {
		super(message, cause);
	}
}
