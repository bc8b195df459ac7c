/*
 * An unchecked exception whose message is built from a format string and arguments, with a
 * fallback to the cause's message. It keeps a StringBuffer that carries forward the buffer of a
 * FormattedException cause. Formatting and both printStackTrace overrides forward to
 * A731a43eff096238c3bc14a155e95f80aee01f00d.
 */
package com.baidu.liantian.dex;

import com.baidu.protect.sdk.A731a43eff096238c3bc14a155e95f80aee01f00d;

import java.io.PrintStream;
import java.io.PrintWriter;

public class FormattedException
extends RuntimeException {
    public StringBuffer messageBuffer;

    public FormattedException(Throwable throwable, String string, Object ... objectArray) {
        // The message is format(string, args) when string is non-null. Otherwise it is the cause's
        // message, or null when there is no cause. The cause is always passed through, even when
        // it is null.
        super(string != null ? FormattedException.format(string, objectArray) : (throwable != null ? throwable.getMessage() : null), throwable);
        // For a FormattedException cause, its buffer text is copied with 200 characters of extra
        // capacity. For example, 50 characters gives capacity 250. Any other cause, or none,
        // starts an empty buffer of capacity 200.
        if (throwable instanceof FormattedException) {
            String string2 = ((FormattedException)throwable).messageBuffer.toString();
            this.messageBuffer = new StringBuffer(string2.length() + 200);
            this.messageBuffer.append(string2);
        } else {
            this.messageBuffer = new StringBuffer(200);
        }
    }

    public static String format(String string, Object ... objectArray) {
        return (String)A731a43eff096238c3bc14a155e95f80aee01f00d.l(-15067, null, (Object) string, (Object) objectArray);
    }

    @Override
    public void printStackTrace(PrintStream printStream) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15062, this, (Object) printStream);
    }

    @Override
    public void printStackTrace(PrintWriter printWriter) {
        A731a43eff096238c3bc14a155e95f80aee01f00d.v(-15061, this, (Object) printWriter);
    }
}
