/*
 * Shows a list of three guide entries built in code, with no server call. Tapping an entry opens
 * WebViewActivity on the shared guide page at that entry's anchor. loadData goes straight to
 * success, and initView fills the list.
 */
package com.garvevex.qns.user.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.UserGuideAdapter;
import com.garvevex.qns.user.bean.UserGuideBean;
import com.garvevex.qns.user.bean.UserGuideBeanBuilder;
import com.garvevex.qns.user.core.BaseFragment;
import com.garvevex.qns.user.core.mvp.BasePresenter;
import com.garvevex.qns.user.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import com.garvevex.qns.user.core.view.LoadingPage;

/**
 * desc: 使用指南. The guides ship with the app; a tap opens the guide's page.
 */
public class UserGuideFragment extends BaseFragment<BasePresenter> {

    /**
     * Every guide points into this one asset page; the guides differ only in the part after "#".
     */
    private static final String GUIDE_PAGE = "file:///android_asset/user_guide.html";

    /**
     * Kept as a field so the click listener reads the same list the adapter shows, indexed by
     * position.
     */
    private List<UserGuideBean> datas;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_guide;
    }

    @Override
    protected boolean isUsedInViewPager() {
        return false;
    }

    @Override
    protected void initInject() {
        // No server call, so nothing is injected.
    }

    @Override
    protected void loadData() {
        // With no request to wait for, going straight to STATE_SUCCESS skips the loading, error
        // and empty views.
        setState(LoadingPage.STATE_SUCCESS);
    }

    @Override
    protected void initView() {
        datas = initGuides();
        // contentView is the inflated fragment layout, so the RecyclerView is looked up inside it.
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        UserGuideAdapter userGuideAdapter = new UserGuideAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        userGuideAdapter.bindToRecyclerView(recyclerView);
        // The url passed on is the asset page plus the guide's anchor; for example, GUIDE_PAGE +
        // "#order" for the second entry.
        userGuideAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(getActivity(), WebViewActivity.class, datas.get(position).getUrl()));
    }

    /**
     * The order here is the order on screen (report, order, environment); all three share the same
     * date, author and preview image.
     */
    private List<UserGuideBean> initGuides() {
        List<UserGuideBean> guides = new ArrayList<>();
        guides.add(new UserGuideBeanBuilder()
                .setUrl(GUIDE_PAGE + "#report")
                .setTime("2020-05-06")
                .setTitle("养殖填报")
                .setGuider("技术服务部")
                .setInstruction("每天填报各圈舍的喂料、喂水、用药和死淘")
                .setImageResId(R.drawable.user_guide_preview)
                .createUserGuideBean());
        guides.add(new UserGuideBeanBuilder()
                .setUrl(GUIDE_PAGE + "#order")
                .setTime("2020-05-06")
                .setTitle("订种苗、饲料和药品")
                .setGuider("技术服务部")
                .setInstruction("为在养批次下单，到货后签收")
                .setImageResId(R.drawable.user_guide_preview)
                .createUserGuideBean());
        guides.add(new UserGuideBeanBuilder()
                .setUrl(GUIDE_PAGE + "#environment")
                .setTime("2020-05-06")
                .setTitle("环境监测与告警")
                .setGuider("技术服务部")
                .setInstruction("查看圈舍温湿度，设置环控目标，处理告警")
                .setImageResId(R.drawable.user_guide_preview)
                .createUserGuideBean());
        return guides;
    }
}
