// Stand-in for the phone service's native SMS message, which no registry here serves.
package com.belrozo.videobox.sip.server;

public class IPBXMessage {
    public boolean fromMe;
    public String fromName;
}
