/*
 * Carries one isAddSuccess flag. It is false unless set through the one-argument constructor or
 * setAddSuccess.
 */
package com.evrilix.htsoundpaint.model.event;

public class AddAddressEvent {
    private boolean isAddSuccess;

    public AddAddressEvent() {
    }

    public boolean isAddSuccess() {
        return isAddSuccess;
    }

    public void setAddSuccess(boolean addSuccess) {
        isAddSuccess = addSuccess;
    }

    public AddAddressEvent(boolean isAddSuccess) {
        this.isAddSuccess = isAddSuccess;
    }
}
