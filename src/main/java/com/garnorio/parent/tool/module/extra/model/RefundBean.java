/*
 * Holds per-course figures: course, schedule, campus, subject and teacher ids, counts, descriptive
 * text and a set of money amounts. The getters and setters neither check nor compute anything. The
 * money values are Strings rather than numbers, so any arithmetic on them needs parsing first.
 */
package com.garnorio.parent.tool.module.extra.model;

public class RefundBean {

    /**
     * courseId and scheduleId are ints here, while ExtraSubmitOrderListBean.ItemCourse keeps them
     * as Strings, so copying between the two needs conversion.
     */
    private int courseId;
    /**
     * Stored as text and returned unparsed, so a null or non-numeric value reaches callers
     * unchanged.
     */
    private String materialsExpenses;
    /**
     * A plain string with no parsing accessor, unlike ItemCourse.getPicUrl, which reads its
     * headPic as a JSON array.
     */
    private String headPic; //head artwork
    /**
     * remain, totalUsed and usedPrice are text, so they cannot be summed or compared numerically
     * without parsing.
     */
    private String remain;
    private int campusId;
    private String courseName;  //course name
    /**
     * Int fields read 0 until set, so a 0 here cannot be told apart from a missing value.
     */
    private int count;
    /**
     * premium and usePremium are separate text fields; nothing here derives one from the other.
     */
    private String premium;
    private String scheduleNumber;
    private int subjectId;
    private int teacherId;
    private int totalSection;  //Total sections
    private String totalUsed;
    private String usedPrice;
    private int scheduleId;
    /**
     * A single String; no accessor here splits it into separate ids.
     */
    private String newSectionIds;
    /**
     * Stored as given. Unlike ExtraSelectableItemWeekBean, no resource lookup turns it into a
     * label.
     */
    private String weekTxt;

    private String nameChs;
    private String totalPrice;   //total
    private String courseFee;    //course fee
    private String subjectName;  //subject
    private int studentSignNum; //Number of students enrolled
    /**
     * Raw text; nothing here parses or formats it.
     */
    private String schooltime;
    private String useMaterialsExpenses; //使用材料费
    private String usePremium; //使用手续费
    private String fullName;


    /**
     * newCourseFee and priceDifference are independent Strings. Nothing here computes
     * priceDifference from courseFee and newCourseFee, so setting one leaves the others as they
     * were.
     */
    private String newCourseFee;
    private String priceDifference;

    public String getNewCourseFee() {
        return newCourseFee;
    }

    public void setNewCourseFee(String newCourseFee) {
        this.newCourseFee = newCourseFee;
    }

    public String getPriceDifference() {
        return priceDifference;
    }

    public void setPriceDifference(String priceDifference) {
        this.priceDifference = priceDifference;
    }

    public String getNameChs() {
        return nameChs;
    }

    public void setNameChs(String nameChs) {
        this.nameChs = nameChs;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTotalSection() {
        return totalSection;
    }

    public void setTotalSection(int totalSection) {
        this.totalSection = totalSection;
    }

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public int getCampusId() {
        return campusId;
    }

    public void setCampusId(int campusId) {
        this.campusId = campusId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUsedPrice() {
        return usedPrice;
    }

    public void setUsedPrice(String usedPrice) {
        this.usedPrice = usedPrice;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getStudentSignNum() {
        return studentSignNum;
    }

    public void setStudentSignNum(int studentSignNum) {
        this.studentSignNum = studentSignNum;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getSchooltime() {
        return schooltime;
    }

    public void setSchooltime(String schooltime) {
        this.schooltime = schooltime;
    }

    public String getCourseFee() {
        return courseFee;
    }

    public void setCourseFee(String courseFee) {
        this.courseFee = courseFee;
    }

    public String getTotalUsed() {
        return totalUsed;
    }

    public void setTotalUsed(String totalUsed) {
        this.totalUsed = totalUsed;
    }

    public String getScheduleNumber() {
        return scheduleNumber;
    }

    public void setScheduleNumber(String scheduleNumber) {
        this.scheduleNumber = scheduleNumber;
    }

    public String getWeekTxt() {
        return weekTxt;
    }

    public void setWeekTxt(String weekTxt) {
        this.weekTxt = weekTxt;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getMaterialsExpenses() {
        return materialsExpenses;
    }

    public void setMaterialsExpenses(String materialsExpenses) {
        this.materialsExpenses = materialsExpenses;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getUseMaterialsExpenses() {
        return useMaterialsExpenses;
    }

    public void setUseMaterialsExpenses(String useMaterialsExpenses) {
        this.useMaterialsExpenses = useMaterialsExpenses;
    }

    public String getUsePremium() {
        return usePremium;
    }

    public void setUsePremium(String usePremium) {
        this.usePremium = usePremium;
    }

    public String getNewSectionIds() {
        return newSectionIds;
    }
    /**
     * Stores the given reference as is, with no splitting or validation.
     */
    public void setNewSectionIds(String newSectionIds) {
        this.newSectionIds = newSectionIds;
    }

}
