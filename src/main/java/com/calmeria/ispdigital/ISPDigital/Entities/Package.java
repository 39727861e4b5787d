/*
 * Package record shown by ViewAdapterPackages. Its id, display texts and branch are fixed at
 * construction, and status is its one mutable field.
 */
package com.calmeria.ispdigital.ISPDigital.Entities;

public class Package {

    private final int packageId;
    private final String name;
    private final String description;
    private final String rate;
    private final String speed;
    /**
     * Not final because ViewAdapterPackages writes it in place after a request succeeds: it sets 1
     * to mark a pending change request, and a successful cancel sets it back to 0, so the row can
     * be redrawn without reloading.
     */
    private int status;
    private final int branchId;

    public Package(int packageId, String name, String description, String rate, String validity, String speed, String type, int status, int id, int branchId) {
        this.packageId = packageId;
        this.name = name;
        this.description = description;
        this.rate = rate;
        this.speed = speed;
        this.status = status;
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
