/*
 * Adds nothing to DesignersOriginalInfo and only gives designer list items their own type.
 */
package com.dorvonia.ouda.android.model.circle;

/**
 * 设计师原创列表中的一项
 */
public class DesignerInfo extends DesignersOriginalInfo {

	private static final long serialVersionUID = 1L;

}
