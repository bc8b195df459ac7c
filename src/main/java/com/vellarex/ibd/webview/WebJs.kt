package com.vellarex.ibd.webview

import android.util.Log
import org.json.JSONObject

/** JS bridge helpers (keeps the argument marshalling safe). */
object WebJs {
    /**
     * A bare identifier of 1 to 64 characters with no dots, so 'onPay' passes but 'app.onPay' is
     * rejected.
     */
    private val CALLBACK_NAME = Regex("^[A-Za-z_$][A-Za-z0-9_$]{0,63}$")

    /**
     * Build a safe call expression `(function(){try{...f(args...)}catch(e){}})()` for `evaluateJavascript`.
     * Returns null when [callback] is not a legal JS identifier (prevents script injection via the name).
     */
    fun buildCall(callback: String, args: List<String?>): String? {
        if (!CALLBACK_NAME.matches(callback)) {
            Log.w("WebJs", "illegal callback name: $callback")
            return null
        }
        // JSONObject.quote escapes quotes and newlines into a JS string literal. Every argument
        // therefore arrives as a string.
        val argStr = args.joinToString(",") { JSONObject.quote(it) }
        return "(function(){try{var f=window[\"$callback\"];if(typeof f==='function'){f($argStr);}}catch(e){}})()"
    }
}
