/*
 * Contract that exposes an integer kind and a name for an implementation.
 */
package com.baidu.liantian.reader;

public interface Strategy {
    int kind();

    String name();
}
