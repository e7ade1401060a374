/*
 * Holds one term's id and display name as read-only values; nothing in the class sets them.
 */
package com.garnorio.parent.tool.module.extra.model;

/**
 * A term (semester) from enum/getSemesterList.
 */
public class TermInfoBean {

    private int semesterId;
    private String semesterName;

    public int getSemesterId() {
        return semesterId;
    }

    public String getSemesterName() {
        return semesterName;
    }
}
