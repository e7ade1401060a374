/*
 * Declares an empty class with no fields or behaviour of its own.
 */
package com.garnorio.parent.tool.module.extra.model;

public class ChangeClassBean {
}
