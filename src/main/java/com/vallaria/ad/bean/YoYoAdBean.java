/*
 * Data holder for a response whose payload carries one banner configuration: the outer class fixes
 * the payload type, RespDataBean wraps a single ActiveBannerConfigBean, and that bean holds flat
 * fields for title, image URLs, remark, target app type, package and URL, brand, creation time,
 * sort value and status. No method validates or transforms anything; each accessor reads or writes
 * one field, so defaults and missing values pass straight through to callers.
 */
package com.vallaria.ad.bean;

import com.vallaria.ad.utils.BaseBean_;

/**
 * Supplies RespDataBean as BaseBean_'s type argument; all content of this type lives in the nested
 * classes.
 */
public class YoYoAdBean extends BaseBean_<YoYoAdBean.RespDataBean> {

    /**
     * Holds only the single config object; its getter returns null until the setter has run.
     */
    public static class RespDataBean {

        private ActiveBannerConfigBean activeBannerConfig;

        public ActiveBannerConfigBean getActiveBannerConfig() {
            return activeBannerConfig;
        }

        public void setActiveBannerConfig(ActiveBannerConfigBean activeBannerConfig) {
            this.activeBannerConfig = activeBannerConfig;
        }

        /**
         * Has no logic of its own: int and long fields default to 0 and String fields to null, so
         * callers must handle absent strings, such as an empty pkgname or toappUrl.
         */
        public static class ActiveBannerConfigBean {
            private int id;
            private String title;
            private String iconUrl;
            private String activeImgUrl;
            private String activeRemark;
            private int toappType;
            private String pkgname;
            private String toappUrl;
            private String brandName;
            /**
             * Stored as a raw long; this class applies no unit or time-zone conversion.
             */
            private long createTime;
            /**
             * sort and activeStatus are plain ints; no ordering or status rule is enforced here.
             */
            private int sort;
            private int activeStatus;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getActiveImgUrl() {
                return activeImgUrl;
            }

            public void setActiveImgUrl(String activeImgUrl) {
                this.activeImgUrl = activeImgUrl;
            }

            public String getActiveRemark() {
                return activeRemark;
            }

            public void setActiveRemark(String activeRemark) {
                this.activeRemark = activeRemark;
            }

            public int getToappType() {
                return toappType;
            }

            public void setToappType(int toappType) {
                this.toappType = toappType;
            }

            public String getPkgname() {
                return pkgname;
            }

            public void setPkgname(String pkgname) {
                this.pkgname = pkgname;
            }

            public String getToappUrl() {
                return toappUrl;
            }

            public void setToappUrl(String toappUrl) {
                this.toappUrl = toappUrl;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getActiveStatus() {
                return activeStatus;
            }

            public void setActiveStatus(int activeStatus) {
                this.activeStatus = activeStatus;
            }
        }
    }
}
