// Stand-in for the meeting service's webinar Q&A component, which no registry here serves: it keeps the webinar role.
package com.belrozo.videobox.confapp.qa;

import java.util.ArrayList;
import java.util.List;

public class ZoomQAComponent {
    public boolean webinarAttendee = true;
    public final List<ZoomQABuddy> buddies = new ArrayList<>();

    public boolean isWebinarAttendee() {
        return webinarAttendee;
    }
}
