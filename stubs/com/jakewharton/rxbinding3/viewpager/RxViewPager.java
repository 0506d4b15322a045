package com.jakewharton.rxbinding3.viewpager;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.Observable;

/**
 * Stand-in for RxBinding's ViewPager bindings, which no registry here serves: the selected pages of
 * a ViewPager as an Observable.
 */
public final class RxViewPager {
    private RxViewPager() {
    }

    /** Emits the current item on subscribe, then every newly selected page, until disposed. */
    public static Observable<Integer> pageSelections(ViewPager pager) {
        // This stub returns a plain Observable with no main-thread check, whereas RxBinding
        // returns an InitialValueObservable and checks the thread.
        return Observable.create(emitter -> {
            ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    emitter.onNext(position);
                }
            };
            pager.addOnPageChangeListener(listener);
            emitter.setCancellable(() -> pager.removeOnPageChangeListener(listener));
            emitter.onNext(pager.getCurrentItem());
        });
    }
}
