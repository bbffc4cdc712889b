/*
 * Collects what was read from both sides of an ID card into one mutable bean. It holds
 * completeness and outline points for each side, one AttrStruct per field read, a LegalityStruct
 * per side and three image byte arrays. Values are only stored and returned, with no checks or
 * copies, so a reader sees exactly what the filler set, and null or 0 for anything left unset.
 * toString nests the AttrStruct and LegalityStruct strings but leaves the three images out.
 */
package com.megvii.faceidiol.sdk.manager;

import android.graphics.PointF;

import java.util.Arrays;

public class IDCardInfo {
    /**
     * Stays 0 when a side is never filled, so an unset side can't be told apart from a real value
     * of 0.
     */
    private int frontsideCompleteness;
    private int backsideCompleteness;
    /**
     * Outline points for each side, stored by reference, so later changes to the array passed in
     * show through here as well.
     */
    private PointF[] frontsideCardRect;
    private PointF[] backsideCardRect;
    private AttrStruct name;
    private AttrStruct gender;
    private AttrStruct nationality;
    /**
     * The birth date comes as three separate AttrStruct values, each with its own text, area and
     * score, and any of them may be null on its own.
     */
    private AttrStruct birthYear;
    private AttrStruct birthMonth;
    private AttrStruct birthDay;
    private AttrStruct idcardNumber;
    private AttrStruct address;
    /**
     * Set through its own setter; nothing in this class links it to imagePortrait, so either can
     * be present without the other.
     */
    private AttrStruct portrait;
    private AttrStruct validDateStart;
    private AttrStruct validDateEnd;
    private AttrStruct issuedBy;
    /**
     * Per-side legality scores; null until set, and printed as null by toString in that case.
     */
    private LegalityStruct frontsideLegality;
    private LegalityStruct backsideLegality;
    /**
     * Raw image bytes, returned as the same array that was set, with no copy made, and left out of
     * toString, so a logged result holds no image data.
     */
    private byte[] imageFrontside;
    private byte[] imageBackside;
    private byte[] imagePortrait;

    public AttrStruct getAddress() {
        return address;
    }

    public PointF[] getBacksideCardRect() {
        return backsideCardRect;
    }

    public int getBacksideCompleteness() {
        return backsideCompleteness;
    }

    public LegalityStruct getBacksideLegality() {
        return backsideLegality;
    }

    public AttrStruct getBirthDay() {
        return birthDay;
    }

    public AttrStruct getBirthMonth() {
        return birthMonth;
    }

    public AttrStruct getBirthYear() {
        return birthYear;
    }

    public PointF[] getFrontsideCardRect() {
        return frontsideCardRect;
    }

    public int getFrontsideCompleteness() {
        return frontsideCompleteness;
    }

    public LegalityStruct getFrontsideLegality() {
        return frontsideLegality;
    }

    public AttrStruct getGender() {
        return gender;
    }

    public AttrStruct getIdcardNumber() {
        return idcardNumber;
    }

    public byte[] getImageBackside() {
        return imageBackside;
    }

    public byte[] getImageFrontside() {
        return imageFrontside;
    }

    public byte[] getImagePortrait() {
        return imagePortrait;
    }

    public AttrStruct getIssuedBy() {
        return issuedBy;
    }

    public AttrStruct getName() {
        return name;
    }

    public AttrStruct getNationality() {
        return nationality;
    }

    public AttrStruct getPortrait() {
        return portrait;
    }

    public AttrStruct getValidDateEnd() {
        return validDateEnd;
    }

    public AttrStruct getValidDateStart() {
        return validDateStart;
    }

    public void setAddress(AttrStruct address) {
        this.address = address;
    }

    /**
     * Stores the caller's array itself, so a caller that reuses one buffer for both sides would
     * see both fields change together.
     */
    public void setBacksideCardRect(PointF[] backsideCardRect) {
        this.backsideCardRect = backsideCardRect;
    }

    public void setBacksideCompleteness(int backsideCompleteness) {
        this.backsideCompleteness = backsideCompleteness;
    }

    public void setBacksideLegality(LegalityStruct backsideLegality) {
        this.backsideLegality = backsideLegality;
    }

    public void setBirthDay(AttrStruct birthDay) {
        this.birthDay = birthDay;
    }

    public void setBirthMonth(AttrStruct birthMonth) {
        this.birthMonth = birthMonth;
    }

    public void setBirthYear(AttrStruct birthYear) {
        this.birthYear = birthYear;
    }

    public void setFrontsideCardRect(PointF[] frontsideCardRect) {
        this.frontsideCardRect = frontsideCardRect;
    }

    public void setFrontsideCompleteness(int frontsideCompleteness) {
        this.frontsideCompleteness = frontsideCompleteness;
    }

    public void setFrontsideLegality(LegalityStruct frontsideLegality) {
        this.frontsideLegality = frontsideLegality;
    }

    public void setGender(AttrStruct gender) {
        this.gender = gender;
    }

    public void setIdcardNumber(AttrStruct idcardNumber) {
        this.idcardNumber = idcardNumber;
    }

    public void setImageBackside(byte[] imageBackside) {
        this.imageBackside = imageBackside;
    }

    public void setImageFrontside(byte[] imageFrontside) {
        this.imageFrontside = imageFrontside;
    }

    public void setImagePortrait(byte[] imagePortrait) {
        this.imagePortrait = imagePortrait;
    }

    public void setIssuedBy(AttrStruct issuedBy) {
        this.issuedBy = issuedBy;
    }

    public void setName(AttrStruct name) {
        this.name = name;
    }

    public void setNationality(AttrStruct nationality) {
        this.nationality = nationality;
    }

    public void setPortrait(AttrStruct portrait) {
        this.portrait = portrait;
    }

    public void setValidDateEnd(AttrStruct validDateEnd) {
        this.validDateEnd = validDateEnd;
    }

    public void setValidDateStart(AttrStruct validDateStart) {
        this.validDateStart = validDateStart;
    }

    @Override
    public String toString() {
        // Each nested AttrStruct or LegalityStruct prints through its own toString, and an unset
        // one prints as null, so a partly filled result can still be logged.
        return "IDCardInfo{" +
                "  frontsideCompleteness=" + frontsideCompleteness +
                ", backsideCompleteness=" + backsideCompleteness +
                ", frontsideCardRect=" + Arrays.toString(frontsideCardRect) +
                ", backsideCardRect=" + Arrays.toString(backsideCardRect) +
                ", name=" + name +
                ", gender=" + gender +
                ", nationality=" + nationality +
                ", birthYear=" + birthYear +
                ", birthMonth=" + birthMonth +
                ", birthDay=" + birthDay +
                ", idcardNumber=" + idcardNumber +
                ", address=" + address +
                ", portrait=" + portrait +
                ", validDateStart=" + validDateStart +
                ", validDateEnd=" + validDateEnd +
                ", issuedBy=" + issuedBy +
                ", frontsideLegality=" + frontsideLegality +
                ", backsideLegality=" + backsideLegality +
                '}';
    }
}
