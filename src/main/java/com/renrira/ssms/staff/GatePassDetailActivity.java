/*
 * Shows one gate pass fetched by its primary key, with a Material container transform on the pass
 * image on Lollipop and later. start and getIntent put the key under KEY_PK. onCreate sets up the
 * transition, binds the views and asks GatePassRepository for the details.
 * onReceivedGatePassDetails fills the text fields and loads the image with Glide. The image
 * container is hidden when loading fails, and tapping it opens ImageViewActivity.
 */
package com.renrira.ssms.staff;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.transition.platform.MaterialContainerTransform;
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.badge.util.DensityUtils;
import com.renrira.ssms.service.GatePassRepository;
import com.renrira.ssms.views.ImageViewActivity;

public class GatePassDetailActivity extends BaseActivity {

    /**
     * Extra name for the gate pass primary key; when it is absent the key reads as -1 and nothing
     * is loaded.
     */
    public static final String KEY_PK = "pk";

    private TextView gatePassId;
    private ImageView gatePassStatus;
    private TextView studentName;
    private TextView timing;
    private TextView className;
    private TextView admNo;
    private TextView fatherName;
    private TextView busName;
    private TextView routeName;
    private TextView guardianName;
    private View registeredIcon;
    private TextView mobile;
    private ImageView gatePassImage;
    private View gatePassImageContainer;
    private TextView relation;
    private TextView approvedBy;
    private TextView reason;
    private CircularProgressIndicator progressIndicator;

    private GatePassRepository gatePassRepository;

    public static void start(Context context, long gatePassPk) {
        context.startActivity(getIntent(context, gatePassPk));
    }

    public static Intent getIntent(Context context, long gatePassPk) {
        final Intent intent = new Intent(context, GatePassDetailActivity.class);
        intent.putExtra(KEY_PK, gatePassPk);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stays null below Lollipop; later code uses it only under the same version check.
        MaterialContainerTransform transform = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window features must be requested before content is added, so this runs ahead of
            // super.onCreate and setContentView; Android throws if it comes later.
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            setExitSharedElementCallback(new MaterialContainerTransformSharedElementCallback());

            transform = new MaterialContainerTransform();
            transform.setDuration(300L);
            transform.setScrimColor(Color.TRANSPARENT);
            transform.setEndContainerColor(Color.BLACK);

            // With the overlay off, shared elements are drawn inside their own view hierarchy
            // during the transition rather than on the window overlay.
            getWindow().setSharedElementsUseOverlay(false);
            // Applies when this activity exits with a shared element, such as the image container
            // passed to ImageViewActivity.
            getWindow().setSharedElementExitTransition(transform);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gate_pass_detail);
        setupToolbar("Gate Pass Detail", null, true);

        gatePassId = findViewById(R.id.gatePassId);
        gatePassStatus = findViewById(R.id.statusIcon);
        studentName = findViewById(R.id.studentName);
        timing = findViewById(R.id.timing);
        className = findViewById(R.id.className);
        admNo = findViewById(R.id.admNo);
        fatherName = findViewById(R.id.fatherName);
        busName = findViewById(R.id.busName);
        routeName = findViewById(R.id.route_name);
        guardianName = findViewById(R.id.guardianName);
        registeredIcon = findViewById(R.id.registeredIcon);
        mobile = findViewById(R.id.mobile);
        gatePassImage = findViewById(R.id.gatePassImage);
        gatePassImageContainer = findViewById(R.id.gatePassImageContainer);
        relation = findViewById(R.id.relation);
        approvedBy = findViewById(R.id.approvedBy);
        reason = findViewById(R.id.reason);
        progressIndicator = findViewById(R.id.progress_indicator);

        // transform is non-null only under this same version check. The shape starts from rounded
        // corners of 8dp, in pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            transform.addTarget(gatePassImageContainer);
            transform.setStartShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, DensityUtils.dpToPx(8.0F)).build());
        }

        final long gatePassPk = getIntent().getLongExtra(KEY_PK, -1L);
        // Without a key, no repository is created and no request runs, so the screen keeps its
        // empty views.
        if (gatePassPk == -1) return;

        gatePassRepository = new GatePassRepository(this);
        fetchGatePassDetail(gatePassPk);
    }

    private void fetchGatePassDetail(long pk) {
        progressIndicator.show();
        gatePassRepository.gatePassDetails(pk, this::onReceivedGatePassDetails);
    }


    /**
     * The progress indicator is hidden first, so it disappears even when the model is null and the
     * views are left unfilled.
     */
    private void onReceivedGatePassDetails(final GatePassModel gatePassModel) {
        progressIndicator.hide();
        if (gatePassModel == null) {
            return;
        }
        // %s formatting prints a null id as "null". The fields below go through getOrDefault,
        // which shows "-" for null or empty values instead.
        gatePassId.setText(String.format("Gate Pass: %s", gatePassModel.getGatePassId()));
        gatePassModel.setStatusImageDrawable(this, gatePassStatus);
        studentName.setText(getOrDefault(gatePassModel.getStudentName()));
        timing.setText(String.format("%s %s", gatePassModel.getDate(), gatePassModel.getTime()));
        className.setText(getOrDefault(gatePassModel.getClassName()));
        admNo.setText(getOrDefault(gatePassModel.getAdmNo()));
        fatherName.setText(getOrDefault(gatePassModel.getFatherName()));
        busName.setText(getOrDefault(gatePassModel.getBusName()));
        routeName.setText(getOrDefault(gatePassModel.getRouteName()));
        guardianName.setText(getOrDefault(gatePassModel.getGuardianName()));
        registeredIcon.setVisibility(gatePassModel.isRegistered() ? View.VISIBLE : View.GONE);
        mobile.setText(getOrDefault(gatePassModel.getMobile()));
        relation.setText(getOrDefault(gatePassModel.getRelation()));
        approvedBy.setText(getOrDefault(gatePassModel.getApprovedBy()));
        // Reason is set directly without getOrDefault, so an empty reason shows blank rather than
        // "-".
        reason.setText(gatePassModel.getReason());

        // Returning true from onLoadFailed tells Glide the failure is handled, so it does not
        // apply an error drawable; the container is hidden instead. Returning false from
        // onResourceReady lets Glide still set the drawable into the ImageView.
        final RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                gatePassImageContainer.setVisibility(View.GONE);
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                           boolean isFirstResource) {
                gatePassImageContainer.setVisibility(View.VISIBLE);
                return false;
            }
        };
        // Using the application context ties the Glide request to the application's lifecycle
        // rather than to this activity.
        Glide.with(getApplicationContext())
                .load(gatePassModel.getGatePassImage())
                .centerCrop()
                .listener(listener)
                .into(gatePassImage);

        // The click listener is attached whether or not the image loads, but a failed load leaves
        // the container GONE, so it cannot be tapped.
        gatePassImageContainer.setOnClickListener(view ->
                ImageViewActivity.start(GatePassDetailActivity.this, gatePassModel.getGatePassImage(), view));
    }

    /**
     * Returns "-" for null or "" and the value itself otherwise.
     */
    private String getOrDefault(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }
}
