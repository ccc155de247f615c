/*
 * Robolectric tests that call the service repositories' public asynchronous methods and check what
 * each one hands its listener, after `TestSupport.signIn` has opened a session for a role. The
 * `await` helper turns each callback into a blocking return, so the steps of a test run in order.
 * Records are read through Gson JSON trees, so the checks look at raw "pk" and "title" fields
 * instead of model getters. One test points the repositories at a local HTTP server whose data is
 * empty, then restores the base URL and rebuilds the service layer. Other tests cover the PDF
 * route in `FileUtility` and a `PreferenceStore` subclass.
 */
package com.renrira.ssms.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.renrira.ssms.TestSupport;
import com.renrira.ssms.common.PdfViewerActivity;
import com.renrira.ssms.common.util.FileUtility;
import com.renrira.ssms.thought.model.Thought;
import com.renrira.ssms.visitor_pass.model.Visitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import app.prefs.ContextHolder;
import app.prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    /**
     * Application context from Robolectric, shared by the repositories each test builds.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Runs the call and waits for the value it hands its listener. */
    private static <T> T await(Consumer<com.renrira.ssms.Interfaces.OnSuccessListener<T>> call) {
        // The answer is wrapped in a one-element array so that a listener called with null still
        // counts as answered. With a plain reference to the value, a null result would look like
        // "not yet" and `waitUntil` would keep polling.
        AtomicReference<Object[]> answer = new AtomicReference<>();
        // The `AtomicReference` makes the value written inside the callback visible to the thread
        // that polls it.
        call.accept(value -> answer.set(new Object[]{value}));
        TestSupport.waitUntil(() -> answer.get() != null);
        // The cast is unchecked, but `T` is fixed by the listener type the caller passes in.
        @SuppressWarnings("unchecked") T value = (T) answer.get()[0];
        return value;
    }

    private static long pk(Object record) {
        // Serialises the record and reads its "pk" member. A record without that member makes
        // `get` return null, so `getAsLong` throws.
        return new Gson().toJsonTree(record).getAsJsonObject().get("pk").getAsLong();
    }

    private static List<String> titles(List<Thought> thoughts) {
        List<String> titles = new ArrayList<>();
        // Titles are read the same way and keep the order of the fetched list.
        for (Thought thought : thoughts) titles.add(new Gson().toJsonTree(thought).getAsJsonObject().get("title").getAsString());
        return titles;
    }

    @Test
    public void aSavedThoughtIsFetchedBackAndADeletedOneIsGone() {
        TestSupport.signIn("principal", "school123", false);
        ThoughtsRepository thoughts = new ThoughtsRepository(app);
        // A save with type 1 succeeds. A save with type 9 and empty content is expected to come
        // back false.
        assertTrue(await(l -> thoughts.saveThought(1L, "Kindness", "Be kind to everyone.", "2026-01-12", l)));
        assertFalse(await(l -> thoughts.saveThought(9L, "No type", "", "2026-01-12", l)));
        List<Thought> list = await(l -> thoughts.fetchThoughts(0, 50, l));
        assertTrue(titles(list).contains("Kindness"));
        // An offset of `size - 1` with a limit of 1 returns only the last thought, which shows the
        // new one sorts last. For example, with four thoughts, offset 3 yields just "Kindness".
        assertEquals(List.of("Kindness"), titles(await(l -> thoughts.fetchThoughts(list.size() - 1, 1, l))));
        // A method reference fits here because `sendNotification` takes only the listener.
        assertTrue(await(thoughts::sendNotification));
        // The pk comes from the last element, which the check above shows is the thought just
        // saved.
        long pk = pk(list.get(list.size() - 1));
        assertTrue(await(l -> thoughts.deleteThought(pk, l)));
        assertFalse(titles(await(l -> thoughts.fetchThoughts(0, 50, l))).contains("Kindness"));
        // Deleting the same pk a second time reports false, since the record is already gone.
        assertFalse(await(l -> thoughts.deleteThought(pk, l)));
    }

    @Test
    public void visitorsArePagedAndCheckedInThenOut() {
        TestSupport.signIn("principal", "school123", false);
        AppServiceRepository repository = new AppServiceRepository(app);
        // Pages are numbered from 1 with a size of 5. Page 1 gives five visitors, starting with pk
        // 6, and page 2 gives the remaining two, seven in all.
        List<Visitor> page = await(l -> repository.visitorList(1, 5, l));
        assertEquals(5, page.size());
        assertEquals(6, pk(page.get(0)));
        List<Visitor> last = await(l -> repository.visitorList(2, 5, l));
        assertEquals(2, last.size());
        // For visitor 4, a check-out (type 2) before any check-in fails, and the first check-in
        // succeeds. A second check-in fails, and the later check-out succeeds. An unknown visitor
        // (999) fails.
        assertFalse(await(l -> repository.checkVisitor(4, 1000L, 2, l)));
        assertTrue(await(l -> repository.checkVisitor(4, 1000L, 1, l)));
        assertFalse(await(l -> repository.checkVisitor(4, 2000L, 1, l)));
        assertTrue(await(l -> repository.checkVisitor(4, 3000L, 2, l)));
        assertFalse(await(l -> repository.checkVisitor(999, 1000L, 1, l)));
    }

    @Test
    public void stationsAndLookupListsComeFromTheSchool() {
        TestSupport.signIn("teacher", "teach123", false);
        AppServiceRepository repository = new AppServiceRepository(app);
        // Each lookup call takes only a listener, so method references are passed to `await`. The
        // cast to `List<?>` lets `size()` be read whatever element type is inferred.
        assertEquals("Kothrud Depot", await(repository::stations).get(0).toString());
        assertEquals(5, ((List<?>) await(repository::stations)).size());
        assertEquals("OBC", await(repository::fetchCasteCategories).get(1).getName());
        assertEquals(4, ((List<?>) await(repository::fetchCastes)).size());
        assertEquals(6, ((List<?>) await(repository::fetchReligions)).size());
        assertEquals("Hearing", await(repository::fetchPhysicalDisabilityCategories).get(2).getName());
        // `markAttendance` takes its request body as a raw JSON string and returns a
        // `CallResponse`.
        com.renrira.ssms.model.CallResponse marked = await(l -> repository.markAttendance("{\"status\":\"Present\"}", l));
        assertTrue(marked.isSuccess());
    }

    @Test
    public void aPdfOpensInTheAppsViewerWhenTheSettingAsks() throws Exception {
        TestSupport.signIn("principal", "school123", false);
        // The PDF is written into the app's cache directory and turned into a URI by
        // `FileUtility.getFileUri`.
        File file = new File(app.getCacheDir(), "timetable.pdf");
        // A minimal PDF body. ISO-8859-1 writes one byte per character.
        Files.write(file.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1));
        Uri uri = FileUtility.getFileUri(app, file);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // After this sign-in, opening a PDF starts the in-app `PdfViewerActivity`, passing the URI
        // and the file name as "title". `getIntentToViewFile` still builds a generic `ACTION_VIEW`
        // intent.
        FileUtility.open(activity, uri, "application/pdf", null);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(uri, viewer.getParcelableExtra("uri"));
        assertEquals("timetable.pdf", viewer.getStringExtra("title"));
        assertEquals(Intent.ACTION_VIEW, FileUtility.getIntentToViewFile(app, uri).getAction());

        // The file is deleted before the viewer is built from the captured intent, so the viewer
        // cannot open it. It finishes and shows a toast.
        assertTrue(file.delete());
        PdfViewerActivity gone = Robolectric.buildActivity(PdfViewerActivity.class, viewer).setup().get();
        assertTrue(gone.isFinishing());
        assertEquals("This file cannot be opened", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingSuccessFieldsReadAsFalse() throws Exception {
        // A server that answers every call with an envelope whose data has no fields.
        com.sun.net.httpserver.HttpServer empty = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("localhost", 0), 0);
        // A single context on "/" answers every path with success true and an empty data object.
        // Each test call therefore gets an envelope whose data has no fields.
        empty.createContext("/", exchange -> {
            byte[] body = "{\"success\":true,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            // The content length is set to the body length, so the response is sent with a fixed
            // length rather than chunked.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        TestSupport.signIn("principal", "school123", false);
        // The current base URL is saved so the finally block can put it back.
        String baseUrl = System.getProperty("ssms.base_url");
        // Port 0 lets the operating system pick a free port, which is read back from the server's
        // address.
        System.setProperty("ssms.base_url", "http://localhost:" + empty.getAddress().getPort() + "/");
        // `ServiceLoader.recreate` is called after each change to the property, so repositories
        // built afterwards use the base URL that is current at that point.
        ServiceLoader.recreate();
        try {
            ThoughtsRepository thoughts = new ThoughtsRepository(app);
            AppServiceRepository repository = new AppServiceRepository(app);
            // A list missing from the data reads as an empty list. The success flags read as
            // false.
            List<Thought> none = await(l -> thoughts.fetchThoughts(0, 10, l));
            assertTrue(none.isEmpty());
            assertFalse(await(l -> thoughts.saveThought(1L, "t", "c", "2026-01-12", l)));
            assertFalse(await(l -> thoughts.deleteThought(1L, l)));
            assertFalse(await(thoughts::sendNotification));
            assertFalse(await(l -> repository.checkVisitor(1, 1L, 1, l)));
        } finally {
            // The old URL is restored and the loader rebuilt even when an assertion fails, so
            // later tests reach the usual server. `stop(0)` closes the server without waiting.
            System.setProperty("ssms.base_url", baseUrl);
            ServiceLoader.recreate();
            empty.stop(0);
        }
    }

    @Test
    public void aPreferenceStoreKeepsItsValuesUntilCleared() {
        // The anonymous subclass only supplies the preferences file name.
        PreferenceStore store = new PreferenceStore() {
            @Override
            public String prefsName() {
                return "test_store";
            }
        };
        // `init` binds the store to the context before any put or get.
        store.init(new ContextHolder(app), new ContextHolder.Settings());
        store.putString("key", "value");
        assertEquals("value", store.getPreferences().getString("key", null));
        // `clear` removes the stored keys, so `contains` reports false for "key".
        store.clear();
        assertFalse(store.getPreferences().contains("key"));
    }
}
