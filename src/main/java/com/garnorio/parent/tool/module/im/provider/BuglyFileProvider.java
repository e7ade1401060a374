/*
 * An empty FileProvider subclass; all of its behaviour comes from FileProvider.
 */
package com.garnorio.parent.tool.module.im.provider;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
