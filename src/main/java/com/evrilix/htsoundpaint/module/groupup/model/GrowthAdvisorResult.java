/*
 * Carries three strings, a contact duration, a contact name and a QR-code picture value, each with
 * a getter and setter.
 */
package com.evrilix.htsoundpaint.module.groupup.model;

import java.io.Serializable;

public class GrowthAdvisorResult implements Serializable {

    /**
     * contactDuration is a string, not a number, and each field stays null until its setter runs.
     */
    private String contactDuration;
    private String contactName;
    private String qrCodePic;

    public String getContactDuration() {
        return this.contactDuration;
    }

    public String getContactName() {
        return this.contactName;
    }

    public String getQrCodePic() {
        return this.qrCodePic;
    }

    public void setContactDuration(String contactDuration) {
        this.contactDuration = contactDuration;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setQrCodePic(String qrCodePic) {
        this.qrCodePic = qrCodePic;
    }
}
