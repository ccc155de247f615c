// Stand-in for the Zoom Meeting SDK (us.zoom.sdk), which no registry here serves: what initialize() needs.
package us.zoom.sdk;

public class ZoomSDKInitParams {
    public String appKey;
    public String appSecret;
    public String domain;
    public boolean enableLog;
    public boolean enableGenerateDump;
    public ZoomSDKRawDataMemoryMode videoRawDataMemoryMode;
}
