/*
 * An empty public class with no fields or methods, extending only Object.
 */
package com.dorvonia.ouda.android.model.demo;

public class Test {
}
