/*
 * Result callback: success carries a YoYoAdBean, fail only a message text.
 */
package com.vallaria.ad.yoyo;

import com.vallaria.ad.bean.YoYoAdBean;

public interface IYoyoAdListener {
    void success(YoYoAdBean bean);

    void fail(String msg);
}
