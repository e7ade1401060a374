/*
 * Holds an allowApply flag and an optional nested RecordBean of three integer codes: type,
 * newScheduleId and applyStatus. It has plain getters and setters only, and no value is checked or
 * derived.
 */
package com.garnorio.parent.tool.module.extra.model;

public class ChangeAndRefundBean {

    private boolean allowApply;
    /**
     * Null until setRecord is called, so read its codes only after a null check.
     */
    private RecordBean record;

    public boolean isAllowApply() {
        return allowApply;
    }

    public void setAllowApply(boolean allowApply) {
        this.allowApply = allowApply;
    }

    public RecordBean getRecord() {
        return record;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    /**
     * Static nested, so it can be built without an enclosing ChangeAndRefundBean; each int field
     * reads 0 until it is set.
     */
    public static class RecordBean {
        private int type;

        private int newScheduleId;

        private int applyStatus;

        public int getNewScheduleId() {
            return newScheduleId;
        }

        public void setNewScheduleId(int newScheduleId) {
            this.newScheduleId = newScheduleId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }

    }
}
