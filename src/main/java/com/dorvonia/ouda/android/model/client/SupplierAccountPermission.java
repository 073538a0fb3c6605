/*
 * Links one supplier user, by numeric ID, to a single SupplierPermission object through plain
 * getters and setters. The int id and supplierUserID read 0 until set, and toString embeds the
 * permission's own string form, printing null when no permission is attached.
 */
package com.dorvonia.ouda.android.model.client;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 供应商管理后台账户权限
 * 
 */
public class SupplierAccountPermission extends BaseEntity {

    private int id;

    private int supplierUserID;
    private SupplierPermission supplierPermission;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public int getSupplierUserID() {
        return supplierUserID;
    }

    public void setSupplierUserID(int supplierUserID) {
        this.supplierUserID = supplierUserID;
    }

    public SupplierPermission getSupplierPermission() {
        return supplierPermission;
    }

    public void setSupplierPermission(SupplierPermission supplierPermission) {
        this.supplierPermission = supplierPermission;
    }
    @Override
    public String toString() {
        return "SupplierAccountPermission [id=" + id + ", supplierUserID=" + supplierUserID + ", supplierPermission="
                + supplierPermission + "]";
    }

}
