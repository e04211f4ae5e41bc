/*
 * Serializable record of a plant's id, name, customer id and breeding scale, with a name getter
 * that never returns null.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;

public class PlantBean implements  Serializable {

    private int id;
    private String plantName;
    private int customerId;
    private int breedingScale;

    public int getBreedingScale() {
        return breedingScale;
    }

    public void setBreedingScale(int breedingScale) {
        this.breedingScale = breedingScale;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public PlantBean() {
    }

    /**
     * Leaves customerId and breedingScale at 0.
     */
    public PlantBean(int id, String plantName) {
        this.id = id;
        this.plantName = plantName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlantName() {
        return plantName == null ? "" : plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    @Override
    public String toString() {
        // Returns the raw field rather than the getter's empty-string fallback, so the result is
        // null when no name was set.
        return plantName;
    }
}
