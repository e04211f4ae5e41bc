// Stand-in for SmartRefreshLayout 1.1.x: wraps one content child (from XML). Pulling down at the top past a
// threshold calls onRefresh and shows a busy header until finishRefresh; scrolling its RecyclerView to the end
// calls onLoadMore and shows a footer until finishLoadMore; setNoMoreData(true) stops load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int threshold;
    private final int touchSlop;
    private final TextView header;
    private final TextView footer;
    private View content;
    private RecyclerView list;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private boolean dragging;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (56 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = label("下拉可以刷新", Gravity.TOP);
        footer = label("正在加载...", Gravity.BOTTOM);
    }

    private TextView label(String text, int gravity) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(0xFFF5F5F5);
        tv.setVisibility(GONE);
        addView(tv, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, threshold, gravity));
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(getChildCount() - 1);
        list = findList(content);
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    if (dy >= 0 && !rv.canScrollVertically(1) && rv.canScrollVertically(-1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void loadMore() {
        if (enableLoadMore && !noMoreData && !loading && !refreshing && loadMoreListener != null) {
            loading = true;
            footer.setVisibility(VISIBLE);
            footer.bringToFront();
            // Posted, so the listener never runs inside a RecyclerView layout pass.
            post(() -> loadMoreListener.onLoadMore(this));
        }
    }

    private boolean canPull() {
        View target = list != null ? list : content;
        return enableRefresh && !refreshing && refreshListener != null && target != null && !target.canScrollVertically(-1);
    }

    private void setOffset(float y) {
        y = Math.max(0, Math.min(y, threshold * 2));
        content.setTranslationY(y);
        header.setVisibility(y > 0 ? VISIBLE : GONE);
        if (!refreshing) {
            header.setText(y >= threshold ? "释放立即刷新" : "下拉可以刷新");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull() && ev.getY() - downY > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    setOffset((ev.getY() - downY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (content.getTranslationY() >= threshold) {
                        refreshing = true;
                        header.setText("正在刷新...");
                        setOffset(threshold);
                        refreshListener.onRefresh(this);
                    } else {
                        setOffset(0);
                    }
                }
                break;
        }
        return true;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    /** Harmless when no refresh is running. */
    public void finishRefresh(boolean success) {
        // The success flag is ignored here, whereas in SmartRefreshLayout it lets the header show
        // whether the refresh succeeded or failed.
        refreshing = false;
        if (content != null) {
            setOffset(0);
        }
    }

    public void finishLoadMore(boolean success) {
        // The success flag is ignored here too, so a failed load looks the same as a finished one,
        // unlike SmartRefreshLayout, whose footer can report the failure.
        loading = false;
        footer.setVisibility(GONE);
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }
}
