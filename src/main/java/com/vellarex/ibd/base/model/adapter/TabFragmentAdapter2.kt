/*
 * ViewPager2 adapter that serves a fixed list of BaseFragment pages, one per position.
 */
package com.vellarex.ibd.base.model.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.vellarex.ibd.base.model.base.BaseFragment

class TabFragmentAdapter2(
    activity: FragmentActivity,
    fragmentList: List<BaseFragment>,
    val fragmentTitle:List<String>? = null
) :
    FragmentStateAdapter(activity) {
    private val fragments = ArrayList<BaseFragment>()

    init {
        // Copies the given list, so later changes to the caller's list don't change the page
        // count.
        fragments.addAll(fragmentList)
    }


    /**
     * Returns the stored instance for the position rather than building a new one.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
    override fun getItemCount() = fragments.size
}
