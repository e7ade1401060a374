/*
 * Bundle keys that carry the title, tag and share details to the discover web screen, and paging
 * constants of page 1 with 500 items.
 */
package com.garnorio.parent.tool.module.main.constant;

/**
 * Control 参数
 */
public interface Param {

    String DISCOVER_WEB_TITLE = "discover_web_title";

    String WEB_TAG_DISCOVER_FRAGMENT = "discover_fragment";
    String WEB_TAG_DISCOVER_FRAGMENT_SHARE_TITLE="discover_fragment_share_titlt";
    String WEB_TAG_DISCOVER_FRAGMENT_SHARE_CONTENT="discover_fragment_share_content";
    String WEB_TAG_DISCOVER_FRAGMENT_SHARE_THUMB_URL="discover_fragment_share_thumb_url";

    /**
     * DiscoverPresenter keeps its own paging fields, with a page size of 20, and does not read
     * these two.
     */
    int pageIndex = 1;
    int pageSize = 500;

}
