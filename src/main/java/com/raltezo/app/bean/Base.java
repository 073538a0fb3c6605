/*
 * Serializable abstract base sharing a root node name and UTF-8 charset name.
 */
package com.raltezo.app.bean;

import java.io.Serializable;

public abstract class Base implements Serializable {
	
	public final static String NODE_ROOT = "oschina";
	public final static String UTF8 = "UTF-8";

	private static final long serialVersionUID = 1L;

}
