/*
 * Builds two image lists from a banner response cached on disk under the key bannerData.
 * guideModels keeps the images of banners whose advertType is 2 and wraps each URL in a
 * BanneModel. bannerModels keeps the images of type 3 whose start and end dates enclose today and
 * returns their URLs. Each method falls back to built-in data when the cache is absent or no image
 * qualifies.
 */
package com.garvevex.qns.user.bean;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.util.DateUtils;
import com.garvevex.qns.user.util.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataBox {
  public static List<BanneModel> guideModels() {
    List<BanneModel> data = new ArrayList<>();
    if (CacheDiskUtils.getInstance().getSerializable("bannerData") != null) {
      BaseResponseBean bannerResponse = (BaseResponseBean)
          CacheDiskUtils.getInstance().getSerializable("bannerData");
      List<Banner.ImagesListBean> imagesListBeans = new ArrayList<>();
      for (Banner banner : (List<Banner>) bannerResponse.getData()) {
        if (banner.getAdvertType() == 2) {
          if ((null != banner.getImagesList())) {
            imagesListBeans.addAll(banner.getImagesList());
          }
        }
      }
      for (Banner.ImagesListBean imagesListBean : imagesListBeans) {
        data.add(new BanneModel(imagesListBean.getAbsoluteImageUrl(), ""));
      }
      // An empty result, for example when no banner has type 2 or every matching banner has a null
      // image list, falls back to the single local guide image.
      return data.size() == 0 ? defaultData() : data;
    } else {
      return defaultData();
    }
  }

  private static List<BanneModel> defaultData() {
    List<BanneModel> data = new ArrayList<>();
    // Uses an empty URL, with the image given instead as a drawable resource id through the
    // chained setResId.
    data.add(new BanneModel("", "图-01").setResId(R.drawable.guide1));
    return data;
  }

  private static SimpleDateFormat ft = new SimpleDateFormat ("yyyy-MM-dd");
  public static List<String> bannerModels() {
    List<String> data = new ArrayList<>();
    if (CacheDiskUtils.getInstance().getSerializable("bannerData") != null) {
      BaseResponseBean bannerResponse = (BaseResponseBean)
          CacheDiskUtils.getInstance().getSerializable("bannerData");
      List<Banner.ImagesListBean> imagesListBeans = new ArrayList<>();
      for (Banner banner : (List<Banner>) bannerResponse.getData()) {
        if (banner.getAdvertType() == 3) {
          if ((null != banner.getImagesList())) {
            imagesListBeans.addAll(banner.getImagesList());
          }
        }
      }
      for (Banner.ImagesListBean imagesListBean : imagesListBeans) {
        boolean isEffectiveDate = false;
        try {
          // Today is formatted and then parsed back with the same yyyy-MM-dd pattern, so the time
          // of day is dropped and only calendar dates are compared.
          isEffectiveDate = DateUtils
              .isEffectiveDate(ft.parse(DateUtils.nowDateLine()),ft.parse(imagesListBean.getStartDate())
              ,ft.parse(imagesListBean.getEndDate()));
        } catch (ParseException e) {
          // If any of the three dates fails to parse, the flag stays false and only that image is
          // skipped; the loop goes on.
          e.printStackTrace();
        }
        if (isEffectiveDate) {
              data.add(imagesListBean.getAbsoluteImageUrl());
            }
      }

      return data.size() == 0 ? defaultBannerData() : data;
    } else {
      return defaultBannerData();
    }
  }

  private static List<String> defaultBannerData() {
    // Falls back to the URLs in the string array resource R.array.url.
    return Arrays.asList(UIUtils.getResources().getStringArray(R.array.url));
  }
}
