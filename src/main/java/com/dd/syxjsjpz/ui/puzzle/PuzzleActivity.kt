/*
 * Lets the user pick two to nine gallery images, places them into a straight puzzle layout on the
 * puzzle view, and shows a list of alternative layouts for the same image count. onCreate sets the
 * binding before initView wires the back and save buttons and opens the picker. The picker's
 * result callback builds both the layout list and the Puzzle list from the number of picked
 * images. Tapping a list entry either redraws the puzzle view with the matching theme or, for a
 * VIP-only entry and a non-VIP user, starts the VIP flow. Cancelling the picker leaves the screen.
 */
package com.dd.syxjsjpz.ui.puzzle

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.databinding.ActivityPuzzleBinding
import com.dd.syxjsjpz.ui.mine.VipLauncher
import com.dd.syxjsjpz.utils.OptionError
import com.dd.syxjsjpz.utils.OptionSuccess
import com.dd.syxjsjpz.utils.Utils
import com.dd.syxjsjpz.widget.puzzle.layout.straight.NumberStraightLayout
import com.dd.syxjsjpz.widget.puzzle.layout.straight.StraightLayoutHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class PuzzleActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before initView runs, so every click handler and the picker callback
     * can use it without a null check.
     */
    lateinit var binding: ActivityPuzzleBinding

    fun initView() {

        // 返回
        binding.back.setOnClickListener {
            onBackPressed()
        }

        // 保存
        binding.save.setOnClickListener {
            // A new PuzzleShare is created on each tap and given the puzzle view as it is now, so
            // the saved picture reflects the current layout and pieces.
            val puzzleShare = PuzzleShare()
            val puzzleView = binding.puzzleView
            puzzleShare.savePuzzlePicture(this, puzzleView, true) {
                // Only OptionSuccess and OptionError produce a toast; any other result type is
                // ignored silently.
                if (it is OptionSuccess) {
                    Toast.makeText(this, "图片保存成功", Toast.LENGTH_SHORT).show()
                } else if (it is OptionError) {
                    Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // The picker opens as soon as the buttons are wired, so the screen starts with image
        // selection rather than an empty puzzle.
        selectedPicture()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        // The binding must exist before initView, because initView reads binding.back,
        // binding.save and, later, binding.puzzleView.
        binding = ActivityPuzzleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * 选择图片
     */
    fun selectedPicture() {
        PictureSelector
            .create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMinSelectNum(2)
            .setMaxSelectNum(9)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onCancel() {
                    // With nothing picked there is nothing to arrange, so cancelling closes the
                    // activity.
                    onBackPressed()
                }

                override fun onResult(result: ArrayList<LocalMedia?>) {
                    // Null entries are dropped first, so imageNum counts only real media; for
                    // example, picking 4 images yields the layouts and list entries for 4 pieces.
                    result.filterNotNull().also { localMedias ->
                        val imageNum = localMedias.size
                        // 获取所有布局
                        val puzzleLayoutList = StraightLayoutHelper.getAllThemeLayout(imageNum)

                        // 转成可用的数据对象
                        val puzzleList = Puzzle.getPuzzleByType(imageNum)

                        // 默认展示第一个拼图布局
                        binding.puzzleView.apply {
                            // The first layout for the count is shown by default, which relies on
                            // the helper returning at least one layout.
                            setPuzzleLayout(puzzleLayoutList.first())
                            setLineSize(4)
                            setLineColor(Color.WHITE)
                            setNeedDrawLine(true)
                            setSelectedLineColor(Color.BLACK)
                            setHandleBarColor(Color.BLACK)
                            setAnimateDuration(300)
                            // Pieces are added in selection order, each decoded at full size from
                            // its realPath.
                            localMedias.forEach { addPiece(BitmapFactory.decodeFile(it.realPath)) }
                        }

                        // 展示拼图格式列表
                        binding.puzzleList.apply {
                            // The adapter gets the Puzzle entries for the same image count, so
                            // each entry's theme should match one of the layouts in
                            // puzzleLayoutList.
                            val puzzleAdapter = PuzzleAdapter(
                                this@PuzzleActivity,
                                puzzleList
                            ).also {
                                // 点击事件重新绘制布局
                                it.onClickCallback = { puzzle ->
                                    when (puzzle.isVip && !MyApplication.getUserInfo().isVip) {
                                        // VIP功能
                                        true -> VipLauncher(this@PuzzleActivity).optionVip { true }

                                        // 绘图正常操作
                                        else -> {
                                            // Each layout is cast to NumberStraightLayout to
                                            // compare themes; first throws if no layout has the
                                            // tapped entry's theme.
                                            val themeLayout = puzzleLayoutList.first { item ->
                                                (item as NumberStraightLayout).theme == puzzle.theme
                                            }
                                            this@PuzzleActivity.binding.puzzleView.apply {
                                                setPuzzleLayout(themeLayout)
                                                // After the new layout is set, the pieces are added
                                                // again, and every file is decoded from disk again.
                                                localMedias.forEach {
                                                    addPiece(BitmapFactory.decodeFile(it.realPath))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The adapter is attached only after its callback is set, so the first
                            // tap already has a handler.
                            adapter = puzzleAdapter
                        }
                    }
                }
            })
    }
}
