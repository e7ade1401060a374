/*
 * A single no-argument method that a holder calls to ask a listener to refresh.
 */
package com.garnorio.parent.tool.interfaces;

public interface RefreshListener {
    void onRefreshListener();
}
