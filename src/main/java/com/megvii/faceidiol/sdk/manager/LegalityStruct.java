/*
 * Holds six float values for one card side, five scores plus idPhotoThreshold, set and read with
 * plain accessors and no range checks; any value never set reads as 0.0. IDCardInfo keeps one of
 * these for each side.
 */
package com.megvii.faceidiol.sdk.manager;

public class LegalityStruct {
    private float edited;
    private float idPhoto;
    private float phoneCopy;
    private float screen;
    private float temporaryIdPhoto;
    /**
     * Kept beside idPhoto, but nothing in this class compares the two; any comparison is left to
     * the code that reads them.
     */
    private float idPhotoThreshold;
    public float getEdited() {
        return edited;
    }

    public float getIdPhoto() {
        return idPhoto;
    }

    public float getIdPhotoThreshold() {
        return idPhotoThreshold;
    }

    public float getPhoneCopy() {
        return phoneCopy;
    }

    public float getScreen() {
        return screen;
    }

    public float getTemporaryIdPhoto() {
        return temporaryIdPhoto;
    }

    public void setEdited(float edited) {
        this.edited = edited;
    }

    public void setIdPhoto(float idPhoto) {
        this.idPhoto = idPhoto;
    }

    public void setIdPhotoThreshold(float idPhotoThreshold) {
        this.idPhotoThreshold = idPhotoThreshold;
    }

    public void setPhoneCopy(float phoneCopy) {
        this.phoneCopy = phoneCopy;
    }

    public void setScreen(float screen) {
        this.screen = screen;
    }

    public void setTemporaryIdPhoto(float temporaryIdPhoto) {
        this.temporaryIdPhoto = temporaryIdPhoto;
    }

    @Override
    public String toString() {
        // Prints all six values on one line, threshold last; IDCardInfo.toString embeds this
        // string for each side, or prints null when a side is unset.
        return "LegalityStruct{" +
                "edited=" + edited +
                ", idPhoto=" + idPhoto +
                ", phoneCopy=" + phoneCopy +
                ", screen=" + screen +
                ", temporaryIdPhoto=" + temporaryIdPhoto +
                ", idPhotoThreshold=" + idPhotoThreshold +
                '}';
    }
}
