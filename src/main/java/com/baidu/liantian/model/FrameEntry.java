/*
 * Empty class with no fields or methods.
 */
package com.baidu.liantian.model;

public class FrameEntry {
}
