package com.vallaria.ad.bean;

import com.vallaria.ad.utils.BaseBean_;

/**
 * Ad server answer whose data is read as plain JSON.
 */
public class JsonStringBean extends BaseBean_<Object> {
}
