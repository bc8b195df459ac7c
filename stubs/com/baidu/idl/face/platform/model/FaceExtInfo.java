/*
 * Stand-in for the Baidu face-platform SDK (not served by any registry): a face's extra detection
 * data, named only as a type.
 */
package com.baidu.idl.face.platform.model;

public class FaceExtInfo {
}
