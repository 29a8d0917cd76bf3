// Stands in for the native OpenVPN 3 client (its SWIG client class over libovpncli), which can't be had
// here: no packet leaves the machine. connect "succeeds" at once and reports the tunnel address a server
// would push; stop returns.
package com.welreren.stroke.vpn;

public class Ultra_OpenVPNClient {

  public void provide_creds(Ultra_ProvideCreds creds) {
  }

  /** Returns the tunnel address ("a.b.c.d/prefix") given to this client, or null on failure. */
  public String connect(String host, int port, boolean udp) {
    return "10.8.0.2/24";
  }

  public void stop() {
  }
}
