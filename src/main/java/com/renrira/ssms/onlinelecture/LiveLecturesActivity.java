/*
 * Loads the signed-in user's live lectures once in onCreate and lists each as a title line and a
 * detail line. Lectures stay as raw JsonObjects: the adapter reads display keys from them, and a
 * tap hands the same object to the LiveStream registered under its platform key. Staff call start
 * and everyone else calls join.
 */
package com.renrira.ssms.onlinelecture;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.livestream.LiveStream;
import com.renrira.ssms.livestream.LiveStreamRegistry;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.onlinelecture.service.OnlineLectureService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import retrofit2.Response;

/**
 * The user's live lectures; a tap joins one (a teacher starts the lectures they host) on its platform.
 */
public class LiveLecturesActivity extends BaseActivity {

    /**
     * Empty until the request succeeds; both the row binding and the click handler read lectures
     * from it.
     */
    private ArrayAdapter<JsonObject> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_lectures);
        setupToolbar("Live Lectures", null, true);
        adapter = new ArrayAdapter<JsonObject>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // super.getView inflates or reuses the row and writes the item's toString into
                // text1, which the following lines overwrite.
                View view = super.getView(position, convertView, parent);
                // Each lecture needs string values under title, subject, teacher and start_time.
                // JsonObject.get returns null for a missing key, and getAsString would then throw.
                JsonObject lecture = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(lecture.get("title").getAsString());
                ((TextView) view.findViewById(android.R.id.text2)).setText(getString(R.string.live_lecture_detail,
                        lecture.get("subject").getAsString(), lecture.get("teacher").getAsString(), lecture.get("start_time").getAsString()));
                return view;
            }
        };
        ListView list = findViewById(R.id.lecture_list);
        // Shown whenever the adapter is empty, including while loading and after a failed request.
        list.setEmptyView(findViewById(R.id.empty));
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(adapter.getItem(position)));
        // Every callback below hides this, so no outcome leaves the progress showing.
        showProgress("Loading Lectures...");
        ServiceLoader.createService(OnlineLectureService.class).liveLectures("mobile", Util.getUser(this).getToken())
                .enqueue(new CallbackHandlerImpl<JsonArray>(this, true, true, JsonArray.class) {
                    @Override
                    protected void success(JsonArray lectures) {
                        hideProgress();
                        // ArrayAdapter.add refreshes the list after each item by default.
                        // getAsJsonObject throws if an element is not an object.
                        for (JsonElement lecture : lectures) {
                            adapter.add(lecture.getAsJsonObject());
                        }
                    }

                    // Both failure paths only hide the progress, which leaves the list empty so
                    // the empty view shows.
                    @Override
                    protected void failure(Throwable t) {
                        hideProgress();
                    }

                    @Override
                    protected void failure(Response<ZResponse> response) {
                        hideProgress();
                    }
                });
    }

    private void open(JsonObject lecture) {
        LiveStream liveStream = LiveStreamRegistry.get(lecture.get("platform").getAsString());
        LiveStream.LiveStreamListener listener = () -> showMessage(getString(R.string.live_lecture_left));
        // The constant comes first, so a null role counts as not staff and falls through to join.
        if (User.ROLE_STAFF.equals(Util.getUser(this).getRole())) {
            liveStream.start(this, lecture, listener);
        } else {
            liveStream.join(this, lecture, listener);
        }
    }
}
