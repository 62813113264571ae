/*
 * Gson fills it from a report's answer by field name; data is null when absent, and
 * correctReportTypeCode then has no value.
 */
package com.vallaria.yoyoplat.bean;

/**
 * The platform's answer to a report: code "0" with the report type it counted, else an error.
 */
public class ResponseBean {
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
        private int correctReportTypeCode;

        public int getCorrectReportTypeCode() {
            return correctReportTypeCode;
        }
    }

    @Override
    public String toString() {
        // Prints null for the report type when data is missing instead of throwing, so it stays
        // usable when logging failed answers.
        return "ResponseBean{code='" + code + "', error='" + error + "', correctReportTypeCode="
                + (data == null ? null : data.correctReportTypeCode) + "}";
    }
}
