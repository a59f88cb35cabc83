package com.dd.syxjsjpz.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dd.syxjsjpz.R
import com.dd.syxjsjpz.ui.camera.RecordedActivity
import com.dd.syxjsjpz.ui.mine.VipLauncher

/** Last page of the first-run guide: open VIP (whose page goes on to the camera) or skip to the camera. */
class GuideVipFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_guide_vip, container, false)
        root.findViewById<View>(R.id.tv_open_vip).setOnClickListener {
            // The guide activity finishes on both paths, so back never returns to the guide. With
            // isGuide the VIP page goes on to the camera itself.
            VipLauncher(requireActivity()).launcherVip(isGuide = true)
            requireActivity().finish()
        }
        root.findViewById<View>(R.id.tv_skip).setOnClickListener {
            startActivity(Intent(requireContext(), RecordedActivity::class.java))
            requireActivity().finish()
        }
        return root
    }
}
