/*
 * A no-argument, no-result hook that one object calls to run code supplied by another.
 */
package com.garnorio.parent.tool.interfaces;

public interface Callback {
    void onCallback();
}
