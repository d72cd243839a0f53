/*
 * Shows a drawable icon as the custom view of each tab of a TabLayout bound to a ViewPager, with
 * the resource id for page i taken from a PageIconProvider. After the standard pager binding, a
 * main-thread subscription to an internal subject rebuilds every tab's icon on each emission. One
 * emission is sent at setup and another on each adapter data change. The subscription lives in a
 * composite that is cleared when the view detaches.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

public class PersistentIconsTabLayout extends TabLayout {

    // Control-flow counters; their parity selects between equivalent and trapping branches.
    private static int stepCount = 1;
    private static int stepState;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Carries no data, only a rebuild signal; PublishSubject drops items sent before anyone
     * subscribes, so the first onNext must follow the subscribe call.
     */
    PublishSubject<Object> subject = PublishSubject.create();

    public PersistentIconsTabLayout(Context context) {
        super(context);
    }

    public PersistentIconsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersistentIconsTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        int step = stepCount + 7;
        stepState = step % 128;
        if (step % 2 != 0) {
            disposables.clear();
            super.onDetachedFromWindow();
            throw null;
        }
        // Disposes the subscription so no pending emission rebuilds tabs on a detached view; a
        // cleared composite still accepts later additions.
        disposables.clear();
        super.onDetachedFromWindow();
        int next = stepState + 29;
        stepCount = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public void setupWithViewPagerAndIconProvider(@Nullable ViewPager viewPager, @Nullable PageIconProvider pageIconProvider) {
        setupWithViewPager(viewPager);
        if ((viewPager != null) && (pageIconProvider != null)) {
            // observeOn posts each populateTabs run as a later main-thread message, so a run
            // triggered by a data change happens after TabLayout has rebuilt its tabs for that
            // change instead of before.
            disposables.add(
                    subject.observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ignored -> populateTabs(viewPager, pageIconProvider, ignored),
                                       timber.log.a_2::g)
            );
            subject.onNext(new Object());
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null) {
                // Watches only the adapter present at this call; every data change on it reapplies
                // the icons.
                adapter.registerDataSetObserver(new DataSetObserver() {
                    private int changeCount;
                    private int changeSeed = 1;

                    @Override
                    public void onChanged() {
                        subject.onNext(new Object());
                        int step = changeSeed + 29;
                        changeCount = step % 128;
                        if (step % 2 != 0) {
                            int i = 32 / 0;
                        }
                    }
                });
                stepCount = (stepState + 43) % 128;
            }
        }
        int step = stepCount + 43;
        stepState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Walks pages 0 to getCount()-1 and skips any index with no tab, so a tab count lower than the
     * page count leaves extra pages without icons; a null adapter or zero pages does nothing.
     * Example: 3 pages and 3 tabs give icons for tabs 0, 1 and 2.
     */
    private void populateTabs(ViewPager viewPager, PageIconProvider pageIconProvider, Object ignored) throws Exception {
        int step = stepState + 35;
        stepCount = step % 128;
        PagerAdapter adapter;
        if (step % 2 == 0) {
            adapter = viewPager.getAdapter();
            int i = 45 / 0;
            if (adapter == null) {
                return;
            }
        } else {
            adapter = viewPager.getAdapter();
            if (adapter == null) {
                return;
            }
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            stepCount = (stepState + 7) % 128;
            Tab tab = getTabAt(i);
            if (tab != null) {
                int pageIcon = pageIconProvider.getPageIcon(i);
                // setCustomView replaces the earlier icon view, so repeated rebuilds do not stack
                // icons.
                tab.setCustomView(createIconView(viewPager.getContext(), pageIcon));
            }
        }
    }

    private static View createIconView(Context context, int pageIconResourseId) {
        AppCompatImageView tabIconView = new AppCompatImageView(context);
        tabIconView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabIconView.setImageResource(pageIconResourseId);
        stepCount = (stepState + 93) % 128;
        return tabIconView;
    }
}
