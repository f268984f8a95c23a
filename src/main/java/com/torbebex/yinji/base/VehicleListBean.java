/*
 * Holds one vehicle's fields behind plain getters and setters that store and return values as
 * given, with no checks.
 */
package com.torbebex.yinji.base;

/**
 * A vehicle as the server holds it (type, 驾照, 牌照).
 */
public class VehicleListBean {
    /**
     * Defaults to 0 until set; the code gives no meaning to particular numbers.
     */
    private int vehicleType;
    private String drivingLicense;
    private String licensePlate;

    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }
}
