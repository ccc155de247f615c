/*
 * Maps a platform name to one shared LiveStream instance, and falls back to the generic stream for
 * any name that is not registered.
 */
package com.renrira.ssms.livestream;

import com.renrira.ssms.livestream.zoom.ZoomLiveStream;

import java.util.HashMap;
import java.util.Map;

public class LiveStreamRegistry {

    /**
     * Built once when the class loads, so every caller for a name gets the same object, along with
     * any state that object keeps between calls.
     */
    private static final Map<String, LiveStream> streamingPlatforms = new HashMap<>();

    static {
        streamingPlatforms.put("zoom", new ZoomLiveStream());
        streamingPlatforms.put("other", new GenericLiveStream());
    }

    private LiveStreamRegistry() {
    }

    public static LiveStream get(String name) {
        // For example, get("zoom") returns the Zoom stream, while get("unknown") or get(null)
        // finds nothing and returns the "other" entry.
        LiveStream liveStream = streamingPlatforms.get(name);
        if (liveStream == null) {
            return streamingPlatforms.get("other");
        }
        return liveStream;
    }
}
