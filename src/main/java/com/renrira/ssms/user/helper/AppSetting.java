/*
 * Gson model of the server's settings, in which the "general" JSON object maps to GeneralSetting,
 * holding a password-reset restriction flag and a PDF viewer value.
 */
package com.renrira.ssms.user.helper;

import com.google.gson.annotations.SerializedName;

/**
 * The school's settings for the user's modules, as the server sends them.
 */
public class AppSetting {
    @SerializedName("general")
    private GeneralSetting generalSetting;

    public GeneralSetting getGeneralSetting() {
        return generalSetting;
    }

    /**
     * The field names match the JSON keys, so Gson fills them without annotations.
     */
    public static class GeneralSetting {
        private boolean restrict_password_reset;
        private String pdf_viewer;

        public boolean isRestrict_password_reset() {
            return restrict_password_reset;
        }

        public String getPdf_viewer() {
            return pdf_viewer;
        }
    }
}
