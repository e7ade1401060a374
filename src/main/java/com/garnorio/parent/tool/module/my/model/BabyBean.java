package com.garnorio.parent.tool.module.my.model;

/**
 * A child of the logged-in parent, as listed by parentApp/students for SwitchPresenter. No field
 * of it is read yet.
 */
public class BabyBean {
}
