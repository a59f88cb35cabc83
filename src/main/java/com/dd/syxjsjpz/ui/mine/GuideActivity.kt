/*
 * Runs a first-launch guide as a swipeable pager of three image pages followed by one VIP page. It
 * stores the app-start flag before the activity is set up. The continue button moves the pager
 * forward one page. Both the page listener and the button handler hide that button on the last
 * page, so the button cannot move past it.
 */
package com.dd.syxjsjpz.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.databinding.ActivityAppGuideBinding
import com.dd.syxjsjpz.fragment.GuideImgFragment
import com.dd.syxjsjpz.fragment.GuideVipFragment
import com.dd.syxjsjpz.utils.SharePreferenceUtils
import com.dd.syxjsjpz.viewmodel.GuideViewModel
import com.svkj.basemvvm.base.MvvmActivity

class GuideActivity : MvvmActivity<ActivityAppGuideBinding, GuideViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Written before super.onCreate runs, so the flag is already stored by the time the base
        // class does its setup.
        SharePreferenceUtils.saveAppStart(this, true)
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): GuideViewModel {
        return provideViewModel(GuideViewModel::class.java)
    }

    override fun enableToolbar(): Boolean {
        return false
    }

    override fun getBindingVariable(): Int {
        return 3
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_app_guide
    }

    override fun initData() {
    }

    override fun initView() {
        val oneFragment = GuideImgFragment()
        oneFragment.setImgResourceId(R.drawable.ic_guide_one)
        val twoFragment = GuideImgFragment()
        twoFragment.setImgResourceId(R.drawable.ic_guide_two)
        val threeFragment = GuideImgFragment()
        threeFragment.setImgResourceId(R.drawable.ic_guide_three)
        val vipFragment = GuideVipFragment()
        val fragments = ArrayList<Fragment>()
        fragments.add(oneFragment)
        fragments.add(twoFragment)
        fragments.add(threeFragment)
        fragments.add(vipFragment)
        // Only the visible page reaches the RESUMED state; pages off screen stay at most STARTED.
        // getItem hands back the prebuilt instances from the list.
        val adapter: FragmentPagerAdapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }
        mViewDataBinding.viewPager.adapter = adapter
        mViewDataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // With four pages the last index is 3: selecting page 3 hides the button, and
                // swiping back to 0–2 shows it again.
                val hideContinue = position == fragments.size - 1
                mViewDataBinding.tvContinue.visibility = if (hideContinue) View.GONE else View.VISIBLE
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        mViewDataBinding.tvContinue.setOnClickListener { view: View? ->
            val currentItem = mViewDataBinding.viewPager.currentItem + 1
            // Hides the button as soon as a tap targets the last page, even before onPageSelected
            // fires. For example, from page 2 the target is 3, which equals size − 1 of 3.
            if (currentItem == fragments.size - 1) {
                mViewDataBinding.tvContinue.visibility = View.GONE
            }
            mViewDataBinding.viewPager.currentItem = currentItem
        }
    }
}
