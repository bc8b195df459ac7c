/*
 * Extension helpers for Android UI and data. They cover modal AlertDialogs, which is a
 * non-cancelable progress dialog plus public Fragment and Context wrappers that all forward to the
 * private showDialog. They also cover formatting metre counts, reading Fragment arguments and JSON
 * through the application's shared Gson, and launching coroutines in a LifecycleOwner's scope. The
 * MMKV helpers use the default store, so a failed lookup turns writes into no-ops and reads into
 * defaults. The Fragment wrappers call requireContext, and the coroutine helpers return null when
 * the Context is not a LifecycleOwner.
 */
package com.vellarex.ibd.base.model.util

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.vellarex.ibd.base.model.app.BaseModelApplication
import com.vellarex.ibd.base.model.databinding.BaseDialogProgressBinding
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.reflect.Type

//加载对话框
fun Context.loadingDialog(title: String, msg: String, isShow: Boolean): AlertDialog {
    val builder = AlertDialog.Builder(this)
    val mAlertView =
        BaseDialogProgressBinding.inflate(LayoutInflater.from(this), null, false).apply {
            progress.isIndeterminate = true
            tvBaseProgressTitle.text = title
            tvBaseProgressMsg.text = msg
        }
    // The bar is indeterminate and cancelling is disabled, so the back key cannot close it and the
    // caller must dismiss the returned dialog; with isShow false the caller shows it later.
    builder.setView(mAlertView.root)
    val loadingDialog = builder.create()
    loadingDialog.setCancelable(false)
    if (isShow) {
        loadingDialog.show()
    }
    return loadingDialog
}

//显示提示框
private fun showDialog(
    context: Context,
    title: String? = "提示",
    message: String? = null,
    item: Pair<Array<String>, () -> Unit>? = null,
    ok: Pair<String, (index: Int) -> Unit>? = "确认" to {},
    cancel: Pair<String, () -> Unit>? = null,
    singleChoiceItems: Triple<Array<String>,Int, (Int) -> Unit>? = null,
) {
    // Starts at the preselected index (0 when there is no list) and is updated on every tap, so
    // the OK callback receives the last choice; the positive button's own index argument is not
    // used.
    var singleChoiceIndex = singleChoiceItems?.second?:0
    // Non-cancelable, so the dialog closes only through its buttons or list taps.
    AlertDialog.Builder(context).setMessage(message).setCancelable(false).apply {
        title?.also {
            setTitle(it)
        }
        item?.also {
            // Every item runs the same callback and the tapped position is discarded.
            setItems(it.first) { _, _ ->
                it.second.invoke()
            }
        }
        singleChoiceItems?.also {
            setSingleChoiceItems(it.first,it.second){ _, which ->
                singleChoiceIndex = which
                it.third.invoke(which)
            }
        }
         ok?.also {
            setPositiveButton(it.first) { _, index ->
                it.second.invoke(singleChoiceIndex)
            }
        }
        cancel?.also {
            setNegativeButton(it.first) { _, _ ->
                it.second()
            }
        }
    }.create().show()
}

/**
 * requireContext throws if the Fragment is not attached.
 */
fun Fragment.showAlertDialog(
    title: String = "提示",
    message: String? = null,
    ok: Pair<String, (index: Int) -> Unit>? = "确认" to {},
    cancel: Pair<String, () -> Unit>? = null,
) {
    showDialog(
        requireContext(),
        title,
        message,
        ok = ok,
        cancel = cancel,
    )
}

fun Context.showAlertDialog(
    title: String = "提示",
    message: String? = null,
    ok: Pair<String, (index: Int) -> Unit>? = "确认" to {},
    cancel: Pair<String, () -> Unit>? = null,
) {
    showDialog(
        this,
        title,
        message,
        ok = ok,
        cancel = cancel,
    )
}

fun Fragment.showSingleChoiceDialog(
    title: String = "提示",
    message: String? = null,
    ok: Pair<String, (which: Int) -> Unit> = "确认" to {},
    cancel: Pair<String, () -> Unit>? = null,
    singleChoiceItems: Triple<Array<String>, Int, (which: Int) -> Unit>? = null,
) {
    showDialog(
        requireContext(),
        title,
        message,
        ok = ok,
        cancel = cancel,
        singleChoiceItems = singleChoiceItems,
    )
}

fun Fragment.showItemDialog(
    title: String = "提示",
    message: String? = null,
    ok: Pair<String, (index: Int) -> Unit> = "确认" to {},
    cancel: Pair<String, () -> Unit>? = null,
    item: Pair<Array<String>, () -> Unit>?,
) {
    // Passed positionally, matching showDialog's order of item, ok and cancel after the message.
    showDialog(
        requireContext(),
        title,
        message,
        item,
        ok,
        cancel,
    )
}

/**
 * Input must be all digits, so null, empty, "-5" or "1.5" give "". For example, "999" gives "999m"
 * and "1500" gives "1km", because integer division truncates.
 */
fun String?.mToKm(): String {
    return if (this.isNullOrEmpty() || !TextUtils.isDigitsOnly(this)) ""
    else if (this@mToKm.toIntSafely() < 1000) {
        "${this}m"
    } else {
        "${(this@mToKm.toIntSafely()) / 1000}km"
    }
}

/**
 * With isUnit false only the number is returned: "800" gives "800" and "2500" gives "2".
 */
fun String?.mToKmChinese(isUnit: Boolean = true): String {
    return if (this.isNullOrEmpty() || !TextUtils.isDigitsOnly(this)) ""
    else if (this@mToKmChinese.toIntSafely() < 1000) {
        if (isUnit) {
            "${this}米"
        } else {
            "${this}"
        }
    } else {
        if (isUnit) {
            "${(this@mToKmChinese.toIntSafely()) / 1000}公里"
        } else {
            "${(this@mToKmChinese.toIntSafely()) / 1000}"
        }
    }
}

inline fun <reified T> Fragment.bundleDataFromJson(
    key: String,
    default: String = "",
    classOfT: Class<T>,
): T? {
    // A missing key yields the default "", which fromJson turns into null; requireArguments throws
    // when the Fragment has no arguments.
    val json = this.requireArguments().getString(key, default)
    return json.fromJson(classOfT)
}


inline fun <reified T> Fragment.bundleDataFromJsonList(key: String, default: String = ""): List<T> {
    val json = this.requireArguments().getString(key, default)
    // A missing key or malformed JSON both end as an empty list.
    return json.formJsonList()
}

/**
 * The stored type is chosen by the runtime type of default; only String, Int and Boolean are
 * handled, and the result is cast to T unchecked.
 */
inline fun <reified T> Fragment.bundleData(key: String, default: T): T {
    if (default is String) {
        return (requireArguments().getString(key, default) ?: default) as T
    } else if (default is Int) {
        return requireArguments().getInt(key, default) as T

    } else if (default is Boolean) {
        return requireArguments().getBoolean(key, default) as T
    } else {
        throw IllegalArgumentException("Unsupported type")

    }
}

/**
 * Unlike formJsonList, syntax errors are not caught here and reach the caller.
 */
fun <T> String?.fromJson(classOfT: Class<T>): T? {
    return if (this.isNullOrEmpty()) null
    else
        BaseModelApplication.gson.fromJson(this, classOfT)
}


inline fun <reified T> String?.formJsonList(): List<T> {
    return if (this.isNullOrEmpty()) emptyList()
    else {
        // The reified T lets the anonymous TypeToken capture the element type, so Gson builds T
        // objects rather than generic maps.
        val type: Type = object : TypeToken<List<T>>() {}.type
        return try {
            BaseModelApplication.gson.fromJson(this, type)!!
        } catch (e: JsonSyntaxException) {
            emptyList()
        }
    }
}

/**
 * There is no empty check or catch, so empty or malformed input surfaces Gson's exception.
 */
inline fun <reified T> String.jsonToList(): List<T> {
    val type: Type = object : TypeToken<List<T>>() {}.type
    return BaseModelApplication.gson.fromJson(this, type)

}

/**
 * Gson writes a null receiver as the text "null".
 */
fun Any?.toJson(): String = BaseModelApplication.gson.toJson(this)

/** null 视为空串。 */
fun String?.getEmptyReplaceNull(): String = this ?: ""


/**
 * Re-evaluated on every access; if MMKV is not initialised the exception is swallowed and the
 * callers below do nothing or return their defaults.
 */
private val kvOrNull: MMKV?
    get() = runCatching { MMKV.defaultMMKV() }.getOrNull()

fun String.putKVString(value: String) {
    kvOrNull?.putString(this, value)
}

fun String.removeKVString() {
    kvOrNull?.remove(this)
}

fun String.getKVString(defValue: String = ""): String {
    return kvOrNull?.getString(this, defValue) ?: defValue
}

fun String.putKVLong(value: Long) {
    kvOrNull?.encode(this, value)
}

fun String.getKVLong(defValue: Long = 0L): Long {
    return kvOrNull?.decodeLong(this, defValue) ?: defValue
}


fun Context.launchCoroutineInLifecycleScope(
    start: CoroutineDispatcher = Dispatchers.IO, block: suspend CoroutineScope.() -> Unit,
): Job? {
    // Runs on the given dispatcher (IO by default) and is cancelled when the owner is destroyed; a
    // non-LifecycleOwner Context, such as the application context, gives null and never runs
    // block.
    return (this as? LifecycleOwner)?.lifecycleScope?.launch(start) {
        block()
    }
}

fun Context.launchPollingInLifecycleScope(
    start: CoroutineDispatcher = Dispatchers.IO, block: suspend CoroutineScope.() -> Unit,
): Job? {
    val owner = this as? LifecycleOwner ?: return null
    return owner.lifecycleScope.launch(start) {
        // block starts each time the owner reaches RESUMED and is cancelled when it falls below,
        // so polling pauses and restarts; the returned job ends only on destroy.
        owner.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
            block()
        }
    }

}
