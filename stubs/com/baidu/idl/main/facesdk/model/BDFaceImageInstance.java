/*
 * Stand-in for the Baidu face SDK (native, not served by any registry): a camera image, named only
 * as a type by the security SDK classes.
 */
package com.baidu.idl.main.facesdk.model;

public class BDFaceImageInstance {
}
