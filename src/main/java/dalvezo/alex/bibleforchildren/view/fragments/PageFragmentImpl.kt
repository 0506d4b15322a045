/*
 * Hosts a FixedViewPager whose pages are built by buildPages. A fully downloaded chapter gives one
 * ZoomImageFragment per page image, and any other chapter gives a single ChapterNavFragment.
 * pageList holds the chapter number for each pager position, which lets a selected index be mapped
 * back to its chapter. Two Rx subscriptions on page selections do the rest: one reports each
 * change of chapter to the presenter as a title and index pair, and the other saves every position
 * and refreshes the presenter when a navigation page is shown. The presenter calls back through
 * PageFragmentView to show a chapter, rebuild the pager or replace its pages.
 */
package dalvezo.alex.bibleforchildren.view.fragments

import app.adapters.FragmentListAdapter
import app.fragment.PageFragmentView
import app.presenter.ActivityPresenter
import app.schedule.MainThreadScheduler
import com.jakewharton.rxbinding3.viewpager.RxViewPager
import io.reactivex.disposables.CompositeDisposable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import javax.inject.Inject
import app.model.BookPage
import dalvezo.alex.bibleforchildren.MyApplication
import dalvezo.alex.bibleforchildren.R
import dalvezo.alex.bibleforchildren.view.adapter.FixedViewPager
import ui.BaseFragment
import ui.IntentUtilsKt

class PageFragmentImpl : BaseFragment(), PageFragmentView {

    @set:Inject
    lateinit var presenter: ActivityPresenter

    /**
     * Index i matches pager position i, and first is the chapter number of that page. buildPages
     * rebuilds it, while showChapter and findBookPage read it.
     */
    private val pageList = mutableListOf<Pair<Int, Fragment>>()
    private lateinit var viewPagerAdapter: FragmentListAdapter
    /**
     * Cleared, not disposed, in onDestroyView and subscribeToPager, so the same container can take
     * new subscriptions.
     */
    private var disposables = CompositeDisposable()


    override fun inject() {
        (requireContext().applicationContext as MyApplication).getAppComponent().injectPageFragment(this)
    }
    override fun showChapter(position: Int) {
        // Picks the first pager page of that chapter; if the chapter is absent, indexOfFirst
        // yields -1, and that value is passed to the pager.
        val pagerPosition = pageList.indexOfFirst { it.first == position }
        view?.findViewById<FixedViewPager>(R.id.page_container)?.currentItem = pagerPosition
    }
    override fun recreatePager() {
        // Rebuilds the adapter and keeps the current position; does nothing when there is no view.
        val currentItem = view?.findViewById<FixedViewPager>(R.id.page_container)?.currentItem
        currentItem?.let { setupPager(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragm_window, container, false)
    }

    override fun updatePages() {
        // Keeps the same adapter but rebuilds pageList and gives the adapter the new page list.
        viewPagerAdapter.setPages(buildPages())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching first lets the presenter answer getSavedPagePosition and call back into this
        // fragment.
        presenter.attachFragment(this)
        // setupPager must run before subscribeToPager, because isDownloadPage reads
        // viewPagerAdapter, which is lateinit.
        setupPager(presenter.getSavedPagePosition())
        subscribeToPager()
    }

    private fun setupPager(position: Int) {
        val pages = buildPages()
        // Each call makes a new adapter on childFragmentManager, so the pages are fragments nested
        // in this one.
        viewPagerAdapter = FragmentListAdapter(pages, childFragmentManager)
        view?.findViewById<FixedViewPager>(R.id.page_container)?.adapter = viewPagerAdapter
        view?.findViewById<FixedViewPager>(R.id.page_container)?.currentItem = position
    }

    private fun subscribeToPager() {
        // Clearing first keeps repeated calls from stacking duplicate subscriptions.
        disposables.clear()
        val pager = view?.findViewById<FixedViewPager>(R.id.page_container) ?: return

        disposables.add(
            RxViewPager.pageSelections(pager)
                .map { findBookPage(this, it) }
                .distinctUntilChanged { prev, next -> sameChapter(prev, next) }
                .map { toChapterItem(this, it) }
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(
                    { notifyChapterLoaded(this, it) },
                    { }
                )
        )

        disposables.add(
            RxViewPager.pageSelections(pager)
                .doOnNext { savePagePosition(this, it) }
                .filter { isDownloadPage(this, it) }
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(
                    { refreshView(this, it) },
                    { }
                )
        )
    }


    override fun onDestroyView() {
        val pager = view?.findViewById<FixedViewPager>(R.id.page_container)
        // Hands the last position (0 without a pager) to the presenter before the subscriptions
        // are dropped.
        presenter.onPageChanged(pager?.currentItem ?: 0)
        disposables.clear()
        super.onDestroyView()
    }


    private fun buildPages(): List<Fragment> {
        pageList.clear()
        // Cached pages are preferred; when they are null or empty, the pages of every chapter are
        // flattened into one list.
        val cachedPages = content().getAllPages()
        val pages: List<BookPage> = if (cachedPages.isNullOrEmpty()) {
            content().getAllChapters().flatMap { book -> book.pagesList }
        } else {
            cachedPages
        }

        // groupBy keeps the order in which chapters first appear, so pager order follows the input
        // order.
        val pagesByChapter = pages.groupBy { it.chapterNumber }

        for ((chapterNumber, chapterPages) in pagesByChapter) {
            // For example, given chapter 1 fully downloaded with 3 pages, chapter 2 missing pages
            // and chapter 3 fully downloaded, pageList gets 1,1,1,2,3…. Chapter 2's navigation
            // page gets previous 1 and next 3.
            if (chapterPages.any { !it.isDownloaded }) {

                // chapter of the last downloaded page placed before this one
                val previousChapter = pageList.lastOrNull { it.second is ZoomImageFragment }?.first ?: -1

                // first downloaded chapter from this one on
                val nextDownloadedChapterPages =
                    pagesByChapter.values
                        .dropWhile { it.first().chapterNumber < chapterNumber }
                        .firstOrNull { it.first().isDownloaded }

                val nextChapter = nextDownloadedChapterPages?.first()?.chapterNumber ?: -1

                pageList += (chapterNumber to ChapterNavFragment.newInstance(
                    chapterNumber,
                    previousChapter,
                    nextChapter
                ))

            } else {
                // Each page's image address comes from pageLocator, tagged with its chapter so
                // pager positions map back to chapters.
                chapterPages.map { pageLocator().getImageUrl(it.number, it.chapterNumber) }
                    .forEach { pagePath ->
                        pageList += (chapterNumber to ZoomImageFragment.Companion(null).newInstance(pagePath))
                    }
            }
        }

        // Fragments are returned in pageList order, which keeps adapter positions aligned with
        // pageList indexes.
        return pageList.map { it.second }
    }

    companion object {
        /**
         * Searches getAllPages for the first page in the selected index's chapter and returns null
         * if none is found.
         */
        private fun findBookPage(pageFragmentImpl: PageFragmentImpl, selectedPageIndex: Int): BookPage? {
            val pages = pageFragmentImpl.content().getAllPages()
            val selectedPage = pages.firstOrNull {
                it.chapterNumber == pageFragmentImpl.pageList[selectedPageIndex].first
            }
            return selectedPage
        }

        private fun savePagePosition(pageFragmentImpl: PageFragmentImpl, integer: Int?) {
            // Page selections are plain Ints, so the !! only unwraps the nullable parameter type.
            pageFragmentImpl.presenter.savePagePosition(integer!!)
        }

        private fun isDownloadPage(pageFragmentImpl: PageFragmentImpl, it: Int): Boolean {
            return pageFragmentImpl.viewPagerAdapter.getItem(it) is ChapterNavFragment
        }

        private fun refreshView(pageFragmentImpl: PageFragmentImpl, integer: Int?) {
            pageFragmentImpl.presenter.refreshView()
        }

        private fun sameChapter(t1: BookPage, t2: BookPage): Boolean {
            return t1.chapterNumber == t2.chapterNumber
        }
        /**
         * Chapter numbers are turned into zero-based indexes here: chapter 1 gives index 0 for
         * both the title lookup and the presenter.
         */
        private fun toChapterItem(pageFragmentImpl: PageFragmentImpl, bookPage: BookPage): Pair<String, Int> {
            val chapterTitle = IntentUtilsKt.getChapterTitle(pageFragmentImpl.context, bookPage.chapterNumber - 1)
            return Pair(chapterTitle, bookPage.chapterNumber - 1)
        }
        private fun notifyChapterLoaded(pageFragmentImpl: PageFragmentImpl, chapterItem: Pair<String, Int>?) {
            pageFragmentImpl.presenter.onChapterLoaded(chapterItem!!)
        }
    }
}
