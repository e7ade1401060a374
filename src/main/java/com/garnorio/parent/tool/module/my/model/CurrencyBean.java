/*
 * Holds one ECA coin record as getter-only fields with no setters or constructor, so any field
 * absent from the data reads as 0, 0.0 or null.
 */
package com.garnorio.parent.tool.module.my.model;

/**
 * ECA 币的一条收支记录 (exchange/cashrecords, exchange/cashrecord/{id}). recordType: 1 income,
 * 2 spending; balance is the balance after this record.
 */
public class CurrencyBean {

    private int id;
    private double recordAmount;
    private double balance;
    /**
     * Compare with 1 and 2 as the class comment gives; no other value has a meaning stated here.
     */
    private int recordType;
    /**
     * Display texts for the record type, its source and its business type, kept beside the numeric
     * recordType.
     */
    private String recordTypeStr;
    private String sourceStr;
    private String businessTypeStr;
    private String recordNumber;
    private String recordCertNumber;
    /**
     * Kept as raw text; nothing here parses it into a date.
     */
    private String createTime;
    private String remark;

    public int getId() {
        return id;
    }

    public double getRecordAmount() {
        return recordAmount;
    }

    public double getBalance() {
        return balance;
    }

    public int getRecordType() {
        return recordType;
    }

    public String getRecordTypeStr() {
        return recordTypeStr;
    }

    public String getSourceStr() {
        return sourceStr;
    }

    public String getBusinessTypeStr() {
        return businessTypeStr;
    }

    public String getRecordNumber() {
        return recordNumber;
    }

    public String getRecordCertNumber() {
        return recordCertNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }
}
