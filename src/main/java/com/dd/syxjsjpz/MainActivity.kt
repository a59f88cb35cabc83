/*
 * Shows two pages in a ViewPager, the template gallery first and the collage formats second, with
 * two text tabs that stay in step with them. Swiping selects the tab with the same index, and
 * tapping a tab moves the pager to that index. On a fresh launch it opens GuideActivity on top
 * when the stored app-start flag is unset.
 */
package com.dd.syxjsjpz

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dd.syxjsjpz.ui.mine.GuideActivity
import com.dd.syxjsjpz.ui.puzzle.PuzzleFragment
import com.dd.syxjsjpz.ui.template.TemplateFragment
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import com.dd.syxjsjpz.utils.Utils

/** The start: the template gallery and the collage formats as two pages; the guide on the first run. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        setContentView(R.layout.activity_main)

        val fragments = listOf<Fragment>(TemplateFragment(), PuzzleFragment())
        val tabs = listOf<TextView>(findViewById(R.id.tv_tabTemplate), findViewById(R.id.tv_tabPuzzle))
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        // With this behavior only the visible page's fragment reaches RESUMED, while the other
        // page stays at STARTED.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size

            override fun getItem(position: Int) = fragments[position]
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabs.forEachIndexed { index, tab -> tab.isSelected = index == position }
            }
        })
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { viewPager.currentItem = index } }
        // onPageSelected does not fire for the initial page 0, so the first tab is marked selected
        // by hand.
        tabs[0].isSelected = true

        // Skipped when savedInstanceState is non-null, so a rotation or a restored process does
        // not open the guide again.
        if (savedInstanceState == null && !SharePreferenceUtils.getAppStart(this)) {
            startActivity(Intent(this, GuideActivity::class.java))
        }
    }
}
