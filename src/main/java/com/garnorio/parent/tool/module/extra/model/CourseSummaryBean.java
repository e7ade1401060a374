/*
 * Holds one published content item: title, body content, picture string, publish and push
 * settings, counters and the source user name. Each field has a plain getter and setter with no
 * validation or conversion.
 */
package com.garnorio.parent.tool.module.extra.model;

public class CourseSummaryBean {

    /**
     * Int fields such as this default to 0 until set, so 0 cannot be told apart from a value that
     * was never supplied. The String fields default to null.
     */
    private int commentCount;
    private String content;
    private int contentType;
    private String createTime;
    private int informationId;
    private int informationSource;
    private int newsPush;
    private int operatorId;
    /**
     * A single String. No accessor here splits or parses it, so callers must handle whatever
     * format it carries.
     */
    private String picurls;
    /**
     * publishDate and createTime are kept as raw strings. Nothing here parses them, so any date
     * format check falls to the caller.
     */
    private String publishDate;
    private int publishStatus;
    private int pushRangeId;
    /**
     * pushRangeRule is text, while its companions pushRangeId and pushRangeType are ints. The
     * three are set independently, and nothing here keeps them consistent with each other.
     */
    private String pushRangeRule;
    private int pushRangeType;
    private String sourceUserName;
    private int status;
    private String title;
    /**
     * Typed Object, unlike createTime, so it holds whatever value the setter is given. Callers
     * must check its runtime type before casting.
     */
    private Object updateTime;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getInformationId() {
        return informationId;
    }

    public void setInformationId(int informationId) {
        this.informationId = informationId;
    }

    public int getInformationSource() {
        return informationSource;
    }

    public void setInformationSource(int informationSource) {
        this.informationSource = informationSource;
    }

    public int getNewsPush() {
        return newsPush;
    }

    public void setNewsPush(int newsPush) {
        this.newsPush = newsPush;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public String getPicurls() {
        return picurls;
    }

    public void setPicurls(String picurls) {
        this.picurls = picurls;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public int getPushRangeId() {
        return pushRangeId;
    }

    public void setPushRangeId(int pushRangeId) {
        this.pushRangeId = pushRangeId;
    }

    public String getPushRangeRule() {
        return pushRangeRule;
    }

    public void setPushRangeRule(String pushRangeRule) {
        this.pushRangeRule = pushRangeRule;
    }

    public int getPushRangeType() {
        return pushRangeType;
    }

    public void setPushRangeType(int pushRangeType) {
        this.pushRangeType = pushRangeType;
    }

    public String getSourceUserName() {
        return sourceUserName;
    }

    public void setSourceUserName(String sourceUserName) {
        this.sourceUserName = sourceUserName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored reference as is, with no conversion to a String.
     */
    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }
}
