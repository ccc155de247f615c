/*
 * Fetches lookup lists, visitor records, visitor checks, attendance marking and stations through
 * the AppService API, sending the "mobile" platform value and the user token with each request.
 * Each method builds a Retrofit call on the inherited service and passes it to enqueueArray or
 * enqueueObject with a callback. Array responses go through JsonArrayToListConverter with a list
 * type captured by a TypeToken. Object responses are reduced to a Boolean or a CallResponse before
 * they reach the listener. The listener is the only way results come back to the caller.
 */
package com.renrira.ssms.service;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.model.CallResponse;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.visitor_pass.model.Visitor;

import java.lang.reflect.Type;
import java.util.List;

public class AppServiceRepository extends AbstractRepository<AppService> {

    public AppServiceRepository(Context context) {
        super(context, AppService.class);
    }

    public void fetchPhysicalDisabilityCategories(OnSuccessListener<List<UniqueObject>> listener) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // UniqueObject elements rather than generic maps.
        final Type type = new TypeToken<List<UniqueObject>>() {}.getType();
        enqueueArray(service.physicalDisabilityCategories("mobile", currentUser.getToken()), new JsonArrayToListConverter<>(listener, type));
    }

    public void fetchCasteCategories(OnSuccessListener<List<UniqueObject>> listener) {
        final Type type = new TypeToken<List<UniqueObject>>() {}.getType();
        enqueueArray(service.casteCategories("mobile", currentUser.getToken()), new JsonArrayToListConverter<>(listener, type));
    }

    public void fetchCastes(OnSuccessListener<List<UniqueObject>> listener) {
        final Type type = new TypeToken<List<UniqueObject>>() {}.getType();
        enqueueArray(service.castes("mobile", currentUser.getToken()), new JsonArrayToListConverter<>(listener, type));
    }

    public void fetchReligions(OnSuccessListener<List<UniqueObject>> listener) {
        final Type type = new TypeToken<List<UniqueObject>>() {}.getType();
        enqueueArray(service.religions("mobile", currentUser.getToken()), new JsonArrayToListConverter<>(listener, type));
    }

    public void visitorList(int page, int pageSize, OnSuccessListener<List<Visitor>> listener) {
        final Type type = new TypeToken<List<Visitor>>() {}.getType();
        // The page is zero-based and converted to an item offset, so page 2 with pageSize 20 sends
        // offset 40 and page size 20.
        enqueueArray(service.getVisitorList("mobile", currentUser.getToken(), page * pageSize, pageSize), new JsonArrayToListConverter<>(listener, type));
    }

    /**
     * The listener gets true only when a response object exists and its "success" member reads as
     * boolean true. A null object or a missing "success" key yields false.
     */
    public void checkVisitor(long pass_pk, long timestamp, int visitType, OnSuccessListener<Boolean> listener) {
        enqueueObject(service.checkVisitor("mobile", currentUser.getToken(), pass_pk, timestamp, visitType),
                object -> listener.onSuccess(object != null && object.get("success") != null && object.get("success").getAsBoolean()));
    }

    public void markAttendance(String data, OnSuccessListener<CallResponse> listener) {
        // The whole response object goes to CallResponse.parse, which decides what the listener
        // receives.
        enqueueObject(service.markAttendance("mobile", getUserToken(), data), object -> listener.onSuccess(CallResponse.parse(object)));
    }

    public void stations(OnSuccessListener<List<UniqueObject>> listener) {
        final Type type = new TypeToken<List<UniqueObject>>() {}.getType();
        enqueueArray(service.stations("mobile", getUserToken(), null), new JsonArrayToListConverter<>(listener, type));
    }
}
