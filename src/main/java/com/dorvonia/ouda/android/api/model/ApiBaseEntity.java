/*
 * Empty class with no fields or methods of its own.
 */
package com.dorvonia.ouda.android.api.model;

public class ApiBaseEntity {
}
