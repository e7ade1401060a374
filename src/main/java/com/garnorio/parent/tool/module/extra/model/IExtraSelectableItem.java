package com.garnorio.parent.tool.module.extra.model;

/**
 * Contract for selectable items: each one reports a span size and a layout type.
 */
public interface IExtraSelectableItem {

    public int getSpanSize();

    public int getLayoutType();

}
