/*
 * Tests vehicle tracking against the TrackerFeeds fixture: the tracking screen opened from the
 * menu, every registered tracker's locate, its failure paths, and one tracker's address reuse. The
 * fixture's vehicle records and place names are live JsonObjects. Tests change them to move a bus
 * or rename a place, then restore them in finally blocks so later tests see the original data.
 * place(i) gives the address a vehicle is expected to resolve to.
 */
package com.renrira.ssms.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.TestSupport;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.service.ServiceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.TrackerFeeds;

@RunWith(RobolectricTestRunner.class)
public class VehicleTrackingTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Every test reaches the fixture through startOnce. Its IOException is rethrown unchecked so
     * the helper can be called inside waitUntil lambdas, which cannot throw checked exceptions.
     */
    private static TrackerFeeds feeds() {
        try {
            return TrackerFeeds.startOnce();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads the name field of the i-th entry in the fixture's places array, which tests compare
     * with the shown or located address.
     */
    private static String place(int index) {
        return feeds().data.getAsJsonArray("places").get(index).getAsJsonObject().get("name").getAsString();
    }

    /**
     * Signs in as the student to get a token, then fetches the vehicle's gps context
     * synchronously. It returns raw JSON so tests can override fields such as tracking_url before
     * converting it.
     */
    private static JsonObject gpsJson(long vehiclePk) throws Exception {
        String token = TestSupport.signIn("student", "learn123", false).getUser().getToken();
        return ServiceLoader.createService(TransportService.class).gpsContext("mobile", token, vehiclePk)
                .execute().body().getData().getAsJsonObject();
    }

    /**
     * Converting after any overrides makes the changed fields reach the GpsContext that the
     * tracker reads.
     */
    private static GpsContext gps(JsonObject json) {
        return new Gson().fromJson(json, GpsContext.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theMenuOpensTheBusOfTheUsersRouteAndFollowsIt() throws Exception {
        TestSupport.signIn("student", "learn123", false);
        // The intent targets the class the vehicle_tracking menu entry names, as the menu would.
        Intent intent = new Intent(app, AppMenu.byId("vehicle_tracking").getTargetActivityClass());
        ActivityController<VehicleTrackingActivity> controller = Robolectric.buildActivity(VehicleTrackingActivity.class, intent).setup();
        VehicleTrackingActivity activity = controller.get();
        // The screen loads asynchronously. The first reading of the user's bus resolves to place
        // 0.
        TestSupport.waitUntil(() -> text(activity, R.id.vehicle_address).equals(place(0)));
        assertEquals("Status: On", text(activity, R.id.vehicle_status));
        assertEquals("10-Jan-2026 07:42:10", text(activity, R.id.vehicle_last_updated));
        ViewGroup legs = activity.findViewById(R.id.transport_legs);
        // The last two children of transport_legs are the pick-up leg, second to last, and the
        // drop leg, last.
        ViewGroup pick = (ViewGroup) legs.getChildAt(legs.getChildCount() - 2);
        assertEquals("Pick-up · MH12 AB 1001", ((TextView) pick.findViewById(R.id.bus_no)).getText().toString());
        // Child 2 of operator_details is the driver line.
        assertEquals("Driver: Suresh Patil (9822000101)", ((TextView) ((ViewGroup) pick.findViewById(R.id.operator_details)).getChildAt(2)).getText().toString());

        // The bus moves; the screen reads it again after its interval.
        JsonObject bus = feeds().vehicle("apex_gps_tracker", "861234050001");
        // The bus record is the object the feed serves, so changing it moves the bus on the next
        // read. The original coordinates are saved first so they can be restored.
        double lat = bus.get("lat").getAsDouble(), lng = bus.get("lng").getAsDouble();
        bus.addProperty("lat", 18.5196);
        bus.addProperty("lng", 73.8411);
        try {
            // Advancing the main looper by one refresh interval lets the screen's scheduled
            // re-read run. The new coordinates resolve to place 14.
            ShadowLooper.idleMainLooper(VehicleTrackingActivity.REFRESH_INTERVAL, TimeUnit.MILLISECONDS);
            TestSupport.waitUntil(() -> text(activity, R.id.vehicle_address).equals(place(14)));
        } finally {
            bus.addProperty("lat", lat);
            bus.addProperty("lng", lng);
        }
        // The drop bus has a provider the app does not know.
        legs.getChildAt(legs.getChildCount() - 1).performClick();
        // Tapping the drop leg switches the screen to that bus. Its tracker is not registered, so
        // the screen shows the unavailable message.
        TestSupport.waitUntil(() -> text(activity, R.id.vehicle_address).equals("Tracking is not available for this bus"));
        // Takes the activity through pause, stop and destroy before the test ends.
        controller.pause().stop().destroy();
    }

    @Test
    public void aUserWithoutARouteIsToldTrackingIsNotAvailable() {
        // The principal has no transport route, so the screen falls straight to the unavailable
        // message.
        TestSupport.signIn("principal", "school123", false);
        VehicleTrackingActivity activity = Robolectric.buildActivity(VehicleTrackingActivity.class).setup().get();
        TestSupport.waitUntil(() -> text(activity, R.id.vehicle_address).equals("Tracking is not available for this bus"));
    }

    @Test
    public void everyTrackerReadsItsProvidersFeed() throws Exception {
        // These two trackers report a status spelled their own way. For every other tracker the
        // expected status is the feed record's own status.
        Map<String, String> ownStatus = Map.of("apex_gps_tracker", "On", "fleet_hunt_gps_tracker", "ON");
        // Vehicle pks 1 to 20 each resolve, through their gps context, to a tracker id and IMEI in
        // the feed.
        for (int pk = 1; pk <= 20; pk++) {
            GpsContext gps = gps(gpsJson(pk));
            JsonObject record = feeds().vehicle(gps.getTracker(), gps.getImei());
            // Looks up the implementation by the tracker id the backend sent.
            ITracker tracker = TrackerRegistry.get(gps.getTracker());
            VehicleLocation location = tracker.locate(app, gps);
            String key = gps.getTracker();
            // The tracker id is the assertion message, so a failure names the provider.
            assertNotNull(key, location);
            assertEquals(key, pk, location.getVehicle_pk());
            assertEquals(key, record.get("lat").getAsDouble(), location.getLat(), 0);
            assertEquals(key, record.get("lng").getAsDouble(), location.getLng(), 0);
            // Records without their own address are geocoded to place pk - 1; for example, vehicle
            // 1 gets place 0.
            assertEquals(key, record.has("address") ? record.get("address").getAsString() : place(pk - 1), location.getAddress());
            assertEquals(key, ownStatus.getOrDefault(key, record.get("status").getAsString()), location.getStatus());
            // Speed and last-update time are compared only for FeedTracker instances.
            if (tracker instanceof FeedTracker) {
                assertEquals(key, record.get("speed").getAsString(), location.getSpeed());
                assertEquals(key, record.get("time").getAsString(), location.getLastUpdated());
            }
        }
        // An id with no registered implementation gives null rather than a default tracker.
        assertNull(TrackerRegistry.get("route_master_gps"));
    }

    @Test
    public void aFailingFeedOrLookupGivesNoLocationOrNoAddress() throws Exception {
        for (int pk = 1; pk <= 20; pk++) {
            JsonObject json = gpsJson(pk);
            // Pointing every tracker's feed URL at localhost port 1 makes the request fail. Each
            // locate must then return null instead of throwing.
            json.addProperty("tracking_url", "http://localhost:1/feed");
            assertNull(json.get("tracker").getAsString(), TrackerRegistry.get(json.get("tracker").getAsString()).locate(app, gps(json)));
        }
        JsonObject refused = gpsJson(5);
        // A replaced token makes this tracker's feed refuse the request, which also gives no
        // location.
        refused.addProperty("token", "expired");
        assertNull(TrackerRegistry.get("advance_vts_tracker").locate(app, gps(refused)));

        JsonObject unreachable = gpsJson(19);
        // If only the geocoder fails, the location still comes back, with the fallback address
        // text.
        unreachable.addProperty("geocoder_url", "http://localhost:1/geocode");
        assertEquals("Address not available", TrackerRegistry.get("jimi_lab_tracker").locate(app, gps(unreachable)).getAddress());
    }

    @Test
    public void secureTechReusesTheLastAddressWhileTheVehicleStands() throws Exception {
        GpsContext gps = gps(gpsJson(4));
        ITracker tracker = TrackerRegistry.get("secure_tech_gps_tracker");
        // Vehicle 4 resolves to place 3, following the pk - 1 rule.
        JsonObject place = feeds().data.getAsJsonArray("places").get(3).getAsJsonObject();
        JsonObject bus = feeds().vehicle("secure_tech_gps_tracker", "ST4404");
        String name = place.get("name").getAsString();
        double lat = bus.get("lat").getAsDouble();
        try {
            assertEquals(name, tracker.locate(app, gps).getAddress());
            // After the rename, a new lookup would return the new name. Getting the old one back
            // shows the tracker reused its last address for an unchanged position.
            place.addProperty("name", "Hadapsar Gaon, Pune 411028");
            assertEquals(name, tracker.locate(app, gps).getAddress());
            // Moving the bus 0.0005 degrees of latitude makes the tracker look the address up
            // again, so the renamed place appears.
            bus.addProperty("lat", lat + 0.0005);
            assertEquals("Hadapsar Gaon, Pune 411028", tracker.locate(app, gps).getAddress());
        } finally {
            place.addProperty("name", name);
            bus.addProperty("lat", lat);
        }
    }
}
