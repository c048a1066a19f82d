/*
 * Backs a ViewPager with a mutable list of fragment instances, where each page position is the
 * list index.
 */
package com.valnovia.streamsdkdemo.ui.player

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.util.ArrayList

class PlayViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val listOfFragments = ArrayList<Fragment>()
    override fun getItem(position: Int): Fragment {
        return listOfFragments[position]
    }

    override fun getCount(): Int {
        return listOfFragments.size
    }

    fun addItem(fragment: Fragment) {
        // Adding a fragment that is already present is ignored, so each instance appears at most
        // once.
        if (!listOfFragments.contains(fragment)) listOfFragments.add(fragment)
    }

    fun removeItem(fragment: Fragment) {
        if (listOfFragments.contains(fragment)) listOfFragments.remove(fragment)
    }

    /**
     * None of these methods calls notifyDataSetChanged, so callers must do it after changing the
     * list.
     */
    fun clearAllItem() {
        listOfFragments.clear()
    }

    /**
     * Returns the live list and not a copy, so any change made through it alters the pages.
     */
    fun getList(): ArrayList<Fragment> {
        return listOfFragments
    }
}
