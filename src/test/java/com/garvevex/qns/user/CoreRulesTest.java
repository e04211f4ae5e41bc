/*
 * Robolectric and JVM tests for rules the screens rely on: the success test of the response
 * envelope, clearing an expired login, JSON request bodies, guide and banner models drawn from
 * cached adverts, number and date formats, emoji filtering, and inflating every layout. Most tests
 * stand alone; the lost-login and advert tests use the shared preferences and disk cache, and set
 * or remove the keys they read first. The layout test lists the source layout folder, so it needs
 * the module directory as its working directory.
 */
package com.garvevex.qns.user;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garvevex.qns.user.bean.BaseBean;
import com.garvevex.qns.user.bean.DataBox;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.bean.Banner;
import com.garvevex.qns.user.ui.LoginActivity;
import com.garvevex.qns.user.ui.SplashActivity;
import com.garvevex.qns.user.ui.activity.MeDetailActivity;
import com.garvevex.qns.user.util.DateUtils;
import com.garvevex.qns.user.util.Json2RequestBodyUtil;
import com.garvevex.qns.user.util.NumberUtil;
import com.garvevex.qns.user.view.NoEmojiEditText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the jobs rest on: the envelope, the lost login, request bodies, the cached adverts, formats, layouts. */
public class CoreRulesTest extends JobTest {

    @Test
    public void envelopeSucceedsOnlyOnCode200() {
        Gson gson = new Gson();
        // A response_code of 200 succeeds; a string 500 fails, and so does an empty object with no
        // code.
        assertTrue(gson.fromJson("{\"response_code\":200,\"data\":1}", BaseBean.class).isSuccess());
        assertFalse(gson.fromJson("{\"response_code\":\"500\",\"msg\":\"x\"}", BaseBean.class).isSuccess());
        assertFalse(gson.fromJson("{}", BaseBean.class).isSuccess());
    }

    @Test
    public void aLostLoginDropsTheTokenAndOpensLogin() {
        // An expired token with auto login on: opening any data screen must clear both and go to
        // login.
        SPUtils.getInstance().put("token", "expired");
        SPUtils.getInstance().put("is_auto_login", true);
        MeDetailActivity screen = open(MeDetailActivity.class);
        assertEquals("登录已失效，请重新登录", toast());
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertFalse(SPUtils.getInstance().getBoolean("is_auto_login"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void requestBodiesAreJsonWithoutNulls() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        // A null value is left out of the JSON, not written as null.
        map.put("plantId", null);
        RequestBody body = Json2RequestBodyUtil.convertToRequestBody(map);
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        assertEquals("{\"pageNum\":1}", buffer.readUtf8());
        // The content type carries the utf-8 charset.
        assertEquals("application/json; charset=utf-8", body.contentType().toString());
        buffer.clear();
        // A list becomes a JSON array.
        Json2RequestBodyUtil.convertToRequestBody(Arrays.asList(3, 4)).writeTo(buffer);
        assertEquals("[3,4]", buffer.readUtf8());
    }

    @Test
    public void guidesAndBannersComeFromTheCachedAdverts() {
        // With no cached adverts, guides fall back to the drawables and banners to the url string
        // array.
        CacheDiskUtils.getInstance().remove("bannerData");
        assertEquals(R.drawable.guide1, DataBox.guideModels().get(0).getResId());
        assertEquals(Arrays.asList(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.url)), DataBox.bannerModels());

        // Opening the splash screen gives guides with image URLs instead.
        open(SplashActivity.class);
        assertTrue(DataBox.guideModels().get(0).getUrl().endsWith(".png"));

        String today = DateUtils.nowDateLine();
        // Two banner images: one valid all of today, one that ended long ago; only the current one
        // is kept.
        BaseResponseBean<List<Banner>> reply = new Gson().fromJson("{\"response_code\":\"200\",\"data\":[{\"advertType\":3,\"imagesList\":["
                + "{\"absoluteImageUrl\":\"now.png\",\"startDate\":\"" + today + " 00:00:00\",\"endDate\":\"" + today + " 23:59:59\"},"
                + "{\"absoluteImageUrl\":\"old.png\",\"startDate\":\"2000-01-01 00:00:00\",\"endDate\":\"2000-02-01 00:00:00\"}]}]}",
                new TypeToken<BaseResponseBean<List<Banner>>>() { }.getType());
        CacheDiskUtils.getInstance().put("bannerData", reply);
        assertEquals(Collections.singletonList("now.png"), DataBox.bannerModels());
        // A cache holding only type 3 adverts leaves the guides on the drawables.
        assertEquals(R.drawable.guide1, DataBox.guideModels().get(0).getResId());
    }

    @Test
    public void numbersAndDatesAsScreensShowThem() {
        // Trailing zeros and a bare dot are dropped: 5.0 gives 5, 5.50 gives 5.5, 120 stays.
        assertEquals("5", NumberUtil.subZeroAndDot("5.0"));
        assertEquals("5.5", NumberUtil.subZeroAndDot("5.50"));
        assertEquals("120", NumberUtil.subZeroAndDot("120"));
        // Two decimals always; 10 of 20 is 50 percent, and a zero total gives 0 instead of
        // dividing by zero.
        assertEquals("4500.00", NumberUtil.dataFormat(4500));
        assertEquals("50", NumberUtil.getPercent(10, 20));
        assertEquals("0", NumberUtil.getPercent(3, 0));
        assertEquals("2024-03-05", DateUtils.getTimeYMD(DateUtils.getTimeDate("2024-03-05 23:59:59")));
        // Unparseable text gives null.
        assertNull(DateUtils.getTimeDate("not a date"));
        // The range includes both ends and the leap day 2024-02-29.
        assertEquals(Arrays.asList("2024-02-28", "2024-02-29", "2024-03-01"), DateUtils.getBetweenDates("2024-02-28", "2024-03-01"));
    }

    @Test
    public void emojiAreDroppedFromNoEmojiFields() {
        // The surrogate pair between the two words is removed as the text is set.
        EditText field = new NoEmojiEditText(RuntimeEnvironment.getApplication());
        field.setText("鸡舍\uD83D\uDC14一号");
        assertEquals("鸡舍一号", field.getText().toString());
    }

    @Test
    public void everyLayoutInflates() {
        LayoutInflater inflater = LayoutInflater.from(open(SplashActivity.class));
        // The relative path needs the module as the working directory; more than 60 files guards
        // against an empty or wrong folder.
        String[] names = new File("src/main/res/layout").list();
        assertTrue(names.length > 60);
        for (String name : names) {
            // Each file name without .xml is looked up as a layout resource id.
            int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name.replace(".xml", ""), "layout", inflater.getContext().getPackageName());
            // A parent without attaching lets each root resolve its layout params.
            inflater.inflate(id, new FrameLayout(inflater.getContext()), false);
        }
    }
}
