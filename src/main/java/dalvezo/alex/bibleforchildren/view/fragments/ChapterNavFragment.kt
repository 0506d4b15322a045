/*
 * Shows the navigation page for one chapter that is not fully downloaded. It offers a download
 * button that asks ChapterStateStore to fetch the current chapter, and next and previous buttons
 * that ask ActivityPresenter to switch pages. All three chapter numbers come from the arguments
 * Bundle built by newInstance. The store's state stream, subscribed in onActivityCreated and
 * disposed in onDestroyView, drives the isDownloading flag, the progress animation and the button
 * fade. A window-insets listener keeps the bottom buttons above the system bars.
 */
package dalvezo.alex.bibleforchildren.view.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.button.MaterialButton
import app.activity.FileBrowserView
import app.presenter.ActivityPresenter
import app.reader.ChapterState
import app.reader.ChapterStateStore
import app.util.PermissionUtils
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import dalvezo.alex.bibleforchildren.MyApplication
import dalvezo.alex.bibleforchildren.R
import dalvezo.alex.bibleforchildren.view.custom.DownloadingView
import ui.BaseFragment
import ui.BitmapRecycler
import ui.DimensionUtils

class ChapterNavFragment : BaseFragment() {

    /**
     * -1 means "no chapter"; onCreateView overwrites all three from the arguments.
     */
    private var currentChapter: Int = -1
    private var previousChapter: Int = -1
    private var nextChapter: Int = -1

    @set:Inject
    lateinit var presenter: ActivityPresenter

    @set:Inject
    lateinit var downloadingManager: ChapterStateStore

    private var listener: FileBrowserView? = null

    private val animationDuration: Long = 300
    /**
     * Set true only by ChapterState.Process and false by every other state; the click handler
     * reads it to ignore taps while a download runs.
     */
    private var isDownloading = false
    private lateinit var downloadView: DownloadingView
    private var downloadButton: Button? = null
    /**
     * Starts as an already disposed Disposable, so the check in onDestroyView works before any
     * subscription exists.
     */
    private var disposable: Disposable = Disposables.disposed()


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The subscriber uses downloadView, which onCreateView assigns, and onCreateView runs
        // before onActivityCreated.
        subscribeDownloadState()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement FileBrowserView, listener stays null and every
        // listener?.call is skipped.
        if (context is FileBrowserView) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragm_chapter_nav, container, false)
        downloadView = view.findViewById<DownloadingView>(R.id.downloading_view)
        downloadButton = view.findViewById<Button>(R.id.btn_download_page)
        // Bundle.getInt returns 0 for an absent key, so each throw fires only when arguments is
        // null, not when one key is missing.
        currentChapter = arguments?.getInt(ARG_CURRENT_CHAPTER) ?: throw IllegalStateException("chapter number must set")
        previousChapter = arguments?.getInt(ARG_PREV_CHAPTER) ?: throw IllegalStateException("previous chapter number must set")
        nextChapter = arguments?.getInt(ARG_NEXT_CHAPTER) ?: throw IllegalStateException("next chapter number must set")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInsets(view)
        setupClickListeners()
    }
    private fun setupInsets(view: View) {
        // This runs on every insets dispatch, so the margins are set from the current bar height
        // rather than added to. For example, a 48 px bottom bar gives btn_next a bottom margin of
        // 48 and btn_previous a gone margin of 48 + dpToPx(24).
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            view.findViewById<MaterialButton>(R.id.btn_next)?.let { nextButton ->
                val params = nextButton.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = systemBottom
                nextButton.layoutParams = params
            }
            view.findViewById<MaterialButton>(R.id.btn_previous)?.let { prevButton ->
                val params = prevButton.layoutParams as ConstraintLayout.LayoutParams
                // In ConstraintLayout, goneBottomMargin applies only while the view that this
                // button's bottom is constrained to is GONE.
                params.goneBottomMargin = systemBottom + DimensionUtils.dpToPx(24)
                prevButton.layoutParams = params
            }

            // Returning the insets unchanged passes them on to child views.
            insets
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!disposable.isDisposed) disposable.dispose()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    private fun subscribeDownloadState() {
        BitmapRecycler.recycleIfUnused(disposable)
        // Process and Error both call toggleAnimation, so they pair up as start and stop. Process
        // fades the button out over animationDuration. Error resets the label and fades it back
        // in. Complete, Initial and Idle only clear the flag.
        disposable = downloadingManager.observeState().subscribe { downloadState ->
            when (downloadState) {
                is ChapterState.Process -> {
                    isDownloading = true
                    downloadView.toggleAnimation()
                    animateButtonOut(animationDuration).start()
                }
                is ChapterState.Complete -> {
                    isDownloading = false
                }
                is ChapterState.Initial -> {
                    isDownloading = false
                }
                is ChapterState.Error -> {
                    isDownloading = false
                    downloadView.toggleAnimation()
                    animateButtonIn().start()
                }
                is ChapterState.Idle -> {
                    isDownloading = false
                }
            }
        }
    }

    private fun animateButtonIn(): ViewPropertyAnimatorCompat {
        downloadButton?.text = getString(R.string.btn_download)
        // Requires btn_download_page to exist in the layout, because the !! throws when
        // downloadButton is null.
        return ViewCompat.animate(downloadButton!!).apply {
            setDuration(500L)
            alpha(1.0f)
        }
    }


    /**
     * The fade-out length is passed in, while animateButtonIn always uses 500 ms.
     */
    private fun animateButtonOut(duration: Long): ViewPropertyAnimatorCompat =
        ViewCompat.animate(downloadButton!!).apply {
            setDuration(duration)
            alpha(0.0f)
        }



    private fun setupClickListeners() {
        downloadButton?.setOnClickListener {
            // When PermissionUtils reports a restriction, the host's progress is hidden and no
            // download starts.
            if (PermissionUtils.isRestricted(requireContext())) {
                listener?.hideProgress()
                return@setOnClickListener
            }
            if (isDownloading) return@setOnClickListener
            // Starts a download of this page's chapter only, never of the neighbouring chapters.
            downloadingManager.process(currentChapter)
        }
        // Called from onViewCreated, so the view? lookups inside find the inflated view.
        updateButtonVisibility()
    }

    private fun updateButtonVisibility() {
        // A neighbour of -1 hides its button. Any other value makes a tap call
        // presenter.updateFragmentPage with that chapter number.
        view?.findViewById<MaterialButton>(R.id.btn_next)?.let { btn ->
            if (nextChapter == -1) btn.visibility = View.GONE
            else btn.setOnClickListener { presenter.updateFragmentPage(nextChapter) }
        }

        view?.findViewById<MaterialButton>(R.id.btn_previous)?.let { btn ->
            if (previousChapter == -1) btn.visibility = View.GONE
            else btn.setOnClickListener { presenter.updateFragmentPage(previousChapter) }
        }
    }

    override fun inject() {
        (activity?.application as MyApplication).getAppComponent().injectFragment(this)
    }

    companion object {
        private const val ARG_CURRENT_CHAPTER = "current_chapterNumber_arg"
        private const val ARG_PREV_CHAPTER = "previous_chapterNumber_arg"
        private const val ARG_NEXT_CHAPTER = "next_chapterNumber_arg"

        /**
         * Pass -1 for a missing previous or next chapter to hide that button.
         */
        fun newInstance(currentChapter: Int, previousChapter: Int, nextChapter: Int): ChapterNavFragment {
            return ChapterNavFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CURRENT_CHAPTER, currentChapter)
                    putInt(ARG_PREV_CHAPTER, previousChapter)
                    putInt(ARG_NEXT_CHAPTER, nextChapter)
                }
            }
        }
    }
}
