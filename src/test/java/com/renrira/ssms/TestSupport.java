package com.renrira.ssms;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.user.model.AppContext;

import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import backend.SchoolServer;

/** Starts the school server stand-in once, signs users in, and waits for answers on the main looper. */
public final class TestSupport {

    /** The stand-in on a free port of this machine, with the app pointed at it. */
    public static SchoolServer server() {
        try {
            if (System.getProperty("ssms.port") == null) {
                try (ServerSocket socket = new ServerSocket(0)) {
                    System.setProperty("ssms.port", String.valueOf(socket.getLocalPort()));
                }
                System.setProperty("ssms.base_url", "http://localhost:" + System.getProperty("ssms.port") + "/");
                ServiceLoader.recreate();
            }
            return SchoolServer.startOnce();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs the user in as LoginActivity does and caches the context; keeps other cached users when adding. */
    public static AppContext signIn(String username, String password, boolean addAccount) {
        server();
        try {
            ZResponse response = ServiceLoader.createService(AppService.class).login("mobile", username, password).execute().body();
            AppContext appContext = AppContextHelper.populateUserContextModel(response.getData().getAsJsonObject());
            Context context = RuntimeEnvironment.getApplication();
            CacheHelper.cacheUserContext(context, appContext.getInstitute(), appContext, !addAccount, true);
            return appContext;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (answers from the server arrive on it). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
