// Stand-in for the Zoom Meeting SDK (us.zoom.sdk), which no registry here serves: options of a join (none are read here).
package us.zoom.sdk;

public class JoinMeetingOptions {
}
