/*
 * Wraps ThoughtsService calls for paging thoughts, saving and deleting a thought, and triggering a
 * notification, all sent with the "mobile" platform value and the user token. The fetch reads the
 * "thoughts" array from the response object and converts it with Gson. The other three report the
 * response's "success" field as a Boolean through the inherited getAsBoolean helper.
 */
package com.renrira.ssms.service;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.thought.model.Thought;
import com.renrira.ssms.util.CollectionsUtil;

import java.lang.reflect.Type;
import java.util.List;

public class ThoughtsRepository extends AbstractRepository<ThoughtsService> {

    public ThoughtsRepository(Context context) {
        super(context, ThoughtsService.class);
    }

    public void fetchThoughts(
            int offset, int limit,
            OnSuccessListener<List<Thought>> listener) {
        enqueueObject(service.fetchThoughts("mobile", getUserToken(), offset, limit),
                object -> {
                    // A null response or a missing "thoughts" key becomes an empty JsonArray, so
                    // Gson always gets an array to parse.
                    JsonArray array = object != null && object.has("thoughts") ? object.get("thoughts").getAsJsonArray() : null;
                    if (array == null) {
                        array = new JsonArray();
                    }
                    final Type listType = new TypeToken<List<Thought>>() {}.getType();
                    final List<Thought> list = new Gson().fromJson(array, listType);
                    listener.onSuccess(CollectionsUtil.emptyOrList(list));
                });
    }

    public void saveThought(
            Long thoughtTypePk,
            String title, String content,
            String startDate,
            OnSuccessListener<Boolean> listener) {
        // startDate is passed through as the caller formatted it; no date conversion happens here.
        enqueueObject(service.saveThought("mobile", getUserToken(), thoughtTypePk, title, content, startDate),
                object -> listener.onSuccess(getAsBoolean("success", object)));
    }

    public void deleteThought(Long id, OnSuccessListener<Boolean> listener) {
        enqueueObject(service.thoughtDeletion("mobile", getUserToken(), id),
                object -> listener.onSuccess(getAsBoolean("success", object)));
    }

    public void sendNotification(OnSuccessListener<Boolean> listener) {
        enqueueObject(service.sendNotification("mobile", getUserToken()),
                object -> listener.onSuccess(getAsBoolean("success", object)));
    }
}
