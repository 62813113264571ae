/*
 * Gson fills these classes from the platform's ad answer by field name, with no setters; the
 * nested classes mirror the JSON's nesting from the answer down to each ad's creative, click
 * target and tracking lists. Any key missing from the JSON leaves its field null, or 0 for ints,
 * so callers check code first and then each list before use.
 */
package com.vallaria.yoyoplat.bean;

import java.util.List;

/**
 * The platform's ad answer: code "0" with the ads, else an error.
 */
public class AdInfoBean {
    private String code;
    private DataBean data;
    private String error;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public static class DataBean {
        /**
         * Null when the answer has no adList key; ListUtils.isEmpty treats null and an empty list
         * alike as no ads.
         */
        private List<DO> adList;

        public List<DO> getAdList() {
            return adList;
        }
    }

    /**
     * One ad: its ids, creative, click target (cType 0 landing page, 1 download, 2/3 deeplink) and
     * tracking urls.
     */
    public static class DO {
        private String id;
        private String key;
        private String title;
        private String subTitle;
        private String adIcon;
        /**
         * A missing cType leaves 0, which by the coding above reads as a landing-page ad.
         */
        private int cType;
        private int creativeType;
        private List<ImgsBean> imgs;
        private VideoBean videoRsp;
        /**
         * Null for an ad that carries no app block; AppBean holds its link and fallback.
         */
        private AppBean app;
        private LandingPageBean landingPage;
        private TrackBean track;

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getAdIcon() {
            return adIcon;
        }

        /**
         * Gson reads the field, not the getter, so the getter's name has no effect on parsing.
         */
        public int getCType() {
            return cType;
        }

        public int getCreativeType() {
            return creativeType;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public VideoBean getVideoRsp() {
            return videoRsp;
        }

        public AppBean getApp() {
            return app;
        }

        public LandingPageBean getLandingPage() {
            return landingPage;
        }

        public TrackBean getTrack() {
            return track;
        }
    }

    public static class LandingPageBean {
        private String targetUrl;

        public String getTargetUrl() {
            return targetUrl;
        }
    }

    /**
     * Tracking urls per event: impression, click, download start/success, install start/success.
     */
    public static class TrackBean {
        /**
         * The underscored names must match the JSON keys exactly; each list is null when its key
         * is absent.
         */
        private List<String> tk_imp;
        private List<String> tk_clk;
        private List<String> tk_dle_start;
        private List<String> tk_dle_success;
        private List<String> tk_install_start;
        private List<String> tk_install_success;

        public List<String> getTk_imp() {
            return tk_imp;
        }

        public List<String> getTk_clk() {
            return tk_clk;
        }

        public List<String> getTk_dle_start() {
            return tk_dle_start;
        }

        public List<String> getTk_dle_success() {
            return tk_dle_success;
        }

        public List<String> getTk_install_start() {
            return tk_install_start;
        }

        public List<String> getTk_install_success() {
            return tk_install_success;
        }
    }
}
