/*
 * Generic base for bottom-sheet dialog fragments, where subclasses supply the theme, layout and
 * sheet height through three abstract methods. getTheme passes the theme to the dialog and
 * onCreateView inflates the layout. Each onStart sizes the Material sheet container to the
 * requested height, sets the peek height to match and expands the sheet. onAddChildFragment swaps
 * fragments into a container inside the layout.
 */
package com.vellarex.ibd.base.model.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.vellarex.ibd.base.model.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl

/**
 *
 * 类说明：底部弹出的通用基类
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment(), AndroidExtensions by AndroidExtensionsImpl() {
    private var bottomSheet: FrameLayout? = null
    var behavior: BottomSheetBehavior<FrameLayout>? = null

    abstract fun getStyleTheme(): Int
    /**
     * 指定layout文件
     */
    abstract fun getViewlayoutId(): Int
    /**
     * 设置弹窗高度
     */
    abstract fun getViewHight(): Int

    override fun getTheme(): Int = getStyleTheme()
    /**
     * Re-read on every access, so getViewHight is called again each time; 0 keeps the layout's
     * height and the default peek height.
     */
    protected val height: Int get() = getViewHight()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(getViewlayoutId(), container, false)
        return rootView
    }
    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) setWhiteNavigationBar(dialog!!)
        // design_bottom_sheet is the Material library's id for the sheet's FrameLayout; if it is
        // not found, the resize and expand steps are skipped.
        val bottomSheet = dialog?.delegate?.findViewById(R.id.design_bottom_sheet) as FrameLayout?
        if (bottomSheet != null) {
            val layoutParams = bottomSheet!!.layoutParams
            val lp = layoutParams as CoordinatorLayout.LayoutParams
            // Example: getViewHight returning 800 gives an 800 px sheet with peek height 800, then
            // expanded; returning 0 changes neither but still expands.
            if (height != 0) {
                lp.height = height
            }
            bottomSheet!!.layoutParams = lp
            // Reassigned on each onStart; null until a sheet container has been found.
            behavior = BottomSheetBehavior.from(bottomSheet)
            if (height != 0) {
                behavior?.peekHeight = height
            }
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        }
    }

    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            val dimDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(Color.WHITE)
            val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)
            val windowBackground = LayerDrawable(layers)
            // Layer 1, the white one, is pushed down by the full display height, so it paints only
            // the part of the window below that height; layer 0 has no color set.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels)
            window.setBackgroundDrawable(windowBackground)
        }
    }
    /**
     * 默认嵌套fragment方式
     */
    protected fun onAddChildFragment(containerResId: Int,fragment:Fragment?){
        val fragmentManager = childFragmentManager
        val mTransaction = fragmentManager.beginTransaction();
        mTransaction.replace(containerResId,fragment!!)
        // This call does not throw once state is saved, but the replacement can then be lost when
        // state is restored.
        mTransaction.commitAllowingStateLoss()

    }
}
