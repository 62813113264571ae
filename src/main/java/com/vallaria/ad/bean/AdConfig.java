package com.vallaria.ad.bean;

import com.vallaria.ad.utils.BaseBean_;

import java.util.List;

/**
 * Ad config answer (router/qryAdConfigShowList, or the bundled yoyo_ad_config.json): the ads, their
 * weights, the ad sources and the media settings; hasChange false means the stored config is current.
 */
public class AdConfig extends BaseBean_<AdConfig.RespDataBean> {

    public static class RespDataBean {
        private boolean hasChange;
        private List<AdWeightBean> adVersionList;
        private List<AdConfigListBean> adConfigList;
        private List<AdSourceConfigListBean> adSourceConfigList;
        private MediaBean media;

        public boolean isHasChange() {
            return hasChange;
        }

        public List<AdWeightBean> getAdVersionList() {
            return adVersionList;
        }

        public List<AdConfigListBean> getAdConfigList() {
            return adConfigList;
        }

        public List<AdSourceConfigListBean> getAdSourceConfigList() {
            return adSourceConfigList;
        }

        public MediaBean getMedia() {
            return media;
        }
    }

    public static class MediaBean {
        private String pkgName;
        private Integer mediaId;
        private Long lastConfigTime;
        private Integer overtime;
        private Integer probability;

        public String getPkgName() {
            return pkgName;
        }

        public Integer getMediaId() {
            return mediaId;
        }

        public Long getLastConfigTime() {
            return lastConfigTime;
        }

        public Integer getOvertime() {
            return overtime;
        }

        public Integer getProbability() {
            return probability;
        }
    }
}
