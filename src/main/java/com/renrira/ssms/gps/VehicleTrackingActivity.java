/*
 * Shows the user's route and polls one vehicle's position. onCreate loads the route, adds a card
 * per leg and tracks the pick-up vehicle; track fetches that vehicle's GpsContext and picks its
 * tracker; refresh runs locate on a background thread and posts the result to show, which displays
 * it and schedules the next refresh. gpsContext marks which vehicle is current, and resumed keeps
 * polling to while the screen is in front.
 */
package com.renrira.ssms.gps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.DropTransportLocationPointBinding;
import com.renrira.ssms.extended.CallbackHandlerImpl;
import com.renrira.ssms.model.Transport;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.util.Util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

/**
 * Where the user's bus is: the route's pick-up and drop legs, and the position of the tracked
 * leg's vehicle as its provider reports it, read again while the screen is open. The pick-up
 * leg is tracked first; tapping a leg tracks that leg's vehicle.
 */
public class VehicleTrackingActivity extends BaseActivity {
    /** How soon the position is read again when the tracker names no interval, in milliseconds. */
    static final long REFRESH_INTERVAL = 15_000L;

    /**
     * Results are shown and refreshes scheduled through this main-thread handler, so views are
     * touched only on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so reads run one after another.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * One instance, so removeCallbacks can cancel the queued refresh; a new lambda each time would
     * not match the posted one.
     */
    private final Runnable refresh = this::refresh;
    private TransportService service;
    private String token;
    /**
     * Null while a vehicle is being looked up or cannot be tracked; then refresh does nothing and
     * show drops stale results.
     */
    private GpsContext gpsContext;
    private ITracker tracker;
    /**
     * True between onResume and onPause; while false no read starts and no refresh is queued.
     */
    private boolean resumed;
    private TextView addressView, statusView, updatedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_tracking);
        setupToolbar(getString(R.string.vehicle_tracking), null, true);
        addressView = findViewById(R.id.vehicle_address);
        statusView = findViewById(R.id.vehicle_status);
        updatedView = findViewById(R.id.vehicle_last_updated);
        LinearLayout legs = findViewById(R.id.transport_legs);
        service = ServiceLoader.createService(TransportService.class);
        token = Util.getUser(this).getToken();
        service.transport("mobile", token).enqueue(new CallbackHandlerImpl<Transport>(this, true, true, Transport.class) {
            @Override
            protected void success(Transport transport) {
                setToolbarSubtitle(transport.getName());
                addLeg(legs, R.string.pick_up, transport.getPickLocationPoint());
                addLeg(legs, R.string.drop, transport.getDropLocationPoint());
                track(transport.getPick_vehicle_pk());
            }

            @Override
            protected void failure(Response<ZResponse> response) {
                addressView.setText(R.string.tracking_not_available);
            }
        });
    }

    private void addLeg(LinearLayout legs, int label, Transport.LocationPoint point) {
        // Inflated straight into legs, so its layout params are LinearLayout's and the cast below
        // holds.
        DropTransportLocationPointBinding leg = DropTransportLocationPointBinding.inflate(getLayoutInflater(), legs, true);
        int padding = (int) Util.dpToPx(this, 12);
        leg.getRoot().setContentPadding(padding, padding, padding, padding);
        ((LinearLayout.LayoutParams) leg.getRoot().getLayoutParams()).topMargin = padding;
        leg.busNo.setText(getString(R.string.transport_leg, getString(label), point.getVehicleNo()));
        leg.locationView.setText(point.getName());
        leg.time.setText(point.getTime());
        for (Transport.Operator operator : point.getOperators() == null ? new Transport.Operator[0] : point.getOperators()) {
            TextView row = new TextView(this);
            row.setText(getString(R.string.transport_operator, operator.getDesignation(), operator.getName(), operator.getMobile()));
            leg.operatorDetails.addView(row);
        }
        leg.getRoot().setOnClickListener(v -> track(point.getVehiclePk()));
    }

    /** Asks the school's server where this vehicle's position is read, then reads it. */
    private void track(long vehiclePk) {
        // Cancels the queued refresh and clears gpsContext before asking, so a read still running
        // for the previous vehicle is dropped in show.
        handler.removeCallbacks(refresh);
        gpsContext = null;
        addressView.setText(R.string.locating);
        statusView.setText(null);
        updatedView.setText(null);
        service.gpsContext("mobile", token, vehiclePk).enqueue(new CallbackHandlerImpl<GpsContext>(this, true, true, GpsContext.class) {
            @Override
            protected void success(GpsContext data) {
                // An unknown tracker key leaves gpsContext null, so nothing is polled.
                tracker = TrackerRegistry.get(data.getTracker());
                if (tracker == null) {
                    addressView.setText(R.string.tracking_not_available);
                    return;
                }
                gpsContext = data;
                refresh();
            }

            @Override
            protected void failure(Response<ZResponse> response) {
                addressView.setText(R.string.tracking_not_available);
            }
        });
    }

    /** Reads the tracked vehicle's position off the main thread and shows it. */
    private void refresh() {
        // Copied to locals so the background read uses the vehicle and tracker current now, even
        // if track replaces them meanwhile.
        GpsContext current = gpsContext;
        ITracker currentTracker = tracker;
        if (current == null || !resumed) {
            return;
        }
        executor.execute(() -> {
            VehicleLocation location;
            try {
                location = currentTracker.locate(getApplicationContext(), current);
            } catch (Exception e) {
                location = null;
            }
            VehicleLocation result = location;
            handler.post(() -> show(current, result));
        });
    }

    private void show(GpsContext from, VehicleLocation location) {
        // Compared by identity: a result for a vehicle no longer tracked, or for a closing screen,
        // is ignored.
        if (from != gpsContext || isFinishing()) {
            return;
        }
        if (location == null) {
            statusView.setText(R.string.location_not_available);
        } else {
            addressView.setText(location.getAddress());
            statusView.setText(location.getSpeed() == null ? getString(R.string.vehicle_status, location.getStatus())
                    : getString(R.string.vehicle_status_speed, location.getStatus(), location.getSpeed()));
            updatedView.setText(location.getLastUpdated());
        }
        // At most one refresh stays queued. The delay is the tracker's interval when positive, so
        // 5000 reads again after 5 s; otherwise, failed reads included, 15 000 ms.
        handler.removeCallbacks(refresh);
        if (resumed) {
            handler.postDelayed(refresh, location != null && location.getInterval() > 0 ? location.getInterval() : REFRESH_INTERVAL);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Reads at once; refresh returns early until track has set gpsContext.
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        // A read already running still reaches show, which queues no further refresh while resumed
        // is false.
        handler.removeCallbacks(refresh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the background thread and tries to interrupt a read in progress.
        executor.shutdownNow();
    }
}
