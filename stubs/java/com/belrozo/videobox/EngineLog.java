// Stand-in for the meeting service's native engine, which no registry here serves: its stand-ins write here each call the screens make.
package com.belrozo.videobox;

import java.util.ArrayList;
import java.util.List;

public final class EngineLog {
    public static final List<String> CALLS = new ArrayList<>();

    private EngineLog() {
    }

    public static void record(String call) {
        CALLS.add(call);
    }
}
