package com.calmeria.ispdigital.ISPDigital.Entities;

/**
 * A package the client can switch to. Status 1 means a change request for it is pending.
 */
public class Package {

    private final int packageId;
    private final String name;
    private final String description;
    private final String rate;
    private final String validity;
    private final String speed;
    private final String type;
    private int status;
    private final int id;
    private final int branchId;

    public Package(int packageId, String name, String description, String rate, String validity, String speed, String type, int status, int id, int branchId) {
        this.packageId = packageId;
        this.name = name;
        this.description = description;
        this.rate = rate;
        this.validity = validity;
        this.speed = speed;
        this.type = type;
        this.status = status;
        this.id = id;
        this.branchId = branchId;
    }

    public int getPackageId() {
        return packageId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getRate() {
        return rate;
    }

    public String getSpeed() {
        return speed;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBranchId() {
        return branchId;
    }
}
