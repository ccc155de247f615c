package com.renrira.ssms.student.edit;

import android.content.Intent;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renrira.ssms.Interfaces.OnChangeCharSequence;
import com.renrira.ssms.Interfaces.OnTextChangedListener;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the editors of the student's own profile. The model under the "data" extra is edited in
 * place; Save sends its update type, the model as JSON and the files to the server, then tells the
 * profile screen by a local broadcast and closes.
 */
public abstract class AbstractStudentEditInfoActivity extends BaseActivity {
    public static final String ACTION_PROFILE_UPDATE = "com.renrira.educare.filter.student.profile.update";
    public static final String KEY_UPDATE_TYPE = "update_type";
    public static final String KEY_PROFILE = "profile";

    private Parcelable data;

    /** The model being edited: the same instance on every call. */
    protected Parcelable getData() {
        if (data == null) {
            data = getIntent().getParcelableExtra("data");
        }
        return data;
    }

    protected abstract String getUpdateType();

    /** Takes what the server answered to the saved update into the model. */
    protected void prepareData(Parcelable parcelable, JsonObject jsonObject) {
    }

    /** The files sent with the update; none by default. */
    protected List<MultipartBody.Part> getFiles() {
        return new ArrayList<>();
    }

    /** Shows the value in the field and hands every later change of its text to the listener. */
    protected void bindText(TextInputLayout textInputLayout, Object value, OnChangeCharSequence listener) {
        EditText editText = textInputLayout.getEditText();
        editText.setText(value == null ? "" : String.valueOf(value));
        editText.addTextChangedListener((OnTextChangedListener) (s, start, before, count) -> listener.onChange(s));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_student_edit_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void save() {
        showProgress("Saving...");
        MediaType text = MediaType.parse("text/plain");
        ServiceLoader.createService(AppService.class).updateStudentProfile("mobile", Util.getUser(this).getToken(),
                RequestBody.create(text, getUpdateType()), RequestBody.create(text, new Gson().toJson(getData())), getFiles())
                .enqueue(new Callback<ZResponse>() {
                    @Override
                    public void onResponse(Call<ZResponse> call, Response<ZResponse> response) {
                        hideProgress();
                        ZResponse body = response.body();
                        if (body == null || !body.isSuccess() || body.getData() == null || !body.getData().isJsonObject()) {
                            showMessage(body != null ? body.getMessage() : "Could not save");
                            return;
                        }
                        JsonObject profile = body.getData().getAsJsonObject();
                        prepareData(getData(), profile);
                        LocalBroadcastManager.getInstance(AbstractStudentEditInfoActivity.this).sendBroadcast(new Intent(ACTION_PROFILE_UPDATE)
                                .putExtra(KEY_UPDATE_TYPE, getUpdateType()).putExtra(KEY_PROFILE, profile.toString()));
                        showMessage("Saved");
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ZResponse> call, Throwable t) {
                        hideProgress();
                        showMessage("Could not reach the server");
                    }
                });
    }
}
