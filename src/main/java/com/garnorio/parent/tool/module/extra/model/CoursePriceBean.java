/*
 * Holds six price values for a course: four double amounts (fee, price, materials expenses,
 * premium), a section count and a section date kept as a String. Its fields match
 * ExtraSubmitOrderListBean.ItemCourse.CourseInfo one for one, so a field added to one type has no
 * counterpart in the other unless it is added there too.
 */
package com.garnorio.parent.tool.module.extra.model;

public class CoursePriceBean {

    /**
     * The amounts are binary doubles, so sums can carry rounding error: 0.1 + 0.2 gives
     * 0.30000000000000004. Round before display or comparison.
     */
    private double dynamicCourseFee;
    private double dynamicCoursePrice;
    private double dynamicMaterialsExpenses;
    private double dynamicPremium;
    private int dynamicCourseSection;
    private String dynamicSectionDate;

    public double getDynamicCourseFee() {
        return dynamicCourseFee;
    }

    public void setDynamicCourseFee(double dynamicCourseFee) {
        this.dynamicCourseFee = dynamicCourseFee;
    }

    public double getDynamicCoursePrice() {
        return dynamicCoursePrice;
    }

    public void setDynamicCoursePrice(double dynamicCoursePrice) {
        this.dynamicCoursePrice = dynamicCoursePrice;
    }

    public double getDynamicMaterialsExpenses() {
        return dynamicMaterialsExpenses;
    }

    public void setDynamicMaterialsExpenses(double dynamicMaterialsExpenses) {
        this.dynamicMaterialsExpenses = dynamicMaterialsExpenses;
    }

    public double getDynamicPremium() {
        return dynamicPremium;
    }

    public void setDynamicPremium(double dynamicPremium) {
        this.dynamicPremium = dynamicPremium;
    }

    public int getDynamicCourseSection() {
        return dynamicCourseSection;
    }

    public void setDynamicCourseSection(int dynamicCourseSection) {
        this.dynamicCourseSection = dynamicCourseSection;
    }

    public String getDynamicSectionDate() {
        return dynamicSectionDate;
    }

    public void setDynamicSectionDate(String dynamicSectionDate) {
        this.dynamicSectionDate = dynamicSectionDate;
    }
}
