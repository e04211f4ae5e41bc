/*
 * bindView must come before execute, since execute calls the callback once per item while it
 * builds the pages; every execute replaces the pages and the adapter.
 */
package cn.ymex.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import cn.ymex.widget.banner.callback.BindViewCallBack;

/**
 * Stand-in for ymex Banner: a swipeable pager with one AppCompatImageView page per item, each
 * filled by the bind callback.
 */
public class Banner extends FrameLayout {
    private BindViewCallBack callBack;
    private final ViewPager pager;
    private final List<View> pages = new ArrayList<>();

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner bindView(BindViewCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
        return this;
    }

    @SuppressWarnings("unchecked")
    public void execute(List<?> data) {
        pages.clear();
        for (int i = 0; i < data.size(); i++) {
            AppCompatImageView page = new AppCompatImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (callBack != null) callBack.bindView(page, data.get(i), i);
            pages.add(page);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
