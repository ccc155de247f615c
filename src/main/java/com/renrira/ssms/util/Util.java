/*
 * Gathers app-wide helpers: the server base URL, the signed-in user from the cache, sending the
 * user back to login, reporting the device to the server, theme and size lookups, JSON conversion,
 * date and money formatting, and turning a content URI into a multipart upload part. Every method
 * is static and keeps no state of its own.
 */
package com.renrira.ssms.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renrira.ssms.LoginActivity;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.AppContext;
import com.renrira.ssms.user.model.User;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Util {

    /** The school server's address; the system property ssms.base_url sets it. */
    public static String getBaseUrl() {
        // The fallback is used whenever the property is unset.
        return System.getProperty("ssms.base_url", "http://localhost:8089/");
    }

    /** The current user, or null when nobody is signed in. */
    public static User getUser(Context context) {
        AppContext appContext = CacheHelper.getCurrentContext(context);
        return appContext == null ? null : appContext.getUser();
    }

    public static void goToLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Clearing the task drops every screen below, so back from the login screen leaves the app
        // instead of returning to a signed-in page; NEW_TASK also lets a non-activity context
        // start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Tells the server which device the current user is on. */
    public static void updateDeviceInfo(Context context) {
        User user = getUser(context);
        // Nobody signed in means no token to send, so nothing is reported.
        if (user == null) return;
        // Sends the client kind, the user's token, the device model and the OS release; both
        // callbacks are empty, so the result and any failure are ignored.
        ServiceLoader.createService(AppService.class)
                .updateDeviceInfo("mobile", user.getToken(), Build.MODEL, Build.VERSION.RELEASE)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                    }
                });
    }

    public static boolean isChineseModel() {
        return Arrays.asList("xiaomi", "huawei", "honor", "oppo", "vivo", "realme", "oneplus")
                .contains(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
    }

    public static Integer getActionBarSize(Context context) {
        TypedValue value = new TypedValue();
        // Null, not zero, when the theme defines no action bar size, so callers must check before
        // unboxing.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return null;
    }

    public static int getAttributeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        // The result of resolveAttribute is ignored; if the attribute does not resolve, data keeps
        // its starting value of 0.
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static float dpToPx(Context context, int dp) {
        // Not rounded: 8 dp at density 2.5 gives 20.0 px, and 5 dp gives 12.5.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    public static <T> T convert(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    public static <T> T convert(JsonObject json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, getDefaultLocale()).format(date);
    }

    /** Parses a yyyy-MM-dd date; null when it is not one. */
    public static Date convertToDate(String date) {
        return convertToDate(date, "yyyy-MM-dd", TimeZone.getDefault());
    }

    public static Date convertToDate(String date, String pattern, TimeZone timeZone) {
        // Null input and text that does not fit the pattern both give null instead of an
        // exception.
        if (date == null) return null;
        SimpleDateFormat format = new SimpleDateFormat(pattern, getDefaultLocale());
        format.setTimeZone(timeZone);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatCurrency(double amount) {
        // Two decimals with grouping in the default locale, so 1234.5 gives 1,234.50 under an
        // English locale.
        return String.format(getDefaultLocale(), "%,.2f", amount);
    }

    /** The amount in rupees; text that is not a number is shown as it is. */
    public static String formatRupee(Context context, String amount) {
        try {
            // Double.parseDouble throws NullPointerException for null, which is caught too, so
            // null comes back as null.
            return "\u20B9 " + formatCurrency(Double.parseDouble(amount));
        } catch (NumberFormatException | NullPointerException e) {
            return amount;
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The file at uri as a multipart form part. */
    public static MultipartBody.Part prepareFilePart(Context context, String partName, Uri uri, String mimeType, String fileName) {
        // The whole stream is read into memory before the part is built; try-with-resources closes
        // it, and a read error yields null, which callers must handle.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            byte[] bytes = Okio.buffer(Okio.source(in)).readByteArray();
            return MultipartBody.Part.createFormData(partName, fileName, RequestBody.create(MediaType.parse(mimeType), bytes));
        } catch (IOException e) {
            return null;
        }
    }
}
