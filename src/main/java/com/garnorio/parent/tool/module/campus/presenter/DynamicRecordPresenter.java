package com.garnorio.parent.tool.module.campus.presenter;

import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.campus.inf.DynamicRecord;

/**
 * Presenter for dynamic records; it adds nothing to RxPresenter.
 */
public class DynamicRecordPresenter extends RxPresenter<DynamicRecord.View> implements DynamicRecord.Presenter{
}
