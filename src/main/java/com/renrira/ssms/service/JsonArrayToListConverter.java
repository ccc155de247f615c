package com.renrira.ssms.service;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.renrira.ssms.Interfaces.OnSuccessListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns a JSON array into a list of the given element type; a missing array gives an empty list.
 */
public class JsonArrayToListConverter<T> implements OnSuccessListener<JsonArray> {
    private final OnSuccessListener<List<T>> listener;
    private final Type type;

    public JsonArrayToListConverter(OnSuccessListener<List<T>> listener, Type type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onSuccess(JsonArray array) {
        listener.onSuccess(array == null ? new ArrayList<>() : new Gson().fromJson(array, type));
    }
}
